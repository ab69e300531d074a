/*
 * Forwards clicks on a vertical paging row to VerticalPagingAdapter; the first constructor's
 * parameter order gives a favourite click (type 0) and the second gives a root click (type 1).
 */
package com.peldania.android.ui.home.adapter

import android.view.View
import com.peldania.android.ApplicationClass
import com.peldania.android.domain.model.SectionData
import kotlin.jvm.internal.Ref

class VerticalPagingClickListener : View.OnClickListener {

    val type: Int
    /**
     * The element is read at click time, not at construction, so the listener sees whatever the
     * shared reference holds when the tap happens; onClick casts it to SectionData and fails on
     * anything else.
     */
    val holder: Ref.ObjectRef<Any?>
    val position: Int
    val adapter: VerticalPagingAdapter

    constructor(holder: Ref.ObjectRef<Any?>,adapter: VerticalPagingAdapter,position:Int) : super() {
        this.adapter = adapter
        this.holder = holder
        this.position = position
        this.type = 0
    }

    constructor(adapter: VerticalPagingAdapter,holder: Ref.ObjectRef<Any?>,position:Int) : super() {
        this.adapter = adapter
        this.holder = holder
        this.position = position
        this.type = 1
    }

    override fun onClick(p0: View?) {

        when (type) {

            0 -> {


                // Only a logged-in user gets the local toggle and redraw; the event reaches the
                // adapter in both cases.
                if (ApplicationClass.getTinyDB().getBoolean("loginCompleted")){
                    val sectionData = holder.element as SectionData
                    sectionData.is_liked = !sectionData.is_liked!!
                    adapter.notifyItemChanged(position)

                }


                this.adapter.onItemClick(VerticalPagingAdapter.ItemClick.OnImageFavClick(holder.element as SectionData,position))

            }



            1 -> {
                this.adapter.onItemClick(VerticalPagingAdapter.ItemClick.OnRootClick(holder.element as SectionData,position))


            }


        }

    }

}
