/*
 * An activity that shows the activity_ask_location layout and, through country, opens the
 * CountryList screen.
 */
package com.peldania.android.ui.location

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.peldania.android.R

class AskLocation : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_location)
    }

    /**
     * The single View parameter is the signature that a layout's android:onClick attribute
     * requires, so this can be wired from XML and must stay public.
     */
    fun country(view: View) {

        startActivity(Intent(this, CountryList::class.java))
    }
}
