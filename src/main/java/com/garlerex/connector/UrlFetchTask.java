/*
 * Fetches a data source URL off the UI thread. Back on the UI thread, it opens that URL in a
 * WebView through OAuthRedirectHandler or reports the failure to the callback. errorMessage
 * carries an IOException's text from doInBackground to onPostExecute.
 */
package com.garlerex.connector;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.io.IOException;
import java.lang.ref.WeakReference;

final class UrlFetchTask extends AsyncTask<Connector, String, String> {
  /**
   * Held weakly so the task does not keep the WebView alive; get() may return null by the time
   * onPostExecute runs.
   */
  private WeakReference<WebView> webViewRef;
  private int requestType;
  private Context context;
  private ConnectorCallback callback;
  private String errorMessage;

  UrlFetchTask(Context context, int requestType, WebView webView, ConnectorCallback callback) {
    this.requestType = requestType;
    this.webViewRef = new WeakReference<>(webView);
    this.callback = callback;
    this.context = context;
  }

  @Override
  protected final String doInBackground(Connector... connector) {
    return fetchDataSourceUrl(connector);
  }

  private String fetchDataSourceUrl(Connector... connector) {
    try {
      // Only the first connector is used.
      return connector[0].getDataSourceUrl();
    } catch (IOException e) {
      e.printStackTrace();
      errorMessage = e.toString();
    }
    return null;
  }

  @Override
  protected final void onPostExecute(String url) {
    if(null != url) {
      WebConnector handler = new OAuthRedirectHandler(context, url, requestType, webViewRef.get(), callback);
      handler.loadAuthPage();
    } else {
      // errorMessage stays null if getDataSourceUrl returned null without throwing.
      callback.onError(new Credentials().getAccessToken(), requestType, errorMessage);
    }
  }
}
