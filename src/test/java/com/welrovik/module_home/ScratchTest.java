package com.welrovik.module_home;

import android.view.View;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import com.netease.nimlib.sdk.NIMClient;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void scratch() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        HotFragment hot = HotListTest.hot(main);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { try (java.io.PrintStream ps = new java.io.PrintStream(new java.io.FileOutputStream("/tmp/home-uncaught.txt", true))) { ps.println("UNCAUGHT in " + t); e.printStackTrace(ps); } catch (Exception x) {} });
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = hot.binding.rvHot.findViewHolderForAdapterPosition(1);
        System.err.println("VH " + h + " rv children " + hot.binding.rvHot.getChildCount() + " h=" + hot.binding.rvHot.getHeight());
        View hi = h.itemView.findViewById(res.R.id.iv_hi);
        System.err.println("hi vis " + hi.getVisibility());
        hi.performClick();
        AppTestSupport.settle();
        System.err.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.err.println("greeted " + BackendServer.greeted("ann"));
        System.err.println("hi vis " + hi.getVisibility() + " msg " + h.itemView.findViewById(res.R.id.iv_msg).getVisibility());
        System.err.println("ME " + NIMClient.currentAccount() + " IM " + NIMClient.as("im_u1001").queryRecentContactsBlock());
        System.err.println("NEXT " + org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }
}
