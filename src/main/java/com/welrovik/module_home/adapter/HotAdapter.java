/*
 * Binds UserInfo rows into the home_item_hot grid cell for a BaseQuickAdapter-backed RecyclerView.
 * The two-argument convert does a full bind. It alternates the cell's start and end margins by
 * position, loads the cover image, and sets the name, online state, gender, age, distance and the
 * hi, message and vip icons. The payload overload refreshes only the hi and message icons when
 * notified with SAY_HI_PAYLOAD. With no payload it falls back to the full bind.
 */
package com.welrovik.module_home.adapter;

import app.core.ImageLoader;
import app.model.UserInfo;
import options.CoverOptions;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_home.databinding.HomeItemHotBinding;

import util.DimenUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import res.R;

public class HotAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * Both margins are computed once per adapter instance. The 5.5f and 4.5f values are swapped
     * between odd and even positions below.
     */
    public int wideMargin = DimenUtil.dp2px(5.5f);
    public int narrowMargin = DimenUtil.dp2px(4.5f);

    public HotAdapter() {
        super(R.layout.home_item_hot);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserInfo item) {
        HomeItemHotBinding binding = HomeItemHotBinding.bind(helper.itemView);
        // The cast requires the RecyclerView to use a GridLayoutManager, because the cell's params
        // must be GridLayoutManager.LayoutParams.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
        // 判断margin
        if (helper.getAdapterPosition() % 2 != 0) {
            // Odd positions (1, 3, ...) get start = wideMargin and end = narrowMargin, and even
            // positions (0, 2, ...) get the reverse. A position of -1 while the holder is unbound
            // also lands here, since -1 % 2 is -1, not 0.
            layoutParams.setMarginStart(wideMargin);
            layoutParams.setMarginEnd(narrowMargin);
        } else {
            layoutParams.setMarginStart(narrowMargin);
            layoutParams.setMarginEnd(wideMargin);
        }
        // Setting the params back makes the view request a new layout, so the changed margins take
        // effect.
        binding.getRoot().setLayoutParams(layoutParams);

        // The cover URL comes from item.getTitle(), with the CoverOptions placeholder shown while
        // it loads.
        ImageLoader.withAppContext(getContext()).load(item.getTitle()).apply(CoverOptions.getCoverPlaceholder()).into(binding.ivBg);

        // 设置名字
        binding.tvName.setText(item.getName());
        // 设置在线状态
        if (item.isActive()) {
            // For an active user, isAdmin picks the busy drawable and text over the online ones.
            // An inactive user hides tvOnline whatever isAdmin says.
            if (item.isAdmin()) {
                binding.tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_item_hot_busy_oval, 0, 0, 0);
                binding.tvOnline.setText(R.string.home_item_hot_busy);
            } else {
                binding.tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_item_hot_online_oval, 0, 0, 0);
                binding.tvOnline.setText(R.string.home_item_hot_online);
            }
            binding.tvOnline.setVisibility(View.VISIBLE);
        } else {
            binding.tvOnline.setVisibility(View.GONE);
        }

        // 设置性别
        binding.ivGender.setSelected(TextUtils.equals(item.getAddress(), "1"));
        // 设置年龄
        binding.tvAge.setText(item.getAge() + "");
        // 设置距离
        binding.tvDistance.setText(item.getFollowCount() + "cm");
        // Hidden when getFollowCount() is 0, so "0cm" is never shown. Any other value, negatives
        // included, stays visible.
        binding.tvDistance.setVisibility(item.getFollowCount() == 0 ? View.GONE : View.VISIBLE);
        // 设置搭讪与聊天
        binding.ivHi.setVisibility(item.isVip() ? View.GONE : View.VISIBLE);
        // ivHi and ivMsg are always opposite: a vip user shows the message icon and anyone else
        // the hi icon. The SAY_HI_PAYLOAD branch repeats this rule, so both places must change
        // together.
        binding.ivMsg.setVisibility(item.isVip() ? View.VISIBLE : View.GONE);

        // 是否vip，是否显示vip标识
        binding.ivVip.setVisibility(item.isSubscribed() ? View.VISIBLE : View.GONE);
    }

    /**
     * Pass this as the payload of notifyItemChanged(position, payload) to redraw only ivHi and
     * ivMsg.
     */
    public static final String SAY_HI_PAYLOAD = "sayHi";
    @Override
    public void convert(@NotNull BaseViewHolder helper, UserInfo item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // An empty payload list means a full rebind was requested, so the whole cell is redrawn.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            // The first payload is cast to String, so a non-String payload throws
            // ClassCastException. A string other than SAY_HI_PAYLOAD matches no case and leaves
            // the cell unchanged.
            HomeItemHotBinding binding = HomeItemHotBinding.bind(helper.itemView);
            // only the first payload is looked at
            switch ((String) payloads.get(0)) {
                case SAY_HI_PAYLOAD:
                    binding.ivHi.setVisibility(item.isVip() ? View.GONE : View.VISIBLE);
                    binding.ivMsg.setVisibility(item.isVip() ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }
}
