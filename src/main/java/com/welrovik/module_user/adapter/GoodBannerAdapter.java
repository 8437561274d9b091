/*
 * Feeds a Banner widget with BannerItem images. onCreateHolder inflates user_item_banner and keeps
 * its iv_banner ImageView in a GoodBannerHolder, and onBindView loads each item's imageUrl into
 * that view with the banner placeholder options. Image requests go through the FragmentActivity
 * passed to the constructor, which the adapter keeps in a public field.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import banner.BannerItem;

import placeholder.ImagePlaceholders;

import res.Resources2.Ids;
import res.Resources2.LayoutIds;

public class GoodBannerAdapter extends BannerAdapter<BannerItem, GoodBannerAdapter.GoodBannerHolder> {
    public FragmentActivity activity;

    public GoodBannerAdapter(List<BannerItem> data, FragmentActivity activity) {
        super(data);
        this.activity = activity;
    }

    @Override
    public void onBindView(GoodBannerHolder holder, BannerItem data, int position, int size) {
        ImageLoader.withFragmentActivity(activity)
                .load(data.imageUrl)
                .apply(ImagePlaceholders.getBannerOptions())
                .into(holder.imageView);
    }

    @Override
    public GoodBannerAdapter.GoodBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the banner's pager adds the view itself; the parent is passed
        // only so its layout params apply.
        final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.user_item_banner, parent, false);
        return new GoodBannerHolder(view);
    }

    public static class GoodBannerHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public GoodBannerHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so every bind reuses the reference instead of searching
            // the view tree again.
            imageView = itemView.findViewById(Ids.iv_banner);
        }
    }
}
