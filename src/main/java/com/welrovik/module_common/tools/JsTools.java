/*
 * Exposes Java methods to the page in a WebView as a JavaScript bridge. Each bridge method runs
 * off the UI thread, so those that touch the activity, views or toasts post their work with
 * runOnUiThread and return at once; the returned value is fixed and says nothing about the
 * outcome. The getters return the API base URL, the user agent and, only for pages on the base
 * URL's origin, the session token. Navigation goes through the router, a browsable VIEW intent, or
 * the host's chooser when it is a WebActivity.
 */
package com.welrovik.module_common.tools;

import app.core.SessionManager;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_common.activity.WebActivity;

import network.ServiceLocator;
import okhttp3.HttpUrl;

import toast.ToastUtils;

import app.config.AppResources;

import router.RouterHelper;

import agent.UserAgentHelper;

public class JsTools {
    /**
     * Both are kept for the bridge's lifetime: every posting method needs activity, and getToken
     * needs mWebView to read the current page address.
     */
    public FragmentActivity activity;
    public WebView mWebView;

    public JsTools(FragmentActivity activity, WebView webView) {
        this.activity = activity;
        this.mWebView = webView;
    }

    /**
     * Opens the UPI app chooser, and only when the host is a WebActivity; any other host makes
     * this a no-op.
     */
    private void goBack() {
        if (activity instanceof WebActivity) {
            ((WebActivity) activity).showUpiAppChooser();
        }
    }

    @Keep
    @JavascriptInterface
    public boolean async(String phone) {
        // The phone argument is not read; each call shows the low-version prompt as an info toast,
        // and true is returned before it appears.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
				ToastUtils.info(activity, activity.getString(AppResources.StringRes.common_version_low_prompt)).show();
            }
        });
        return true;
    }

    @Keep
    @JavascriptInterface
    public void backByJS() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @Keep
    @JavascriptInterface
    public void backWithPayStatus(final String status) {
        // The status argument is not used here; the call only closes the activity, as backByJS
        // does.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @Keep
    @JavascriptInterface
    public String getApiUrl() {
        return ServiceLocator.getInstance().baseUrl().toString();
    }

    @Keep
    @JavascriptInterface
    public String getToken() {
        // Only a page of the app's own server gets the session token; the page's address is read
        // on the UI thread, as the web view requires.
        FutureTask<String> pageUrl = new FutureTask<>(mWebView::getUrl);
        activity.runOnUiThread(pageUrl);
        try {
            // If the web view has no page, getUrl yields null, String.valueOf turns it into
            // "null", and parsing that gives null, so the token is refused.
            HttpUrl page = HttpUrl.parse(String.valueOf(pageUrl.get()));
            HttpUrl own = ServiceLocator.getInstance().baseUrl();
            if (page == null || !page.scheme().equals(own.scheme()) || !page.host().equals(own.host()) || page.port() != own.port()) {
                return null;
            }
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
        return SessionManager.getInstance().getToken();
    }

    @Keep
    @JavascriptInterface
    public String getUA() {
        return UserAgentHelper.getInstance().getUserAgent();
    }

    @Keep
    @JavascriptInterface
    public boolean openActivity(final String uri) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Routing runs later on the UI thread, so true comes back even if no route matches
                // the URI.
                RouterHelper.getInstance().buildUri(Uri.parse(uri)).navigation(activity);
            }
        });
        return true;
    }

    @Keep
    @JavascriptInterface
    public int openBrowsable(final String uri) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uris = Uri.parse(uri);
                Intent intent = new Intent("android.intent.action.VIEW",uris);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // The intent is pinned to one browser component below; if that app is absent,
                // startActivity throws and the catch leaves the call with no effect.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        return 1;
    }

    @Keep
    @JavascriptInterface
    public void otherUpi() {
        activity.runOnUiThread(() -> {
            goBack();
        });
    }

	@Keep
	@JavascriptInterface
	public boolean showToast(String paramString) {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				// The toast methods use the application context rather than the activity; only
				// this one sets a duration explicitly.
				ToastUtils.text(MyApplication.getInstance().getApplicationContext(), paramString, Toast.LENGTH_SHORT).show();
			}
		});
		return true;
	}

	@Keep
	@JavascriptInterface
	public boolean showToastError(String paramString) {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				ToastUtils.error(MyApplication.getInstance().getApplicationContext(), paramString).show();
			}
		});
		return true;
	}

	@Keep
	@JavascriptInterface
	public boolean showToastInfo(String paramString) {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				ToastUtils.info(MyApplication.getInstance().getApplicationContext(), paramString).show();
			}
		});
		return true;
	}

	@Keep
	@JavascriptInterface
	public boolean showToastSuccess(String paramString) {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				ToastUtils.success(MyApplication.getInstance().getApplicationContext(), paramString).show();
			}
		});
		return true;
	}

	@Keep
	@JavascriptInterface
	public boolean showToastWarning(String paramString) {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				ToastUtils.warning(MyApplication.getInstance().getApplicationContext(), paramString).show();
			}
		});
		return true;
	}

    @Keep
    @JavascriptInterface
    public void setPayStatus(String status) {}
}
