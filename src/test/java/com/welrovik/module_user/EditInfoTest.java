/*
 * Edits mia's profile from the Mine tab and checks what the backend stores and what the screens
 * show afterwards. saved parses the stored profile from BackendServer on every call, so each
 * assertion sees server state and not the form. The first test drives main's lifecycle by hand:
 * main is stopped while the form covers it and restarted afterwards, so Mine shows the saved
 * values. The other tests cover a refused nickname and signature, and an album photo delivered as
 * the picker's result.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.lifecycle;
import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_user.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_user.activity.EditInfoActivity;
import com.welrovik.module_user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.model.UserInfo;
import backend.BackendServer;

/** Edit my profile from the Mine tab, which then shows it; the server's 45/46 rejections. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {

    /**
     * Parses a fresh snapshot on each call; call it again after a save instead of keeping an
     * earlier result.
     */
    static UserInfo saved() {
        return UserInfo.parse(BackendServer.profileOf("mia").toString());
    }

    @Test
    public void editedProfileIsSavedAndShownOnMineAndInTheFormAgain() {
        MainActivity main = signIn("mia", "secret1", false, 0);
        MineFragment mine = mineTab(main);
        tap(mine.binding.llMineNickname);
        EditInfoActivity edit = next();
        // Robolectric does not move other activities through their lifecycle on its own, so main
        // is stopped here by hand.
        lifecycle(main).pause().stop(); // behind the form
        assertEquals(saved().getName(), edit.binding.nicknameInput.getText().toString());
        edit.binding.nicknameInput.setText("Mia Rose");
        edit.binding.signInput.setText("Coffee and films");
        // Clears the height first, so the dispatched keys are its only content.
        edit.binding.heightInput.setText("");
        // Key events go through the field's own key handling, unlike setText; the saved 168 below
        // shows what the field kept from "1.68".
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("1.68".toCharArray())) {
            edit.binding.heightInput.dispatchKeyEvent(key); // typed as metres: the field keeps the digits
        }
        tap(edit.binding.save);
        assertTrue(edit.isFinishing());
        assertEquals("Mia Rose", saved().getName());
        // The signature is read back through getCity and the height through getFollowCount of the
        // stored profile.
        assertEquals("Coffee and films", saved().getCity());
        assertEquals(168, saved().getFollowCount());
        // Age stays at 25, since the form left it untouched.
        assertEquals(25, saved().getAge());
        // Restart and resume bring Mine back into view; settle lets its update finish before the
        // nickname is read.
        lifecycle(main).restart().resume(); // back on Mine
        settle();
        assertEquals("Mia Rose", mine.binding.tvMineNickname.getText().toString());
        tap(mine.binding.llMineNickname);
        assertEquals("Coffee and films", ((EditInfoActivity) next()).binding.signInput.getText().toString());
    }

    @Test
    public void improperNicknameAndSignatureAreRejected() {
        MineFragment mine = mineTab(signIn("mia", "secret1", false, 0));
        tap(mine.binding.llMineNickname);
        EditInfoActivity edit = next();
        String name = saved().getName();
        // An empty nickname is refused before the signature is checked.
        edit.binding.nicknameInput.setText("");
        tap(edit.binding.save);
        assertEquals("Improper nickname", ShadowToast.getTextOfLatestToast());
        edit.binding.nicknameInput.setText("Mia");
        // With the nickname now valid, the refusal of a 201-character signature comes from the
        // signature alone.
        edit.binding.signInput.setText(new String(new char[201]).replace('\0', 'a'));
        tap(edit.binding.save);
        assertEquals("Improper signature", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Neither refusal saved anything: the stored name is unchanged.
        assertEquals(name, saved().getName());
    }

    @Test
    public void photoPickedForTheAlbumIsUploadedOnSaveAndShownNextTime() throws Exception {
        MineFragment mine = mineTab(signIn("mia", "secret1", false, 0));
        tap(mine.binding.llMineNickname);
        EditInfoActivity edit = next();
        assertEquals(0, edit.albumsAdapter.getData().size());
        tap(edit.addPhotoView);
        // The add view starts the picker for a result; its intent is needed to deliver the answer
        // back.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("album", ".png");
        // The three bytes only give the file some content; the path and the real path both point
        // at it.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // The picker returns a one-item list; after save, the form opened again must show exactly
        // one album entry.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        tap(edit.binding.save);
        assertTrue(edit.isFinishing());

        tap(mine.binding.llMineNickname);
        assertEquals(1, ((EditInfoActivity) next()).albumsAdapter.getData().size());
    }
}
