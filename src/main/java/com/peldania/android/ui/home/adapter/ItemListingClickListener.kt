/*
 * Forwards clicks on an item-listing row to ItemListingPagingAdapter, and the constructor's
 * parameter order chooses the event: sectionData first gives a favourite click (type 1), adapter
 * first gives a root click (type 0).
 */
package com.peldania.android.ui.home.adapter

import android.view.View
import com.peldania.android.ApplicationClass
import com.peldania.android.domain.model.SectionData

class ItemListingClickListener : View.OnClickListener {

    val type: Int
    val pos: Int
    val adapter: ItemListingPagingAdapter
    val sectionData: SectionData

    constructor(sectionData: SectionData,adapter: ItemListingPagingAdapter,position :Int) : super() {
        this.adapter = adapter
        this.sectionData = sectionData
        this.pos = position
        this.type = 1
    }

    constructor(adapter: ItemListingPagingAdapter,sectionData: SectionData,position :Int) : super() {
        this.adapter = adapter
        this.sectionData = sectionData
        this.pos = position
        this.type = 0
    }

    override fun onClick(view: View) {


        when (this.type) {
            0 -> {
                adapter.onItemClick(ItemListingPagingAdapter.ItemClick.OnRootClick(sectionData,pos))

            }

            1 -> {
                // When the login flag is set, is_liked is flipped locally and the row redrawn at
                // once; the favourite event is sent either way, and is_liked must not be null
                // here.
                if (ApplicationClass.getTinyDB().getBoolean("loginCompleted")){
                    sectionData.is_liked = !sectionData.is_liked!!
                    adapter.notifyItemChanged(pos)

                }

                adapter.onItemClick(ItemListingPagingAdapter.ItemClick.OnImageFavClick(sectionData,pos))



            }




        }


    }
}
