/*
 * Reports clicks on a FeaturedVerticalAdapter item through the adapter's static
 * sharedLikeListener, passing the adapter's sectionIndex, the position, the current SectionData
 * and the clicked view. The data is held in a Ref.ObjectRef, so each click reads whatever element
 * the ref holds at that moment. When a logged-in user taps like, is_liked is flipped and the row
 * redrawn before the listener runs, so the callback receives the new value.
 */
package app.home.listeners

import android.view.View
import com.peldania.android.ApplicationClass
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.home.adapter.viewholder.FeaturedVerticalAdapter
import com.peldania.android.utils.Global
import kotlin.jvm.internal.Ref

// The public constructor used (by its argument order) selects the kind: 0 for the root click, 1 for the like toggle.
class FeaturedVerticalLikeClickListener private constructor(
    private val adapter: FeaturedVerticalAdapter,
    private val position: Int,
    private val sectionDataRef: Ref.ObjectRef<SectionData>,
    private val holder: FeaturedVerticalAdapter.MyViewHolder,
    private val kind: Int
) : View.OnClickListener {

    constructor(
        adapter: FeaturedVerticalAdapter,
        position: Int,
        sectionDataRef: Ref.ObjectRef<SectionData>,
        holder: FeaturedVerticalAdapter.MyViewHolder
    ) : this(adapter, position, sectionDataRef, holder, 0)

    constructor(
        sectionDataRef: Ref.ObjectRef<SectionData>,
        adapter: FeaturedVerticalAdapter,
        position: Int,
        holder: FeaturedVerticalAdapter.MyViewHolder
    ) : this(adapter, position, sectionDataRef, holder, 1)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Throws if sharedLikeListener has not been set before the click.
                FeaturedVerticalAdapter.sharedLikeListener!!.onLikeClick(adapter.sectionIndex, position, sectionDataRef.element, holder.rootLayout)
            }
            else -> {
                Global.loadingDialog
                ApplicationClass.tinyDB

                // Without a completed login nothing is toggled, but the listener is still called
                // with the unchanged data.
                if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                    sectionDataRef.element.apply {
                        // is_liked must be non-null here or !! throws; true becomes false and
                        // false becomes true.
                        is_liked = !is_liked!!
                    }
                    adapter.notifyItemChanged(position)
                }
                FeaturedVerticalAdapter.sharedLikeListener!!.onLikeClick(adapter.sectionIndex, position, sectionDataRef.element, holder.likeButton)
            }
        }
    }
}
