/*
 * Collects fixed English error messages for floating overlay windows, one per failure: missing
 * overlay permission, missing layout, missing initialization, a duplicate tag, and a non-activity
 * context passed either for an activity float or for a permission request. The texts are
 * constants, so any code that shows or matches them sees exactly these strings.
 */
package app.floatwindow;

import org.jetbrains.annotations.NotNull;

public final class FloatMessages {
    @NotNull
    public static final String noPermissionMessage = "No permission exception. You need to turn on overlay permissions.";
    @NotNull
    public static final String noLayoutMessage = "No layout exception. You need to set up the layout file.";
    @NotNull
    public static final String uninitializedMessage = "Uninitialized exception. You need to initialize in the application.";
    @NotNull
    public static final String tagMessage = "Tag exception. You need to set different EasyFloat tag.";
    @NotNull
    public static final String activityContextMessage = "Context exception. Activity float need to pass in a activity context.";
    @NotNull
    public static final String requestPermissionContextMessage = "Context exception. Request Permission need to pass in a activity context.";

}
