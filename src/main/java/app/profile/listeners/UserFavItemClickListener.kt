/*
 * Forwards a click on a favourites list item to UserFavPagingAdapter.onItemClick. It wraps the
 * current SectionData from the ref and the item position in an ItemClickAction. Kind 0 produces
 * OnRootClick for the row itself, and any other kind produces OnImageFavClick for the favourite
 * image.
 */
package app.profile.listeners

import android.view.View
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.profile.adapter.UserFavPagingAdapter
import kotlin.jvm.internal.Ref

class UserFavItemClickListener(
    private val adapter: UserFavPagingAdapter,
    private val sectionDataRef: Ref.ObjectRef<SectionData>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                UserFavPagingAdapter.diffCallback
                // The element is read when the click happens, so it reflects what the ref holds
                // then rather than at construction.
                adapter.onItemClick(
                    UserFavPagingAdapter.ItemClickAction.OnRootClick(
                        sectionDataRef.element,
                        position
                    )
                )
            }
            else -> {
                UserFavPagingAdapter.diffCallback
                adapter.onItemClick(
                    UserFavPagingAdapter.ItemClickAction.OnImageFavClick(
                        sectionDataRef.element,
                        position
                    )
                )
            }
        }
    }
}
