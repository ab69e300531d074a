/*
 * Applies a deferred UI update to the home or filter screen, with kind choosing the work. Kind 0
 * merges one updated SectionData into the home fragment's item list. Kind 1 writes a formatted
 * location into the filter screen's label. Any other value merges a list of favorites. target and
 * argument change type with kind, so a caller must pair them as each branch casts them, or the
 * cast throws. Both merge paths edit fragment.itemList in place and then call notifyDataSetChanged
 * on featuredAdapter.
 */
package com.peldania.android.ui.home

import android.annotation.SuppressLint
import com.peldania.android.R
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.utils.Global
import kotlin.jvm.internal.Ref

@SuppressLint("NotifyDataSetChanged")
class HomeUpdateRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            KIND_UPDATE_SECTION_OFFERS -> {
                val fragment = target as HomeFragment
                // argument is a Ref holding the updated section. Its element must be a non-null
                // SectionData, or the !! or the cast throws.
                val section = argument as Ref.ObjectRef<*>
                val adapter = fragment.featuredAdapter!!
                val updated = section.element!! as SectionData

                val allItems = fragment.itemList!!

                for (item in allItems) {
                    if (item != null) {
                        // Items without section_data are skipped.
                        val sectionDataList = item.section_data ?: continue
                        for (i in sectionDataList.indices) {
                            val sectionData = sectionDataList[i]
                            if (sectionData != null && sectionData.id == updated.id) {
                                val newOffers = updated.item_offers
                                val alreadyOffered = updated.is_already_offered
                                val isLiked = updated.is_liked

                                // The entry is replaced by a copy rather than edited, so
                                // section_data must be a mutable list. Null or empty offers become
                                // a new empty list, and any others become a fresh ArrayList, so
                                // the stored list is not shared with updated.
                                sectionDataList[i] = sectionData.copy(
                                    item_offers = if (newOffers.isNullOrEmpty()) ArrayList() else ArrayList(newOffers),
                                    is_already_offered = alreadyOffered,
                                    is_liked = isLiked
                                )
                                adapter.notifyDataSetChanged()

                                // break ends only the scan of this item's sections. Later items
                                // are still searched, so the same id in another item is also
                                // replaced and the adapter is notified again.
                                break
                            }
                        }
                    }
                }
            }

            KIND_UPDATE_LOCATION_LABEL -> {
                // target is the location to show and may be null. argument is the FilterActivity
                // whose label is set.
                val location = target as LocationModel?
                val activity = argument as FilterActivity
                // A null location means fall back: show the placeholder while loading, otherwise
                // show the cached location. If that is null too, the label is empty.
                if (location == null) {
                    if (activity.isLoading) {
                        activity.binding.locationLabel.setText(
                            activity.resources.getString(R.string.select_location)
                        )
                    } else {

                        val text = if (Global.getCachedLocation() != null) {
                            val sb = StringBuilder()
                            val loc = Global.getCachedLocation()!!

                            // Parts are joined by a comma with no space. Area A, city B and state
                            // S give "A,B,S". Area A, city B and no state give "A,B", because
                            // country is added only when city and state are both empty. Area A
                            // with only country C gives "A,C".
                            if (!loc.area.isNullOrEmpty()) {
                                sb.append(loc.area)
                            }
                            if (!loc.city.isNullOrEmpty()) {
                                // Testing area here is the same as testing that sb is non-empty,
                                // since only area can have been appended so far.
                                if (!loc.area.isNullOrEmpty()) sb.append(",")
                                sb.append(loc.city)
                            }
                            if (!loc.state.isNullOrEmpty()) {
                                if (sb.isNotEmpty()) sb.append(",")
                                sb.append(loc.state)
                            } else if (loc.city.isNullOrEmpty() && loc.state.isNullOrEmpty()) {
                                if (!loc.country.isNullOrEmpty()) {
                                    if (sb.isNotEmpty()) sb.append(",")
                                    sb.append(loc.country)
                                }
                            }
                            sb.toString()
                        } else {
                            ""
                        }

                        activity.binding.locationLabel.text = text
                    }
                } else {
                    val activityBinding = activity.binding
                    val loadingDialog = Global.loadingDialog
                    val sb = StringBuilder()
                    // A passed-in location is formatted with the same joining rules as the cached
                    // one above.
                    if (!location.area.isNullOrEmpty()) {
                        sb.append(location.area)
                    }
                    if (!location.city.isNullOrEmpty()) {
                        if (!location.area.isNullOrEmpty()) sb.append(",")
                        sb.append(location.city)
                    }
                    if (!location.state.isNullOrEmpty()) {
                        if (sb.isNotEmpty()) sb.append(",")
                        sb.append(location.state)
                    } else if (location.city.isNullOrEmpty() && location.state.isNullOrEmpty()) {
                        if (!location.country.isNullOrEmpty()) {
                            if (sb.isNotEmpty()) sb.append(",")
                            sb.append(location.country)
                        }
                    }
                    val formatted = sb.toString()
                    activityBinding.locationLabel.text = formatted
                }
            }

            else -> {
                // For any other kind, argument is a list of favorite SectionData. Its entries must
                // be non-null, since the search dereferences each one with !!.
                val fragment = target as HomeFragment
                val favList = argument as ArrayList<SectionData?>
                val featured = fragment.featuredAdapter
                if (featured != null) {
                    val allItems = fragment.itemList
                    // Nothing happens without an adapter, with a null or empty item list, or with
                    // an empty favorites list. A null adapter item list also returns early.
                    if (allItems != null && (!allItems.isEmpty()) && favList.isNotEmpty()) {
                        val allData = fragment.itemList!!
                        if (featured.items == null) return
                        for (item in allData) {
                            if (item == null) continue
                            val sectionList = item.section_data ?: continue

                            for (updated in sectionList) {
                                val match = favList.find { it!!.id == updated?.id }
                                if (match != null && updated != null) {
                                    // Unlike kind 0, this mutates the matching entry in place. The
                                    // offers list is assigned by reference, so it is shared with
                                    // the favorite. The adapter is notified once per match.
                                    updated.is_liked = match.is_liked
                                    updated.is_already_offered = match.is_already_offered
                                    updated.item_offers = match.item_offers
                                    featured.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val KIND_UPDATE_SECTION_OFFERS = 0
        private const val KIND_UPDATE_LOCATION_LABEL = 1
    }
}
