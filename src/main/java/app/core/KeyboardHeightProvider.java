/*
 * Keeps an activity's content view sized to the part of the window the soft keyboard leaves
 * visible. init measures the status bar, takes the first child of the android content frame,
 * registers a global layout listener on it and caches its FrameLayout params. On the first enabled
 * layout the listener stores the view's height as usableHeight. On every enabled layout it calls
 * resizeContent, which acts only when the visible height has changed. attach keeps no reference;
 * the registered listener holds the instance.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightProvider {
  /**
   * While false, the listener neither records the first height nor resizes, and layouts missed in
   * that time are not replayed on enable.
   */
  public boolean enabled = true;

  public boolean firstLayout = true;
  public int statusBarHeight;
  public View contentView;
  public int usableHeight;
  public int previousHeight;
  public FrameLayout.LayoutParams contentLayoutParams;

  public KeyboardHeightProvider(Activity activity) {
    init(activity);
  }

  public void enable() {
    enabled = true;
  }

  public void disable() {
    enabled = false;
  }

  public final int getVisibleHeight() {
    Rect r = new Rect();
    contentView.getWindowVisibleDisplayFrame(r);
    // Height in pixels of the window area left uncovered by system bars and the keyboard.
    return r.bottom - r.top;
  }

  public void init(Activity activity) {
    // Looks up the platform status_bar_height dimension, whose pixel size resizeContent adds back.
    int resourceId =
            activity
                    .getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
    statusBarHeight =
            activity.getResources().getDimensionPixelSize(resourceId);

    contentView =
            ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      /*
       logic:
       1. Do not execute if we are under disabled state
       2. After the content first inflated, save the full height at first time.
       3. Recalculate the view to make it resized
      */
      @Override
      public void onGlobalLayout() {
        if (isEnabled(KeyboardHeightProvider.this)) {
          if (isFirstLayout(KeyboardHeightProvider.this)) {
            KeyboardHeightProvider.setUsableHeight(KeyboardHeightProvider.this, getContentView(KeyboardHeightProvider.this).getHeight());
            setFirstLayout(KeyboardHeightProvider.this, false);
          }
          resizeContentOf(KeyboardHeightProvider.this);
        }
      }
    };
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    contentLayoutParams =
            (FrameLayout.LayoutParams) contentView.getLayoutParams();
  }

  /**
   * Resize the content to fit with keyboard visibility
   */
  public final void resizeContent() {
    int visibleHeight = getVisibleHeight();

    // previousHeight starts at 0, so the first layout with a nonzero frame always resizes.
    // Unchanged heights skip requestLayout.
    if (visibleHeight != previousHeight) {
      int rootViewHeight = contentView.getRootView().getHeight();
      int keyboardHeight = rootViewHeight - visibleHeight;

      // A covered part larger than a quarter of the root counts as a keyboard. With root 2000 and
      // visible 1200, the gap of 800 is over 500, so the height becomes 1200 plus statusBarHeight.
      // With visible 1940, the gap of 60 restores usableHeight.
      if (keyboardHeight > rootViewHeight / 4) {
        contentLayoutParams.height = rootViewHeight - keyboardHeight + statusBarHeight;
      } else {
        contentLayoutParams.height = usableHeight;
      }

      contentView.requestLayout();

      previousHeight = visibleHeight;
    }
  }

  /**
   * Static accessors the anonymous listener uses to reach this instance's fields.
   */
  public static boolean isEnabled(KeyboardHeightProvider keyboardHeightProvider) {
    return keyboardHeightProvider.enabled;
  }

  public static boolean isFirstLayout(KeyboardHeightProvider keyboardHeightProvider) {
    return keyboardHeightProvider.firstLayout;
  }

  public static View getContentView(KeyboardHeightProvider keyboardHeightProvider) {
    return keyboardHeightProvider.contentView;
  }

  public static void setUsableHeight(KeyboardHeightProvider keyboardHeightProvider, int usableHeight) {
    keyboardHeightProvider.usableHeight = usableHeight;
  }

  public static void setFirstLayout(KeyboardHeightProvider keyboardHeightProvider, boolean firstLayout) {
    keyboardHeightProvider.firstLayout = firstLayout;
  }

  public static void resizeContentOf(KeyboardHeightProvider keyboardHeightProvider) {
    keyboardHeightProvider.resizeContent();
  }

  /**
   * Make the current Activity attach to Soft interface changes
   */
  public static void attach(Activity activity) {
    new KeyboardHeightProvider(activity);
  }

}
