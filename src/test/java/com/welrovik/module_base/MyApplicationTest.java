/*
 * Checks that Robolectric builds the manifest's MyApplication and that the static instance refers
 * to it.
 */
package com.welrovik.module_base;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestAndInitialisesTheBuiltModules() {
        MyApplication app = ApplicationProvider.getApplicationContext();
        // This checks the same object, not just the same type: getInstance must return exactly
        // what Robolectric created.
        assertSame(app, MyApplication.getInstance());
        // module_common's init started ARouter: the home module's route resolves to its fragment
        Object hot = ARouter.getInstance().build("/home/hot/fragment").navigation();
        // The route must resolve to an actual Fragment instance, not only to any non-null result.
        assertTrue(hot instanceof Fragment);
    }
}
