/*
 * Inflates layout_row_vertical_adapter for each new row and wraps it in a MyViewHolder that keeps
 * no references to the row's child views.
 */
package com.peldania.android.ui.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R

class ItemsDataViewHolderAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_row_vertical_adapter, parent, false)
        val myViewHolder = MyViewHolder(view)
        // Each lookup is cast, so the layout must contain these ids with these view types or
        // creating a holder throws.
        val priceText = view.findViewById<View>(R.id.txt_amount) as TextView
        val titleText = view.findViewById<View>(R.id.tv_subtitle) as TextView
        val addressText = view.findViewById<View>(R.id.txtLocation) as TextView
        val imageView = view.findViewById<View>(R.id.imgFeatured) as ImageView
        return myViewHolder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
       throw NullPointerException()
    }


    /**
     * Gives access to the row only through itemView.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    interface BtnClickListener {

    }

    companion object
}
