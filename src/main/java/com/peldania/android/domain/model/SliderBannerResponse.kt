/*
 * Bundles a status code, error flag and message with a list of SliderData.
 */
package com.peldania.android.domain.model

data class SliderBannerResponse(
    val code: Int,
    val `data`: List<SliderData>,
    val error: Boolean,
    val message: String
)
