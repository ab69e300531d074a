package com.peldania.android.ui.ads

import java.util.function.BiConsumer

// Adapts a Kotlin two-argument function to a BiConsumer.
class Function2BiConsumer(
    val function: Function2<Any?, Any?, Unit>
) : BiConsumer<Any?, Any?> {

    /**
     * Lets a Kotlin two-argument lambda go where a BiConsumer is expected; its Unit result is
     * dropped.
     */
    override fun accept(t: Any?, u: Any?) {
        function.invoke(t, u)
    }
}
