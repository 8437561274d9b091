/*
 * Gives typed access to a popup layout that holds one RecyclerView under a LinearLayout root.
 * inflate builds the layout and passes its root to bind. bind finds the list by id and throws with
 * the id's resource name if it is absent.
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

import resources.ResourceIds;

public final class ChatVideoMsgPopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView wordsList;

    public ChatVideoMsgPopBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView wordsList) {
        this.rootLayout = rootLayout;
        this.wordsList = wordsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatVideoMsgPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatVideoMsgPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root for bind; parent
        // must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_video_msg_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatVideoMsgPopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child, so a binding is returned only when rv_words is found.
            id = ResourceIds.ViewIds.rv_words;
            RecyclerView wordsList = ViewBindings.findChildViewById(rootView, id);
            if (wordsList == null) {
                break missingId;
            }

            // The root is cast, not looked up, since findChildViewById searches only below it; a
            // root that is not a LinearLayout throws ClassCastException.
            return new ChatVideoMsgPopBinding((LinearLayout) rootView, wordsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
