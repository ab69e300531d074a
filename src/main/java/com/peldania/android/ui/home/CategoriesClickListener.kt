/*
 * Declares a categories-adapter click listener that adds no behavior of its own.
 */
package com.peldania.android.ui.home

import com.peldania.android.ui.home.adapter.HomeCategoriesAdapter

class CategoriesClickListener : HomeCategoriesAdapter.BtnClickListener  {

}
