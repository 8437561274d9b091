package app.share;

import android.app.Activity;
import android.content.Intent;

import app.annotation.Nullable2;

import org.jetbrains.annotations.NotNull;

public interface ActivityHost {

    /**
     * May return null; check it before using the activity.
     */
    @Nullable2
    Activity getActivity();

    void startActivityForResult(@NotNull Intent intent, int requestCode);
}
