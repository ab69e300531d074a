/*
 * Shows a single row holding a nested RecyclerView. onCreateViewHolder fills the holder's
 * container, nestedRecyclerView and linearLayout fields, and onBindViewHolder reads them back to
 * give the nested list a two-column grid, call setupScrollListener and clear its adapter.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.ui.home.adapter.viewholder.ItemsDataVerticalViewHolder

class ItemsDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_items_data_adapter, parent, false)
        val vh = ItemsDataVerticalViewHolder(view)
        vh.container = view
        vh.nestedRecyclerView = view.findViewById(R.id.rvItemsData)
        vh.linearLayout = view.findViewById<LinearLayout>(R.id.linearMain)
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val impressionID = getItemViewType(position).toString()


        val itemsDataVh = ((holder as ItemsDataVerticalViewHolder)) as ItemsDataVerticalViewHolder
        // container is set in onCreateViewHolder, the only place this adapter makes its holders.
        val container: View = itemsDataVh.container!!
        container.tag = itemsDataVh
        var recyclerView = itemsDataVh.nestedRecyclerView
        if(recyclerView != null) {
            // Each bind installs a new GridLayoutManager with two spans and replaces any layout
            // manager the nested list had.
            recyclerView.layoutManager = GridLayoutManager(null, 2)
        }
        itemsDataVh.setupScrollListener()
        recyclerView!!.adapter = null
        recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Always one row, whatever the position.
        return 1
    }

    interface BtnClickListener
}
