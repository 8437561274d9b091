/*
 * Gives typed access to the views of the team-message layout, found once when the binding is
 * built. inflate creates the layout and passes its root to bind, which finds each required child
 * by id and hands them, with the root, to the constructor. If any child is absent, bind throws
 * instead of returning, so a binding from bind or inflate has no null fields.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resources.ResourceIds;

public final class ChatTeamMsgActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final RecyclerView notifyRecycler;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    public ChatTeamMsgActivityBinding(@NonNull RelativeLayout rootLayout,
                                       @NonNull EmptyView loadingView, @NonNull RecyclerView notifyRecycler, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.notifyRecycler = notifyRecycler;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatTeamMsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTeamMsgActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params
        // while inflate still returns the layout's own root, which bind needs; attaching is then
        // done by addView.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_team_msg_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTeamMsgActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves id holding the first
        // missing view; with both rv_notify and smart_refresh_layout absent, only rv_notify is
        // reported.
        missingId: {
            id = ResourceIds.ViewIds.loadingView;
            EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.rv_notify;
            RecyclerView notifyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (notifyRecycler == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById searches only below
            // the root; a non-RelativeLayout root fails here with ClassCastException.
            return new ChatTeamMsgActivityBinding((RelativeLayout) rootView, loadingView,
                    notifyRecycler, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
