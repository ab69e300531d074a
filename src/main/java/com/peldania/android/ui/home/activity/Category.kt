/*
 * Holds a category's display name and its icon resource id.
 */
package com.peldania.android.ui.home.activity

data class Category(val name: String, val icon: Int)
