package com.welrovik.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class HotListTest {

    static HotFragment hot(MainActivity main) {
        return (HotFragment) main.getSupportFragmentManager().findFragmentByTag("/home/hot/fragment");
    }

    @Test
    public void hotTabShowsTheUsersTheBackendHolds() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        HotFragment hot = hot(main);
        List<String> names = new ArrayList<>();
        for (UserInfo u : hot.hotAdapter.getData()) names.add(u.getName());
        assertEquals(List.of("Ava", "Mia", "Noah", "Lena", "Sara", "Omar"), names);
        System.out.println("HDR " + hot.headerBinding.getRoot().getVisibility() + " today " + hot.todayAdapter.getData().size() + " regions " + hot.regionAdapter.getData().size());
    }
}
