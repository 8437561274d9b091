/*
 * Decides what tapping the greeting header in HotFragment does once user info has been fetched. A
 * successful result checks the fragment's canSayHi flag and either shows an info toast or opens
 * SayHiDialogFragment with the nicknames of today's users, while a non-success result or a failed
 * fetch shows ExposureDialogFragment.
 */
package com.welrovik.module_home.fragment;

import app.core.UserInfoManager;

import android.text.TextUtils;

import com.welrovik.module_home.dialog.ExposureDialogFragment;
import com.welrovik.module_home.dialog.SayHiDialogFragment;

import java.util.ArrayList;

import app.model.UserInfo;

import res.R;

import result.LoginResult;

import toast.ToastUtils;

public class SayHiLoginCallback implements UserInfoManager.UserInfoCallback {
    private final HotFragment fragment;

    public SayHiLoginCallback(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult result) {
        if (result.success) {
            show(fragment.canSayHi);
        } else {
            ExposureDialogFragment.showDialog(fragment.getChildFragmentManager());
        }
    }

    @Override
    public void onFailure(int code) {

        ExposureDialogFragment.showDialog(fragment.getChildFragmentManager());
    }

    private void show(boolean canSayHi) {
        if (!canSayHi) {
            ToastUtils.info(fragment.getActivity(), fragment.getString(R.string.home_hot_say_hello_already_used_prompt)).show();
            return;
        }
        // Users with an empty nickname are left out of the list given to the dialog, and the text
        // the dialog sends is routed back to HotFragment.onSent.
        ArrayList<String> promoted = new ArrayList<>();
        for (UserInfo user : fragment.todayAdapter.getData()) {
            if (!TextUtils.isEmpty(user.getNickname())) {
                promoted.add(user.getNickname());
            }
        }

        SayHiDialogFragment.showDialog(fragment.getChildFragmentManager(), promoted, content -> fragment.onSent(content));
    }
}
