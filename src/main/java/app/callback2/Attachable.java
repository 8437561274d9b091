/*
 * Callback that receives the RefreshLayout it has been attached to.
 */
package app.callback2;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

public interface Attachable {

    void onAttached(@NonNull RefreshLayout layout);
}
