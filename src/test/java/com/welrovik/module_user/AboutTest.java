/*
 * Goes from the Mine tab through settings to the about screen and checks its "V1.0" version text.
 * It then taps the screen's root view six times. The first five taps only lead up to a baseline
 * apkName text; the sixth tap alone must change it.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_user.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welrovik.module_user.activity.AboutAppActivity;
import com.welrovik.module_user.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import res.R;

/** The about page shows the version; the sixth tap that finds no debug screen shows the APK name. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheVersionAndSixTapsTheApkName() {
        tap(mineTab(signIn("mia", "secret1", false, 0)).binding.llMineSetting);
        SettingActivity settings = next();
        tap(settings.findViewById(R.id.tv_about));
        AboutAppActivity about = next();
        assertEquals("V1.0", about.binding.version.getText().toString());
        // Five taps first, then the text is captured, so the comparison isolates what the sixth
        // tap does.
        for (int i = 0; i < 5; i++) tap(about.binding.getRoot());
        String before = about.binding.apkName.getText().toString();
        tap(about.binding.getRoot());
        assertFalse(before.equals(about.binding.apkName.getText().toString()));
    }
}
