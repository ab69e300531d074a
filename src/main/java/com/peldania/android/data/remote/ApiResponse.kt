/*
 * Sealed result states: Nothing plus out variance let Error and Loading fit any ApiResponse<T>.
 */
package com.peldania.android.data.remote

sealed class ApiResponse<out T> {
    data class Success<T>(val data: T) : ApiResponse<T>()
    data class Error(val message: String) : ApiResponse<Nothing>()
    object Loading : ApiResponse<Nothing>()
}
