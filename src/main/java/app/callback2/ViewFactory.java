/*
 * Creates the RefreshView for a RefreshLayout from a Context; the result must never be null.
 */
package app.callback2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;
import app.refresh.RefreshView;

public interface ViewFactory {

  @NonNull
  RefreshView createView(@NonNull Context context, @NonNull RefreshLayout layout);
}
