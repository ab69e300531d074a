/*
 * Wraps a StatesData payload with a code, error flag and message.
 */
package com.peldania.android.domain.model

data class StatesModel(
    val code: Int,
    val data: StatesData,
    val error: Boolean,
    val message: String
)
