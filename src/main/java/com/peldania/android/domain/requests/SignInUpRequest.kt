/*
 * Builds a string-keyed parameter map by copying each non-blank argument under its own key, so
 * blank strings never reach the map; isSocial is the one entry written every time.
 */
package com.peldania.android.domain.requests

fun SignInUpRequest(
    mobile: String,
    firebaseId: String,
    type: String,
    platformType: String,
    fcmId: String,
    countryCode: String,
    email: String,
    name: String,
    temp_token_: String?,
    
    isSocial: Boolean,
    socialId: String?,
    deviceId: String?,
    deviceModel: String?
): Map<String, Any> {

    // A new HashMap is created on each call, and its entry order is unspecified.
    return HashMap<String, Any>().apply {

        if (mobile.isNotBlank()) put("mobile", mobile)
        if (firebaseId.isNotBlank()) put("firebase_id", firebaseId)
        if (type.isNotBlank()) put("type", type)
        if (platformType.isNotBlank()) put("platform_type", platformType)
        if (fcmId.isNotBlank()) put("fcm_id", fcmId)
        if (countryCode.isNotBlank()) put("country_code", countryCode)
        if (email.isNotBlank()) put("email", email)
        if (name.isNotBlank()) put("name", name)
        // These four nullable arguments are left out when null.
        if (temp_token_ != null && temp_token_.isNotBlank()) put("temp_token_", temp_token_)
        // A whitespace-only socialId is skipped exactly as a null one is.
        if (socialId != null && socialId.isNotBlank()) put("social_id", socialId)

        if (deviceId != null && deviceId.isNotBlank()) put("device_id", deviceId)
        if (deviceModel != null && deviceModel.isNotBlank()) put("device_model", deviceModel)

        // Written unconditionally, so the map is never empty even when every string is blank.
        put("isSocial", isSocial)
    }
}
