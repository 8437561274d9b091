/*
 * First registration screen: the user picks gender with a radio group and age with a picker. The
 * continue button either creates an account or, when a UserSession arrived as "loginResponse",
 * saves age and gender for that session. A new account goes through the chat service before it is
 * stored as the login and the main screen opens. An existing session moves on to step 2 with the
 * updated profile.
 */
package com.welrovik.module_user.activity;

import app.core.SessionManager;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_user.databinding.UserActivityRegisterStep1Binding;

import bus.EventBusHelper;

import api.model.ItemStatusRequest;
import api.model.CancelRequest2;

import retrofit2.Response;

import app.api3.ApiRequests;
import app.callback.RequestCallback2;
import app.model.UserInfo;
import app.model.UserSession;
import response.ApiResponse;

import event.AuthEventType;

import res.Resources2;

import router.RouterHelper;
import manager.ActivityManager2;
import util.ClickUtils;
import toast.ToastUtils;

@Route(path = "/user/register/step1/activity", name = "Register Step 1")
public class RegisterStep1Activity extends BaseActivity<UserActivityRegisterStep1Binding> implements View.OnClickListener {

    /**
     * Starts at 1 until a radio button is checked, then holds that button's numeric tag; it is
     * sent to the server as a string.
     */
    public int gender = 1;
    /**
     * Starts at 25 and follows the picker, so it stays within 18 to 99.
     */
    public int age = 25;

    /**
     * Set only after the chat service accepts a new account, so only that exit uses the fade
     * transition.
     */
    public boolean finishWithAnimation;
    @Autowired(name = "loginResponse", desc = "Login Response")
    public UserSession loginResponse;


    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow super.finish() to replace the exit animation.
        if (finishWithAnimation) {
            overridePendingTransition(Resources2.Animations.common_activity_fade_in, Resources2.Animations.common_activity_fade_out);
        }
    }

    @Override
    public UserActivityRegisterStep1Binding createBinding() {
        return UserActivityRegisterStep1Binding.inflate(getLayoutInflater());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any click can happen, so loginResponse is settled by the time
        // onClick picks a branch.
        RouterHelper.getInstance().inject(this);
        initView();
    }


    public final void initView() {
        binding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button must carry a tag whose text parses as an integer, or parseInt
                // throws.
                gender = Integer.parseInt(binding.getRoot().findViewById(checkedId).getTag().toString());

            }
        });

        // One label per value: 99 - 18 + 1 = 82, with index i showing 18 + i, so index 0 is "18"
        // and index 81 is "99". The label count must match the min-max range set next.
        String[] data = new String[82];
        for (int i = 0; i < 82; i++) {
            data[i] = "" + (18 + i);
        }
        binding.agePicker.setDisplayedValues(data);
        binding.agePicker.setMinValue(18);
        binding.agePicker.setMaxValue(99);
        binding.agePicker.setValue(age);
        binding.agePicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                age = newVal;
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so two requests are not sent.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == Resources2.Ids.btn_continue) {
            // No injected session means a fresh registration; otherwise the existing session is
            // updated.
            if (loginResponse == null) {
                registerAccount();
            } else {
                updateUserInfo();
            }
        }
    }

    public final void updateUserInfo() {
        showLoading();
        // On success, age goes into the profile's age and the gender string into setAddress. The
        // session is then marked VIP and passed to step 2 as "loginResponse". onFinish hides the
        // loading dialog.
        ApiRequests.updateAgeAndGender(this, new CancelRequest2(age, String.valueOf(gender)), new DefaultCallback<ApiResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<Void>> result) {
                super.onSuccess(result);
                UserInfo userProfile = loginResponse.getProfile();
                userProfile.setAge(age);
                userProfile.setAddress(String.valueOf(gender));
                loginResponse.setProfile(userProfile);
                loginResponse.setVip(true);
                RouterHelper.getInstance().build("/user/register/step2/activity")
                        .withSerializable("loginResponse", loginResponse)
                        .navigation(RegisterStep1Activity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                RegisterStep1Activity.this.hideLoading();
            }
        });
    }


    public final void registerAccount() {
        showLoading();
        // After the account is created, the chat service is looked up through the router; when it
        // is missing, the loading is hidden and nothing else happens.
        ApiRequests.register(this, new ItemStatusRequest(age, String.valueOf(gender)), new DefaultCallback<ApiResponse<UserSession>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<UserSession>> result) {
                super.onSuccess(result);
                ChatService chatService = (ChatService) RouterHelper.getInstance().build("/chat/service").navigation(RegisterStep1Activity.this);
                if (chatService != null) {
                    // The new session's profile signature and nickname go to sendMessage. The
                    // login is saved and announced only in its onSuccess, so a failure here leaves
                    // no stored session.
                    chatService.sendMessage(result.body().getData().getProfile().getSignature(), result.body().getData().getNickname(), new RequestCallback2() {
                        @Override
                        public void onSuccess() {
                            finishWithAnimation = true;
                            UserSession session = result.body().getData();
                            SessionManager.getInstance().saveLoginResult(session, false);
                            EventBusHelper.getDefault().post(AuthEventType.LOGIN);
                            // The main route gets MAIN_REGISTERED_KEY set to true. finishAll runs
                            // only in onArrival, so these screens stay open if navigation is lost
                            // or interrupted.
                            RouterHelper.getInstance().build("/main/activity").withBoolean(app.route.MainRoutes.MAIN_REGISTERED_KEY, true).navigation(RegisterStep1Activity.this,
                                    new NavigationCallback() {
                                        @Override
                                        public void onFound(Postcard postcard) {
                                        }

                                        @Override
                                        public void onLost(Postcard postcard) {
                                        }

                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            ActivityManager2.getInstance().finishAll();
                                        }

                                        @Override
                                        public void onInterrupt(Postcard postcard) {
                                        }
                                    });
                            RegisterStep1Activity.this.hideLoading();
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            // Every chat-service outcome hides the loading; only onFailed also
                            // shows the register-failed toast.
                            RegisterStep1Activity.this.hideLoading();
                            ToastUtils.makeText(RegisterStep1Activity.this, getString(Resources2.StringIds.user_register_step_1_register_failed)).show();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            RegisterStep1Activity.this.hideLoading();
                        }
                    });
                } else {
                    RegisterStep1Activity.this.hideLoading();
                }

            }


            @Override
            public void onFailure(int code, String reason) {
                super.onFailure(code, reason);
                RegisterStep1Activity.this.hideLoading();
            }

            // Loading is not hidden here. After success it stays up through the chat-service step,
            // where the callbacks or the null-service branch hide it, and onFailure hides it on
            // failure.
            @Override
            public void onFinish() {
                super.onFinish();

            }

        });
    }
}
