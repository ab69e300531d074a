/*
 * When ids match, returns a copy carrying the update's offer flag, like state and a fresh offers
 * list, with null offers becoming an empty list.
 */
package com.peldania.android.ui.home

import com.peldania.android.domain.model.SectionData

fun updateItemInPaging(value: SectionData, updatedItem: SectionData): SectionData {
    return if (value.id == updatedItem.id) {
        value.copy(
            is_already_offered = updatedItem.is_already_offered,
            is_liked = updatedItem.is_liked,
            item_offers = ArrayList(updatedItem.item_offers ?: emptyList())
        )
    } else {
        value
    }
}
