/*
 * Holds one slider entry: image, sequence, linked model, external link and timestamps.
 */
package com.peldania.android.domain.model

data class SliderData(
    val appRedirection: Boolean = false,
    val created_at: String,
    val id: Int,
    val image: String,
    val model: SliderModel,
    val model_id: Int?,
    val model_type: String,
    val sequence: String,
    val third_party_link: String,
    val updated_at: String,
    val redirectionType: String?
)
