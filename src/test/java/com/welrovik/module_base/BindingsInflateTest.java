/*
 * Finds every generated view binding class in the compiled class directory and inflates each one
 * through its static inflate method. Every failure is collected, so one run lists all the broken
 * layouts instead of stopping at the first.
 */
package com.welrovik.module_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.welrovik.module_common.databinding.CommonGiftPopBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every binding class inflates its layout under the app theme and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // The resource path of one known binding class. Cutting this path off the end of the class
        // file's path leaves the root of the class directory.
        String self = CommonGiftPopBinding.class.getName().replace('.', '/') + ".class";
        String file = new File(getClass().getClassLoader().getResource(self).toURI()).getPath();
        Path root = new File(file.substring(0, file.length() - self.length())).toPath();
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // Each name comes from a path relative to the root. For example,
            // a/databinding/FooBinding.class becomes a.databinding.FooBinding, with the 6
            // characters of .class dropped. Nested classes, whose names contain $, are skipped.
            names = files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(n -> n.matches(".*/databinding/[^$]+Binding\\.class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().collect(Collectors.toList());
        }
        // A lower bound on the count, so that scanning the wrong directory cannot pass with a
        // nearly empty list.
        assertTrue(names.size() >= 144);
        // An activity context wrapped in the app theme lets the layouts' theme attributes resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).create().get(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            try {
                Object b = Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (!(b instanceof ViewBinding) || ((ViewBinding) b).getRoot() == null) failed.add(name);
            } catch (Exception e) {
                // Reflection wraps an exception from inflate in an InvocationTargetException, so
                // the underlying cause is what gets reported.
                Throwable c = e.getCause() != null ? e.getCause() : e;
                failed.add(name + ": " + c);
            }
        }
        // Comparing with an empty list prints every failing name in the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
