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

        binding = DataBindingUtil.setContentView(this, R.layout.user_verification_info)
        // Back starts WelcomeScreen as a new activity; this one is not finished.
        binding.toolBarBinding.backButton.setOnClickListener {
            startActivity(Intent(
                this,
                WelcomeScreen::class.java
            ))
        }

        binding.skipText.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    HomeScreen::class.java
                )
            )
        }

        // OR-ing the flag keeps the existing paint flags and adds the underline.
        binding.title.paintFlags =
            binding.title.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Tapping the underlined title starts the verification steps.
        binding.title.setOnClickListener {
            startActivity(Intent(
                this,
                UserVerificationActivity::class.java
            ))
        }
    }
}
