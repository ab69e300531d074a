/*
 * Carries the fcm_id string that a logout request sends.
 */
package com.peldania.android.domain.requests

data class Logout(
    val fcm_id: String
)
