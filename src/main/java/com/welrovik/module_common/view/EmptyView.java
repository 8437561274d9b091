/*
 * Placeholder layout showing one of three states: a running loading animation, a no-data prompt,
 * or an error prompt. Each state has text and an image that fall back to app resources when not
 * given. The show methods set status and then refresh the inflated views, while hide only makes
 * the view gone. Clicks reach a status listener together with the state that was tapped, and taps
 * during loading are dropped.
 */
package com.welrovik.module_common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config.AppResources;

@SuppressWarnings("unused")
public class EmptyView extends RelativeLayout {

	public static enum EmptyStatus {
		loading, noData, error;

		public static EmptyStatus[] getAll() {
			return new EmptyStatus[]{loading, noData, error};
		}
	}

	public static interface OnClickStatusListener {
        public void onClick(View v, EmptyStatus status);
    }

	public EmptyStatus status = EmptyStatus.noData;// 默认为无数据
	public ImageView loadingIcon;// 加载图标
	public ImageView imageView;// 加载图片
	public TextView promptView;// 文字提示
	public AnimationDrawable loadingAnimation;
	public Context context;
	public RelativeLayout rootView;// 容器
	public OnClickStatusListener statusListener;

	private void onStatusClick(View v) {
		if (statusListener != null && status != EmptyStatus.loading) {
			statusListener.onClick(v, status);
		}
	}

	/**
	 * Plain click listeners are discarded so every click goes through onStatusClick, which init
	 * installs via the superclass method. Use setOnClickStatusListener instead.
	 */
	@Override
	@Deprecated
	public void setOnClickListener(@Nullable OnClickListener listener) {}

	public void setOnClickStatusListener(OnClickStatusListener listener) {
		this.statusListener = listener;
	}

	/**
	 * The boolean is passed as init's loading flag, not as a list view. Passing true starts the
	 * loading animation at once with the given prompt.
	 */
	public EmptyView(Context context, boolean listView, String prompt) {
		super(context);
		init(context, null, listView, prompt);
	}

	public EmptyView(Context context) {
		super(context);
		init(context, null, false, null);
	}

	/**
	 * The attribute set only reaches the superclass; init gets no list view, no loading flag and
	 * no prompt.
	 */
	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, null, false, null);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, null, false, null);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, null, false, null);
	}

	public final void init(Context context, AbsListView listView, boolean loading, String prompt) {
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout to this view and returns this view, so
		// rootView is this EmptyView itself.
		rootView = (RelativeLayout) inflater.inflate(AppResources.LayoutRes.common_empty_view, this);
		loadingIcon = rootView.findViewById(AppResources.IdRes.empty_view_iv_loading_anim);
		imageView = rootView.findViewById(AppResources.IdRes.empty_view_iv_image);
		promptView = rootView.findViewById(AppResources.IdRes.empty_view_tv_prompt);
		loadingAnimation = (AnimationDrawable) loadingIcon.getDrawable();

		if (prompt != null) {
			promptView.setText(prompt);
		}
		if (loading) {
			showLoading(prompt, 0);
		}

		if (listView != null) {
			listView.setEmptyView(this);
		}

		super.setOnClickListener(EmptyView.this::onStatusClick);
	}

	public final void showPrompt(String prompt, @DrawableRes int resId) {
		setVisibility(View.VISIBLE);
		promptView.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);
		// If either loading view is missing, the view and prompt are made visible, but the text,
		// image and animation are left untouched.
		if (loadingIcon == null || loadingAnimation == null) {
			return;
		}

		if (prompt != null) {
			promptView.setText(prompt);
		} else {
			promptView.setText(context.getString(AppResources.StringRes.common_data_no));
		}
		loadingIcon.setVisibility(View.GONE);
		loadingAnimation.stop();
		// A resId of 0 means no drawable was given. For example, showNoData() passes 0 and gets
		// the default no-data image.
		if (resId == 0) {
			resId = AppResources.DrawableIds.common_data_no;
		}
		imageView.setImageDrawable(ContextCompat.getDrawable(context, resId));
	}

	/**
	 * 显示加载动画
	 */
	public void showLoading() {
		showLoading(null, 0);
	}

	/**
	 * 获取当前加载状态
	 */
	public EmptyStatus getCurrentStatus() {
		return status;
	}

	/**
	 * 显示加载动画
	 *
	 * @param prompt 提示信息
	 * @param resId  提示符
	 */
	public void showLoading(String prompt, @DrawableRes int resId) {
		// Status is set before the null check, so it reads loading even when the views could not
		// be updated.
		status = EmptyStatus.loading;
		setVisibility(View.VISIBLE);
		promptView.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);
		if (loadingIcon == null || loadingAnimation == null) {
			return;
		}

		if (prompt != null) {
			promptView.setText(prompt);
		} else {
			promptView.setText(context.getString(AppResources.StringRes.common_data_loading));
		}
		loadingIcon.setVisibility(View.VISIBLE);
		loadingAnimation.start();
		if (resId == 0) {
			resId = AppResources.DrawableIds.common_data_loading;
		}
		imageView.setImageDrawable(ContextCompat.getDrawable(context, resId));
	}

	/**
	 * 显示无数据提示
	 */
	public void showNoData() {
		showNoData(null, 0);
	}

	/**
	 * 显示无数据提示
	 *
	 * @param prompt 提示信息
	 * @param resId  提示符
	 */
	public void showNoData(String prompt, @DrawableRes int resId) {
		// showPrompt never sets status, so each caller must set it first.
		status = EmptyStatus.noData;
		showPrompt(prompt, resId);
	}

	/**
	 * 显示错误提示
	 */
	public void showError() {
		// Unlike noData, error always uses its fixed text and image; there is no overload taking a
		// prompt.
		status = EmptyStatus.error;
		showPrompt(context.getString(AppResources.StringRes.common_data_error), AppResources.DrawableIds.common_data_error);
	}

	/**
	 * 隐藏
	 */
	public void hide() {
		// Status is left unchanged, so getCurrentStatus still reports the last shown state after
		// hiding.
		setVisibility(View.GONE);
	}

	public void showContent() {
		hide();
	}

	public void showEmpty() {
		showNoData();
	}

	public void showEmpty(String prompt, @DrawableRes int resId) {
		showNoData(prompt, resId);
	}

	/**
	 * 设置提示文字颜色
	 */
	public void setPromptTextColor(@ColorInt int resId) {
		// Takes a resolved color int, not a resource id, despite the parameter name.
		promptView.setTextColor(resId);
	}
}
