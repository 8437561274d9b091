/*
 * Binds StringTriple items into a MyBindingSpinner's rows: secondValue is loaded as the row image,
 * thirdValue becomes the text, and the row at selectedPosition2 gets the shape_bind_area_bg
 * background. The items list comes from the superclass, whose own binding runs first.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;

import androidx.annotation.NonNull;

import com.welrovik.module_base.view.MyBindingSpinner;
import com.welrovik.module_user.databinding.UserPhoneBindItemBinding;

import app.model.StringTriple;

import res.Resources2.DrawableIds;
import res.Resources2.LayoutIds;

public class PhoneBindingAdapter extends MyBindingSpinner.SpinnerAdapter<StringTriple> {

    public PhoneBindingAdapter() {
        super(LayoutIds.user_phone_bind_item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyBindingSpinner.SpinnerAdapter.MyHolder holder, int position) {
        // Runs before the row-specific work, so the image, text and background set below are
        // applied after whatever the base spinner binding does.
        super.onBindViewHolder(holder, position);

        UserPhoneBindItemBinding itemView = UserPhoneBindItemBinding.bind(holder.itemView);
        ImageLoader.withAppContext(holder.itemView.getContext())
                .load(items.get(position).secondValue)
                .into(itemView.image);
        itemView.text.setText(items.get(position).thirdValue);
        // A resource of 0 clears the background, so an unselected row loses a highlight left from
        // an earlier bind.
        itemView.getRoot().setBackgroundResource(selectedPosition2 == position ? DrawableIds.shape_bind_area_bg : 0);
    }

    /**
     * getSelectedPosition returns this field; setting it does not rebind any row.
     */
    public int selectedPosition2;

    public int getSelectedPosition() {
        return selectedPosition2;
    }

    public void setSelectedPosition2(int selectedPosition2) {
        this.selectedPosition2 = selectedPosition2;
    }
}
