package com.welrovik.module_chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welrovik.module_base.fragment.BaseFragment;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_chat.activity.TeamMsgActivity;
import com.welrovik.module_chat.adapter.MessageListAdapter;
import com.welrovik.module_chat.databinding.ChatFragmentMessageListBinding;
import com.welrovik.module_chat.databinding.ChatIncludeFragmentMessageListActionBarBinding;
import com.welrovik.module_chat.dialog.DeleteContactDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.InfoCache;
import app.route.ChatRoutes;
import entity.RecentContactItem;
import res.R;

/**
 * Conversation list: the NIM recent contacts with their users, refreshed on pull, on return to
 * the tab and when NIM reports a change. A tap opens the chat, a long press offers deletion.
 */
@Route(path = ChatRoutes.CHAT_LIST_FRAGMENT_PATH, name = "Message List")
public class MessageListFragment extends BaseFragment<ChatFragmentMessageListBinding> {

    public MessageListAdapter adapter;

    public final Observer<List<RecentContact>> recentContactObserver = contacts -> loadContacts();

    @Override
    public ChatFragmentMessageListBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ChatFragmentMessageListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ChatIncludeFragmentMessageListActionBarBinding actionBar = ChatIncludeFragmentMessageListActionBarBinding.inflate(getLayoutInflater(), binding.actionBarLayout, true);
        actionBar.ivUnreadSysMsg.setOnClickListener(v -> TeamMsgActivity.start(requireContext()));
        adapter = new MessageListAdapter();
        binding.messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.messageList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) ->
                SocialContactActivity.startWithUserId(requireContext(), adapter.getItem(position).recentContact.getContactId()));
        adapter.setOnItemLongClickListener((a, v, position) -> {
            RecentContact contact = adapter.getItem(position).recentContact;
            DeleteContactDialogFragment.showDialog(getChildFragmentManager()).setListener(() -> {
                NIMClient.getService(MsgService.class).deleteRecentContact(contact);
                loadContacts();
            });
            return true;
        });
        binding.refreshLayout.setOnRefreshListener(this::loadContacts);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (binding != null) {
            loadContacts();
        }
    }

    /**
     * Rows are shown once each contact's user is loaded, since the adapter reads it for every row.
     */
    public final void loadContacts() {
        if (binding == null || getContext() == null) {
            return;
        }
        boolean online = NIMClient.getStatus() == StatusCode.LOGINED;
        binding.imStateText.setVisibility(online ? View.GONE : View.VISIBLE);
        binding.imStateText.setText(R.string.chat_im_state_offline);
        List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        List<RecentContactItem> items = new ArrayList<>();
        int[] pending = {contacts == null ? 0 : contacts.size()};
        if (pending[0] == 0) {
            showContacts(items);
            return;
        }
        for (RecentContact contact : contacts) {
            RecentContactItem item = new RecentContactItem();
            item.recentContact = contact;
            InfoCache.getInstance().loadInfo(contact.getContactId(), getContext(), this, user -> {
                item.userInfo = user;
                if (user != null) {
                    items.add(item);
                }
                if (--pending[0] == 0) {
                    Collections.sort(items, (x, y) -> Long.compare(y.recentContact.getTime(), x.recentContact.getTime()));
                    showContacts(items);
                }
            });
        }
    }

    public final void showContacts(List<RecentContactItem> items) {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.setRefreshing(false);
        adapter.setList(items);
        if (items.isEmpty()) {
            binding.emptyView.showNoData();
        } else {
            binding.emptyView.hide();
        }
    }
}
