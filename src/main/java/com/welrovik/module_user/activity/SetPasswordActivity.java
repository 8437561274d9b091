/*
 * Screen for setting a first password or changing an existing one, selected by the integer extra
 * that the two static starters put into the intent. onCreate reads that mode, defaulting to
 * change, and either hides the current-password field or shows and pre-fills it. The action-bar
 * done button calls submitPassword, which validates the input, disables the button and sends one
 * of two requests through the shared saveCallback. On success the stored password is cleared and
 * the user is logged out and navigated away, and onFinish re-enables the button on every outcome.
 */
package com.welrovik.module_user.activity;

import app.core.SessionManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_base.view.SuperActionBar;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.databinding.UserActivitySetPasswordBinding;

import api.model.AccountRequest;

import retrofit2.Response;

import res.Resources2;

import response.ApiResponse;
import toast.ToastUtils;
import app.api3.ApiRequests;

public class SetPasswordActivity extends BaseActivity<UserActivitySetPasswordBinding> {
    public static final int TYPE_SET_PASSWORD = 1;
    public static final int TYPE_CHANGE_PASSWORD = 2;
    public static final String EXTRA_TYPE = "type";
    /**
     * Holds TYPE_SET_PASSWORD or TYPE_CHANGE_PASSWORD. Any other value shows the current field and
     * sends a change request, but validateInput then does not require the current password.
     */
    public int passwordType;



    public static void startChangePassword(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_CHANGE_PASSWORD);
        context.startActivity(intent);
    }

    public static void startSetPassword(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_SET_PASSWORD);
        context.startActivity(intent);
    }

    /**
     * A single callback instance, created with the activity and shared by both the set and change
     * requests.
     */
    public DefaultCallback<ApiResponse<Void>> saveCallback = new
            DefaultCallback<ApiResponse<Void>>(this) {

                @Override
                public void onSuccess(Response<ApiResponse<Void>> response) {
                    super.onSuccess(response);
                    // Finishes this screen, clears the saved password and then logs out through
                    // the session manager.
                    SetPasswordActivity.this.finish();
                    SessionManager.getInstance().setPassword("");
                    SessionManager.getInstance().logoutAndNavigate(SetPasswordActivity.this);
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    // The server's message is shown as is.
                    ToastUtils.error(SetPasswordActivity.this, message).show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissProgress();
                    // Re-enables the done button that submitPassword disabled, on success and
                    // failure alike.
                    getSuperActionBar().getRightTxtBtn().setClickable(true);
                }
            };

    /**
     * 验证输入
     *
     * @return 输入是否有效
     */
    public final boolean validateInput() {
        // The checks run in order and stop at the first failure: the current password (change mode
        // only), then a non-empty new password, then its length, then the match.
        if (passwordType == TYPE_CHANGE_PASSWORD
                && TextUtils.isEmpty(binding.currentPasswordEdit.getText().toString())) {
            ToastUtils.warning(SetPasswordActivity.this, getResources().getString(Resources2.string.hint_input_current_password)).show();
            return false;
        } else if (TextUtils.isEmpty(binding.newPasswordEdit.getText().toString())) {
            ToastUtils.warning(SetPasswordActivity.this, getResources().getString(Resources2.string.hint_input_new_password)).show();
            return false;
        } else {
            String password = binding.newPasswordEdit.getText().toString();
            // Allowed length is 6 to 15 inclusive: "abc12" (5 characters) and any 16-character
            // password are refused, while "abc123" passes.
            if (password.length() < 6 || password.length() > 15) {
                ToastUtils.warning(SetPasswordActivity.this, getResources().getString(Resources2.string.hint_follow_rule)).show();
                return false;
            } else if (!binding.againPasswordEdit.getText().toString().equals(binding.newPasswordEdit.getText().toString())) {
                ToastUtils.warning(SetPasswordActivity.this, getResources().getString(Resources2.string.hint_not_the_same_password)).show();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 提交修改或设置密码
     */
    public final void submitPassword() {
        if (!validateInput()) {
            return;
        }
        showLoading();
        // Disabled to block a second submit while the request is pending; saveCallback.onFinish
        // turns it back on.
        getSuperActionBar().getRightTxtBtn().setClickable(false);
        if (passwordType == TYPE_SET_PASSWORD) {
            // Set mode sends only the new password.
            ApiRequests.setPassword(SetPasswordActivity.this
                    , new AccountRequest(binding.newPasswordEdit.getText().toString())
                    , saveCallback);

        } else {
            // Change mode sends the current password followed by the new one.
            ApiRequests.changePassword(SetPasswordActivity.this, new AccountRequest(
                            binding.currentPasswordEdit.getText().toString()
                            , binding.newPasswordEdit.getText().toString())
                    , saveCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to change mode.
        passwordType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CHANGE_PASSWORD);
        getSuperActionBar().setTitleAndRightButton(getResources().getString(passwordType == TYPE_SET_PASSWORD ? Resources2.string.Set_password : Resources2.string.user_Change_password),
                Resources2.string.picture_done, false, new SuperActionBar.OnActionBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitPassword();
                    }
                });

        getSuperActionBar().getRightTxtBtn().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getSuperActionBar().getRightTxtBtn()
                .setTextColor(getResources().getColor(Resources2.color.color_868686));
        getSuperActionBar().setActionBarLineHeight(3);
        if (passwordType == TYPE_SET_PASSWORD) {
            binding.currentPasswordText.setVisibility(View.GONE);
            binding.currentPasswordEdit.setVisibility(View.GONE);
        } else {
            binding.currentPasswordText.setVisibility(View.VISIBLE);
            binding.currentPasswordEdit.setVisibility(View.VISIBLE);
            // Pre-filled with the password held by the session manager.
            binding.currentPasswordEdit.setText(SessionManager.getInstance().getPassword());
        }
    }

    @Override
    public UserActivitySetPasswordBinding createBinding() {
        return UserActivitySetPasswordBinding.inflate(getLayoutInflater());
    }
}
