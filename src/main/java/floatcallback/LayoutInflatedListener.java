package floatcallback;

import android.view.View;

/** The floating window's layout was inflated. */
public interface LayoutInflatedListener {
    void onInflated(View view);
}
