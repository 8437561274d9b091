// Stand-in for the floating-window library the call screens use (not served): only what the app calls.
package floatcallback;

import android.view.View;

/** The floating window's layout was inflated. */
public interface LayoutInflatedListener {
    void onInflated(View view);
}
