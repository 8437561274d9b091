/*
 * Playback listener for anchor voice notes: when playback stops it clears the player's current
 * path, marks the message read, saves that status through the NIM message service and rebinds the
 * row, so the animation stops and the unread dot stays hidden.
 */
package com.welrovik.module_chat.adapter;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.media.AudioPlayerManager;
import app.media.PlayProgressListener;

public class VoiceReadPlayCallback implements PlayProgressListener {
    public final MsgAdapter adapter;
    public final View view;
    public final IMMessage message;

    public VoiceReadPlayCallback(MsgAdapter adapter, View view, IMMessage message) {
        this.adapter = adapter;
        this.view = view;
        this.message = message;
    }

    @Override
    public void onProgress(long delta, long total) {

    }

    @Override
    public void onStopped(long current) {
        AudioPlayerManager.getInstance(view.getContext().getApplicationContext()).setCurrentPath(null);
        // Status is set before the rebind so bindVoiceAnchor sees read and keeps the dot hidden.
        message.setStatus(MsgStatusEnum.read);
        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        adapter.notifyItemChanged(adapter.getItemPosition(message));
    }
}
