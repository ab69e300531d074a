package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.webkit.WebView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout activity_media_player_webview, written by hand: its views by id.
 */
public class MediaPlayerWebviewBinding extends ShopBinding {

    public final WebView webView;

    public MediaPlayerWebviewBinding(View root) {
        super(root);
        webView = view(R.id.web_view);
    }

    @Override
    protected void bind() {
    }
}
