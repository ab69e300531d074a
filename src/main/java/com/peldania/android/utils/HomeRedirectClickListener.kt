/*
 * On click, opens the home screen with a reload flag and finishes the current activity, whatever
 * type is given.
 */
package com.peldania.android.utils

import android.content.Context
import android.content.Intent
import android.view.View
import com.peldania.android.ui.ads.AddPostLocationActivity
import com.peldania.android.ui.home.HomeScreen

class HomeRedirectClickListener(context: AddPostLocationActivity, private val type: Int) : View.OnClickListener {
    private val context: Context = context

    /**
     * The cast to AddPostLocationActivity below always holds, since the constructor takes only
     * that type.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The extra key is spelled intetype, so anything reading it must use that exact
                // key.
                context.startActivity(Intent(context, HomeScreen::class.java).putExtra("intetype", "reloadUI"))
                (context as AddPostLocationActivity).finish()
            }
             else -> {
                 context.startActivity(Intent(context, HomeScreen::class.java).putExtra("intetype", "reloadUI"))
                 (context as AddPostLocationActivity).finish()
             }
        }
    }
}
