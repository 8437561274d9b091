/*
 * Holds one fixed int constant, app_name, inside the nested StringResources class.
 */
package app.floatwindow;

public final class AppResources {
    public static final class StringResources {
        public static final int app_name = 2131886170;
    }
}
