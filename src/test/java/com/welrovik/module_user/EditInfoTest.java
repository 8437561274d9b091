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

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_user.activity.EditInfoActivity;
import com.welrovik.module_user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.UserInfo;
import backend.BackendServer;

/** J41: edit my profile from the Mine tab, which then shows it; G20: the server's 45/46 rejections. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {

    static UserInfo saved() {
        return UserInfo.parse(BackendServer.profileOf("mia").toString());
    }

    @Test
    public void editedProfileIsSavedAndShownOnMineAndInTheFormAgain() {
        MainActivity main = signIn("mia", "secret1", false, 0);
        MineFragment mine = mineTab(main);
        tap(mine.binding.llMineNickname);
        EditInfoActivity edit = next();
        lifecycle(main).pause().stop(); // behind the form
        assertEquals(saved().getName(), edit.binding.nicknameInput.getText().toString());
        edit.binding.nicknameInput.setText("Mia Rose");
        edit.binding.signInput.setText("Coffee and films");
        edit.binding.heightInput.setText("");
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("1.68".toCharArray())) {
            edit.binding.heightInput.dispatchKeyEvent(key); // typed as metres: the field keeps the digits
        }
        tap(edit.binding.save);
        assertTrue(edit.isFinishing());
        assertEquals("Mia Rose", saved().getName());
        assertEquals("Coffee and films", saved().getCity());
        assertEquals(168, saved().getFollowCount());
        assertEquals(25, saved().getAge());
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
        edit.binding.nicknameInput.setText("");
        tap(edit.binding.save);
        assertEquals("Improper nickname", ShadowToast.getTextOfLatestToast());
        edit.binding.nicknameInput.setText("Mia");
        edit.binding.signInput.setText(new String(new char[201]).replace('\0', 'a'));
        tap(edit.binding.save);
        assertEquals("Improper signature", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(name, saved().getName());
    }
}
