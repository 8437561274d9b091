/*
 * Checks that ImageBrowser.showItems, given three photos and start index 1, adds a
 * MyImageViewerDialogFragment to the host. The viewer's pager must begin on the middle page, and
 * its indicator must read that page one-based.
 */
package com.welrovik.module_common;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.core.Photo;
import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_base.R;
import com.welrovik.module_common.utils.image_browser.MyImageViewerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.imagebrowser.ImageBrowser;
import app.imagebrowser.ImageItem;

/** The viewer opens full-screen on the tapped image of several, with its page indicator. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void showsTheSecondOfThreeWhenStartedThere() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Photo> items = new ArrayList<>();
        // Each ImageItem takes its index as id plus a distinct URL, so the three pages differ only
        // by position.
        for (int i = 0; i < 3; i++) items.add(new ImageItem(i, "http://127.0.0.1/files/p" + i + ".jpg"));
        ImageBrowser.showItems(host, items, 1);
        AppTestSupport.settle();
        // The host is a bare AppCompatActivity with no fragments of its own, so the viewer is the
        // only fragment and sits at index 0.
        DialogFragment viewer = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(MyImageViewerDialogFragment.class, viewer.getClass());
        // The ViewPager2 is the root view's first child, and its current item is the zero-based
        // start index.
        assertEquals(1, ((ViewPager2) ((android.view.ViewGroup) viewer.getView()).getChildAt(0)).getCurrentItem());
        // The indicator counts from one: index 1 of 3 shows as 2/3.
        assertEquals("2/3", ((TextView) viewer.getView().findViewById(R.id.tv_indicator)).getText().toString());
    }
}
