/*
 * Explains verification and offers three ways out: back closes the screen, skip opens HomeScreen,
 * and the underlined title starts the verification steps.
 */
package com.peldania.android.ui.auth

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.peldania.android.R
import com.peldania.android.databinding.UserVerificationInfoBinding
import com.peldania.android.ui.home.HomeScreen

class VerificationInfo : AppCompatActivity() {
    lateinit var binding: UserVerificationInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the layout as the content view and returns its binding in one call.
        binding = DataBindingUtil.setContentView(this, R.layout.user_verification_info)
        // Back goes through the back dispatcher and closes this screen.
        binding.toolBarBinding.backImage.setOnClickListener(VerificationInfoClickListener(this, 0))

        // HomeScreen is started without finishing this screen, so back from Home returns here.
        binding.skipText.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    HomeScreen::class.java
                )
            )
        }

        // OR-ing keeps the flags already set and adds the underline.
        binding.title.paintFlags =
            binding.title.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Tapping the underlined title starts the verification steps and closes this screen.
        binding.title.setOnClickListener(VerificationInfoClickListener(this, 1))
    }
}
