/*
 * Builds request parameter maps: purchase fields come from explicit arguments, and location fields
 * are read from the cached location in Global.
 */
package com.peldania.android.utils

import com.peldania.android.domain.requests.LocationModel

object Paramenters {

    private val baseParams = HashMap<String, Any>()

    // Builds the params for a payment update
    @JvmStatic
    fun buildPurchaseParams(
        packageId: Int,
        categoryId: Int,
        token: String,
        method: String,
        city: String
    ): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["purchase_token"] = token
        params["payment_method"] = method
        params["package_id"] = packageId
        params["city"] = city
        params["category_id"] = categoryId

        return params
    }



    @JvmStatic
    fun getLocationParams(): HashMap<String, Any> {
        // With no cached location, every step below is skipped and an empty map is returned.
        val locationModel: LocationModel? = Global.getCachedLocation()



        val locationParams= HashMap<String, Any>()

        // Each text field is added only when it is non-null and non-empty; area_id is stored under
        // the key areaId.
        locationModel?.let { it.city?.takeIf { value -> value.isNotEmpty() } }?.let { locationParams["city"] = it }
        locationModel?.let { it.state?.takeIf { value -> value.isNotEmpty() } }?.let { locationParams["state"] = it }
        locationModel?.let { it.country?.takeIf { value -> value.isNotEmpty() } }?.let { locationParams["country"] = it }
        locationModel?.let { it.area_id?.takeIf { value -> value.isNotEmpty() } }?.let { locationParams["areaId"] = it }
        locationModel?.let {
            // A coordinate of exactly 0.0 counts as unset and is left out, so a point on the
            // equator sends no latitude.
            if (it.latitude.takeIf { lat -> lat != 0.0 } != null) it.latitude else null
        }?.let { locationParams["latitude"] = it }

        locationModel?.let {
            if (it.longitude.takeIf { lon -> lon != 0.0 } != null) it.longitude else null
        }?.let { locationParams["longitude"] = it }
        // Radius is sent only when above 1. For example, city X with latitude 0.0 and radius 1
        // yields a map holding just city.
        if (locationModel != null && locationModel.radius > 1) {
            locationParams["radius"] = locationModel.radius
        }
        return locationParams
    }

}
