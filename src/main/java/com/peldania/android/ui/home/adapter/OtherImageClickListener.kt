/*
 * Passes a click on an image row to OtherImagesAdapter.onItemAction, sending the holder's
 * removeButton for type 0 and its addNewText view for any other type, with the position fixed at
 * construction.
 */
package com.peldania.android.ui.home.adapter

import android.view.View

class OtherImageClickListener : View.OnClickListener {

    val type: Int
    val holder: OtherImagesAdapter.ImageViewHolder
    val position: Int
    val adapter: OtherImagesAdapter

    constructor(adapter: OtherImagesAdapter,holder: OtherImagesAdapter.ImageViewHolder,position:Int,type:Int) : super() {
        this.adapter = adapter
        this.holder = holder
        this.position = position
        this.type = type
    }

    override fun onClick(view: View?) {


        when (type) {
            0 -> {
                this.adapter.onItemAction(holder.removeButton,position)

            }

            else -> {
                this.adapter.onItemAction(holder.addNewText,position)

            }
        }



}


}
