/*
 * Callback that binds views using a Context and the given RefreshLayout.
 */
package app.callback2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

public interface ViewBinder {

    void bindView(@NonNull Context context, @NonNull RefreshLayout layout);
}
