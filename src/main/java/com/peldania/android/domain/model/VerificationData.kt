/*
 * Describes one verification request with its submitted field values; status is its only var, so
 * it alone can be reassigned in place.
 */
package com.peldania.android.domain.model

data class VerificationData(
    val created_at: String,
    val id: Int,
    val rejection_reason: String,
    var status: String,
    val updated_at: String,
    val user_id: Int,
    val verification_field_values: List<VerificationFieldValue>,
    val verification_fields: List<Any>
)
