/*
 * Renders HTML text in a single TextView, either passed in directly or fetched from the settings
 * API. onCreate reads the "htmlContent" and "fromView" intent extras and uses fromView as the
 * toolbar title. When fromView matches the Blogs string, htmlContent is the HTML itself and is
 * displayed at once. Otherwise htmlContent must be a SettingsEnum constant name: loadSettings
 * subscribes to the view model's settings flow, then requests the settings, and on success the
 * same name picks which response field is shown.
 */
package com.peldania.android.ui.profile

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityHtmlContentBinding
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.utils.Global
import com.peldania.android.utils.SettingsEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class HtmlContentActivity : Hilt_HtmlContentActivity() {
    lateinit var binding: ActivityHtmlContentBinding
    private var htmlContent = ""
    private var fromView = ""
    lateinit var dataViewModel : ItemDataViewModel


    /**
     * The branch taken on success is chosen from htmlContent, not from value; both hold the same
     * enum name when called from onCreate.
     */
    fun loadSettings(value:String){
        // Observe settings results
        dataViewModel.itemSettingSharedFlow.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    val response = result.data

                    when (SettingsEnum.valueOf(htmlContent)) {
                        SettingsEnum.terms_conditions ->   displayHtml(response.data.terms_conditions)
                        SettingsEnum.privacy_policy ->   displayHtml(response.data.privacy_policy)
                        SettingsEnum.about_us ->   displayHtml(response.data.about_us)
                        SettingsEnum.cancellation_refund_policy ->  displayHtml(response.data.cancellation_refund_policy)
                        else -> {}
                    }
                }

                is ApiResponse.Error -> {
                    // Errors only show a toast; the text view keeps whatever it showed before.
                    Global.showToast(this, result.message)
                }

                is ApiResponse.Loading -> {
                }
            }
        }.launchIn(lifecycleScope)

        // The collector above is launched before this request, so it is already in place when the
        // result is emitted.
        dataViewModel.getSettings(value)
    }

    fun displayHtml(value: String) {
        // Converts the HTML markup into styled spans, so tags such as links and bold appear as
        // formatting rather than raw text.
        val htmlAsSpanned: Spanned = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
        binding.htmlText.text = htmlAsSpanned
        // Without this movement method, link spans would be drawn but taps on them would do
        // nothing.
        binding.htmlText.movementMethod = LinkMovementMethod.getInstance()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_html_content) as ActivityHtmlContentBinding
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        // The !! throws if the extra is absent, so every caller must supply both extras.
        htmlContent = intent.getStringExtra("htmlContent")!!
        fromView = intent.getStringExtra("fromView")!!

        binding.toolBarBinding.toolbarTitle.text = fromView
        binding.toolBarBinding.btnBack.setOnClickListener { finish() }

        // The title doubles as the mode switch: it is compared with the localized Blogs string.
        if(fromView == resources.getString(R.string.Blogs)) {
            displayHtml(htmlContent)
        }
        else {
            // valueOf throws IllegalArgumentException when htmlContent is not exactly a
            // SettingsEnum constant name.
            when (SettingsEnum.valueOf(htmlContent)) {
                SettingsEnum.terms_conditions ->  loadSettings(SettingsEnum.terms_conditions.name)
                SettingsEnum.privacy_policy -> loadSettings(SettingsEnum.privacy_policy.name)
                SettingsEnum.about_us ->  loadSettings(SettingsEnum.about_us.name)
                SettingsEnum.cancellation_refund_policy ->  loadSettings(SettingsEnum.cancellation_refund_policy.name)
                else -> {}
            }
        }
    }
}
