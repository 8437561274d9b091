/*
 * Gives typed access to the floating video window layout: its LinearLayout root and one
 * FrameLayout child. inflate builds the layout and passes its root to bind. bind finds the child
 * by id and throws with that id's resource name if it is absent.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class ChatVideoFloatWindowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout floatWindowContainer;

    /**
     * Refers to the same object as rootLayout whenever the binding comes from bind, since both are
     * taken from the one root view.
     */
    @NonNull
    public final LinearLayout rootView;

    public ChatVideoFloatWindowBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout floatWindowContainer, @NonNull LinearLayout rootView) {
        this.rootLayout = rootLayout;
        this.floatWindowContainer = floatWindowContainer;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatVideoFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatVideoFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root while the parent still
        // supplies layout params; attaching, if asked for, is done by addView, so parent must then
        // be non-null.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_video_float_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatVideoFloatWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.ViewIds.fl_float_window_video;
            FrameLayout flFloatWindowVideo = ViewBindings.findChildViewById(rootView, id);
            if (flFloatWindowVideo == null) {
                break missingId;
            }

            // The same root object, cast again; it becomes the rootView field, so a root that is
            // not a LinearLayout fails here with ClassCastException.
            LinearLayout rootView0 = (LinearLayout) rootView;

            return new ChatVideoFloatWindowBinding((LinearLayout) rootView, flFloatWindowVideo,
                    rootView0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
