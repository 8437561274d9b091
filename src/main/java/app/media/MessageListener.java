/*
 * Holds two empty hooks that a screen overrides to receive custom chat events and raw IM messages;
 * by default both are ignored.
 */
package app.media;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import model.MessageEvent;

/**
 * What the chat list reports to its screen: a gift chosen from a gift request, and an unanswered
 * question message.
 */
public class MessageListener {

    public void onCustomEvent(MessageEvent event) {
    }

    public void onImMessage(IMMessage message) {
    }
}
