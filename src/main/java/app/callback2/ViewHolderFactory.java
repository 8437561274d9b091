/*
 * Creates a RefreshHolder for a RefreshLayout from a Context; implementations must return a
 * non-null holder.
 */
package app.callback2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshHolder;
import app.refresh.RefreshLayout;

public interface ViewHolderFactory {

    @NonNull
    RefreshHolder createHolder(@NonNull Context context, @NonNull RefreshLayout layout);
}
