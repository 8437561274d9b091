/*
 * Taps region entries on the Hot tab for a non-VIP and a VIP viewer. Without VIP, the VIP page
 * opens and both the region code and the list stay unchanged. With VIP, both the strip and the
 * chooser dialog reload the grid for the picked region, and no screen is started.
 */
package com.welrovik.module_home;

import static org.junit.Assert.assertEquals;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_user.activity.VipActivity;
import com.welrovik.module_home.dialog.RegionChooseDialogFragment;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A region change applies only when the viewer's status allows it, else the VIP page opens. */
@RunWith(RobolectricTestRunner.class)
public class RegionFilterTest {

    @Test
    public void regionChangeWithoutVipOpensTheVipPage() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        HotFragment hot = Home.hot(main);
        // Row 0 of the strip is All, so row 2 is United States.
        AppTestSupport.tap(AppTestSupport.row(hot.binding.recyclerViewRegion, 2));

        assertEquals(VipActivity.class.getName(), AppTestSupport.startedScreen());
        // An empty region code means no filter, so all six users remain.
        assertEquals("", hot.regionCode);
        assertEquals(6, hot.hotAdapter.getData().size());
    }

    @Test
    public void vipViewerFiltersFromTheStripAndFromTheChooser() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", true, 0);
        HotFragment hot = Home.hot(main);
        AppTestSupport.tap(AppTestSupport.row(hot.binding.recyclerViewRegion, 2));
        // The refresh layout's closing animation needs a second of looper time before the new rows
        // are in place.
        Home.waitASecond();
        assertEquals(List.of("Noah", "Lena"), Home.names(hot.binding.rvHot, 1));

        AppTestSupport.tap(hot.binding.ivRegionChoose);
        RegionChooseDialogFragment chooser = (RegionChooseDialogFragment) hot.getChildFragmentManager().getFragments().get(0);
        // Picking row 3 in the chooser replaces the earlier filter, leaving only Sara and Omar.
        AppTestSupport.tap(AppTestSupport.row(chooser.binding.recyclerView, 3));
        Home.waitASecond();
        assertEquals(List.of("Sara", "Omar"), Home.names(hot.binding.rvHot, 1));
        assertEquals(null, AppTestSupport.startedScreen());
    }
}
