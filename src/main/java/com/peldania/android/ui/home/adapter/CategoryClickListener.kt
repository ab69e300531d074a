/*
 * Opens the category list screen when a horizontal category cell is tapped, always passing the
 * adapter's categories under "dataPass". The position given at construction decides whether an
 * "addPost" extra is also sent.
 */
package com.peldania.android.ui.home.adapter

import android.content.Intent
import android.view.View
import com.peldania.android.ui.home.activity.CategoryListActivity

class CategoryClickListener(private val adapter: CategoriesHorizontalAdapter, private val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Position 0 starts the screen with no "addPost" extra, and every other position sends
        // "addPost" as 2.
        when (position) {
            0 -> {
                val intent = Intent(adapter.context, CategoryListActivity::class.java)
                intent.putExtra("dataPass", adapter.categories)
                adapter.context!!.startActivity(intent)
            }
            else -> {
                val intent = Intent(adapter.context, CategoryListActivity::class.java)
                intent.putExtra("dataPass", adapter.categories)
                intent.putExtra("addPost", 2)
                adapter.context!!.startActivity(intent)
            }
        }
    }
}
