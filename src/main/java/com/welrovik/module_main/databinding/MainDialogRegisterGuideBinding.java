/*
 * View binding for the register-guide dialog layout, exposing its root frame, content panel,
 * confirm button, user grid and two text views. Both inflate variants end in bind, which walks the
 * five required children in order. It either builds the binding or throws for the first id it
 * cannot find. RegisterGuideDialogFragment inflates it, configures the grid and fills the texts
 * through these fields.
 */
package com.welrovik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ResourceIds;

public final class MainDialogRegisterGuideBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout content;

    @androidx.annotation.NonNull
    public final Button goButton;

    @androidx.annotation.NonNull
    public final TextView description;

    @androidx.annotation.NonNull
    public final RecyclerView userList;

    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Arguments arrive as button, panel, list, description, title, matching bind's call rather
     * than the field order.
     */
    public MainDialogRegisterGuideBinding(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull Button goButton,
            @androidx.annotation.NonNull LinearLayout content,
            @androidx.annotation.NonNull RecyclerView userList,
            @androidx.annotation.NonNull TextView description,
            @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.goButton = goButton;
        this.description = description;
        this.userList = userList;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MainDialogRegisterGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainDialogRegisterGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params here; with attachToParent true and a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(ResourceIds.LayoutIds.main_dialog_register_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainDialogRegisterGuideBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A break from any failed lookup skips the constructor and lands on the error path, with
        // id set to the view that was not found.
        missingId:
        {
            id = ResourceIds.ViewIds.btn_go;
            Button goButton = ViewBindings.findChildViewById(rootView, id);
            if (goButton == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.rv_user;
            // The result is assigned as a RecyclerView, so the view with this id must be a
            // RecyclerView or a subclass, or the cast at assignment fails.
            RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_desc;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout for this cast to succeed.
            return new MainDialogRegisterGuideBinding((FrameLayout) rootView, goButton, content,
                    userList, description, title);
        }
        // Converts the numeric id of the missing view into its resource name so the exception
        // message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
