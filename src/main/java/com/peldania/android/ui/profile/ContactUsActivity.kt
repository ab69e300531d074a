package com.peldania.android.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityContactUsBinding
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows call and email actions for the company phone and email in Global.settingsData.
 */
@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity() {
    lateinit var binding: ActivityContactUsBinding
    lateinit var dataViewModel: ItemDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]

        setContentView(binding.root)
        binding.toolBar.titleText.text = getString(R.string.contactus)
        binding.toolBar.backImage.setOnClickListener {
            finish()
        }

        // Call and email go through ContactUsClickListener, which reads the company phone and email
        // from the settings and reloads them when missing.
        binding.relCall.setOnClickListener(ContactUsClickListener(this, 1))

        binding.relEmail.setOnClickListener(ContactUsClickListener(this, 2))
        // Stores each settings response in Global.settingsData, where it is shared app-wide. No
        // request is sent here, so this only reacts to what the view model emits.
        dataViewModel.itemSettingSharedFlow.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    val responseData = result.data
                    Global.settingsData=responseData.data
                }

                is ApiResponse.Error -> {
                    Global.showToast(this, result.message)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    companion object {
        // Read by the dismiss-only dialog listener (DismissDialogListener) for this screen's dialogs.
        const val ZERO_VALUE = 0
    }
}
