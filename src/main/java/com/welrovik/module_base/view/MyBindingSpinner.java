/*
 * Shows the selected adapter row inside the spinner and, on click, displays the full list as an
 * overlay. The overlay is a full-size container holding a RecyclerView, added to a ViewGroup
 * supplied by the caller and placed under the spinner. Clicking the spinner toggles the overlay,
 * and tapping the container outside the list closes it with the onPopClosed callback. Picking a
 * row records the selection, rebinds the shown row and closes the overlay without that callback.
 * showPop and dismissPop work on the ViewGroup given to setWindow, and bindSelectedItem needs the
 * adapter from setSpinnerAdapter.
 */
package com.welrovik.module_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovik.module_base.AppResources;

import java.util.ArrayList;
import java.util.List;

public class MyBindingSpinner extends FrameLayout implements View.OnClickListener {
    //容器
    public final FrameLayout container;
    //下拉列表
    public final RecyclerView recyclerView;
    //适配器
    public SpinnerAdapter adapter;
    //选择的item index
    public int selection;
    //当前显示item的holder
    public SpinnerAdapter.MyHolder holder;
    //OnItemSelectedListener
    public OnItemSelectedListener itemSelectedListener;
    public OnShowPopListener showPopListener;
    //下拉列表总高度
    public int popHeight;
    //下拉列表是否弹出
    public boolean popShowing;
    //下拉列表窗口对象
    public ViewGroup window;


    public MyBindingSpinner(@NonNull Context context) {
        this(context, null);
    }

