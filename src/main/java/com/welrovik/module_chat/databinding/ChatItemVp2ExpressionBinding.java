/*
 * Binds the root LinearLayout of the layout inflated from chat_item_vp2_expression together with
 * its one required RecyclerView. inflateAttached inflates and optionally attaches the view; bind
 * then finds the list by ID and wraps both.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds.ChatLayoutIds;
import resources.ResourceIds.ViewIds;

public final class ChatItemVp2ExpressionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView expression;

    public ChatItemVp2ExpressionBinding(@NonNull LinearLayout root, @NonNull RecyclerView expression) {
        this.root = root;
        this.expression = expression;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatItemVp2ExpressionBinding bind(@NonNull View rootView) {
        // With a single required child, the ID needs no tracking. A null lookup throws at once,
        // naming rv_expression.
        int id = ViewIds.rv_expression;
        RecyclerView expression = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (expression == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast requires the layout's top-level element to be a LinearLayout, or
        // ClassCastException follows.
        return new ChatItemVp2ExpressionBinding((LinearLayout) rootView, expression);
    }

    @NonNull
    public static ChatItemVp2ExpressionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ChatItemVp2ExpressionBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The inflater uses parent only for layout params. addView below runs only when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(ChatLayoutIds.chat_item_vp2_expression, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
