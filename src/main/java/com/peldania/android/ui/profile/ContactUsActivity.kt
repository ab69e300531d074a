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
 * Shows call and email actions for the contact value in Global.settingsData.
 */
@AndroidEntryPoint
class ContactUsActivity : AppCompatActivity() {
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

        binding.relCall.setOnClickListener {
            // The settings must be loaded before the click, or the !! throws. An empty contact is
            // passed on as "".
            callIntent(if (Global.settingsData!!.contact.isNotEmpty()) Global.settingsData!!.contact else "")
        }

        binding.relEmail.setOnClickListener {
            // Email opens only when contact is non-empty, and that value is used as the mailto
            // address.
            if (Global.settingsData!!.contact.isNotEmpty() && Global.settingsData!!.contact.isNotEmpty()) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + Global.settingsData!!.contact))
                intent.putExtra(Intent.EXTRA_EMAIL, Global.settingsData!!.contact)
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                startActivity(intent)
            }
        }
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

}
