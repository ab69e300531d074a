/*
 * Carries mutable search filter state, such as price range, category, posting age, location and
 * custom fields, as a Parcelable for passing between Android components.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import com.peldania.android.domain.requests.LocationModel
import kotlinx.parcelize.Parcelize

/**
 * customFields has no default, so any call to the primary constructor must supply it.
 */
@Parcelize
data class SearchFilterParams(

    var maxPrice: Double? = null,
    var minPrice: Double? = null,
    var categoryId: Int? = null,
    var parsedCateId: String? = null,
    var parsedCateName: String? = null,
    var postedSince: String? = null,
    var locationmodel: LocationModel? = null,
    var customFields: String?,
    var customFilesList : HashMap<Int, List<String>> ? = null


):Parcelable {
    // Empty filter: zero prices and category, blank strings, no location or custom fields
    constructor() : this(0.0, 0.0, 0, "", "", "", null, null)
}
