/*
 * Hosts a web page inside a WebView. onCreate reads the URL and display options from intent
 * extras, sets the layout, and then calls initView. initView builds the WebView in the content
 * frame and wires up the client, chrome client, helper and pull-to-refresh. The public fields are
 * shared state that the anonymous chrome client, key handling and subclasses read, so they must be
 * filled from extras before initView runs. Pages load through loadPage, both at first and on
 * pull-to-refresh. The lifecycle callbacks pass pause, resume, destroy and saved state on to the
 * helper and the WebView.
 */
package com.welrovik.module_common.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import config.R;
import app.core.CustomWebChromeClient;
import app.core.UrlLoadingWebViewClient;
import app.core.WebViewHelper;

import com.welrovik.module_base.activity.BaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BaseWebActivity extends BaseActivity<ViewBinding> {

    public FrameLayout contentLayout;
    public WebView webView;
    public CustomWebChromeClient chromeClient;
    public UrlLoadingWebViewClient webViewClient;
    public String url;
    /**
     * A fixed title from the intent. While it is null, the page's own title replaces the loading
     * placeholder.
     */
    public String title = null;
    /**
     * When false, progress updates never make the bar visible, but the progress value is still
     * animated.
     */
    public boolean progressBarEnabled = true;
    /**
     * This is applied to the refresh layout only at the end of initView, so changing it later has
     * no effect unless setEnableRefresh is called again.
     */
    public boolean refreshEnabled = false;
    /**
     * In pay mode, key presses skip WebView history navigation (see onKeyDown).
     */
    public boolean payMode = false;
    public String deepLink;
    public WebViewHelper webHelper;

    public RefreshLayout refreshLayout;
    public ProgressBar progressBar;

    /**
     * Must run after setContentView, because it looks up the content frame, progress bar and
     * refresh layout by id. The WebView is created in code and added to the frame, and
     * bringToFront keeps the progress bar drawn above it.
     */
    public final void initView() {
        contentLayout = findViewById(R.id.fl_content);
        progressBar = findViewById(R.id.progressbar);
        webView = new WebView(this);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        contentLayout.addView(webView);
        progressBar.bringToFront();
        webHelper = new WebViewHelper(this, webView);
        webViewClient = new UrlLoadingWebViewClient(this);
        chromeClient = new CustomWebChromeClient(this, webView) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is made visible on each callback because the fade-out below hides it at
                // the end of every load.
                if (progressBarEnabled) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Progress never animates backwards, and a repeated 100 is ignored so the fade-out
                // does not restart. For example, a bar at 70 that receives 40 returns at once,
                // while a bar at 30 that receives 80 animates to 80 over 500 ms.
                if (progressBar.getProgress() > newProgress) {
                    return;
                } else if (progressBar.getProgress() == 100 && newProgress == 100) {
                    return;
                }
                ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", newProgress);
                animator.setDuration(500);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Only the step that reaches 100 fades the bar out over 500 ms. After that
                        // the bar is hidden and reset to 0, so the next load starts from an empty
                        // bar.
                        if (progressBar.getProgress() == 100) {
                            AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
                            animation1.setDuration(500);
                            progressBar.startAnimation(animation1);
                            animation1.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    progressBar.setVisibility(View.GONE);
                                    progressBar.setProgress(0);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }

                    }
                });

            }

            @Override
            public void onReceivedTitle(WebView view, String title1) {
                super.onReceivedTitle(view, title1);
                // A title passed in the extras takes priority over the page's own title.
                if (title == null) {
                    getSuperActionBar().updateTitle(title1);
                }
            }
        };

        webHelper.setupWebView();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        refreshLayout = findViewById(R.id.srl_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Delegates to the activity's onRefresh, so subclasses can override what a refresh
                // does.
                BaseWebActivity.this.onRefresh(refreshLayout);
            }
        });
        refreshLayout.setEnableRefresh(refreshEnabled);
    }

    /**
     * Skips loading when no WebView exists, but still tells the refresh layout to finish after
     * 1000 ms. This runs on the first load too, not only after a pull.
     */
    public void loadPage() {
        if (webView != null) {
            webView.loadUrl(url);
        }
        refreshLayout.finishRefresh(1000);
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is also handed to the chrome client, after the default handling.
        chromeClient.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle makes getString throw on null, which lands in the catch. Either
        // that or a missing url ends the activity before any view is set up.
        try {
            url = bundle.getString("url");
            if (url == null) {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Each option keeps its field default when its extra is absent. For example, without
        // isEnableRefresh, pull-to-refresh stays disabled.
        title = bundle.getString("title", title);
        progressBarEnabled = bundle.getBoolean("isProgressBar", progressBarEnabled);
        refreshEnabled = bundle.getBoolean("isEnableRefresh", refreshEnabled);
        payMode = bundle.getBoolean("isPay", payMode);
        deepLink = bundle.getString("deepLink");

        setContentView(R.layout.common_activity_web);
        // Shows a loading placeholder until onReceivedTitle supplies the page title, unless a
        // title was passed.
        getSuperActionBar().setTitle(title == null ? getString(R.string.common_title_web_loading) : title);
        initView();
        // On recreation, the WebView's saved state is restored instead of loading url again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadPage();
        }
    }

    @Override
    public void onDestroy() {
        // The helper is released and set to null before super.onDestroy, so any later onPause or
        // onResume call skips it.
        if (webHelper != null) {
            webHelper.destroy();
            webHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In pay mode every key goes straight to the default handling, so Back leaves the screen
        // instead of stepping back through web history.
        if (payMode) {
            return super.onKeyDown(keyCode, event);
        }

        // A true result means the helper consumed the key, so the default handling is skipped.
        if (webHelper.handleBackKey(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webHelper != null) {
            webHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webHelper != null) {
            webHelper.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Returns no binding, because the layout is set directly with setContentView in onCreate.
        return null;
    }
}
