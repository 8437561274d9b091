/*
 * Callback that receives a RefreshLayout with its old and new LayoutState; RestrictTo limits the
 * call to library code and subclasses.
 */
package app.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.refresh.RefreshLayout;
import app.state.LayoutState;

public interface StateRestorer {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void restoreState(@NonNull RefreshLayout layout, @NonNull LayoutState oldState, @NonNull LayoutState newState);
}
