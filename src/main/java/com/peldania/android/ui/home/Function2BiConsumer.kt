/*
 * Adapts a two-argument Kotlin function to java.util.function.BiConsumer, passing both arguments
 * through unchanged and in order.
 */
package com.peldania.android.ui.home

import java.util.function.BiConsumer

class Function2BiConsumer(private val function: Function2<Any?, Any?, Unit>) : BiConsumer<Any?, Any?> {
    override fun accept(first: Any?, second: Any?) {
        function.invoke(first, second)
    }
}
