/*
 * Connection state of a socket: connected, disconnected, or an error with its message.
 */
package com.peldania.android.sockets

sealed class SocketState {
    object Connected : SocketState()
    object Disconnected : SocketState()
    data class Error(val message: String) : SocketState()
}
