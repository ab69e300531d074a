/*
 * Sends the user from the intro activity straight to the login screen when the skip control is
 * clicked.
 */
package com.peldania.android.ui.auth

import android.view.View

class IntroSkipClickListener(private val activity: IntroActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
         if (action == 0)
        {
            activity.openLoginScreen()
        }
        else{
            activity.openLoginScreen()
        }
    }
}
