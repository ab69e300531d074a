/*
 * Parcelable location holding place names, coordinates, an area and a search radius.
 */
package com.peldania.android.domain.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationModel(
    var city: String = "",
    var state : String = "",
    var country : String = "India",
    var latitude : Double,
    var longitude : Double,
    var area: String,
    var area_id : String,
    var radius : Int
) : Parcelable {
    /**
     * Arguments bind by position: city becomes "New Delhi", and country becomes empty instead of
     * the "India" default.
     */
    constructor() : this("New Delhi", "", "", 0.0, 0.0, "", "", 0)
}
