/*
 * Presents a text-input bar at the bottom of the screen with a send button, and reports sent text,
 * keyboard height and closing to a ChatInputListener. A global layout listener on the activity's
 * decor view compares visible-frame heights. When the frame shrinks by more than 200 px, the
 * listener reports how far the bar must rise. When the frame grows by more than 200 px, the
 * keyboard is taken as closed and the dialog dismisses. Sending by button or by IME action trims
 * the text, forwards it if it is non-empty and clears the field. Destroying the view removes the
 * listener and calls onDismiss.
 */
package com.welrovik.module_chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_chat.databinding.ChatDialogVideoSendMsgBinding;

import java.lang.reflect.Method;

import resource.ResourceIds;

public class VideoSendMsgDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public ChatInputListener listener;
    public ChatDialogVideoSendMsgBinding binding;


    /**
     * Holds the last seen visible-frame height of the activity window, seeded with the real screen
     * height; the layout listener compares each new height against it.
     */
    public int keyboardHeight;
    public View rootView;
    /**
     * This is the activity's decor view, not the dialog's; its visible frame is what the layout
     * listener measures.
     */
    public View decorView;

    /**
     * The listener is set before show, so it is already in place for the first layout callbacks.
     */
    public static VideoSendMsgDialog showDialog(FragmentManager manager, ChatInputListener listener) {
        VideoSendMsgDialog dialog = new VideoSendMsgDialog();
        dialog.setListener(listener);
        dialog.show(manager, dialog.toString());

        return dialog;
    }

    public void setListener(ChatInputListener listener) {
        this.listener = listener;
    }

    /**
     * The listener receives only trimmed, non-empty text, but the field is cleared in every case,
     * even when no listener is set.
     */
    private void onSendClick(View view) {
        if (listener != null) {
            if (!TextUtils.isEmpty(binding.etMessage.getText().toString().trim())) {
                listener.onSend(binding.etMessage.getText().toString().trim());
            }

        }
        binding.etMessage.setText("");
    }

    /**
     * Consumes only the IME send action; any other action returns false, so the editor keeps its
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (listener != null) {
                if (!TextUtils.isEmpty(binding.etMessage.getText().toString().trim())) {
                    listener.onSend(binding.etMessage.getText().toString().trim());
                }

            }
            binding.etMessage.setText("");
            return true;
        }

        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, ResourceIds.StyleIds.common_callsendmsgdialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back is consumed here so it goes through the overridden dismiss, which hides the
        // keyboard first.
        if (i == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the inner OutsideTouchDialog so that taps outside the window hide the keyboard.
        return new OutsideTouchDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatDialogVideoSendMsgBinding.inflate(inflater, container,false);

        if(binding!= null) {
            rootView = binding.getRoot();
            return rootView;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration seeds keyboardHeight with the screen height; onDestroyView removes the
        // listener again.
        registerLayoutListener();
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is selected, enabled and clickable only while the trimmed text is
                // non-empty, so whitespace alone keeps it off.
                if (binding.etMessage.getText().toString().trim().length() > 0) {
                    binding.btnSend.setSelected(true);
                    binding.btnSend.setEnabled(true);
                    binding.btnSend.setClickable(true);
                } else {
                    binding.btnSend.setSelected(false);
                    binding.btnSend.setEnabled(false);
                    binding.btnSend.setClickable(false);
                }

            }
        });
        binding.etMessage.setOnEditorActionListener(this::onEditorAction);
        binding.btnSend.setOnClickListener(this::onSendClick);
        // Focusing the field, together with the always-visible soft input mode set in onStart,
        // brings up the keyboard when the dialog opens.
        binding.etMessage.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Routes key events to this fragment's onKey, so back passes through the overridden
        // dismiss.
        getDialog().setOnKeyListener(this);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and wrapped height at the bottom make the dialog a bar, and ADJUST_RESIZE
            // lets the window shrink above the keyboard.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also calls onDismiss on the listener, so that callback fires when the view is torn down,
        // not when dismiss is called.
        unregisterLayoutListener();
    }

    @Override
    public void dismiss() {
        // The soft input is hidden before dismissing, while getView can still supply a window
        // token.
        hideKeyboard();
        super.dismiss();
    }

    public void registerLayoutListener() {
        // Seeding with the full real screen height makes the first pass with the keyboard open
        // show a large drop.
        keyboardHeight = getScreenHeight(getContext());
        decorView = requireActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unregisterLayoutListener() {
        decorView = requireActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect); // 获取视图矩形

            // This is the visible frame height, which shrinks as the keyboard opens. Example: a
            // stored 2400 and a current 1500 give a drop of 900, which is over 200, so the
            // keyboard counts as shown. A rise of over 200 counts as closed and dismisses the
            // dialog. Changes of 200 or less leave the stored value untouched.
            int curKeyboardHeight = rect.height();
            // A stored zero only adopts the current height as the baseline, without reporting
            // anything.
            if (keyboardHeight == 0) {
                keyboardHeight = curKeyboardHeight;
            } else if (keyboardHeight == curKeyboardHeight) {
                return;
            } else if (keyboardHeight - curKeyboardHeight > 200) {
                // 键盘显示了
                int pureHeight = keyboardHeight - curKeyboardHeight;
                if (listener != null) {
                    View navBar = getActivity().findViewById(android.R.id.navigationBarBackground);
                    int navHeight = 0;
                    if (navBar != null && navBar.getVisibility() == View.VISIBLE
                            && checkDeviceHasNavigationBar(getContext())) {
                        navHeight = navBarHeightOf(getContext());
                    }

                    // Reports the drop, minus the navigation bar height when a bar is visible,
                    // plus the bar's measured height and a 10 dp margin. Example: a 900 px drop,
                    // no navigation bar, a 150 px bar and 10 dp at 480 dpi (30 px) give 1080.
                    listener.onKeyboardHeightChanged(pureHeight - navHeight + binding.getRoot().getMeasuredHeight() + dpToPx(10));
                }
                // Storing the new height makes the next comparison relative to this frame.
                keyboardHeight = curKeyboardHeight;
            } else if (curKeyboardHeight - keyboardHeight > 200) {
                // 键盘收起了
                dismiss();
                keyboardHeight = curKeyboardHeight;
            }

        }
    };

    public class OutsideTouchDialog extends Dialog {
        public OutsideTouchDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * 是否点击了窗口之外
         */
        public final boolean isOutsideTouch(Context context, MotionEvent event) {
            // Coordinates are relative to the dialog window, so values that are negative, or that
            // exceed the decor view's size, by more than the window touch slop count as outside.
            int x = (int) event.getX();
            int y = (int) event.getY();
            //标准TouchSlop，超过即表示移动了。
            int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
            //触摸位置在decorView周边，认为想要退出
            View decorView = getWindow().getDecorView();
            return (x < -slop) || (y < -slop)
                    || (x > (decorView.getWidth() + slop))
                    || (y > (decorView.getHeight() + slop));
        }

        /**
         * 事件是不是应该dismiss对弹窗
         */
        public boolean shouldDismiss(Context context, MotionEvent event) {
            // Only a down event qualifies, and only once the window already has a decor view.
            return event.getAction() == MotionEvent.ACTION_DOWN
                    && isOutsideTouch(context, event)
                    && getWindow().peekDecorView() != null;
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (isShowing() && shouldDismiss(getContext(), event)) {
                // An outside tap only hides the keyboard; the event still passes to Dialog's
                // default handling.
                hideKeyboard();
            }
            return super.onTouchEvent(event);
        }
    }

    @Keep
    private boolean checkDeviceHasNavigationBar(Context context) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the framework's config_showNavigationBar boolean when it exists. The
        // qemu.hw.mainkeys system property then overrides it: 1 means no bar and 0 forces a bar.
        // Any reflection failure keeps the resource value.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public final int navBarHeightOf(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // Reads the framework's navigation_bar_height dimension, converted to pixels.
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    public final int getScreenHeight(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics includes the system bar areas, so the result is the full physical display
        // height.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public final void hideKeyboard() {
        View curView = getView();
        if (curView != null) {
            hideSoftInput(curView);
        }
    }

    public final void hideSoftInput(@NonNull View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean hasNavBarVisible() {
        // Treats any difference between the real display height and the usable display height as a
        // visible navigation bar; it reads the dialog's window, so the dialog must exist.
        Window window = getDialog().getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        Point realDisplaySize = new Point();
        d.getRealSize(realDisplaySize);
        Point displaySize = new Point();
        d.getSize(displaySize);
        return realDisplaySize.y != displaySize.y;
    }

    public final int dpToPx(float dp) {
        MyApplication context = MyApplication.getInstance();
        // Scales by densityDpi over the 160 dpi baseline and adds 0.5 before truncating; for
        // example, 10 dp at 480 dpi gives 10 * 3 + 0.5 = 30.5, which truncates to 30.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f) + 0.5f);
    }

    /**
     * onSend receives trimmed, non-empty text, onKeyboardHeightChanged receives the lift in pixels
     * computed by the layout listener, and onDismiss fires from onDestroyView.
     */
    public interface ChatInputListener {
        void onSend(String des);

        void onKeyboardHeightChanged(int height);

        void onDismiss();
    }
}
