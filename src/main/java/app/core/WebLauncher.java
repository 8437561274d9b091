/*
 * Opens a url with the session token, device language, user agent and aaId appended as query
 * parameters, either in Chrome or in the app's own web page reached through the router.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import router.RouterHelper;
import startup.AppStartupTask;
import agent.UserAgentHelper;

/**
 * app.core.WebLauncher
 * Open the built-in web to load the url, with session and client query parameters appended
 */
public class WebLauncher {
    /**
     * Open web page
     *
     * @param context    context of component
     * @param url        specify the url which you want to open
     * @param openChrome whether open specify url by chrome or not
     */
    public static void openWebPage(Context context, String url, boolean openChrome) {
        if (url == null) {
            return;
        }
        // Existing query parameters stay, and appendQueryParameter adds ut, lang, ua and aaId
        // after them with each value encoded; a url ending in "?a=1" on an English device becomes
        // "?a=1&ut=...&lang=en&ua=...&aaId=...".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("ut", SessionManager.getInstance().getToken());
        builder.appendQueryParameter("lang", Locale.getDefault().getLanguage());
        builder.appendQueryParameter("ua", UserAgentHelper.getInstance().getUserAgent());
        builder.appendQueryParameter("aaId", AppStartupTask.getAaid());
        String urlNeedAttachQueries = builder.toString();
        if (openChrome) {
            Uri uri = Uri.parse(urlNeedAttachQueries);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // FLAG_ACTIVITY_NEW_TASK allows the launch from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            boolean chromeNotFound = false;
            try {
                // Targets Chrome's dispatcher activity by class name; if Chrome is missing or
                // disabled, startActivity throws and the router web page opens instead with the
                // same decorated url.
                intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                context.startActivity(intent);
            } catch (Exception e) {
                chromeNotFound = true;
            }
            if (chromeNotFound) {
                RouterHelper.getInstance()
                        .build("/common/web/activity")
                        .withString("url", urlNeedAttachQueries)
                        .withBoolean("isPay", true)
                        .navigation(context);
            }
        } else {
            RouterHelper.getInstance().build("/common/web/activity").withString("url", urlNeedAttachQueries).withBoolean("isPay", true).navigation(context);
        }
    }
}
