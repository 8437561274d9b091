/*
 * Callback that receives the RefreshLayout it is detached from.
 */
package app.callback2;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

public interface DetachListener {

  void onDetached(@NonNull RefreshLayout layout);
}
