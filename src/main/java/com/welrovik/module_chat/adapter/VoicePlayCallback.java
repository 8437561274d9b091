/*
 * Playback listener for customer voice notes: once playback stops it clears the player's current
 * path and rebinds the message's row so its voice animation stops.
 */
package com.welrovik.module_chat.adapter;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.media.AudioPlayerManager;
import app.media.PlayProgressListener;

public class VoicePlayCallback implements PlayProgressListener {
    public final MsgAdapter adapter;
    public final View view;
    public final IMMessage message;

    public VoicePlayCallback(MsgAdapter adapter, View view, IMMessage message) {
        this.adapter = adapter;
        this.view = view;
        this.message = message;
    }

    @Override
    public void onProgress(long delta, long total) {

    }

    @Override
    public void onStopped(long current) {
        // Clearing the path first makes isCurrentPath false during the rebind.
        AudioPlayerManager.getInstance(view.getContext().getApplicationContext()).setCurrentPath(null);
        adapter.notifyItemChanged(adapter.getItemPosition(message));
    }
}
