/*
 * Feeds BannerItem entries to a youth banner carousel. Each page inflates an advertisement layout
 * stretched to fill the banner. On bind, the page shows the item's description and loads its
 * imageUrl through the fragment-scoped ImageLoader, using the getVipIconPlaceholder options.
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

import com.welrovik.module_chat.databinding.ChatItemBannerAdvertisementBinding;
import com.youth.banner.adapter.BannerAdapter;

import res.R;

import java.util.List;

import banner.BannerItem;

public class AdvertisementBannerAdapter extends BannerAdapter<BannerItem, AdvertisementBannerAdapter.Holder> {
    /**
     * Scopes every image load in onBindView; set by the constructor and read on each bind.
     */
    public Fragment fragment;

    public AdvertisementBannerAdapter(List<BannerItem> list, Fragment fragment) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_banner_advertisement, parent, false);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the page fills the banner in both width
        // and height, replacing whatever size the inflated layout declared.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new Holder(view);
    }

    @Override
    public void onBindView(Holder holder, BannerItem data, int position, int size) {
        // The binding is rebuilt from the holder's view on every bind rather than cached in
        // Holder.
        ChatItemBannerAdvertisementBinding binding = ChatItemBannerAdvertisementBinding.bind(holder.itemView);
        binding.tvDes.setText(data.description);
        ImageLoader.withSupportFragment(fragment).load(data.imageUrl)
                .apply(PlaceholderOptions.getVipIconPlaceholder()).into(binding.ivIcon);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
