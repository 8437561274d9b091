// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import backend.BackendServer;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM service runs in this process: every account's messages are stored per session, a message
 * sent to an account is delivered to the observers of the client logged in as that account, and
 * signalling events go between accounts the same way. The app's client is {@link #getService};
 * a test acts as another account through {@link #as(String)}.
 */
public class NIMClient {
    static final Map<String, Map<String, List<IMMessage>>> STORE = new HashMap<>();
    static final Map<String, Map<String, Integer>> UNREAD = new HashMap<>();
    static final Map<String, Map<String, Long>> HIDDEN = new HashMap<>();
    static final Map<String, Client> ONLINE = new HashMap<>();
    static final Map<String, ChannelFullInfo> CHANNELS = new HashMap<>();
    static final Client APP = new Client();
    static MsgAttachmentParser parser;

    /**
     * The options argument is ignored here, unlike the real SDK, which configures itself from
     * SDKOptions.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        AppForegroundWatcherCompat.watch(context);
        if (info != null) APP.login(info);
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(APP);
    }

    public static StatusCode getStatus() {
        return APP.status;
    }

    /**
     * Does nothing here; the real SDK turns its status-bar notifications for new messages on or
     * off.
     */
    public static void toggleNotification(boolean on) {
    }

    /**
     * The strings are ignored here; the real SDK uses them for the texts of its notifications.
     */
    public static void updateStrings(NimStrings strings) {
    }

    /** Stand-in only: a client logged in as another account of this process (for tests). */
    public static synchronized Client as(String account) {
        Client c = ONLINE.get(account);
        if (c == null) {
            c = new Client();
            c.enter(account);
        }
        return c;
    }

    /** Stand-in only: forgets every account, message and channel. */
    public static synchronized void reset() {
        STORE.clear();
        UNREAD.clear();
        HIDDEN.clear();
        ONLINE.clear();
        CHANNELS.clear();
        APP.logout();
        APP.chatting = null;
    }

    public static String currentAccount() {
        return APP.account;
    }

    public static MsgAttachment parse(String json) {
        return parser == null ? null : parser.parse(json);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static <T> AbortableFuture<T> done(T result) {
        return new AbortableFuture<>(200, result);
    }

    static <T> AbortableFuture<T> failed(int code) {
        return new AbortableFuture<>(code, null);
    }

    static <T> void notify(List<Observer<T>> observers, T event) {
        for (Observer<T> o : observers) post(() -> { if (observers.contains(o)) o.onEvent(event); });
    }

    static <T> void observe(List<Observer<T>> list, Observer<T> o, boolean register) {
        list.remove(o);
        if (register) list.add(o);
    }

    /** The services of one logged-in account. */
    public static class Client implements AuthService, MsgService, MsgServiceObserve, SignallingService,
            SignallingServiceObserver, MixPushService {
        StatusCode status = StatusCode.UNLOGIN;
        String account, chatting;
        IMMessageFilter filter;
        final List<Observer<List<IMMessage>>> receive = new CopyOnWriteArrayList<>();
        final List<Observer<IMMessage>> msgStatus = new CopyOnWriteArrayList<>();
        final List<Observer<CustomNotification>> custom = new CopyOnWriteArrayList<>();
        final List<Observer<List<RecentContact>>> recent = new CopyOnWriteArrayList<>();
        final List<Observer<ChannelCommonEvent>> signalling = new CopyOnWriteArrayList<>();

        public <T> T getService(Class<T> service) {
            return service.cast(this);
        }

        public String getAccount() {
            return account;
        }

        // AuthService: only the IM account and token that the backend stand-in issued are accepted (302 otherwise).
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (TextUtils.isEmpty(info.getAccount()) || !BackendServer.checkImLogin(info.getAccount(), info.getToken())) return failed(302);
            enter(info.getAccount());
            return done(info);
        }

        synchronized void enter(String name) {
            synchronized (NIMClient.class) {
                if (account != null && ONLINE.get(account) == this) ONLINE.remove(account);
                account = name;
                status = StatusCode.LOGINED;
                ONLINE.put(account, this);
            }
        }

        @Override
        public void logout() {
            synchronized (NIMClient.class) {
                if (account != null && ONLINE.get(account) == this) ONLINE.remove(account);
                account = null;
                status = StatusCode.UNLOGIN;
            }
        }

        // MsgService
        List<IMMessage> session(String owner, String sessionId) {
            return STORE.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(sessionId, k -> new ArrayList<>());
        }

        Map<String, Integer> unread() {
            return UNREAD.computeIfAbsent(account, k -> new HashMap<>());
        }

        void store(String owner, IMMessage m) {
            List<IMMessage> list = session(owner, m.getSessionId());
            int i = 0;
            while (i < list.size() && !list.get(i).isTheSame(m)) i++;
            if (i < list.size()) list.set(i, m); else list.add(m);
            changed(owner);
        }

        /** Tells the client logged in as owner that its recent contacts changed. */
        static void changed(String owner) {
            Client c = ONLINE.get(owner);
            if (c != null && !c.recent.isEmpty()) NIMClient.notify(c.recent, c.queryRecentContactsBlock());
        }

        @Override
        public synchronized AbortableFuture<Void> sendMessage(IMMessage m, boolean resend) {
            if (status != StatusCode.LOGINED) {
                m.setStatus(MsgStatusEnum.fail);
                NIMClient.notify(msgStatus, m);
                return failed(1000);
            }
            m.fromAccount = account;
            m.direct = MsgDirectionEnum.Out;
            m.setStatus(MsgStatusEnum.success);
            if (m.getAttachment() instanceof FileAttachment) m.setAttachStatus(AttachStatusEnum.transferred);
            store(account, m);
            deliver(m);
            NIMClient.notify(msgStatus, m);
            return done(null);
        }

        /** The copy the receiving account stores: incoming, unread, custom attachments parsed again. */
        synchronized void deliver(IMMessage sent) {
            IMMessage m = new IMMessage(sent);
            m.sessionId = sent.getFromAccount();
            m.direct = MsgDirectionEnum.In;
            m.setStatus(MsgStatusEnum.unread);
            if (sent.getMsgType() == MsgTypeEnum.custom && sent.getAttachment() != null && parser != null) {
                m.attachment = parser.parse(sent.getAttachment().toJson(true));
            }
            String to = sent.getSessionId();
            Client c = ONLINE.get(to);
            if (c != null && c.filter != null && c.filter.shouldIgnore(m)) return;
            if (c == null || !TextUtils.equals(c.chatting, m.getSessionId())) {
                UNREAD.computeIfAbsent(to, k -> new HashMap<>()).merge(m.getSessionId(), 1, Integer::sum);
            }
            store(to, m);
            if (c != null) NIMClient.notify(c.receive, Collections.singletonList(m));
        }

        @Override
        public AbortableFuture<Void> sendCustomNotification(CustomNotification n) {
            Client c = ONLINE.get(n.getSessionId());
            if (c == null) return failed(404);
            CustomNotification in = new CustomNotification();
            in.setSessionId(account);
            in.setFromAccount(account);
            in.setSessionType(n.getSessionType());
            in.setContent(n.getContent());
            NIMClient.notify(c.custom, in);
            return done(null);
        }

        @Override
        public AbortableFuture<Void> downloadAttachment(IMMessage m, boolean thumb) {
            if (!(m.getAttachment() instanceof FileAttachment)) return failed(414);
            m.setAttachStatus(AttachStatusEnum.transferred);
            NIMClient.notify(msgStatus, m);
            return done(null);
        }

        @Override
        public synchronized AbortableFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            List<IMMessage> found = new ArrayList<>();
            long t = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
            List<IMMessage> all = new ArrayList<>(session(account, anchor.getSessionId()));
            all.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                for (int i = all.size() - 1; i >= 0 && found.size() < limit; i--) {
                    IMMessage m = all.get(i);
                    if (m.getTime() <= t && !m.isTheSame(anchor)) found.add(0, m);
                }
            } else {
                for (IMMessage m : all) if (found.size() < limit && m.getTime() >= t && !m.isTheSame(anchor)) found.add(m);
            }
            if (!asc) Collections.reverse(found);
            return done(found);
        }

        @Override
        public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            List<IMMessage> found = new ArrayList<>();
            for (List<IMMessage> list : STORE.getOrDefault(account, new HashMap<>()).values()) {
                for (IMMessage m : list) if (uuids.contains(m.getUuid())) found.add(m);
            }
            return found;
        }

        @Override
        public synchronized List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> contacts = new ArrayList<>();
            for (List<IMMessage> list : STORE.getOrDefault(account, new HashMap<>()).values()) {
                IMMessage last = null;
                for (IMMessage m : list) if (last == null || m.getTime() >= last.getTime()) last = m;
                Long hidden = HIDDEN.getOrDefault(account, new HashMap<>()).get(last == null ? null : last.getSessionId());
                if (last != null && (hidden == null || last.getTime() > hidden)) contacts.add(new RecentContact(last, unread().getOrDefault(last.getSessionId(), 0)));
            }
            contacts.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
            return contacts;
        }

        @Override
        public void deleteRecentContact(RecentContact contact) {
            deleteRecentContact2(contact.getContactId(), contact.getSessionType());
        }

        /** The session's messages stay (as in the SDK, history remains); only the contact goes. */
        @Override
        public synchronized void deleteRecentContact2(String sessionId, SessionTypeEnum type) {
            HIDDEN.computeIfAbsent(account, k -> new HashMap<>()).put(sessionId, System.currentTimeMillis());
            unread().remove(sessionId);
            changed(account);
        }

        @Override
        public synchronized int getTotalUnreadCount() {
            int total = 0;
            for (int n : unread().values()) total += n;
            return total;
        }

        @Override
        public synchronized void setChattingAccount(String sessionId, SessionTypeEnum type) {
            chatting = sessionId;
            if (sessionId != null && unread().remove(sessionId) != null) changed(account);
        }

        @Override
        public synchronized void updateIMMessage(IMMessage m) {
            store(account, m);
        }

        @Override
        public void updateIMMessageStatus(IMMessage m) {
            updateIMMessage(m);
        }

        @Override
        public AbortableFuture<Void> insertLocalMessage(IMMessage m, String fromAccount) {
            m.fromAccount = fromAccount;
            m.direct = TextUtils.equals(fromAccount, account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
            return saveMessageToLocalEx(m, true, m.getTime());
        }

        @Override
        public synchronized AbortableFuture<Void> saveMessageToLocalEx(IMMessage m, boolean notify, long time) {
            m.time = time;
            if (m.fromAccount == null) m.fromAccount = account;
            store(account, m);
            if (notify) NIMClient.notify(receive, Collections.singletonList(m));
            return done(null);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser p) {
            parser = p;
        }

        @Override
        public void registerIMMessageFilter(IMMessageFilter f) {
            filter = f;
        }

        // MsgServiceObserve
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean register) {
            observe(receive, o, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> o, boolean register) {
            observe(msgStatus, o, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> o, boolean register) {
            observe(recent, o, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> o, boolean register) {
            observe(custom, o, register);
        }

        // SignallingService: channels are shared by all clients; events go to the online observers.
        void signal(String to, ChannelCommonEvent event) {
            Client c = ONLINE.get(to);
            if (c != null) NIMClient.notify(c.signalling, event);
        }

        @Override
        public synchronized AbortableFuture<ChannelBaseInfo> create(ChannelType type, String name, String ext) {
            if (status != StatusCode.LOGINED) return failed(1000);
            ChannelFullInfo channel = new ChannelFullInfo(new ChannelBaseInfo(type));
            CHANNELS.put(channel.getChannelId(), channel);
            return done(channel.getChannelBaseInfo());
        }

        ChannelFullInfo channel(String channelId) {
            ChannelFullInfo c = channelId == null ? null : CHANNELS.get(channelId);
            return c == null || c.getChannelBaseInfo().getChannelStatus() != ChannelStatus.NORMAL ? null : c;
        }

        @Override
        public synchronized AbortableFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offline) {
            ChannelFullInfo c = channel(channelId);
            if (c == null) return failed(10404);
            c.members.put(account, uid);
            return done(c);
        }

        @Override
        public synchronized AbortableFuture<Void> leave(String channelId, boolean offline, String customInfo) {
            ChannelFullInfo c = channel(channelId);
            if (c == null || c.members.remove(account) == null) return failed(10404);
            if (c.members.isEmpty()) closeChannel(c, customInfo);
            return done(null);
        }

        @Override
        public synchronized AbortableFuture<Void> close(String channelId, boolean offline, String customInfo) {
            ChannelFullInfo c = channel(channelId);
            if (c == null) return failed(10404);
            closeChannel(c, customInfo);
            return done(null);
        }

        /**
         * Closed by a member, or once its last member left. Its other members are told it closed; an invite still
         * open on it (not accepted, not cancelled, a rejected one included) is withdrawn, and its invitee is told so
         * as by a cancel, with the invite's own custom info.
         */
        void closeChannel(ChannelFullInfo c, String customInfo) {
            ChannelBaseInfo open = new ChannelBaseInfo(c.getChannelId(), c.getChannelBaseInfo().getType());
            c.getChannelBaseInfo().channelStatus = ChannelStatus.INVALID;
            for (String member : c.members.keySet()) {
                if (!member.equals(account)) signal(member, new ChannelCloseEvent(c.getChannelBaseInfo(), account, customInfo));
            }
            for (InviteParamBuilder p : c.invites.values()) {
                signal(p.account, new CanceledInviteEvent(open, account, p.requestId, p.customInfo));
            }
        }

        @Override
        public synchronized AbortableFuture<Void> invite(InviteParamBuilder p) {
            ChannelFullInfo c = channel(p.channelId);
            if (c == null) return failed(10404);
            if (ONLINE.get(p.account) == null) return failed(10202);
            c.invites.put(p.account, p);
            signal(p.account, new InvitedEvent(c.getChannelBaseInfo(), account, p.requestId, p.customInfo));
            return done(null);
        }

        @Override
        public synchronized AbortableFuture<Void> cancelInvite(InviteParamBuilder p) {
            ChannelFullInfo c = channel(p.channelId);
            if (c == null) return failed(10404);
            c.invites.remove(p.account);
            signal(p.account, new CanceledInviteEvent(c.getChannelBaseInfo(), account, p.requestId, p.customInfo));
            return done(null);
        }

        @Override
        public synchronized AbortableFuture<Void> rejectInvite(InviteParamBuilder p) {
            ChannelFullInfo c = channel(p.channelId);
            if (c == null) return failed(10404);
            signal(p.account, new InviteAckEvent(c.getChannelBaseInfo(), account, p.customInfo, InviteAckStatus.REJECT));
            return done(null);
        }

        @Override
        public synchronized AbortableFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder p, long uid) {
            ChannelFullInfo c = channel(p.channelId);
            if (c == null) return failed(10404);
            c.members.put(account, uid);
            c.invites.remove(account);
            signal(p.account, new InviteAckEvent(c.getChannelBaseInfo(), account, p.customInfo, InviteAckStatus.ACCEPT));
            return done(c);
        }

        @Override
        public void observeOnlineNotification(Observer<ChannelCommonEvent> o, boolean register) {
            observe(signalling, o, register);
        }

        // MixPushService: there is no push service here, so no intent comes from it.
        @Override
        public boolean isFCMIntent(Intent intent) {
            return false;
        }

        @Override
        public String parseFCMPayload(Intent intent) {
            return null;
        }
    }
}
