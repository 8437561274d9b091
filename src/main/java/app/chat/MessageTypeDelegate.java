/*
 * Chooses each chat list row's view type by passing the IMMessage at that position to
 * MessageTypes.typeOf.
 */
package app.chat;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.MultiTypeDelegate;

/**
 * 按消息决定列表条目类型
 */
public class MessageTypeDelegate extends MultiTypeDelegate<IMMessage> {
    @Override
    public int getItemType(@NotNull List<? extends IMMessage> list, int position) {
        return MessageTypes.typeOf(list.get(position));
    }
}
