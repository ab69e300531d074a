package com.peldania.android.utils

/**
 * Covariant in T, so Event<Sub> can be passed where Event<Super> is expected.
 */
open class Event<out T>(private val content: T) {

    private var handled = false

}
