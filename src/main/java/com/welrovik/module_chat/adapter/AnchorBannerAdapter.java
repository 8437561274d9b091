/*
 * Shows UserInfo entries as banner pages with a name, an avatar and two action icons, chat and
 * video. Each bind wires both icons to private handlers. These forward the user, its position and
 * the tapped icon to the one OnItemActionListener, and the receiver tells the actions apart by
 * that view. With no listener set, taps do nothing.
 */
package com.welrovik.module_chat.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovik.module_chat.databinding.ChatItemBannerAnchorBinding;
import com.youth.banner.adapter.BannerAdapter;

import res.R;

import java.util.List;

import app.model.UserInfo;

public class AnchorBannerAdapter extends BannerAdapter<UserInfo, AnchorBannerAdapter.Holder> {

    /**
     * Optional and read only at tap time, so a listener set through setListener after pages are
     * bound still receives taps.
     */
    public OnItemActionListener listener;
    public Fragment fragment;

    public AnchorBannerAdapter(List<UserInfo> l, Fragment fragment) {
        super(l);
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_banner_anchor, parent, false);
        // MATCH_PARENT in both directions makes each page fill the banner.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new Holder(view);
    }

    private void onFirstActionClick(UserInfo userInfo, int position, ChatItemBannerAnchorBinding binding, View v) {
        if (listener != null) {
            // Reports binding.ivChat, the icon this handler is attached to, rather than the raw v
            // argument.
            listener.onItemAction(userInfo, position, binding.ivChat);
        }
    }

    private void onSecondActionClick(UserInfo userInfo, int position, ChatItemBannerAnchorBinding binding, View v) {
        if (listener != null) {
            // Same as the chat handler, but reports binding.ivVideo so the receiver can see the
            // video action was chosen.
            listener.onItemAction(userInfo, position, binding.ivVideo);
        }
    }

    @Override
    public void onBindView(Holder holder, UserInfo data, int position, int size) {
        ChatItemBannerAnchorBinding binding = ChatItemBannerAnchorBinding.bind(holder.itemView);
        binding.tvName.setText(data.getName());
        ImageLoader.withSupportFragment(fragment).load(data.getAvatar())
                .apply(PlaceholderOptions.getVipIconPlaceholder()).into(binding.ivIcon);

        // Click listeners are replaced on every bind, so a recycled page reports the data and
        // position of its latest bind only.
        binding.ivChat.setOnClickListener(v -> onFirstActionClick(data, position, binding, v));
        binding.ivVideo.setOnClickListener(v -> onSecondActionClick(data, position, binding, v));
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback for both icons; the third argument is whichever icon was tapped.
     */
    public interface OnItemActionListener {
        void onItemAction(UserInfo user, int position, View view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
