package com.garlerex.connector;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The base class for all web connectors.
 */
abstract class WebConnector {

    private static final String TAG = WebConnector.class.getSimpleName();
    ConnectorCallback callback;
    int requestType;
    WebView webView;
    String authCode;
    private boolean autoLoad;
    String accessToken;
    // The page loadAuthPage or reloadPage loaded; auth codes are posted only to its host
    String connectionPage;

    /**
     * Initiate the WebConnector, parse the query and initiate the WebView
     */
    WebConnector(final String authCode, final int requestType, final boolean autoLoad, final WebView webView,
                 final ConnectorCallback callback) {
        final Map<String, String> queryMap = parseQuery(authCode);
        this.authCode = (queryMap == null || queryMap.isEmpty()) ? null : queryMap.get(decodeString('\0', 206, 5).intern());
        if (queryMap == null || queryMap.isEmpty()) {
            Log.w(TAG, decodeString('\u65ae', 211, 59).intern());
        }
        this.requestType = requestType;
        this.webView = webView;
        this.callback = callback;
        this.autoLoad = autoLoad;
        this.accessToken = new Credentials().getAccessToken();
        final WebConnector connector = this;
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                connector.onUrlLoaded(url);
                return false;
            }
        });
        if (ConnectorPreferences.prefs.getBoolean(decodeString('\0', 156, 29).intern(), true)) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        if (this.requestType == 12) {
            String customUserAgent = this.webView.getSettings()
                    .getUserAgentString()
                    .replace(decodeString('\u326e', 185, 7).intern(), decodeString('\0', 192, 14).intern());
            this.webView.getSettings().setUserAgentString(customUserAgent);
        }
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        this.webView.getSettings().setSupportZoom(true);
    }

    /**
     * Callback method for the onUrlLoaded event.
     * Is called whenever the WebView is about to load a new URL.
     *
     * @param url the new loaded url
     */
    abstract void onUrlLoaded(String url);

    /**
     * Load the start page for the current request type
     */
    final void loadAuthPage() {
        webView.loadUrl(connectionPage = decodeString('\0', 0, 68).intern() + authCode + decodeString('\uf62c', 68, 12).intern() + requestType);
    }

    /**
     * Load the page for the current request type; an extra suffix is appended when autoLoad is set
     */
    final void reloadPage() {
        if (!autoLoad) {
            webView.loadUrl(connectionPage = decodeString('\0', 80, 64).intern() + authCode + decodeString('\uf62c', 68, 12).intern() + requestType);
            return;
        }
        webView.loadUrl(connectionPage = decodeString('\0', 80, 64).intern() + authCode + decodeString('\uf62c', 68, 12).intern() + requestType +
                decodeString('\u9559', 144, 12).intern());
    }

    /**
     * Parse Query URL and return the result as a map
     *
     * @param query an URL containing a query
     * @return a map containing all parameters and the corresponding values from the query
     */
    static Map<String, String> parseQuery(final String query) {
        try {
            Map<String, String> queryData = new HashMap<>();
            String[] querySplit = query.split(decodeString('\u934d', 270, 2).intern());
            if (querySplit.length > 1) {
                String[] parameterSplit = querySplit[1].split(decodeString('\0', 272, 1).intern());
                for (String item : parameterSplit) {
                    String[] keySplit = item.split(decodeString('\ub805', 273, 1).intern());
                    String key = URLDecoder.decode(keySplit[0], decodeString('\0', 274, 5).intern());
                    String value = keySplit.length > 1 ? URLDecoder.decode(keySplit[1], decodeString('\0', 274, 5).intern()) : "";
                    queryData.put(key, value);
                }
            }
            return queryData;
        } catch (UnsupportedEncodingException e) {
            Log.w(TAG, decodeString('\0', 279, 21).intern(), e);
        }
        return null;
    }

    private static char[] keyChars = {};
    private static long keyMultiplier = 4330444786858018297L;

    // XOR-decodes l characters of keyChars starting at o
    private static String decodeString(char tt, int o, int l) {
        char[] tempArr = new char[l];
        for (int tc = 0; tc < l; tc++) {
            tempArr[tc] = (char) (keyChars[o + tc] ^ tc * keyMultiplier ^ tt);
        }
        return new String(tempArr);
    }
}
