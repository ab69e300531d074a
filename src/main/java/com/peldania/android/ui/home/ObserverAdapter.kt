package com.peldania.android.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that allows a Kotlin `(T) -> Unit` function to be used as a LiveData/Observer observer
 */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    /**
     * Equality compares the wrapped functions, so two adapters around the same lambda count as the
     * same observer when it is removed.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            val f = other.functionDelegate
            function == f
        } else {
            false
        }
    }

    /**
     * Follows the function so that it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
