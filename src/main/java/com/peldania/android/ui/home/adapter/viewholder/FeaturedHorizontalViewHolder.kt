/*
 * Holds the views of a horizontal featured section: header, title, see-all link, content layout
 * and nested list. Each lateinit field must be assigned before it is read.
 */
package com.peldania.android.ui.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FeaturedHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var seeAllText: TextView
    lateinit var rootView: View
    lateinit var recycler: RecyclerView
    lateinit var contentLayout: LinearLayout
    lateinit var headerLayout: LinearLayout
    lateinit var titleText: TextView

}
