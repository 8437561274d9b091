/*
 * Provider contract through which other modules reach chat features. It covers recognising and
 * parsing chat intents, restoring and handling them in an activity, and opening conversations. It
 * also covers sending messages with a callback, marking topics read, observing messages for a
 * lifecycle owner with a page size, and reporting unread counts and gift titles. Callers depend
 * only on this interface; the implementation is looked up through the router.
 */
package com.welrovik.module_common.route.service.interfaces.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import gift.GiftInfo;

import app.model.UserInfo;

import app.callback.RequestCallback2;

/**
 * 聊天模块服务接口
 */
public interface ChatService extends IProvider {

	/**
	 * 判断 Intent 是否为聊天跳转
	 */
	boolean isChatIntent(Intent intent);

	/**
	 * 从 Intent 中提取会话 ID
	 */
	String parseChatId(Intent intent);

	/**
	 * 从 Bundle 恢复状态
	 */
	void restoreState(Bundle savedInstanceState, Context activity);

	/**
	 * 处理聊天跳转意图
	 */
	void handleIntent(Intent intent, Context activity);

	void init2(Context context);

	/**
	 * 断开聊天连接
	 */
	void disconnect();

	/**
	 * 打开聊天对话页
	 */
	void openChat(Context context, String sessionId, String name, String mobile, String realname);

	void refresh();

	/**
	 * 发送消息
	 */
	void sendMessage(String sessionId, String text, RequestCallback2 callback);

	/**
	 * 标记会话消息已读
	 */
	void markRead(String topic, Context context);

	/**
	 * 获取当前会话 ID
	 */
	String getChatId();

	void observeMessages(LifecycleOwner activity, Context context, UserInfo user, int pageSize);

	void release();

	/**
	 * 未读消息总数
	 */
	int getUnreadCount();

	/**
	 * 解析 GiftInfo 的展示标题
	 */
	String resolveTitle(GiftInfo target, String title, Context context);
}
