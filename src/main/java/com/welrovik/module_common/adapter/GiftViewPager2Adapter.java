/*
 * A pager adapter where each page is a list of gifts shown in a four-column grid backed by its own
 * GiftRVAdapter. Child adapters are cached by page position, so a page keeps its adapter when it
 * is bound again. A tap on any page reports the gift to the listener and then updates selection
 * across all cached pages, leaving one gift selected in the whole pager.
 */
package com.welrovik.module_common.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import config.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_common.databinding.CommonVp2ItemGiftListBinding;

import model.Gift;

import callback.Callback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GiftViewPager2Adapter extends BaseQuickAdapter<List<Gift>, BaseViewHolder> {

    /**
     * Keyed by page position. Entries are never removed here, so the map grows with the number of
     * pages bound.
     */
    public Map<Integer, GiftRVAdapter> adapterCache = new HashMap<>();
    public Callback2<Gift> onGiftClickListener;
    /**
     * Holds whichever child adapter was bound last. The click handler uses the adapter passed to
     * it, not this field.
     */
    public GiftRVAdapter giftAdapter;
    public Fragment fragment;

    public GiftViewPager2Adapter(Fragment fragment) {
        super(R.layout.common_vp2_item_gift_list);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, List<Gift> list) {
        CommonVp2ItemGiftListBinding binding = CommonVp2ItemGiftListBinding.bind(holder.itemView);
        // One child adapter per page, cached by the page's position
        giftAdapter = adapterCache.get(getItemPosition(list));
        if (giftAdapter == null) {
            giftAdapter = new GiftRVAdapter(fragment);
            adapterCache.put(getItemPosition(list), giftAdapter);
        }
        // A new four-column grid layout manager is set on every bind.
        binding.rvGiftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvGiftList.setAdapter(giftAdapter);
        giftAdapter.setNewInstance(list);
        // The click listener is set again on each bind. It passes the child adapter along so the
        // selection can be matched against the cache.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            onChildItemClick(adapter, view, position);
        });
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onGiftClickListener != null) {
            onGiftClickListener.accept((Gift) adapter.getItem(position));
        }
        for (GiftRVAdapter value : adapterCache.values()) {
            // The tapped adapter selects the position and every other cached page clears its
            // selection with -1. For example, tapping position 2 on page 1 selects it there and
            // sets -1 on page 0.
            value.setSelectedPosition(value == adapter ? position : -1);
        }
    }

    public void setOnGiftClickListener(Callback2<Gift> onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

}
