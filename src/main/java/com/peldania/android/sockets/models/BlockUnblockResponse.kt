/*
 * Wraps a non-null block or unblock payload with a status code, error flag and message.
 */
package com.peldania.android.sockets.models

data class BlockUnblockResponse(val code: Int, val data: BlockUnblockData, val error: Boolean, val message: String)
