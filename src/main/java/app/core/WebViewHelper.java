/*
 * Configures and manages one WebView for a FragmentActivity. setupWebView appends an app version
 * tag to the user agent and sets cache, layout, zoom and file-access options. It also enables
 * JavaScript with a JsTools bridge and installs a download listener that asks the user before
 * handing the URL to an outside app. The owning screen forwards onPause, onResume and the back
 * key, and calls destroy last, which sets the webView field to null.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.config.AppResources;
import com.welrovik.module_common.tools.JsTools;
import util.NetworkUtils;
import utils.ScreenUtils2;

public class WebViewHelper {

    private FragmentActivity activity;
    private WebView webView;
    /**
     * At most one download prompt exists at a time; it is reset to null on dismiss, so the next
     * download builds a new one.
     */
    private AlertDialog downloadDialog;

    public WebViewHelper(FragmentActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        // Runs first, so the tag is added to the WebView's default user agent string.
        appendUserAgent();

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsTools to page scripts under the name nativeApi.
        webView.addJavascriptInterface(new JsTools(activity, webView), "nativeApi");
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        initDownloadListener();
    }

    /**
     * Teardown order: detach from the parent view, load about:blank and stop loading, clear form
     * data, SSL choices and clients, then destroy. Any exception from the detach is ignored, for
     * example when getParent is null. A second call does nothing because the field is nulled.
     */
    public void destroy() {
        if (webView != null) {
            webView.clearHistory();
            try {
                ((ViewGroup) webView.getParent()).removeView(webView);
            } catch (Exception e) {
            }
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.clearFormData();
            webView.clearSslPreferences();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Consumes the back key only while the page has history; otherwise it returns false so the
     * activity handles the key. There is no null check on webView, so it expects destroy not to
     * have run.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    private void initDownloadListener() {
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(
                    final String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {

                try {
                    // Further downloads are ignored while a prompt is showing.
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        return;
                    }
                    // The dismiss listener nulls the field, so this branch runs for every new
                    // prompt.
                    if (downloadDialog == null) {
                        AlertDialog.Builder dg_builder = new AlertDialog.Builder(activity);
                        dg_builder.setTitle(activity.getString(AppResources.Strings.common_alert_dialog_browser_download_prompt_title)).setMessage(activity.getString(AppResources.Strings.common_alert_dialog_browser_download_prompt_content))
                                .setPositiveButton(activity.getString(AppResources.Strings.common_alert_dialog_browser_download_prompt_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setNegativeButton(activity.getString(AppResources.Strings.common_alert_dialog_browser_download_prompt_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // Opens the URL with ACTION_VIEW in the browsable
                                            // category; if no app can handle it, the exception is
                                            // printed and nothing else happens.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                            activity.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                        downloadDialog = dg_builder.create();
                        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                downloadDialog = null;
                            }
                        });

                        // The dialog is shown first, and then its window width is set to the full
                        // screen width.
                        downloadDialog.show();

                        WindowManager.LayoutParams layoutParams = downloadDialog.getWindow().getAttributes();
                        layoutParams.width = ScreenUtils2.getScreenWidth(downloadDialog.getContext());
                        downloadDialog.getWindow().setAttributes(layoutParams);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void appendUserAgent() {
        // Example: versionName 1.2 and versionCode 5 give the suffix " DemoAppAndroid/1.2_5"; its
        // leading space separates it from the default string.
        String userAgent = String.format(" DemoAppAndroid/%s", NetworkUtils.getVersionName(activity) + "_" + NetworkUtils.getVersionCode(activity));
        webView.getSettings().setUserAgentString(
                webView.getSettings().getUserAgentString() + userAgent);
    }

}
