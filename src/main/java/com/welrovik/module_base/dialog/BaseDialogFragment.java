/*
 * Abstract base for view-binding dialog fragments that open either as a plain dialog or as a
 * bottom sheet, with window attributes set for the bottom edge. The lifecycle drives the setup:
 * onCreate picks the style and can register with the event bus, onCreateDialog chooses the dialog
 * type, onCreateView inflates the subclass binding, and onStart applies animations and window
 * settings. Subclasses may supply a main-looper handler through getHandler, and HandlerEvent posts
 * aimed at their exact class are queued on it. onDestroy clears that handler, unregisters from the
 * bus and closes any loading dialog.
 */
package com.welrovik.module_base.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.welrovik.module_base.AppResources;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import event.HandlerEvent;

import utils.ScreenUtils2;

import bus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {

    /**
     * Set in onCreateView from inflateBinding; when the subclass returns null it stays null and
     * rootView is not assigned.
     */
    public VB binding;

    public View rootView;

    public ProgressDialog progressDialog;

    /**
     * Returns null by default, so handler cleanup in onDestroy and HandlerEvent delivery are both
     * skipped unless a subclass overrides this; each caller fetches it anew, so an override should
     * return one stable instance.
     */
    public DialogFragmentHandler<?> getHandler() {
        return null;
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss variant, so closing after the host has saved
        // its state does not throw.
        this.dismissAllowingStateLoss();
    }

    /**
     * 关闭加载框。
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 返回是否是弹出的bottom sheet界面.
     */
    public boolean isBottomSheet() {
        // Overriding this to return true makes onCreateDialog build a BottomSheetDialog instead of
        // the default dialog.
        return false;
    }


    /**
     * When true, onCreate registers and onDestroy unregisters; both read this method, so its
     * answer should not change in between.
     */
    public boolean usesEventBus() {
        return false;
    }

    @StyleRes
    public int getThemeResId() {
        // Zero means no override, and onCreate then uses the shared transparent frame window
        // style.
        return 0;
    }

    /**
     * 自定义弹出和消失时的动画.
     */
    @StyleRes
    public int getWindowAnimationsRes() {
        // Zero leaves the window's default animations, because onStart only applies a non-zero
        // value.
        return 0;
    }

    /**
     * Called from onStart on every start, after any custom animation is set; subclasses may
     * override it for a different layout.
     */
    public void setupWindow(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window sits on the bottom edge of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Keeps the keyboard hidden when the window opens and resizes the window when the keyboard
        // appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The sheet view is looked up in onShow because design_bottom_sheet is only available once the
     * dialog is shown.
     */
    public void setupBottomSheet(final BottomSheetDialog dialog) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior from = BottomSheetBehavior.from(bottomSheet);
                // Opens fully expanded; with skipCollapsed and hideable set, a downward drag hides
                // the sheet instead of stopping at the peek height.
                from.setState(BottomSheetBehavior.STATE_EXPANDED);
                from.setHideable(true);
                from.setSkipCollapsed(true);
                from.setPeekHeight(ScreenUtils2.getPeekHeight(getContext()));
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: a subclass returning 0 gets the transparent frame style; any non-zero id is
        // passed to setStyle unchanged.
        int resId = getThemeResId() != 0 ? getThemeResId() : AppResources.StyleResources.transparentFrameWindowStyle;
        setStyle(STYLE_NORMAL, resId);
        // The isRegistered check keeps a second onCreate from registering this fragment twice.
        if (usesEventBus() && !EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
    }

    public void showLoading() {
        // -1 is the sentinel that showLoadingDialog turns into the shared loading text.
        showLoadingDialog(-1, null);
    }

    public void showLoadingMessage(@StringRes int msgResId) {
        showLoadingDialog(msgResId, null);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Falls back to the default dialog when no bottom sheet is wanted or the fragment has no
        // context yet; getTheme returns the style set in onCreate.
        if (!isBottomSheet() || getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), getTheme());
        setupBottomSheet(bottomSheetDialog);
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null binding hands view creation back to the default implementation, leaving rootView
        // as it was.
        binding = inflateBinding(inflater, container);
        if (binding != null) {
            rootView = binding.getRoot();
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all pending callbacks and messages so delayed HandlerEvent messages do not run
        // after the fragment is destroyed.
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
        if (usesEventBus() && EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        dismissProgress();
    }

    /**
     * Main-looper handler that holds its fragment weakly, so queued messages do not keep a
     * destroyed fragment reachable; getFragment and getActivity return null once the fragment is
     * collected.
     */
    public static class DialogFragmentHandler<T extends Fragment> extends Handler {

        public WeakReference<T> fragmentRef;

        public DialogFragmentHandler(T fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        public FragmentActivity getActivity() {
            return getFragment() != null ? getFragment().getActivity() : null;
        }

        public T getFragment() {
            return fragmentRef.get();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandlerEvent(HandlerEvent event) {
        // Matches the exact runtime class, so an event aimed at a parent class or a sibling
        // subclass is ignored; matching messages wait event.delayMillis on this fragment's
        // handler.
        if (event.targetClass.equals(getClass()) && getHandler() != null) {
            getHandler().sendMessageDelayed(event.message, event.delayMillis);
        }
    }

    public abstract VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Animations are set before setupWindow, and both are reapplied on every start.
        if (getWindowAnimationsRes() != 0) {
            window.setWindowAnimations(getWindowAnimationsRes());
        }
        setupWindow(window);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 展示loading框.
     *
     * @param msgResId Dialog 说明文字id
     */
    public void showLoadingDialog(@StringRes int msgResId, DialogInterface.OnCancelListener onCancelListener) {
        String msg;
        // Example: showLoading passes -1 and gets the common loading string; any other id is
        // resolved through getString.
        if (msgResId == -1) {
            msg = getString(AppResources.StringResources.common_progress_dialog_loading);
        } else {
            msg = getString(msgResId);
        }

        // The dialog can be cancelled with back, but setCanceledOnTouchOutside(false) stops
        // touches outside from closing it. A second call dismisses the first dialog before
        // replacing the field.
        dismissProgress();
        // Indeterminate, and the cancel listener may be null, as showLoading passes.
        progressDialog = ProgressDialog.show(getContext(), null, msg, false, true, onCancelListener);
        progressDialog.setCanceledOnTouchOutside(false);


        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        // Widens the dialog to the screen width reported by ScreenUtils2.
        lp.width = ScreenUtils2.getScreenWidth(progressDialog.getContext());
        progressDialog.getWindow().setAttributes(lp);
    }

    /**
     * 展示可以取消的loading框.
     */
    public void showCancelableLoading(DialogInterface.OnCancelListener onCancelListener) {
        showLoadingDialog(-1, onCancelListener);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Commits a removal of this fragment before the show transaction; an exception from
            // either step is printed and swallowed, so the caller gets no signal that the dialog
            // was not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
