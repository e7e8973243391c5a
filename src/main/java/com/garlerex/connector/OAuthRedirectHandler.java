/*
 * Watches each URL the WebView loads and turns a redirect that matches a fixed prefix into a
 * callback. The redirect's query parameters decide between onResult with true, onResult with
 * false, or onError. For request type 13, any other URL instead posts an auth code through
 * XiaomiOAuthClient, and the URL it hands back is loaded into the same WebView. Every string it
 * compares or reports comes from decode, which rebuilds text from the static encodedChars table.
 */
package com.garlerex.connector;

import android.content.Context;
import android.webkit.WebView;

import java.net.URL;
import java.util.Map;

import kotlin.Unit;

final class OAuthRedirectHandler extends WebConnector {

  private static char[] encodedChars = {};

  private Context context;

  OAuthRedirectHandler(Context context, String url, int requestType, WebView webView, ConnectorCallback callback) {

    super(url, requestType, false, webView, callback);
    this.context = context;
  }

  @Override
  final void onUrlLoaded(String url) {

    if(url.startsWith(decode(new int[]{}, false, "").intern())) {
      Map<String, String> queryPairs = parseQuery(url);
      // A null result from parseQuery counts as failure, and an empty map falls through to the
      // same error call below.
      if (null == queryPairs) {
        callback.onError(accessToken, requestType, decode(new int[]{}, true, null).intern());
        return;
      }
      if (!queryPairs.isEmpty()) {
        String statusValue = queryPairs.get(decode(new int[]{}, true, "").intern());
        // A missing status parameter ends handling with no callback at all, so the caller hears
        // nothing for this URL.
        if (null == statusValue) {
          return;
        }
        // The status only has to contain the marker text, not equal it, for the result to be true.
        if (statusValue.contains(decode(new int[]{}, false, "").intern())) {
          callback.onResult(accessToken, requestType, true, decode(new int[]{}, false, "").intern());
          return;
        } else {
          callback.onResult(accessToken, requestType, false, decode(new int[]{}, false, "").intern());
          return;
        }
      }
      callback.onError(accessToken, requestType, decode(new int[]{}, true, null).intern());
    } else if(requestType == 13) {
      // Xiaomi requests post the auth code and load the URL handed back by the client
      new XiaomiOAuthClient(context).postXiaomiAutchCodeUrl(
                              webView, connectionPage, authCode, accessToken, authUrl -> loadAuthUrl(authUrl) );
    }
  }

  /**
   * Returns null where Kotlin Unit is expected, so it can serve as the lambda passed to the Xiaomi
   * client.
   */
  private Unit loadAuthUrl(URL url) {
    webView.loadUrl(url.toString());
    return null;
  }

  // Decodes a string from the character table: slice, optional mask, rotation, reversal and shift
  private static String decode(int[] key, boolean reverse, String mask) {
    try {
      byte[] maskBytes = mask != null ? mask.getBytes("") : null;
      // The key holds start, length, shift and rotation in that order, so it needs four entries,
      // and encodedChars must hold start + length chars.
      int start = key[0];
      int length = key[1];
      int shift = key[2];
      int rotation = key[3];
      char[] chars = new char[length];
      System.arraycopy(encodedChars, start, chars, 0, length);
      if (maskBytes != null) {
        char[] decoded = new char[length];
        char previous = '\0';
        // Each output char is twice the stored char, plus one where the mask byte is 1, minus the
        // previous output char. For example, stored 50 with previous 30 and mask 1 gives 100 + 1 -
        // 30 = 71.
        for (int index = 0; index < length; index++) {
          if (maskBytes[index] == 1) {
            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
          } else {
            decoded[index] = (char) ((chars[index] << 1) - previous);
          }
          previous = decoded[index];
        }
        chars = decoded;
      }
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        // Rotates left by the rotation count: "abcde" with rotation 2 becomes "cdeab".
        int split = length - rotation;
        System.arraycopy(copy, 0, chars, split, rotation);
        System.arraycopy(copy, rotation, chars, 0, split);
      }
      if (reverse) {
        char[] reversed = new char[length];
        for (int index = 0; index < length; index++) {
          reversed[index] = chars[length - index - 1];
        }
        chars = reversed;
      }
      // The shift is applied last, after any reversal, by subtracting key[2] from every char.
      if (shift > 0) {
        for (int index = 0; index < length; index++) {
          chars[index] -= key[2];
        }
      }
      return new String(chars);
    } catch (Throwable thrown) {
      // Any failure, checked or not, is rethrown as the same object instead of being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
