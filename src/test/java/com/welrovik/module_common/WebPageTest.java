package com.welrovik.module_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_common.activity.VideoPlayerActivity;
import com.welrovik.module_common.activity.WebActivity;
import com.welrovik.module_common.tools.JsTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.core.SessionManager;
import app.core.WebLauncher;
import network.ServiceLocator;

/** A page opened through WebLauncher loads with the session token; its nativeApi bridge answers the token to its own server's pages and routes a URI; other schemes are handed on. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void bridgeAnswersTheTokenAndRoutesAUri() {
        Activity main = AppTestSupport.signIn("webuser", "secret12", false, 0);
        String page = ServiceLocator.getInstance().baseUrl() + "files/offer.html";
        WebLauncher.openWebPage(main, page, false);
        WebActivity web = AppTestSupport.next();
        String token = SessionManager.getInstance().getToken();
        assertNotNull(token);
        ShadowWebView view = shadowOf(web.webView);
        assertEquals(token, Uri.parse(view.getLastLoadedUrl()).getQueryParameter("ut"));

        JsTools bridge = (JsTools) view.getJavascriptInterface("nativeApi");
        assertEquals(token, bridge.getToken());
        // a page of another server gets no token from the bridge
        web.webView.loadUrl("https://pay.elsewhere.example/checkout");
        assertNull(bridge.getToken());
        web.webView.loadUrl(page);
        String clip = ServiceLocator.getInstance().baseUrl() + "files/clip.mp4";
        bridge.openActivity("app://open/common/videoPlayer/activity?go_to_video_player_video_url=" + Uri.encode(clip));
        VideoPlayerActivity player = AppTestSupport.next();
        assertEquals(clip, player.videoUrl);
        assertTrue(!player.isFinishing());

        // a link of another scheme goes to the app that handles it, and the page closes
        web.webViewClient.shouldOverrideUrlLoading(web.webView, "upi://pay?pa=shop@bank");
        assertEquals("upi", shadowOf(web).getNextStartedActivity().getData().getScheme());
        assertTrue(web.isFinishing());
    }
}
