/*
 * Lets callers reach a hosting Activity that may be null, and launch an Intent whose result comes
 * back under the given request code.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

public interface ActivityHost {

    @Nullable
    Activity getActivity();

    void startActivityForResult(@NotNull Intent intent, int requestCode);
}
