package com.peldania.android.ui.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a horizontal category row's root view, nested RecyclerView and main layout; each lateinit
 * field must be assigned before it is read.
 */
class CategoriesHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var rootView: View
    lateinit var recycler: RecyclerView
    lateinit var mainLayout: LinearLayout
}
