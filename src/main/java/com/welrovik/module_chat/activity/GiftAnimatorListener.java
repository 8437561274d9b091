package com.welrovik.module_chat.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Replays the gift button animation a second after it ends, while the chat screen lives.
 */
public class GiftAnimatorListener extends AnimatorListenerAdapter {

    public final SocialContactActivity activity;

    public GiftAnimatorListener(SocialContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.destroyed) {
            activity.uiHandler.postDelayed(animation::start, 1000);
        }
    }
}
