/*
 * Plain holder for the footer view; LoaderFooterAdapter finds the animation view itself.
 */
package com.peldania.android.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {


}
