/*
 * Wraps one SeenData with a status code, error flag and message.
 */
package com.peldania.android.sockets.models

data class SeenResponse(
    val code: Int,
    val `data`: SeenData,
    val error: Boolean,
    val message: String
)
