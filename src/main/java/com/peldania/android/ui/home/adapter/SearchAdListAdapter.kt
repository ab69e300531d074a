/*
 * Declares a RecyclerView adapter whose rows are inflated from add_list and wrapped in a holder
 * through AddListBinding.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.databinding.AddListBinding

class SearchAdListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> () {

    /**
     * binding is a plain constructor parameter, not a property, so the holder keeps only the root
     * view.
     */
    inner class MyViewHolder(binding: AddListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.add_list, parent, false)
        return MyViewHolder(AddListBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        throw NullPointerException()
    }

}
