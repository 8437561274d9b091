/*
 * Base class for screens. It inflates the view binding from createBinding, sets FLAG_SECURE and
 * system bar styling, sets up edge swipe-to-finish and manages one progress dialog. Subclasses
 * tune this by overriding the boolean hooks (isSwipeBackEnabled, needEventBus, useSystemBars,
 * useNavigationBarColor) and getHandler, which the lifecycle methods consult. With needEventBus
 * true, the activity registers with the default EventBus in onStart and unregisters in onDestroy.
 * While registered, HandlerEvents aimed at its exact class are forwarded to its handler. The
 * permission callbacks log each outcome, and for a needed explanation or a permanent refusal they
 * show a non-cancelable rationale dialog.
 */
package com.welrovik.module_base.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.welrovik.module_base.AppResources;
import com.welrovik.module_base.view.SuperActionBar;

import event.HandlerEvent;

import utils.Logger;
import utils.PermissionRationaleDialogBuilder;
import utils.ScreenUtils2;
import utils.StatusBarUtils;

import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;

import java.lang.ref.WeakReference;
import java.util.Locale;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import org.greenrobot.eventbus.ThreadMode;

import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class BaseActivity<VB extends ViewBinding>
  extends FragmentActivity
  implements OnPermissionCallback, SwipeBackActivityBase
{
  /**
   * Stays null when createBinding returns null, and then no content view is set.
   */
  public VB binding;
  /**
   * Null when swipe back is disabled, and every use checks for that.
   */
  public SwipeBackActivityHelper swipeBackHelper;
  /**
   * The only dialog this activity tracks. Showing a new one dismisses the old one first.
   */
  public ProgressDialog progressDialog;
  
  /**
   * Returning null turns off both the message cleanup in onDestroy and HandlerEvent forwarding.
   * Subclasses return an ActivityHandler to opt in.
   */
  public ActivityHandler<?> getHandler()
  {
    return null;
  }
  
  @Override
  public void onPermissionGranted(@NonNull String[] paramArrayOfString) {
    Logger.log("onPermissionGranted", "\u5141\u8bb8");
  }
  
  @Override
  public void onPermissionPreGranted(@NonNull String paramString) {
    Logger.log("onPermissionPreGranted", "\u9884\u6388\u6743");
  }
  
  @Override
  public void onPermissionDeclined(@NonNull String[] paramArrayOfString) {
    Logger.log("onPermissionDeclined", "\u62d2\u7edd");
  }
  
  @Override
  public void onNoPermissionNeeded() {
    Logger.log("onNoPermissionNeeded", "\u4e0d\u9700\u8981\u6743\u9650");
  }
  
  @Override
  public void onPermissionNeedExplanation(@NonNull String paramString) {
    Logger.log("onPermissionNeedExplanation", "\u9700\u6c42\u8bf4\u660e");
    Dialog localDialog = new PermissionRationaleDialogBuilder().createBuilder(this, paramString, false).create();
    localDialog.setCancelable(false);
    localDialog.show();
  }
  
  @Override
  public void onPermissionReallyDeclined(@NonNull String paramString) {
    Logger.log("onPermissionReallyDeclined", "\u53ea\u80fd\u4eceSettingsScreen\u4e2d\u6388\u4e88");
    // Differs from onPermissionNeedExplanation only in passing true as the builder's last
    // argument.
    Dialog localDialog = new PermissionRationaleDialogBuilder().createBuilder(this, paramString, true).create();
    localDialog.setCancelable(false);
    localDialog.show();
  }
  
  public void dismissProgressDialog() {
    // Null before the first show. Repeated calls only dismiss the same dialog again.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
  
  public SuperActionBar getSuperActionBar() {
    // Goes through the overridden findViewById, so the swipe-back layout is searched too. The
    // result is null if neither tree has the id.
    return (SuperActionBar)findViewById(AppResources.Id.super_action_bar);
  }

  public SuperActionBar getTitleBar() {
    return getSuperActionBar();
  }

  public SuperActionBar actionBar() {
    return getSuperActionBar();
  }

  public void showLoading() {
    showProgressDialog();
  }

  public void showCancelableLoading(DialogInterface.OnCancelListener listener) {
    showProgressDialogWithCancelListener(listener);
  }

  public void hideLoading() {
    dismissProgressDialog();
  }

  public void dismissProgress() {
    dismissProgressDialog();
  }

  public void setLightStatusBar(boolean light) {
    View decor = getWindow().getDecorView();
    int flags = decor.getSystemUiVisibility();
    // OR sets the light-status-bar flag and AND-NOT clears it, leaving every other visibility flag
    // as it was.
    decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }
  
  public void setupNavigationBarColor() {
    int i = ContextCompat.getColor(this, AppResources.ColorResources.theme_color);
    getWindow().setNavigationBarColor(i);
    // A white navigation bar needs dark navigation icons.
    if (i == -1) {
      StatusBarUtils.setNavigationBarLightMode(this, true);
    }
  }
  
  public void setupSystemBars() {
    StatusBarUtils.setTransparentStatusBar(this);
    StatusBarUtils.setStatusBarLightMode(this);
  }
  
  @Override
  public void scrollToFinishActivity() {
    if ((isSwipeBackEnabled()) && (getSwipeBackLayout() != null)) {
      Utils.convertActivityToTranslucent(this);
      getSwipeBackLayout().scrollToFinishActivity();
    }
  }
  
  /**
   * Must run before setContentView so the helper can attach, and onPostCreate completes its setup.
   */
  public final void initSwipeBack() {
    if (isSwipeBackEnabled()) {
      swipeBackHelper = new SwipeBackActivityHelper(this);
      swipeBackHelper.onActivityCreate();
      // In right-to-left layouts the swipe starts from the right edge.
      if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
        swipeBackHelper.getSwipeBackLayout().setEdgeTrackingEnabled(2);
      }
    }
  }
  
  public boolean isSwipeBackEnabled() {
    return true;
  }
  
  public boolean needEventBus() {
    return false;
  }
  
  public boolean useNavigationBarColor() {
    return false;
  }
  
  public boolean useSystemBars() {
    return true;
  }
  
  @Override
  public <T extends View> T findViewById(@IdRes int paramInt) {
    // Falls back to the swipe-back helper's view tree only when the normal lookup finds nothing.
    // The unchecked cast leaves type errors to the caller.
    View view = super.findViewById(paramInt);
    if ((isSwipeBackEnabled()) && (view == null) && (swipeBackHelper != null)) {
      view = swipeBackHelper.findViewById(paramInt);
    }
    return (T) view;
  }
  
  public void postRunnable(Runnable paramRunnable) {
    // Each call starts a fresh thread that is not tied to the activity lifecycle.
    new Thread(paramRunnable).start();
  }
  
  public void showProgressDialog() {
    // -1 means that the default loading text is used.
    showProgressDialogWithListener(-1, null);
  }
  
  public void showProgressDialogWithListener(@StringRes int srcOfStringResId, DialogInterface.OnCancelListener paramOnCancelListener) {
    // Dismissing first keeps at most one tracked dialog, because the field is overwritten next.
    dismissProgressDialog();
    // No title, not indeterminate, cancelable with the given listener. The back key cancels the
    // dialog, and the next line stops touches outside from cancelling it.
    ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(srcOfStringResId == -1 ? AppResources.StringResources.common_progress_dialog_loading : srcOfStringResId), false, true, paramOnCancelListener);
    this.progressDialog = progressDialog;
    progressDialog.setCanceledOnTouchOutside(false);
    // The window attributes are read, widened to the screen width and written back, because
    // changing the copy alone has no effect.
    WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
    lp.width = ScreenUtils2.getScreenWidth(progressDialog.getContext());
    progressDialog.getWindow().setAttributes(lp);
  }
  
  public void showProgressDialogWithMessage(@StringRes int paramInt) {
    showProgressDialogWithListener(paramInt, null);
  }
  
  public void showProgressDialogWithCancelListener(DialogInterface.OnCancelListener paramOnCancelListener) {
    showProgressDialogWithListener(-1, paramOnCancelListener);
  }
  
  @Override
  public SwipeBackLayout getSwipeBackLayout() {
    // Null when swipe back is disabled or before initSwipeBack has run.
    return (isSwipeBackEnabled()) && (swipeBackHelper != null) ? swipeBackHelper.getSwipeBackLayout() : null;
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only the request code is forwarded to the permission helper.
    PermissionHelper.getInstance(this).onActivityForResult(paramInt1);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // FLAG_SECURE, swipe back and bar styling are all applied before setContentView.
    super.onCreate(paramBundle);
    Window win = getWindow();
    // 8192 = FLAG_SECURE: blocks screenshots and screen recording.
    win.addFlags(8192);
    initSwipeBack();
    if (useSystemBars()) {
      setupSystemBars();
    }
    if (useNavigationBarColor()) {
      setupNavigationBarColor();
    }
    binding = createBinding();
    if (binding != null) {
      setContentView(binding.getRoot());
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // A null token removes every pending message and callback, so delayed work does not run
    // against a destroyed activity.
    if (getHandler() != null) {
      getHandler().removeCallbacksAndMessages(null);
    }
    if ((needEventBus()) && (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))) {
      org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    // Dismissing here keeps the dialog from outliving its window.
    dismissProgressDialog();
  }
  
  @org.greenrobot.eventbus.Subscribe(threadMode=ThreadMode.MAIN)
  public void onHandlerEvent(HandlerEvent paramHandlerEvent) {
    // Exact class equality, so an event aimed at a superclass does not reach its subclasses.
    // Without a handler, the event is dropped.
    if (paramHandlerEvent.targetClass.equals(getClass())) {
      if (getHandler() != null) {
        getHandler().sendMessageDelayed(paramHandlerEvent.message, paramHandlerEvent.delayMillis);
      }
    }
  }
  
  @Override
  public void onPostCreate(Bundle paramBundle) {
    super.onPostCreate(paramBundle);
    if ((isSwipeBackEnabled()) && (swipeBackHelper != null)) {
      // Finishes the helper's setup now that the content view exists.
      swipeBackHelper.onPostCreate();
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int paramInt, @NonNull String[] paramArrayOfString, @NonNull int[] paramArrayOfInt)
  {
    super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
    PermissionHelper.getInstance(this).onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // Registers only when not yet registered, because registering twice with EventBus throws.
    // Unregistering happens only in onDestroy, so the activity stays registered while it is
    // stopped.
    if ((needEventBus()) && (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))) {
      org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }
  }
  
  @Override
  public void setSwipeBackEnable(boolean enable) {
    // Has no effect while swipe back is disabled or not set up.
    if ((isSwipeBackEnabled()) && (getSwipeBackLayout() != null)) {
      getSwipeBackLayout().setEnableGesture(enable);
    }
  }
  
  /**
   * May return null, which skips setContentView.
   */
  public abstract VB createBinding();
  
  /**
   * Handler on the main looper that holds its activity weakly, so pending messages do not keep a
   * finished activity reachable.
   */
  public static class ActivityHandler<T extends FragmentActivity>
    extends Handler
  { 
    public WeakReference<T> activityRef;
    
    public ActivityHandler(T paramT) {
      super(Looper.getMainLooper());
      activityRef = new WeakReference<>(paramT);
    }
    
    public T getActivity() {
      return findActivity();
    }
    
    public T findActivity() {
      // Returns null once the activity has been garbage-collected, so callers must check the
      // result.
      return (T)activityRef.get();
    }
  }
}
