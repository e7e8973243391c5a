/*
 * Loads a connection page in a WebView and reacts to each URL that finishes loading. A URL
 * starting with a fixed prefix has its query parsed, and one parameter decides whether success or
 * failure is reported through the callback. For request type 13, any other URL makes the handler
 * post the auth code with the stored access token. The redirect URL it gets back is then loaded
 * into the same WebView.
 */
package com.garlerex.connector;

import android.content.Context;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Map;

import kotlin.Unit;

final class XiaomiAuthHandler extends WebConnector {

    private static int charOffset = 207;
    private static char[] charTable = {};
    private Context appContext;

    XiaomiAuthHandler(Context context, String url, boolean enableJavascript, int requestType, WebView webView, ConnectorCallback callback) {
        super(url, requestType, enableJavascript, webView, callback);
        appContext = context;
    }

    /**
     * Loads the connection page; with enableJavascript set the page starts the connection by itself.
     */
    final void start() {
        reloadPage();
    }

    @Override
    final void onUrlLoaded(String url) {
        if (url.startsWith(decode("").intern())) {
            Map<String, String> params = parseQuery(url);
            // A null or empty query map reports an error, while a present map without the
            // parameter reports nothing at all.
            if (params != null && !params.isEmpty()) {
                String xiaomiAccessToken = params.get(decode("").intern());
                if (xiaomiAccessToken != null) {
                    // A parameter containing the marker reports a failed result, and any other
                    // value reports success.
                    if (xiaomiAccessToken.contains(decode("").intern())) {
                        callback.onResult(accessToken, requestType, false, decode("").intern());
                    } else {
                        callback.onResult(accessToken, requestType, true, decode("").intern());
                    }
                }
            } else {
                callback.onError(accessToken, requestType, decode("").intern());
            }
        } else if (requestType == 13) {
            XiaomiOAuthClient client = new XiaomiOAuthClient(appContext);
            String accessToken = new Credentials().getAccessToken();
            // Without a stored token nothing is posted and the page stays as it is.
            if (accessToken != null) {
                client.postXiaomiAutchCodeUrl(webView, connectionPage, authCode, accessToken, this::loadRedirectUrl);
            }
        }
    }

    /**
     * Returns null typed as Unit so the method fits the Kotlin function type that the client takes
     * as its callback.
     */
    private Unit loadRedirectUrl(URL url) {
        webView.loadUrl(url.toString());
        return null;
    }

    // Reads the bytes in reverse and maps each one through the char table, minus the offset.
    private static String decode(String encoded) {
        try {
            byte[] bytes = encoded.getBytes("");
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // Adding 127 shifts the signed byte toward a table index; for example byte 0 reads
                // charTable[127].
                result[i] = (char) (charTable[bytes[length - 1 - i] + 127] - charOffset);
            }
            return new String(result);
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The unchecked cast lets a checked exception escape without a throws clause. The
     * RuntimeException return type only lets callers write throw so the compiler sees the branch
     * end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
