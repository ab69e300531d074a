/*
 * Server reply that carries the custom fields for the chosen ad categories.
 */
package com.peldania.android.domain.model

data class AddPostCustomFields(
    val code: Int,
    val `data`: ArrayList<PostCustomFieldsData>,
    val error: Boolean,
    val message: String
)
