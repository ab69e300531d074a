/*
 * Turns a tap on a category tile into one of three activity launches, building each Intent from
 * the category list given at construction. No state changes between taps, so each tap is decided
 * on its own.
 */
package com.peldania.android.ui.home.adapter.viewholder

import android.content.Context
import android.content.Intent
import com.peldania.android.domain.model.CategoriesData
import com.peldania.android.ui.home.AddListActivity
import com.peldania.android.ui.home.activity.CategoryListActivity
import com.peldania.android.ui.home.activity.SubCategoriesActivity
import com.peldania.android.ui.home.adapter.CategoriesHorizontalAdapter

/**
 * Opens what a tap on the home category strip asks for: the "All" tile (no category id) lists
 * every category, a category with subcategories opens them, and any other category lists its ads.
 */
class CategoriesHorizontalClickListener(
    private val context: Context,
    private val categories: CategoriesData?
) : CategoriesHorizontalAdapter.BtnClickListener {

    /**
     * Only categoryId is read; the listId, name, icon, nestedCategory and navigationId arguments
     * are ignored.
     */
    override fun onAllBtnClick(
        listId: String,
        categoryId: String,
        categoryName: String,
        categoryIcon: String,
        nestedCategory: String,
        navigationId: Int
    ) {
        if (categoryId.isEmpty()) {
            context.startActivity(Intent(context, CategoryListActivity::class.java)
                .putExtra("dataPass", categories)
                .putExtra("addPost", 2))
            // Returning here skips the id lookup below, which could match nothing for an empty id.
            return
        }
        // Ids are compared as strings, so id 7 matches "7"; a null list or an id with no match
        // ends the tap without opening anything.
        val category = categories?.data?.firstOrNull { it.id.toString() == categoryId } ?: return
        // Null subcategories count as zero, so such a category goes to its ad list.
        if ((category.subcategories?.size ?: 0) > 0) {
            context.startActivity(Intent(context, SubCategoriesActivity::class.java)
                .putExtra("dataPassCategory", category)
                .putExtra("addPost", 2))
        } else {
            context.startActivity(Intent(context, AddListActivity::class.java)
                .putExtra("catId", category.id)
                .putExtra("heading", category.name)
                .putExtra("from", "maincat"))
        }
    }
}
