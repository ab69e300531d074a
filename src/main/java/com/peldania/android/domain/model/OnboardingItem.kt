/*
 * Pairs an image resource id with title and description text.
 */
package com.peldania.android.domain.model

data class OnboardingItem(
    val imageRes: Int,
    val title: String,
    val description: String
)
