package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;

/**
 * The store's web payment page for the cart: it runs in a web view until the store redirects to
 * its success, cancel, failure or error page, whose URL goes back to the checkout as
 * "redirect_url" (request REQUEST_PAYMENT). Leaving early counts as a cancel.
 */
public class WebPaymentActivity extends BaseActivity {

    /** The store's page that starts the web payment of a quote. */
    public static final String START_PATH = "mobikulhttp/checkout/webPayment";

    public WebView webView;
    private boolean answered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return answer(url);
            }
        });
        setContentView(webView);
        webView.loadUrl(ApiConstants.BASE_URL + START_PATH + "?storeId=" + SessionPrefs.getStoreId(this)
                + "&quoteId=" + SessionPrefs.getQuoteId(this) + "&customerToken=" + SessionPrefs.getCustomerToken(this));
    }

    /** Ends the payment when the URL is one of the store's result pages. */
    public boolean answer(String url) {
        if (answered || !(url.contains(ApiConstants.PAYMENT_SUCCESS_URL) || url.contains(ApiConstants.PAYMENT_CANCEL_URL)
                || url.contains(ApiConstants.PAYMENT_FAILED_URL) || url.contains(ApiConstants.PAYMENT_ERROR_URL))) {
            return false;
        }
        answered = true;
        setResult(RESULT_OK, new Intent().putExtra("redirect_url", url));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        answer(ApiConstants.BASE_URL + ApiConstants.PAYMENT_CANCEL_URL);
    }
}
