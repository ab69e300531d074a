/*
 * Handles clicks on a VerificationInfo screen. Type 0 acts as back, type 1 opens
 * UserVerificationActivity and finishes the host, and any other type just finishes it.
 */
package com.peldania.android.ui.auth

import android.content.Intent
import android.view.View

internal class VerificationInfoClickListener(
    private val host: VerificationInfo,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(vw: View) {
        when (type) {
            0 -> {
                host.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                host.startActivity(Intent(host, UserVerificationActivity::class.java))
                host.finish()
            }

            else -> {
                host.finish()
            }
        }
    }
}
