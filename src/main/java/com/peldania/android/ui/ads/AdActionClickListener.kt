/*
 * Reports an ad with a chosen reason, or toggles the like on a related or seller ad, depending on
 * kind. Both constructors fill the same untyped fields. The report constructor fixes kind at 0 and
 * stores the ad details screen, the reason list and an IntRef holding the selected reason index.
 * The adapter constructor stores the ad's section data, its adapter and its view holder. onClick
 * casts the fields back according to kind, so the constructor and kind must agree or a
 * ClassCastException is thrown.
 */
package com.peldania.android.ui.ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.ApplicationClass
import com.peldania.android.domain.model.ReportReasonsResponse
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.home.adapter.RelatedAdListAdapter
import com.peldania.android.ui.home.adapter.SellerAdListAdapter
import kotlin.jvm.internal.Ref

class AdActionClickListener : View.OnClickListener {
    /**
     * Typed as Any so either constructor can fill it, and its meaning depends on kind.
     */
    private val context: Any
    private val target: Any
    private val position: Int
    private val holder: Any
    private val kind: Int

    constructor(
        context: SectionData,
        target: RecyclerView.Adapter<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        kind: Int
    ) {
        this.context = context
        this.target = target
        this.position = position
        this.holder = holder
        this.kind = kind
    }

    constructor(
        context: Addetails,
        position: Int,
        target: ReportReasonsResponse,
        holder: Ref.IntRef
    ) {
        this.context = context
        this.position = position
        this.target = target
        this.holder = holder
        this.kind = 0
    }

    override fun onClick(view: View?) {
        // kind 0: report the ad with the selected reason; 1: like on a related ad; else: like on a seller ad
        when (kind) {
            0 -> {
                val ctx = context as Addetails
                // The reason index is read from the IntRef at click time, so a selection made
                // after construction is used.
                ctx.dataViewModel.AddReport(
                    position,
                    (target as ReportReasonsResponse).data.data[(holder as Ref.IntRef).element].id
                )
            }
            1 -> {
                val ctx = context as SectionData
                val list = target as RelatedAdListAdapter
                val h = holder as RelatedAdListAdapter.MyViewHolder
                // The local toggle and redraw happen only for logged-in users, and a null is_liked
                // throws here.
                if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                    ctx.is_liked = !ctx.is_liked!!
                    list.notifyItemChanged(position)
                }
                // The callback fires even when not logged in, receiving the like button view.
                list.onItemClick.invoke(position, h.binding.likebtn)
            }
            else -> {
                val ctx = context as SectionData
                val list = target as SellerAdListAdapter
                val h = holder as SellerAdListAdapter.MyViewHolder
                if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                    ctx.is_liked = !ctx.is_liked!!
                    list.notifyItemChanged(position)
                }
                list.onItemClick.invoke(position, h.binding.likebtn)
            }
        }
    }
}
