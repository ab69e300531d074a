/*
 * Loads FAQ entries and shows them in a list. onCreate requests FAQ page 1 from ItemDataViewModel
 * and then collects faqList. A success builds a new FAQAdapter from the returned data and sets it
 * on the list, and an error shows the message as a toast.
 */
package com.peldania.android.ui.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityFaqBinding
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.adapter.FAQAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FaqActivity : Hilt_FaqActivity() {
    lateinit  var binding: ActivityFaqBinding
    lateinit var dataViewModel: ItemDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]

        setContentView(binding.root)

        // Only page 1 is requested; this screen never loads further pages.
        dataViewModel.getFAQList(
           1
        )

        dataViewModel.faqList.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    val data = result.data.data
                    // Clicks on FAQ items need no handling
                    val fAQAdapter =
                        FAQAdapter(this@FaqActivity, data) { }
                    // Each success emission replaces the adapter with a new one rather than adding
                    // to the old data.
                    binding.faqList.adapter = fAQAdapter
                }

                is ApiResponse.Error -> {
                    Global.showToast(this, result.message)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)

        binding.imgBack.setOnClickListener {
            finish()
        }
    }
}
