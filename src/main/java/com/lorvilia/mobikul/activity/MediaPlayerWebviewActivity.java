/*
 * Plays the URL passed in the "videoUrl" extra inside a WebView. For a YouTube link it extracts
 * the video id and loads a generated page that embeds an autoplaying player. Any other URL is
 * loaded directly. A progress dialog covers only the first page load, and it is dismissed when
 * that load finishes or the activity pauses.
 */
package com.lorvilia.mobikul.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvilia.mobikul.databinding.MediaPlayerWebviewBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.databinding.DataBindingUtil;
import com.lorvilia.mobikul.R;

public class MediaPlayerWebviewActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public MediaPlayerWebviewBinding binding;
    /**
     * Stays true until the first onPageFinished, so later page starts do not open another dialog.
     */
    public boolean pageLoading = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_player_webview);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));

        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // JavaScript is needed for the embedded player. Turning off the user-gesture requirement
        // lets the autoplay=1 parameter start playback without a tap.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebChromeClient(new WebChromeClient());

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading any link the page navigates to, so
                // it stays on the initial content.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageLoading) {
                    progressDialog = ProgressDialog.show(MediaPlayerWebviewActivity.this, null, getString(R.string.loading), true);
                    // Touches outside the dialog do not close it; only onPageFinished or onPause
                    // dismiss it.
                    progressDialog.setCanceledOnTouchOutside(false);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                pageLoading = false;
            }
        });
        String url = getIntent().getStringExtra("videoUrl");
        Pattern pattern = Pattern.compile("http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)",
                Pattern.CASE_INSENSITIVE);
        // The "videoUrl" extra is required, because Pattern.matcher throws NullPointerException on
        // a null input.
        Matcher matcher = pattern.matcher(url);
        String videoId = null;

        if (matcher.find()) {
            videoId = matcher.group(1);
        }

        if (videoId != null) {//webview loading code for youtube videos
            // A padding-bottom of 56.25% equals 9/16 of the width, giving a 16:9 box that the
            // absolutely positioned iframe fills at any screen width.
            String locDoubleWebVideo = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<body bgcolor=\"#000000\" style=\"padding:0px;margin: auto;border:0px;\">" +
                    "<div  style=\" position: relative;" +
                    "width: 100%;height: 0;padding-bottom: 56.25%;\">" +
                    "<iframe class=\"youtube-player\"" +
                    "marginwidth=\"0\"marginheight=\"0\"hspace=\"0\"vspace=\"0\"frameborder=\"0\"" +
                    "scrolling=\"no\"display=\"block\"style=\"position: absolute;top: 0;left: 0;width:100%;height: 100%;\"" +
                    "id=\"ytplayer\" type=\"text/html\" src=\"http://www.youtube.com/embed/"
                    + videoId
                    + "?&theme=dark&autohide=2&modestbranding=1&enablejsapi=1&rel=0&showinfo=0&autoplay=1&fs=0\""
                    + "allowfullscreen autobuffer controls onclick=\"this.play()\">\n"
                    + "</iframe>\n"
                    + "</div></body>\n"
                    + "</html>\n";
            binding.webView.loadData(locDoubleWebVideo, "text/html", "utf-8");
        } else {//webview load video url is not youtube videos
            binding.webView.loadUrl(getIntent().getStringExtra("videoUrl"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the loading dialog from outliving the visible activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
