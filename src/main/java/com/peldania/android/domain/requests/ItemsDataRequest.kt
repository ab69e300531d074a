/*
 * Holds paging and location filters for an items query, and is Parcelable so it can be passed in
 * Android bundles.
 */
package com.peldania.android.domain.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemsDataRequest (
    var page : Int = 0,
    var country: String  = "",
    var state: String  = "",
    var city: String  = "",
    var latitude : Double = 0.0,
    var longitude: Double = 0.0,
    var areaId: String  = "",
    var radius: Int = 100
        ):Parcelable
