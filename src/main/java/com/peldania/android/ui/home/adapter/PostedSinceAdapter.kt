/*
 * Fills a dropdown of PostedSinceItem choices, showing each item's status in a
 * row_posted_since_item view. It passes resource 0 to ArrayAdapter and inflates the row itself in
 * getView.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.peldania.android.R
import com.peldania.android.ui.home.PostedSinceItem

class PostedSinceAdapter(
    context: Context,
    val items: List<PostedSinceItem>
) : ArrayAdapter<PostedSinceItem>(context, 0, items) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: android.view.ViewGroup
    ): View {
        val dropdownItemPosition = position
        // Reuses the recycled convertView when the list offers one, and inflates a new row only
        // when it is null.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.row_posted_since_item, parent, false)
        (view.findViewById<TextView>(
            R.id.statusTextView
        )).setText(items[dropdownItemPosition].status)
        return view
    }

}
