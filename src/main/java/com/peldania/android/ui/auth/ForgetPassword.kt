/*
 * Shows the forgotten-password layout; a view callback then opens the location-asking screen on
 * top of it without finishing this activity.
 */
package com.peldania.android.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.peldania.android.R
import com.peldania.android.ui.location.AskLocation

class ForgetPassword : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
    }

    /**
     * The View parameter matches the signature Android's XML onClick attribute requires; the
     * method never reads it.
     */
    fun gotoasklocation(view: View) {
        val intent = Intent(this, AskLocation::class.java)
        startActivity(intent)
    }
}
