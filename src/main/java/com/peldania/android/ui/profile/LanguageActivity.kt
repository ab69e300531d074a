/*
 * Shows the language layout; the activity adds no behaviour beyond setting that content view.
 */
package com.peldania.android.ui.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.peldania.android.R

class LanguageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
    }
}
