/*
 * Resolves a connector's data source URL on a background thread. Back on the main thread, it
 * either hands the URL to a XiaomiAuthHandler along with the stored context, WebView and flags, or
 * reports the I/O error through the callback.
 */
package com.garlerex.connector;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.io.IOException;
import java.lang.ref.WeakReference;

final class DirectConnectFlagTask
  extends AsyncTask<Connector, Void, String>
{
  private ConnectorCallback callback;
  private Context context;
  private WeakReference<WebView> webViewRef;
  private boolean reload;
  private int type;
  private String errorMessage;
  
  @Override
  protected final String doInBackground(Connector... params)
  {
    String result = null;
    try
    {
      // Only the first connector passed to execute is used.
      result = params[0].getDataSourceUrl();
    }
    catch(IOException exception)
    {
      exception.printStackTrace();
      // Saved for onPostExecute, which AsyncTask runs only after this method returns.
      errorMessage = exception.toString();
    }
    return result;
  }
  
  @Override
  protected final void onPostExecute(String result)
  {
    if(result != null)
    {
      // The WebView is held weakly, so get() may yield null if it has already been collected.
      new XiaomiAuthHandler(context, result, reload, type, webViewRef.get(), callback).start();
    }
    else
    {
      callback.onError(new Credentials().getAccessToken(), type, errorMessage);
    }
  }
  
  DirectConnectFlagTask(Context context, int type, boolean reload, WebView webView, ConnectorCallback callback)
  {
    super();
    this.type = type;
    this.webViewRef = new WeakReference<>(webView);
    this.callback = callback;
    this.context = context;
    this.reload = reload;
  }
  
}
