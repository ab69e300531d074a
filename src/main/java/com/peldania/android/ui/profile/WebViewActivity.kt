/*
 * Plays a YouTube video inside a WebView. It pulls the video id out of the "url" extra and loads
 * an iframe embed built around that id.
 */
package com.peldania.android.ui.profile

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.peldania.android.R
import com.peldania.android.utils.Global

class WebViewActivity : AppCompatActivity() {
    private var videoUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_dialog)

        val title = intent.getStringExtra("title")
        videoUrl = intent.getStringExtra("url") ?: ""

        val webView = findViewById<WebView>(R.id.webView)
        val loadingDialog = Global.loadingDialog

        // YouTube video id taken from a watch, short or embed link
        val videoId = "(?<=v=|be/|embed/)[^&#?]+".toRegex().find(videoUrl)?.value?.let { Uri.encode(it) }

        val videoHtml =
            """<html><body><iframe width=100% height="300" src="https://www.youtube.com/embed/$videoId" frameborder="0" allowfullscreen></iframe></body></html>"""

        webView.webViewClient = object : WebViewClient() {
            // Returning false makes the WebView load each navigated URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }

        // JavaScript is turned on for the embedded player page.
        webView.settings.javaScriptEnabled = true
        webView.loadData(videoHtml, "text/html", "utf-8")

    }
}
