/*
 * Robolectric shadow of DexFile that answers entries() from the JVM class path instead of from dex
 * contents.
 */
package com.welrovik.module_base;

import dalvik.system.DexFile;
import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A JVM has no dex files: ARouter's ClassUtils opens ApplicationInfo.sourceDir with {@code new DexFile(path)}
 * (under Robolectric its natives return null, so that works) and filters entries() by
 * "com.alibaba.android.arouter.routes", where the real entries() NPEs. Here entries() lists the classes of that
 * package in the class path's directories (android-res.py explodes every AAR into target/classes), so the real
 * LogisticsCenter finds the generated route/provider/interceptor indexes.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    static final String PACKAGE = "com.alibaba.android.arouter.routes";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        // A TreeSet keeps the names sorted and drops a duplicate found under two roots.
        Set<String> names = new TreeSet<>();
        // getResources returns the package directory from every class-path root that has one.
        // Non-file URLs, such as jar entries, give no listing and add nothing.
        for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(PACKAGE.replace('.', '/')))) {
            String[] files = url.getProtocol().equals("file") ? new File(url.toURI()).list() : null;
            for (String f : files == null ? new String[0] : files) {
                if (f.endsWith(".class")) {
                    // Foo.class in that directory becomes com.alibaba.android.arouter.routes.Foo;
                    // files without .class are skipped.
                    names.add(PACKAGE + "." + f.substring(0, f.length() - ".class".length()));
                }
            }
        }
        return Collections.enumeration(names);
    }
}
