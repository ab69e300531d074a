package com.peldania.android.utils

/**
 * Covariant in T, so Event<Sub> can be passed where Event<Super> is expected.
 */
open class Event<out T>(private val content: T) {

    private var handled = false

    /** The content the first time it is asked for, then null. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }

    /** The content, whether or not it was handled. */
    fun peekContent(): T = content

}
