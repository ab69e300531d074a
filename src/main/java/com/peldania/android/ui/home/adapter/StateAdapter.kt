/*
 * Shows a list of state names and hands the tapped StatesDataList to onItemClick. The name text
 * and the arrow area both lead to the same callback: the arrow forwards its click to the name
 * view, and the name view's listener looks the item up in items.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.domain.model.StatesDataList

class StateAdapter (
    val onItemClick: (StatesDataList) -> Unit,
    val items: ArrayList<StatesDataList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.country_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val data = items[position]
        val name = data.name
        viewHolder.nameText.text = name

        // Because of this forwarding, changing the name's listener also changes what the arrow
        // does.
        viewHolder.arrowLayout.setOnClickListener {
            // Forward the arrow click to the name's listener
            viewHolder.nameText.performClick()
        }

        // The item is read from items when the tap happens, so the list must still have an entry
        // at this position at that moment.
        viewHolder.nameText.setOnClickListener {
            // Invoke the listener passed from the activity/fragment
           onItemClick(items[position])
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText = view.findViewById<TextView>(R.id.txtName)
        val arrowLayout=view.findViewById<LinearLayout>(R.id.linearArrow)

    }
}
