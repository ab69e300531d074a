/*
 * Forwards a Play services task result to the callback; every action value, whether 0, 1 or any
 * other, invokes the callback with the same result.
 */
package com.peldania.android.ui.home

import com.google.android.gms.tasks.OnSuccessListener

class TaskSuccessListener(private val action: Int, private val callback: Function1<Any?, Unit>) : OnSuccessListener<Any?> {
    override fun onSuccess(location: Any?) {
        when (action) {
            0 -> {
                callback.invoke(location)
            }

            1 -> {
                callback.invoke(location)
            }

            else -> {
                callback.invoke(location)
            }
        }
    }
}
