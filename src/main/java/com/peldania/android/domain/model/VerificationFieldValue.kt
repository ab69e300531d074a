/*
 * Holds one submitted value, tied by ids to its verification field, its request and its user.
 */
package com.peldania.android.domain.model

data class VerificationFieldValue(
    val created_at: String,
    val id: Int,
    val updated_at: String,
    val user_id: Int,
    val value: String,
    val verification_field_id: Int,
    val verification_request_id: Int
)
