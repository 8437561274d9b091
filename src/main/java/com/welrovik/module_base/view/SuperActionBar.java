package com.welrovik.module_base.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovik.module_base.R;
import com.welrovik.module_base.databinding.SuperActionBarCommonBasicsBinding;
import com.welrovik.module_base.databinding.SuperActionBarCommonLeftRightImgBtnBinding;
import com.welrovik.module_base.databinding.SuperActionBarCommonLeftRightTxtBtnBinding;

/**
 * Title bar of the screens: a back button on the left (by default it closes the activity), a
 * title in the middle and an optional text or image button on the right.
 */
public class SuperActionBar extends FrameLayout {
    public SuperActionBarCommonBasicsBinding basics;
    public TextView rightTxtBtn;
    public ImageButton rightImgBtn;

    public SuperActionBar(Context context) {
        this(context, null);
    }

    public SuperActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        basics = SuperActionBarCommonBasicsBinding.inflate(LayoutInflater.from(context), this, true);
        setBack(0, null);
    }

    public interface OnBackClickListener {
        void onClick(View v);
    }

    public interface OnActionBarClickListener {
        void onClick(View v);
    }

    public static class ActionBarStyle {
    }

    public void init(String title, int backIcon, ActionBarStyle style, int rightIcon, OnActionBarClickListener listener) {
        setTitle(title);
        setBack(backIcon, null);
        setRightButton(null, rightIcon, listener);
    }

    public void setBack(int backIcon, OnBackClickListener listener) {
        basics.leftContainer.removeAllViews();
        ImageButton back = SuperActionBarCommonLeftRightImgBtnBinding.inflate(LayoutInflater.from(getContext()), basics.leftContainer, true).getRoot();
        back.setImageResource(backIcon != 0 ? backIcon : R.mipmap.super_action_bar_back_black_bg);
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setTitle(String title) {
        basics.titleText.setText(title);
    }

    public void updateTitle(String title) {
        setTitle(title);
    }

    public void setTitleAndBack(String title, int backIcon, OnBackClickListener listener) {
        setTitle(title);
        setBack(backIcon, listener);
    }

    public void setTitleWithBack(String title, int backIcon, OnBackClickListener listener) {
        setTitleAndBack(title, backIcon, listener);
    }

    public void setTitleAndRightButton(String title, int textRes, boolean clickable, OnActionBarClickListener listener) {
        setTitle(title);
        // Not the initial clickability: the caller passes false, then disables the button only while its request runs.
        setRightButton(getContext().getString(textRes), 0, listener);
    }

    /**
     * An icon gives an image button, otherwise the text gives a text button.
     */
    public void setRightButton(String text, int icon, OnActionBarClickListener listener) {
        LinearLayout right = basics.rightContainer;
        right.removeAllViews();
        rightTxtBtn = null;
        rightImgBtn = null;
        View button;
        if (icon != 0) {
            rightImgBtn = SuperActionBarCommonLeftRightImgBtnBinding.inflate(LayoutInflater.from(getContext()), right, true).getRoot();
            rightImgBtn.setImageResource(icon);
            button = rightImgBtn;
        } else {
            rightTxtBtn = SuperActionBarCommonLeftRightTxtBtnBinding.inflate(LayoutInflater.from(getContext()), right, true).getRoot();
            rightTxtBtn.setText(text);
            button = rightTxtBtn;
        }
        if (listener != null) {
            button.setOnClickListener(listener::onClick);
        }
    }

    public void setActionBarLineHeight(int height) {
        ViewGroup.LayoutParams params = basics.actionBarLine.getLayoutParams();
        params.height = height;
        basics.actionBarLine.setLayoutParams(params);
    }

    /**
     * Keeps the title centred: the middle container gets the width of the given side container as
     * margin on both sides, once that container has been laid out.
     */
    public void setMiddleContainerMargin(View side, boolean left) {
        side.post(() -> {
            ViewGroup.LayoutParams params = basics.middleContainer.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                int margin = Math.max(side.getWidth(), (left ? basics.rightContainer : basics.leftContainer).getWidth());
                ((MarginLayoutParams) params).setMarginStart(margin);
                ((MarginLayoutParams) params).setMarginEnd(margin);
                basics.middleContainer.setLayoutParams(params);
            }
        });
    }

    public TextView getMiddleTitle() {
        return basics.titleText;
    }

    public LinearLayout getMiddleContainer() {
        return basics.middleContainer;
    }

    public LinearLayout getRightContainer() {
        return basics.rightContainer;
    }

    public TextView getRightTxtBtn() {
        return rightTxtBtn;
    }

    public ImageButton getRightImgBtn() {
        return rightImgBtn;
    }
}
