package com.peldania.android.ui.ads

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps URL loading of the video dialog inside its WebView.
 */
class VideoDialogWebViewClient : WebViewClient() {
   /**
    * Returning false keeps every URL loading in this WebView, not another app.
    */
   override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false
}
