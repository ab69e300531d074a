/*
 * Shows a row of filter buttons from a list of MyAdFilter, styled by each filter's isSelected
 * flag. Taps go through AdapterClickListener, which is given this adapter and the position from
 * bind time.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AdapterClickListener
import com.peldania.android.R
import com.peldania.android.domain.model.MyAdFilter

class MyAdFilterAdapter(
    val onFilterClick: (Int) -> Unit,
    items: ArrayList<MyAdFilter>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy, so changes made to it show once the caller
     * notifies the adapter.
     */
    val filters: List<MyAdFilter> =
         items

    /**
     * Counts the shared list, so it follows additions or removals that the caller makes.
     */
    override fun getItemCount() = filters.size


    inner class AdFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val filterButton: TextView = view.findViewById(R.id.btnFilter)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only AdFilterViewHolder.
        holder as AdFilterViewHolder
        val filter = filters[position]
        holder.filterButton.text = filter.title

        // Set background based on selection
        if (filter.isSelected) {
            holder.filterButton.setBackgroundResource( R.drawable.bg_selected)
        } else {
            holder.filterButton.setBackgroundResource( R.drawable.bg_unselected)
        }

        // The click selects this filter alone and hands the position captured at bind time to
        // onFilterClick.
        holder.filterButton.setOnClickListener(AdapterClickListener(this, position, 9))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapterLayoutRes  = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_button, parent, false)
        return AdFilterViewHolder(adapterLayoutRes)
    }

}
