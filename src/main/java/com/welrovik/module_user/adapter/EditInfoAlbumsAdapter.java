/*
 * Shows each AlbumItem's imageUrl as a picture in a user_item_edit_info_album row; the list given
 * to the constructor becomes the adapter's data.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemEditInfoAlbumBinding;

import data.AlbumItem;

import java.util.List;

import res.Resources2.LayoutIds;

public class EditInfoAlbumsAdapter extends BaseQuickAdapter<AlbumItem, BaseViewHolder> {
    public EditInfoAlbumsAdapter(List<AlbumItem> albumList) {
        super(LayoutIds.user_item_edit_info_album, albumList);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, AlbumItem item) {
        // bind() wraps the row that is already inflated, giving typed access to ivPic without
        // inflating it again.
        UserItemEditInfoAlbumBinding itemView=UserItemEditInfoAlbumBinding.bind(holder.itemView);
        ImageLoader.withAppContext(getContext())
                .load(item.imageUrl)
                .into(itemView.ivPic);
    }
}
