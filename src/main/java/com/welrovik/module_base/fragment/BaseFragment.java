/*
 * Abstract base for view-binding fragments that adds a loading dialog, visibility callbacks,
 * permission handling and optional event bus delivery. onCreateView inflates the subclass binding,
 * and the action bar is looked up inside that root view. onVisible and onInvisible fire from
 * resume and pause only while the fragment is not hidden, and from onHiddenChanged when it is
 * shown or hidden. Permission and activity results are forwarded to the permission helper, whose
 * callbacks log and, for an explanation or a permanent denial, show a non-cancelable rationale
 * dialog. Event bus registration happens in onStart and removal in onDestroy, which also clears
 * the subclass handler.
 */
package com.welrovik.module_base.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import event.HandlerEvent;

import com.welrovik.module_base.AppResources;
import com.welrovik.module_base.view.SuperActionBar;

import utils.Logger;
import utils.PermissionRationaleDialogBuilder;
import utils.ScreenUtils2;

import com.fastaccess.permission.base.callback.OnPermissionCallback;

import com.fastaccess.permission.base.PermissionFragmentHelper;

import bus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements OnPermissionCallback {

    /**
     * Set in onCreateView from inflateBinding; stays null when the subclass returns null.
     */
    public VB binding;

    public View rootView;

    public ProgressDialog progressDialog;

    /**
     * Only usable after onCreateView has set rootView; before that, or with a null binding,
     * rootView is null and this call throws.
     */
    public SuperActionBar getActionBar() {
        return rootView.findViewById(getActionBarId());
    }

    /**
     * 返回要使用的actionBar id.
     */
    @IdRes
    public int getActionBarId() {
        // Subclasses whose layout uses another action bar id override this.
        return AppResources.Id.super_action_bar;
    }

    /**
     * Returns null by default, which turns off handler cleanup in onDestroy and HandlerEvent
     * delivery; an override should return one stable instance.
     */
    public FragmentHandler<?> getHandler() {
        return null;
    }

    /**
     * 关闭加载框。
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public boolean usesEventBus() {
        return false;
    }

    /**
     * Called on pause while not hidden and when the fragment becomes hidden.
     */
    public void onInvisible() {
    }

    /**
     * Called on resume while not hidden and when the fragment is shown again.
     */
    public void onVisible() {

    }

    /**
     * The default reports the key as not handled.
     */
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    public void showLoading() {
        showLoadingDialog(-1, null);
    }

    public void showLoadingMessage(@StringRes int msgResId) {
        showLoadingDialog(msgResId, null);
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissionNames) {
        Logger.log("onPermissionGranted", "允许");
    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissionNames) {
        Logger.log("onPermissionDeclined", "拒绝");
    }

    @Override
    public void onPermissionPreGranted(@NonNull String permissionName) {
        Logger.log("onPermissionPreGranted", "预授权");
    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {
        Logger.log("onPermissionNeedExplanation", "需求说明");
        // Same builder as in onPermissionReallyDeclined but with false as the last argument; the
        // dialog cannot be dismissed with back, so the user must pick one of its buttons.
        Dialog dialog = new PermissionRationaleDialogBuilder()
                .createBuilder(getActivity(), permissionName, false).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permissionName) {
        Logger.log("onPermissionReallyDeclined", "只能从SettingsScreen中授予");
        Dialog dialog = new PermissionRationaleDialogBuilder()
                .createBuilder(getActivity(), permissionName, true).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onNoPermissionNeeded() {
        Logger.log("onNoPermissionNeeded", "不需要权限");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the request code to the permission helper so it can act on results for its own
        // requests.
        PermissionFragmentHelper.getInstance(this).onActivityForResult(requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so onCreate and onDestroy run once
        // for its whole life while the view, binding and loading dialog are rebuilt each time.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        if (binding != null) {
            rootView = binding.getRoot();
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog belongs to the current activity window, so it goes with the view.
        dismissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
        // Registration added in onStart stays through stop and restart until this point; the
        // isRegistered check in onStart keeps each restart from registering twice.
        if (usesEventBus() && EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        // Also runs here for the case where a dialog was opened after onDestroyView.
        dismissProgress();
    }

    /**
     * Main-looper handler that holds its fragment weakly, so pending messages do not keep a
     * destroyed fragment reachable; getFragment and getActivity return null once it is collected.
     */
    public static class FragmentHandler<T extends Fragment> extends Handler {

        public WeakReference<T> fragmentRef;

        public FragmentHandler(T fragment) {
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
        // Matches the exact runtime class only, so events aimed at a parent or sibling class are
        // ignored; the message is queued with event.delayMillis on this fragment's handler.
        if (event.targetClass.equals(getClass()) && getHandler() != null) {
            getHandler().sendMessageDelayed(event.message, event.delayMillis);
        }
    }

    /**
     * 根据不同class生成不同的ViewBinding
     */
    public abstract VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide transactions, which do not trigger pause or resume.
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When hidden, onHiddenChanged has already reported the fragment as invisible, so this
        // avoids a second call.
        if (!isHidden()) {
            onInvisible();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper turns the raw grant results into the OnPermissionCallback methods above.
        PermissionFragmentHelper.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment that resumes stays invisible until onHiddenChanged reports it shown.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (usesEventBus() && !EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
    }

    public void showLoadingDialog(@StringRes int msgResId, DialogInterface.OnCancelListener onCancelListener) {
        String msg;
        // Example: showLoading passes -1 and shows the common loading string; showLoadingMessage
        // resolves its own id.
        if (msgResId == -1) {
            msg = getString(AppResources.StringResources.common_progress_dialog_loading);
        } else {
            msg = getString(msgResId);
        }

        // The dialog can be cancelled with back but not by touching outside. A second call
        // dismisses the first dialog before replacing the field.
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
}
