/*
 * Follows the avatar prompt the Mine tab shows mia into the avatar screen, then through the picker
 * and the upload. It checks that BackendServer and the session hold the same new avatar value and
 * that the screen then closes.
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

import android.app.Activity;
import android.content.Intent;


import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrovik.module_user.activity.UpdateAvatarActivity;
import com.welrovik.module_user.dialog.HintUpdateAvatarDialog;
import com.welrovik.module_user.fragment.MineFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.SessionManager;
import app.model.UserInfo;
import backend.BackendServer;

/** The avatar prompt that Mine shows for an account without an avatar leads to the avatar screen, which uploads the picked picture. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAvatarTest {

    @Test
    public void minesPromptLeadsToTheAvatarScreenWhichUploadsThePickedPicture() throws Exception {
        MineFragment mine = MineTest.mineTab(signIn("mia", "secret1", false, 0));
        HintUpdateAvatarDialog prompt = shown(mine.getChildFragmentManager(), HintUpdateAvatarDialog.class);
        tap(prompt.binding.tvSwitch);
        UpdateAvatarActivity screen = next();

        // The same button is tapped twice: the first tap starts the picker, and once a picture has
        // been picked, the second tap uploads it.
        tap(screen.binding.updateAvatarText);
        Intent picker = started();
        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), new byte[]{7, 8, 9});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        tap(screen.binding.updateAvatarText);

        // The backend profile is parsed with the app's own UserInfo, so the compared value comes
        // through getIntro on both sides.
        String avatar = UserInfo.parse(BackendServer.profileOf("mia").toString()).getIntro();
        // The stored value is expected to contain -avatar-.
        assertTrue(avatar.contains("-avatar-"));
        assertEquals(avatar, SessionManager.getInstance().getUser().getIntro());
        // A finished upload finishes the avatar screen.
        assertTrue(screen.isFinishing());
    }
}
