/*
 * Extends the adapter library's BaseViewHolder to keep the item's root view in a public field and
 * expose its view type and adapter position through extra accessors.
 */
package com.welrovik.module_base.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseViewHolderEx extends BaseViewHolder {
    public View rootView;

    public BaseViewHolderEx(@NonNull View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 获取View Type
     */
    public int getViewType() {
        return getItemViewType();
    }

    /**
     * 获取数组索引值
     */
    public int getAdapterIndex() {
        // This is RecyclerView.NO_POSITION (-1) while the holder has no current adapter position.
        return getAdapterPosition();
    }
}
