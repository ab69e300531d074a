/*
 * Carries profile update values; text fields default to empty, while the three Any-typed fields
 * have no default and must be passed.
 */
package com.peldania.android.domain.requests

data class UpdateProfileRequest(
    var name: String = "",
    var email: String = "",
    var address: String = "",
    var fcmId: String = "",
    var notification: String = "",
    var mobile: Any,
    var countryCode: Any,
    var show_personal_details: Any
)
