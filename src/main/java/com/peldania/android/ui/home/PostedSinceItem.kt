/*
 * Holds one posted-since choice: a label and its key value.
 */
package com.peldania.android.ui.home

data class PostedSinceItem(
    val status: String,
    val value: String
)
