/*
 * Renders IM text messages as nickname-plus-content rows. Incoming rows show the peer's name in
 * pink and run bindTranslation, which shows a remote translation, a stored local result or a retry
 * button, or else starts requestTranslation. Outgoing rows show the logged-in user's name in blue,
 * hide the translation views and may show a quality-check hint from the local extension.
 * Translation outcomes are written to the message's local extension, saved through MsgService and
 * announced with a TranslationUpdateEvent. updateSendStatus runs last and sets row visibility and
 * the sending and failed indicators.
 */
package com.welrovik.module_chat.adapter;

import app.core.SessionManager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_chat.databinding.ChatVideoTextMsgItemBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.model.UserInfo;

import translate.TranslationHelper;

import app.media.MessageListener;

import org.greenrobot.eventbus.EventBus;

import event.TranslationUpdateEvent;

import res.R;

public class VideoTextMsgAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    public Activity activity;
    /**
     * The peer whose name labels incoming rows; while null, the nickname text is left as it was.
     * updateSendStatus also compares its signature with rAccId.
     */
    public UserInfo user;
    public MessageListener messageHelper;

    public VideoTextMsgAdapter() {
        super(R.layout.chat_video_text_msg_item);
    }

    private void onTranslateClick(
            ChatVideoTextMsgItemBinding binding, IMMessage message, View view) {
        // The spinner replaces the retry button before the new request, and the row shows that
        // pending state until it is rebound with the stored outcome.
        setVisibilityPair(binding.translateLoading, View.VISIBLE, binding.translateButton, View.GONE);
        // 翻译失败 重新发起翻译请求
        requestTranslation(message);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ChatVideoTextMsgItemBinding binding = ChatVideoTextMsgItemBinding.bind(helper.itemView);
        binding.contentText.setText(item.getContent());
        // 是否有质检消息
        boolean isWarnStr = false;
        // 聊天消息
        if (item.getDirect() == MsgDirectionEnum.In) {
            binding.nicknameText.setTextColor(getContext().getResources().getColor(R.color.color_F24B8A));
            if (user != null) {
                binding.nicknameText.setText(user.getName() + ":");
            }
            bindTranslation(item, binding);
        } else {
            // For outgoing rows, a non-empty warnHintStr in the local extension shows the hint; a
            // missing or empty value hides it.
            Map<String, Object> localExtension = item.getLocalExtension();
            if (localExtension != null) {
                String warnHintStr = (String) localExtension.get("warnHintStr");
                if (!TextUtils.isEmpty(warnHintStr)) {
                    isWarnStr = true;
                    binding.warningHintText.setText(warnHintStr);
                }
            }

            // Outgoing rows never show translation views; this clears whatever a recycled incoming
            // row displayed.
            setBothVisibility(binding.translateText, binding.splitLine, View.GONE);
            setVisibilityPair(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
            binding.nicknameText.setTextColor(getContext().getResources().getColor(R.color.color_4B8EF2));
            binding.nicknameText.setText(SessionManager.getInstance().getUser().getName() + ":");
        }
        setWarnHintVisible(binding, isWarnStr);
        // Runs after the content is bound, so its visibility decisions override the row's earlier
        // state.
        updateSendStatus(helper, item);
    }

    /**
     * The checks follow a fixed precedence. A non-empty remote transformContent wins. Next, if a
     * local translate_state exists, true with content shows that text, and anything else shows the
     * retry button. Only when neither is present does a request start. For example, a fresh
     * incoming message with no extensions starts a request. If that request fails, translate_state
     * becomes false, so the next bind shows retry instead of requesting again.
     */
    public final void bindTranslation(IMMessage item, ChatVideoTextMsgItemBinding binding) {
        Map<String, Object> remoteExtension = item.getRemoteExtension();
        Map<String, Object> localExtension = item.getLocalExtension();

        if (remoteExtension != null && !TextUtils.isEmpty((String) remoteExtension.get("transformContent"))) {
            // 如果消息有远程翻译的内容 显示译文
            binding.translateText.setText((String) remoteExtension.get("transformContent"));
            setBothVisibility(binding.translateText, binding.splitLine, View.VISIBLE);
            setVisibilityPair(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
        } else if (localExtension != null && localExtension.get("translate_state") != null) {
            // translate_state true with a null translate_content falls through to the retry
            // branch.
            if (((Boolean) localExtension.get("translate_state"))
                    && localExtension.get("translate_content") != null) {
                // 已翻译成功并且翻译的内容不为空 显示翻译内容
                binding.translateText.setText((String) localExtension.get("translate_content"));
                setBothVisibility(binding.translateText, binding.splitLine, View.VISIBLE);
                setVisibilityPair(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
            } else {
                setBothVisibility(binding.translateText, binding.splitLine, View.GONE);
                setVisibilityPair(binding.translateLoading, View.GONE, binding.translateButton, View.VISIBLE);
            }
        } else {
            setBothVisibility(binding.translateText, binding.splitLine, View.GONE);
            setVisibilityPair(binding.translateLoading, View.VISIBLE, binding.translateButton, View.GONE);

            // A request starts from bind only while no translate_state is stored; once a callback
            // stores one, later binds take the branches above.
            requestTranslation(item);
        }

        // The retry listener is attached on every incoming bind, although the button is visible
        // only in the failed branch.
        binding.translateButton.setOnClickListener(v -> onTranslateClick(binding, item, v));
    }

    /**
     * 设置质检提示文本的可见性
     */
    public final void setWarnHintVisible(ChatVideoTextMsgItemBinding binding, boolean visible) {
        binding.warningHintText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 同时设置两个 View 的可见性。
     *
     * @param view1       第一个 View
     * @param view2       第二个 View
     * @param visibility  可见性（View.VISIBLE, View.INVISIBLE, 或 View.GONE）
     */
    public final void setBothVisibility(View view1, View view2, int visibility) {
        setVisibilityPair(view1, visibility, view2, visibility);
    }

    /**
     * 分别设置两个 View 的可见性。
     *
     * @param view1           第一个 View
     * @param visibility1     第一个 View 的可见性
     * @param view2           第二个 View
     * @param visibility2     第二个 View 的可见性
     */
    public final void setVisibilityPair(View view1, int visibility1, View view2, int visibility2) {
        view1.setVisibility(visibility1);
        view2.setVisibility(visibility2);
    }

    public final void updateSendStatus(BaseViewHolder holder, IMMessage message) {
        MsgStatusEnum status = message.getStatus();
        // Draft messages hide the row; every other status shows it.
        if (status.getValue() == MsgStatusEnum.draft.getValue()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        // A height of 0 left on this recycled view by an earlier collapsed bind is reset to
        // WRAP_CONTENT, so a reused row can appear again.
        if (itemParams != null && itemParams.height == 0) {
            itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(itemParams);
        }

        // Both indicator views must exist in the layout for the switch to run. fail shows only the
        // failed icon, sending shows only the progress bar, and any other status hides both.
        if (holder.getViewOrNull(R.id.pb_sending) != null
                && holder.getViewOrNull(R.id.iv_failed) != null) {
            switch (status) {
                case fail:
                    holder.setGone(R.id.pb_sending, true);
                    holder.setGone(R.id.iv_failed, false);
                    break;
                case sending:
                    holder.setGone(R.id.pb_sending, false);
                    holder.setGone(R.id.iv_failed, true);
                    break;
                default:
                    holder.setGone(R.id.pb_sending, true);
                    holder.setGone(R.id.iv_failed, true);
                    break;
            }
        }

        // Rows without an isShow key keep the visibility set above.
        Map<String, Object> localExtension = message.getLocalExtension();
        if (localExtension == null
                || !localExtension.containsKey("isShow")) {
            return;
        }

        // A row is collapsed only when isShow is present and false and rAccId equals the peer's
        // signature. Height 0 plus GONE hides it, and the height check above undoes this on the
        // next bind.
        if (localExtension.get("isShow") != null && !(boolean) localExtension.get("isShow")) {
            if (localExtension.containsKey("rAccId")) {
                Object rAccId = localExtension.get("rAccId");
                if (rAccId.equals(user.getSignature())) {
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = 0;
                    holder.itemView.setLayoutParams(layoutParams);
                    holder.itemView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Each call constructs a TranslationHelper with the message and a callback. Both outcomes
     * reuse the existing local extension or a new map and store translate_state. Success also
     * stores translate_content. The message is then saved with updateIMMessage, and a
     * TranslationUpdateEvent is posted. A failure leaves any earlier translate_content in the map.
     */
    public final void requestTranslation(IMMessage message) {
        new TranslationHelper(message, new TranslationHelper.TranslationCallback() {
            @Override
            public void onTranslateSuccess(IMMessage message, String translatedText) {
                Map<String, Object> localExtension = message.getLocalExtension() != null
                        ? message.getLocalExtension() : new HashMap<>();
                localExtension.put("translate_state", true);
                localExtension.put("translate_content", translatedText);
                message.setLocalExtension(localExtension);

                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new TranslationUpdateEvent(message));
            }

            @Override
            public void onTranslateFailed(IMMessage message, String errorMessage) {
                Map<String, Object> localExtension = message.getLocalExtension() != null
                        ? message.getLocalExtension() : new HashMap<>();
                localExtension.put("translate_state", false);
                message.setLocalExtension(localExtension);

                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new TranslationUpdateEvent(message));
            }
        });
    }

}
