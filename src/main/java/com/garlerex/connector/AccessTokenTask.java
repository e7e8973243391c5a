/*
 * Asks the first Connector for a data-source URL on a worker thread, then on the main thread
 * configures a weakly held WebView and loads that URL there. Cookies are cleared first unless a
 * stored preference (default true) is false, one substring of the default user agent is replaced,
 * and DOM storage, JavaScript and zoom are enabled. The preference key and user-agent strings come
 * from decodeString. The static counters rotationIndex and rotationOffset are shared by all
 * instances, and each method updates them modulo 128; their parity picks which branch runs.
 */
package com.garlerex.connector;

import android.os.AsyncTask;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garlerex.connector.codec.IdeaStateMixer;

import java.io.IOException;
import java.lang.ref.WeakReference;

final class AccessTokenTask extends AsyncTask<Connector, Void, String> {

    /**
     * Static, so every task and every decodeString call advances the same counters; each stays in
     * 0..127 after any update.
     */
    private static int rotationIndex = 1;
    private static char decodeKey = '\ubfc3';
    private static int rotationOffset;
    /**
     * Held weakly so a pending task does not keep the WebView, and the screen owning it, in
     * memory.
     */
    private WeakReference<WebView> webViewRef;

    AccessTokenTask(WebView webView) {
        this.webViewRef = new WeakReference<WebView>(webView);
    }

    @Override
    protected final String doInBackground(Connector[] params) {
        int i = rotationOffset;
        int l = i + 35;
        // Worked example: with rotationOffset 0, l is 35, rotationIndex becomes 35, and l is odd,
        // so l2 is 73.
        rotationIndex = l % 128;
        int l2 = l % 2 == 0 ? 71 : 73;
        String dataSourceUrl;
        if (l2 != 71) {
            dataSourceUrl = fetchDataSourceUrl(params);
        } else {
            dataSourceUrl = fetchDataSourceUrl(params);
            try {
                int i2 = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return dataSourceUrl;
    }

    @Override
    protected final void onPostExecute(String url) {
        int i = rotationIndex;
        int i2 = i + 71;
        rotationOffset = i2 % 128;
        if (((i2 % 2 != 0 ? 'c' : 25) != 25 ? (char) 0 : 1) == 0) {
            try {
                ((AccessTokenTask) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
            // A null URL means the fetch failed, so the WebView is left untouched.
            if (url == null) {
                return;
            }
        } else if (url == null) {
            return;
        }
        // The screen holding the web view may be gone by now.
        WebView webView = this.webViewRef.get();
        if (webView == null) {
            return;
        }
        // Installed before loadUrl so that link navigations from the first page stay in this
        // WebView.
        webView.setWebViewClient(new InPlaceWebViewClient(this));
        // With the default true, cookies are cleared unless the preference was explicitly saved as
        // false.
        boolean clearCookies = ConnectorPreferences.prefs.getBoolean(decodeString(1680188110, "\0\0\0\0",
                "",
                '\ue0a6', "").intern(), true);
        char c = clearCookies ? (char) 92 : 18;
        if (c == '\\') {
            int i3 = rotationOffset;
            int l = i3 + 115;
            rotationIndex = l % 128;
            if ((l % 2 == 0 ? 1 : 0) != 0) {
                // The null callback means no completion notice; removal runs asynchronously and
                // may still be in progress when the page starts loading.
                CookieManager.getInstance().removeAllCookies(null);
                try {
                    int i4 = 21 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                CookieManager.getInstance().removeAllCookies(null);
            }
        }
        String ua = webView.getSettings().getUserAgentString();
        // String.replace swaps every literal occurrence, so the user agent is unchanged if the
        // first decoded string does not occur in it.
        String nwUa = ua.replace(decodeString(883620146, "\0\0\0\0", "", '\0',
                "").intern(),
                decodeString(0, "\0\0\0\0",
                "", '\ud74e',
                "").intern());
        // Applied before loadUrl so the first request already carries the modified user agent.
        webView.getSettings().setUserAgentString(nwUa);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webView.getSettings().setSupportZoom(true);
        webView.loadUrl(url);
    }

    /**
     * Only params[0] is read, so at least one Connector must be passed; an IOException is printed
     * and turned into a null result.
     */
    private static String fetchDataSourceUrl(Connector... params) {
        String str;
        int l = rotationIndex + 101;
        rotationOffset = l % 128;
        int dataSourceUrl = l % 2 != 0 ? 25 : 15;
        try {
            if (dataSourceUrl != 15) {
                str = params[0].getDataSourceUrl();
            } else {
                str = params[0].getDataSourceUrl();
            }
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int shift, String keySeed, String encoded, char mask, String stateSeed) {
        int l = rotationOffset + 53;
        rotationIndex = l % 128;
        int l2 = l % 2;
        char[] state = stateSeed.toCharArray();
        char[] input = encoded.toCharArray();
        char[] key = keySeed.toCharArray();
        char[] stateCopy = state.clone();
        char[] keyCopy = key.clone();
        stateCopy[0] = (char) (mask ^ stateCopy[0]);
        keyCopy[2] += (char) shift;
        int length = input.length;
        char[] output = new char[length];
        int l3 = rotationOffset + 31;
        rotationIndex = l3 % 128;
        int l4 = l3 % 2;
        // Each position first advances the state through IdeaStateMixer with its index, then XORs
        // the input char with one state word and decodeKey; position 0 uses word 3, position 1
        // word 0.
        for (int i = 0; i < length; i++) {
            IdeaStateMixer.mix(stateCopy, keyCopy, i);
            output[i] = (char) ((long) (input[i] ^ stateCopy[(i + 3) % 4]) ^ decodeKey);
        }
        String result = new String(output);
        int l5 = rotationIndex + 37;
        rotationOffset = l5 % 128;
        int l6 = l5 % 2;
        return result;
    }

    /**
     * Returns the hashCode inherited from the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
