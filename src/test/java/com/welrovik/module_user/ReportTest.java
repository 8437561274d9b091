/*
 * Checks that reporting another user from their profile needs a picture. It also checks that a
 * complete report reaches BackendServer and closes both the profile and the report screen.
 * addPictureAndSubmit is public so other tests can call it: it grants the media permission,
 * answers the gallery with a temporary picture and submits. The test calls it only after a submit
 * without a picture has been refused.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.shown;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.started;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrovik.module_user.activity.ReportActivity;
import com.welrovik.module_user.activity.UserDetailActivity;
import com.welrovik.module_user.dialog.ReportSuccessDialogFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import com.google.gson.JsonObject;
import res.R;

/** Report a user from the profile's "more" panel; text and picture are both required. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Picks a picture for the report in the gallery, then submits it. */
    public static void addPictureAndSubmit(ReportActivity report) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granting before the tap makes the photo tap start the picker at once instead of asking
        // for permission, so started() below returns the picker intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(report.findViewById(R.id.iv_photo));
        Intent picker = started();
        File picture = File.createTempFile("proof", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked path travels back to the report screen as the picker's RESULT_OK data, the
        // same way the register and avatar tests feed their pickers.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        tap(report.findViewById(R.id.btn_submit));
    }

    @Test
    public void reportNeedsItsPictureThenReachesTheBackendAndClosesBothScreens() throws Exception {
        // Hot row 1 opens the profile that the backend records as u1002.
        UserDetailActivity detail = UserDetailTest.openFromHot(signIn("mia", "secret1", false, 0), 1);
        tap(detail.actionBar().getRightImgBtn());
        tap(detail.binding.morePopupBinding.reportText);
        ReportActivity report = next();
        report.binding.contentEdit.setText("Asks for money");

        tap(report.findViewById(R.id.btn_submit));
        assertEquals("Please add a picture", ShadowToast.getTextOfLatestToast());
        // The refused submit must leave the backend's report list empty, so get(0) below is the
        // report that carries the picture.
        assertTrue(BackendServer.reports().isEmpty());

        addPictureAndSubmit(report);

        JsonObject sent = BackendServer.reports().get(0);
        assertEquals("u1002", sent.get("user").getAsString());
        assertEquals("Asks for money", sent.get("content").getAsString());
        assertTrue(sent.get("image").getAsBoolean());
        // A successful report finishes the profile underneath at once; the report screen itself
        // finishes only after the success dialog's close button is tapped.
        assertTrue(detail.isFinishing());
        ReportSuccessDialogFragment done = shown(report.getSupportFragmentManager(), ReportSuccessDialogFragment.class);
        tap(done.binding.ivClose);
        assertTrue(report.isFinishing());
    }
}
