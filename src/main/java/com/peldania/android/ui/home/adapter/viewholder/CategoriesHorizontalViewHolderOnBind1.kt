package com.peldania.android.ui.home.adapter.viewholder

import com.peldania.android.ui.home.adapter.CategoriesHorizontalAdapter

/**
 * It declares no members of its own and serves only as a
 * CategoriesHorizontalAdapter.BtnClickListener.
 */
class CategoriesHorizontalViewHolderOnBind1 : CategoriesHorizontalAdapter.BtnClickListener