    public MyBindingSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBindingSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new FrameLayout(context);
        // The wrapper applies the given style's theme attributes to the list when it is created.
        recyclerView = new RecyclerView(new ContextThemeWrapper(context, AppResources.StyleResources.bind_phone_recycler_style));
        //避免出现边缘效果
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        container.addView(recyclerView);
        // Clicks on the spinner, and on the shown row once bindSelectedItem routes them here,
        // toggle the overlay through onClick.
        setOnClickListener(this);
        // The container fills the window, so a tap anywhere outside the list rows lands here and
        // closes the overlay.
        container.setOnClickListener(v -> {
            onContainerClick(v);
        });
    }

    //处理container的点击
    private void onContainerClick(View v) {
        dismissPop(true);
    }

    //选择指定位置
    private void selectItem(int position) {
        this.selection = position;
        bindSelectedItem(position);
        // Passing false skips onPopClosed for a row pick, but onPopHidden still fires. The
        // adapter's selectedPosition was already set by the row's click handler.
        dismissPop(false);
    }

    //隐藏下拉列表（以窗口的形式）
    public final void dismissPop(boolean callback) {
        // Expects the container to have been added to the window by showPop.
        window.removeView(container);
        popShowing = false;
        if (itemSelectedListener != null && callback) {
            itemSelectedListener.onPopClosed(this);
        }
        if (showPopListener != null) {
            showPopListener.onPopHidden(this);
        }
    }

    //绑定当前item
    public final void bindSelectedItem(int position) {
        if (holder != null) {
            // Removes the previously shown row, so only one row copy is a child of the spinner.
            removeView(holder.itemView);
        }
        // A new holder is inflated on every call rather than reusing the old one. Type 0 is used
        // because the adapter has a single view type.
        holder = adapter.onCreateViewHolder(this, 0);
        // With an empty list the row is inflated but left unbound, showing the layout's default
        // content. The position is not checked against the item count.
        if (adapter.getItemCount() > 0) {
            adapter.bindViewHolder(holder, position);
        }
        if (holder != null) {
            // Clears the selected state so selection styling meant for the list does not show on
            // the displayed row.
            holder.itemView.setSelected(false);
        }
        // Replaces the row-click handler set by onBindViewHolder, so tapping the shown row toggles
        // the overlay instead of selecting.
        holder.itemView.setOnClickListener(this);
        addView(holder.itemView);

        if (itemSelectedListener != null) {
            itemSelectedListener.onItemBound(this, holder.itemView, position);
        }
    }

    //显示下拉列表（以窗口形式显示）
    public final void showPop() {
        // Without an adapter or items there is nothing to show, so the overlay stays closed.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int[] location = {0, 0};
        getLocationInWindow(location);
        // Window y of the spinner's bottom edge; for example, a top at 200 with a height of 48
        // gives 248.
        int offset = location[1] + getHeight();

        // The cast holds because the list was added to a FrameLayout container.
        FrameLayout.LayoutParams layoutParams =
                (LayoutParams) recyclerView.getLayoutParams();
        layoutParams.width = getWidth();
        // A popHeight of 0 keeps the height the list already has, which is match_parent from
        // FrameLayout's default params unless changed earlier.
        if (popHeight != 0) {
            layoutParams.height = popHeight;
        }
        // The margins use window coordinates, so the list lines up under the spinner when the
        // window group starts at the window's origin.
        layoutParams.leftMargin = location[0];
        layoutParams.topMargin = offset;
        recyclerView.setLayoutParams(layoutParams);

        // -1 is MATCH_PARENT, so the container covers the whole window group and catches outside
        // taps.
        window.addView(container, new ViewGroup.LayoutParams(-1, -1));
        popShowing = true;

        if (showPopListener != null) {
            showPopListener.onPopShown(this);
        }
    }

    public int getSelection() {
        if (adapter != null) {
            // Row clicks update the adapter's position, so it is preferred. The field only answers
            // while no adapter is set.
            return adapter.selectedPosition;
        }
        return selection;
    }

    public SpinnerAdapter getSpinnerAdapter() {
        return adapter;
    }

    @Override
    public void onClick(View v) {
        if (popShowing) {
            dismissPop(true);
        } else {
            showPop();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setOnShowPopListener(OnShowPopListener showPopListener) {
        this.showPopListener = showPopListener;
    }

    public void setPopBackground(@DrawableRes int resId) {
        recyclerView.setBackgroundResource(resId);
    }

    public void setPopHeight(int height) {
        popHeight = height;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        // Without an adapter the value is only stored, and setSpinnerAdapter applies it later.
        if (adapter != null) {
            adapter.setSelectedPosition(selection);
            bindSelectedItem(selection);
            recyclerView.scrollToPosition(selection);
        }
    }

    public void setSpinnerAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
        // Each call installs a new vertical LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Applies any selection stored earlier; for example, setSelection(2) before this makes row
        // 2 the shown row.
        adapter.setSelectedPosition(selection);
        bindSelectedItem(selection);
        // Row clicks inside the overlay are routed to selectItem.
        adapter.setOnItemClickListener((position) -> {
            selectItem(position);
        });
    }

    public void setWindow(ViewGroup window) {
        this.window = window;
    }


    //适配器
    public static class SpinnerAdapter<T> extends RecyclerView.Adapter<SpinnerAdapter.MyHolder> {

        /**
         * Owned by the adapter. addItems and setData copy entries into it, and neither calls a
         * notify method.
         */
        public List<T> items;

        public int selectedPosition;

        public int layoutResId;

        public OnItemClickListener itemClickListener;

        public LayoutInflater inflater;

        public SpinnerAdapter(int layoutResId) {
            this.items = new ArrayList<>();
            this.layoutResId = layoutResId;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void addItems(List<T> items) {
            this.items.addAll(items);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Binds no item data and only sets the click handler, which captures the position
            // current at bind time. notifyDataSetChanged rebinds every row so the handlers are set
            // again.
            holder.itemView.setOnClickListener((v) -> {
                selectedPosition = position;
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup group, int type) {
            // Created once from the first parent's context and reused for every later row.
            if (inflater == null) {
                inflater = LayoutInflater.from(group.getContext());
            }
            // attachToRoot is false because the RecyclerView or the spinner's addView attaches the
            // row.
            View view = inflater.inflate(layoutResId, group, false);
            return new MyHolder(view);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        public void setData(List<T> entities) {
            this.items.clear();
            this.items.addAll(entities);
        }

        public static class MyHolder extends RecyclerView.ViewHolder {

            public MyHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    //select回调
    public interface OnItemSelectedListener {
        void onPopClosed(MyBindingSpinner spinner);

        void onItemBound(MyBindingSpinner spinner, View itemView, int position);
    }

    //item点击回调
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //窗口变化回调
    public interface OnShowPopListener {

        void onPopShown(MyBindingSpinner spinner);

        void onPopHidden(MyBindingSpinner spinner);
    }
}
