/*
 * Static entry points that each return Glide's RequestManager for a given scope; the scope decides
 * when Glide pauses and clears that manager's loads.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * app.core.ImageLoader
 * Glide entry points of the app
 */
public final class ImageLoader {
    /**
     * Private so the class is never instantiated.
     */
    private ImageLoader() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager withAppContext(@NonNull Context context) {
        // Uses the application context, so loads are tied to the app's lifetime and not stopped
        // when an activity or fragment ends.
        return Glide.with(context.getApplicationContext());
    }

    @NonNull
    public static RequestManager withActivity(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager withSupportFragment(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager withView(@NonNull View view) {
        // Glide looks up the fragment or activity holding the view to pick the lifecycle.
        return Glide.with(view);
    }
}
