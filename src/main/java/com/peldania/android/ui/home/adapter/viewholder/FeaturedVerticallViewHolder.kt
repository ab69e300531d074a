/*
 * Finds a vertical featured section's views once, when the holder is built. Every view except
 * featuredRecycler is nullable, so the layout may leave them out and callers must handle null.
 */
package com.peldania.android.ui.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R

class FeaturedVerticallViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val seeAllText: TextView? = rootView.findViewById(R.id.seeAll)
    val featuredRecycler: RecyclerView = rootView.findViewById(R.id.featuredVertical)
    val headerLayout: LinearLayout? = rootView.findViewById(R.id.linearHeader)
    val titleText: TextView? = rootView.findViewById(R.id.txtTitle)
    val mainLayout: LinearLayout? = rootView.findViewById(R.id.linearMain)
}
