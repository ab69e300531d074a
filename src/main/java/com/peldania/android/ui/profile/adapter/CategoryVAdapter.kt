/*
 * Lists categories as rows of a name and a Coil-loaded icon. Each ViewHolder looks up its views
 * once when it is created, and onBindViewHolder fills them and sets a click listener on the row
 * layout.
 */
package com.peldania.android.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.peldania.android.R
import com.peldania.android.domain.model.CategoriesListData
import app.ui.listeners.AdapterClickListener

/**
 * Row clicks go through AdapterClickListener, which reports the tapped position to onItemClick.
 */
class CategoryVAdapter(
    val onItemClick: (Int) -> Unit,
    items: ArrayList<CategoriesListData>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: List<CategoriesListData>? = items

    /**
     * The list must be non-null by the time RecyclerView asks for the count, since !! throws on
     * null; an empty list yields no rows.
     */
    override fun getItemCount(): Int = items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val multiVH = holder as ViewHolder

        multiVH.name.text = items?.get(position)?.name
        multiVH.icon.load(items?.get(position)?.image)
        // The listener keeps the position passed at bind time, so the reported index is the one
        // the row had when it was last bound.
        multiVH.layout.setOnClickListener(
            AdapterClickListener(
                this,
                position,
                16
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            layoutInflater.inflate(
                R.layout.categoryv_item,
                parent,
                false
            )
        )
    }

    class ViewHolder(view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.img)
        val name: TextView = view.findViewById(R.id.txtName)
        val layout: LinearLayout = view.findViewById(R.id.layout)
    }
}
