/*
 * Keeps link navigation inside the WebView set up by AccessTokenTask by loading each requested URL
 * in that same view.
 */
package com.garlerex.connector;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InPlaceWebViewClient extends WebViewClient {
    private AccessTokenTask owner;

    InPlaceWebViewClient(AccessTokenTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
