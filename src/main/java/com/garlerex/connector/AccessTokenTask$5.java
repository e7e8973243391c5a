package com.garlerex.connector;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AccessTokenTask$5 extends WebViewClient {
    private AccessTokenTask owner;

    AccessTokenTask$5(AccessTokenTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
