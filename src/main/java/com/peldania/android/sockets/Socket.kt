package com.peldania.android.sockets

import io.socket.client.IO

/**
 * The chat server's socket.io connection. Its address is the system property "peldania.socket.url"
 * when set, else the API host.
 */
object Socket {

    var socket: io.socket.client.Socket? = null

    fun serverUrl(): String = System.getProperty("peldania.socket.url") ?: "https://api.marketplace.example"

    /**
     * A new socket that signs in with the token (handshake auth, query and header); it is not
     * connected yet.
     */
    fun getSocket(token: String): io.socket.client.Socket {
        val options = IO.Options.builder()
            .setAuth(mapOf("token" to token))
            .setQuery("token=$token")
            .setExtraHeaders(mapOf("Authorization" to listOf("Bearer $token")))
            .setReconnection(true)
            .build()
        val created = IO.socket(serverUrl(), options)
        socket = created
        return created
    }
}
