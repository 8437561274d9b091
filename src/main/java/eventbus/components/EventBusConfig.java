/*
 * Compile-time constants are inlined into callers, so changing one needs those callers rebuilt.
 */
package eventbus.components;

public final class EventBusConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "org.greenrobot.eventbus.android";
    public static final String BUILD_TYPE = "release";
}
