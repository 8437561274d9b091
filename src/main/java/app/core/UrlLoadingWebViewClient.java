/*
 * Keeps web links inside the WebView and sends any other scheme to an external app through an
 * intent, finishing the host Activity once that launch succeeds.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import utils.Logger;

/**
 * app.core.UrlLoadingWebViewClient
 * Web view client which will only handle url to load
 */
public class UrlLoadingWebViewClient extends WebViewClient {
    public Context context;

    public UrlLoadingWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.d("getWebChromeClient:shouldOverrideUrlLoading", "url = " + url);
        // The "http" prefix already matches "https" URLs, so both load in this same view.
        if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url);
            return true;
        } else {
            try {
                // Clearing component and selector and adding CATEGORY_BROWSABLE limits the parsed
                // intent to activities that accept browsable links; if parsing or launching
                // throws, the exception is ignored, the Activity stays open, and true is still
                // returned so the WebView never loads the URL itself.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
                ((Activity) context).finish();
            } catch (Exception exception) {

            }
        }
        return true;
    }
}
