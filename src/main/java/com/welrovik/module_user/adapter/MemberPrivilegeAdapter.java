/*
 * Displays a fixed set of membership privileges, each an icon, a title and a description given as
 * Android resource ids. The static privileges list holds five PrivilegeItem entries and is handed
 * to the superclass as the adapter data in the constructor. convert copies the three ids into the
 * icon view and the two text views of a user_item_member_privilege row.
 */
package com.welrovik.module_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import res.Resources2.Ids;
import res.Resources2.ImageIds;
import res.Resources2.LayoutIds;
import res.Resources2.StringIds;

public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberPrivilegeAdapter.PrivilegeItem, BaseViewHolder> {

    public static class PrivilegeItem {
        public int iconRes;
        public int textRes;
        public int infoRes;

        public PrivilegeItem(int iconRes, int textRes, int infoRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.infoRes = infoRes;
        }
    }

    /**
     * Order here is display order; the entries pair icons 1 to 5 with text ids 1, 8, 9, 4 and 5,
     * so icon and text numbers need not match.
     */
    public static final List<PrivilegeItem> privileges = new ArrayList<>(Arrays.asList(
            new PrivilegeItem(ImageIds.user_privilege_1, StringIds.user_privilege_text1, StringIds.user_privilege_text1_info),
            new PrivilegeItem(ImageIds.user_privilege_2, StringIds.user_privilege_text8, StringIds.user_privilege_text8_info),
            new PrivilegeItem(ImageIds.user_privilege_3, StringIds.user_privilege_text9, StringIds.user_privilege_text9_info),
            new PrivilegeItem(ImageIds.user_privilege_4, StringIds.user_privilege_text4, StringIds.user_privilege_text4_info),
            new PrivilegeItem(ImageIds.user_privilege_5, StringIds.user_privilege_text5, StringIds.user_privilege_text5_info)
    ));

    public MemberPrivilegeAdapter() {
        super(LayoutIds.user_item_member_privilege, privileges);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MemberPrivilegeAdapter.PrivilegeItem item) {
        holder.setImageResource(Ids.iv_privilege_icon, item.iconRes);
        // setText with an int resolves it as a string resource, so textRes and infoRes must be
        // string ids, not numbers to print.
        holder.setText(Ids.tv_privilege_text, item.textRes);
        holder.setText(Ids.tv_privilege_info, item.infoRes);
    }

}
