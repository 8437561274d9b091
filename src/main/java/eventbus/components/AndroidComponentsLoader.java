/*
 * Finds the Android implementation through reflection, so this code still loads on a plain JVM
 * that has no Android classes. Each method catches its lookup failures and answers false or null
 * instead of throwing.
 */
package eventbus.components;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidComponentsLoader {
    public static final String IMPL_CLASS_NAME = "org.greenrobot.eventbus.android.AndroidComponentsImpl";

    public static boolean isAndroidPresent() {
        try {
            Class.forName(IMPL_CLASS_NAME);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static AndroidComponents createComponents() {
        try {
            // Needs a public no-arg constructor; any failure, including a class that turns out not
            // to be an AndroidComponents, ends in null.
            Class<?> clazz = Class.forName(IMPL_CLASS_NAME);
            Constructor<?> ctor = clazz.getConstructor();
            return (AndroidComponents) ctor.newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isMainLooperPresent() {
        try {
            Class<?> clazz = Class.forName("android.os.Looper");
            Method getMainLooper = clazz.getDeclaredMethod("getMainLooper");
            // getMainLooper is static, so invoke gets a null receiver; any exception it throws
            // arrives wrapped in InvocationTargetException and is caught below.
            Object mainLooper = getMainLooper.invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        return false;
    }
}
