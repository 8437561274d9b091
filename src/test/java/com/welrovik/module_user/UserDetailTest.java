/*
 * Opens other users' profiles from the Hot list. It checks the header, the say-hi action, and how
 * photos and videos open with and without VIP. openFromHot is shared with ReportTest, and its
 * index counts list rows shifted past the header. The third signIn argument is false in the first
 * two tests and true in the VIP test, which is what separates the locked case from the open one.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.loaded;
import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.shown;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.started;
import static com.welrovik.module_base.AppTestSupport.startedScreen;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_common.activity.VideoPlayerActivity;
import com.welrovik.module_common.utils.image_browser.MyImageViewerDialogFragment;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_user.activity.UserDetailActivity;
import com.welrovik.module_user.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.route.HomeRoutes;

/** Another user's profile from the Hot list; its photos open as pictures and its videos play; without VIP only the first photo and video open. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailTest {

    /** Opens the profile of the Hot list's row at that index (the list's header takes adapter position 0). */
    static UserDetailActivity openFromHot(MainActivity main, int index) {
        HotFragment hot = (HotFragment) main.getSupportFragmentManager().findFragmentByTag(HomeRoutes.HOME_HOT_FRAGMENT_PATH);
        // Adding 1 skips the header, so index 3 taps adapter position 4, the row that opens Lena's
        // profile in these tests.
        tap(row(hot.binding.rvHot, index + 1));
        return next();
    }

    @Test
    public void hotRowOpensTheProfileWhereSayHiTurnsIntoMessage() {
        UserDetailActivity detail = openFromHot(signIn("mia", "secret1", false, 0), 3);
        assertEquals("Lena", detail.binding.headerBinding.nameText.getText().toString());
        // The gender text view shows the age, 22, for this profile.
        assertEquals("22", detail.binding.headerBinding.genderText.getText().toString());
        assertTrue(loaded(detail.binding.headerBinding.bgImage));
        assertTrue(loaded(detail.binding.headerBinding.countryImage));
        assertEquals("United States", detail.binding.headerBinding.countryText.getText().toString());
        // The love-concept field is hidden for this profile.
        assertFalse(detail.binding.infoBinding.loveConceptText.isShown());
        assertEquals(4, detail.photoAdapter.getData().size());
        assertEquals(2, detail.videoAdapter.getData().size());
        tap(detail.binding.hiImage);
        assertEquals("Said hi", ShadowToast.getTextOfLatestToast());
        // The backend records exactly one greeting from mia, to u1004.
        assertEquals(java.util.List.of("u1004"), backend.BackendServer.greeted("mia"));
        // After saying hi the message button is visible, and tapping it opens the chat.
        assertEquals(View.VISIBLE, detail.binding.msgImage.getVisibility());
        tap(detail.binding.msgImage);   // the chat's title shows her state
        android.widget.TextView status = ((SocialContactActivity) next()).titleBarBinding.tvStatus;
        assertTrue(status.isShown());
        assertEquals("Online", status.getText().toString());
    }

    @Test
    public void withoutVipOnlyTheFirstPhotoAndVideoOpen() {
        UserDetailActivity detail = openFromHot(signIn("mia", "secret1", false, 0), 3);
        // Photo 1 and video 1 are locked: each tap starts the VIP screen, and no image viewer is
        // shown.
        tap(row(detail.binding.photoBinding.photoList, 1));
        assertEquals(VipActivity.class.getName(), startedScreen());
        assertNull(shown(detail.getSupportFragmentManager(), MyImageViewerDialogFragment.class));
        tap(row(detail.binding.videoBinding.videoList, 1));
        assertEquals(VipActivity.class.getName(), startedScreen());
        // Index 0 of each list opens even without VIP.
        tap(row(detail.binding.photoBinding.photoList, 0));
        assertNotNull(shown(detail.getSupportFragmentManager(), MyImageViewerDialogFragment.class));
        tap(row(detail.binding.videoBinding.videoList, 0));
        assertEquals(VideoPlayerActivity.class.getName(), startedScreen());
    }

    @Test
    public void withVipEveryPhotoAndVideoOpens() {
        UserDetailActivity detail = openFromHot(signIn("mia", "secret1", true, 0), 3);
        tap(row(detail.binding.photoBinding.photoList, 2));
        // With VIP, photo 2 opens in place: no screen starts and the viewer dialog shows instead.
        assertNull(startedScreen());
        DialogFragment viewer = shown(detail.getSupportFragmentManager(), MyImageViewerDialogFragment.class);
        // The pages list is reached by position, as the first child of the first child of the
        // viewer's root; a different viewer layout makes this cast fail.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) viewer.getView()).getChildAt(0)).getChildAt(0);
        assertTrue(loaded((ImageView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0)));
        // Closed so the video list is tapped with no dialog on top.
        viewer.dismiss();
        View video = row(detail.binding.videoBinding.videoList, 1);
        assertTrue(loaded(video.findViewById(res.R.id.iv_cover)));
        tap(video);
        Intent play = started();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Only the URL endings are fixed: the backend file paths for u1004's video and cover at
        // index 1.
        assertTrue(play.getStringExtra("go_to_video_player_video_url").endsWith("/files/u1004-video-1"));
        assertTrue(play.getStringExtra("go_to_video_player_cover_url").endsWith("/files/u1004-cover-1"));
    }
}
