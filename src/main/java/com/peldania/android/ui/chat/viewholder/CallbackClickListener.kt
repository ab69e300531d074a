/*
 * Wraps a no-argument callback as a View.OnClickListener so it runs once per click, whatever the
 * type value.
 */
package com.peldania.android.ui.chat.viewholder

import android.view.View

class CallbackClickListener(val callback: () -> Unit, val type :Int) :
    View.OnClickListener {

    // Handle click events.
    override fun onClick(v: View?) {

        // Every type invokes the callback.
        when(type){
            0 ->{
                callback.invoke()
            }
            else ->{
                callback.invoke()
            }
        }

    }
}
