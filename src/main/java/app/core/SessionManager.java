/*
 * Keeps the signed-in user's session in a lazily created singleton. The access token and the
 * UserInfo are cached in memory and mirrored into AppPreferences, while the other account fields
 * live only in preferences. saveLoginResult writes every field from a UserSession and logout
 * clears them. logoutAndNavigate instead stops online updates, posts a logout event, opens the
 * sign-in routes and releases the chat service. Getters fall back to preferences when the
 * in-memory copy is empty, so the session is rebuilt from whatever preferences still hold.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.model.UserInfo;
import app.model.UserSession;
import app.navigation.ArrivalNavigationCallback;
import event.AuthEventType;
import bus.EventBusHelper;
import router.RouterHelper;
import storage.StorageSetup;

public class SessionManager {
    private static SessionManager instance = null;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test keeps two threads that both saw null from each building one.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * In-memory copy of the access token; while it is null or empty, getToken reads it again from
     * preferences.
     */
    private String token;
    /**
     * Cached profile; stays null until loadUser parses the stored JSON or setUser assigns it.
     */
    private UserInfo user;

    /**
     * Clears local session data only. The user id becomes 0, so isLoggedIn turns false. The token
     * and the user go through their setters, so both the memory copies and the stored values are
     * cleared. The account name and the saved password are not touched here.
     */
    public void logout() {
        AppPreferences.getInstance().setUserId(0);
        AppPreferences.getInstance().setUserStringId(null);
        setToken(null);
        AppPreferences.getInstance().setImAccessToken(null);
        AppPreferences.getInstance().setImId(null);
        AppPreferences.getInstance().setDataComplete(false);
        AppPreferences.getInstance().setPasswordSet(false);
        AppPreferences.getInstance().setPasswordModified(false);
        setUser(null);
        StorageSetup.clear();
    }

    /**
     * Turns an empty token into null, so callers need only a null test.
     */
    public String getValidToken() {
        String session = SessionManager.getInstance().getToken();
        return TextUtils.isEmpty(session) ? null : session;
    }

    public String getImToken() {
        return AppPreferences.getInstance().getImAccessToken();
    }

    public String getImAccount() {
        return AppPreferences.getInstance().getImId();
    }

    public String getAccount() {
        return AppPreferences.getInstance().getUserAccount();
    }
    public long getUserId() {
        return AppPreferences.getInstance().getUserId();
    }
    /**
     * Loads from preferences on first access; still returns null if nothing is stored or the JSON
     * fails to parse.
     */
    public UserInfo getUser() {
        if (user == null)
            loadUser();
        return user;
    }

    public String getPassword() {
        return AppPreferences.getInstance().getUserPassword();
    }

    public String getNickname() {
        return AppPreferences.getInstance().getUserStringId();
    }

    /**
     * Synchronized so the check-then-load of the cached token happens as one step; an empty cached
     * value makes every call read preferences again.
     */
    public synchronized String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        token = AppPreferences.getInstance().getAccessTokenData();
        return token;
    }

    public boolean isVip() {
        return AppPreferences.getInstance().isDataComplete();
    }

    public boolean isRealName() {
        return AppPreferences.getInstance().isPasswordSet();
    }
    /**
     * Reads preferences directly rather than the cached token, and needs both a non-empty token
     * and a non-zero user id.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppPreferences.getInstance().getAccessTokenData()) && AppPreferences.getInstance().getUserId() != 0;
    }

    /**
     * Stricter than isLoggedIn: it also needs a profile, which may trigger loadUser.
     */
    public boolean isLoginValid() {
        return isLoggedIn() && getUser() != null;
    }

    public boolean isBound() {
        return AppPreferences.getInstance().isPasswordModified();
    }

    /**
     * Order: stop online updates, post LOGOUT, route to the sign-in activity with an arrival
     * callback, then to the account login activity, and finally release the chat service if the
     * router returns one. It does not call logout, so stored session data is not cleared here.
     */
    public void logoutAndNavigate(Context context) {
        OnlineStatusUpdater.getInstance().stopUpdateOnline();
        EventBusHelper.getInstance().post(AuthEventType.LOGOUT);
        RouterHelper
                .getInstance()
                .build("/user/sign_in/activity")
                .navigation(context, new ArrivalNavigationCallback());
        RouterHelper
                .getInstance()
                .build("/user/login/account/activity")
                .navigation(context);
        //退出时要同时释放IM资源
        ChatService chatService = (ChatService) RouterHelper.getInstance()
                .build("/chat/service").navigation(context);
        if (chatService != null) {
            chatService.release();
        }
    }

    /**
     * Updates memory and preferences together so getToken and isLoggedIn agree; null clears both.
     */
    public void setToken(String token) {
        this.token = token;
        AppPreferences.getInstance().setAccessTokenData(token);
    }

    public void setPassword(String password) {
        AppPreferences.getInstance().setUserPassword(password);
    }

    /**
     * The user is serialized with Gson so loadUser can restore it later; null removes the stored
     * JSON.
     */
    public void setUser(UserInfo user) {
        this.user = user;
        AppPreferences.getInstance().setCurrentUserInfo(user != null ? new Gson().toJson(user) : null);
    }

    /**
     * Returns true when a user was already cached or parsing ran without a JsonSyntaxException.
     * Returns false when nothing is stored or parsing throws, leaving user null.
     */
    public boolean loadUser() {
        try {
            if (user == null) {
                String json = AppPreferences.getInstance().getCurrentUserInfo();
                if (!TextUtils.isEmpty(json)) {
                    user = UserInfo.parse(json);
                } else {
                    return false;
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Copies a login response into preferences and memory, taking the user id from the profile's
     * timestamp. isOnline and isBlocked also become the flags that isRealName and isBound read.
     */
    public void saveLoginResult(UserSession loginResult, boolean ignoreTicketData) {
        AppPreferences.getInstance().setUserId(loginResult.getProfile().getTimestamp());
        AppPreferences.getInstance().setUserStringId(loginResult.getProfile().getNickname());
        AppPreferences.getInstance().setUserAccount(loginResult.getProfile().getAccount());
        // Example: online true, blocked false and ignoreTicketData false store the profile's
        // phone. Online false clears the value whatever the flag. Online true with
        // ignoreTicketData true keeps the previous value.
        if (!loginResult.isOnline() || loginResult.isBlocked()) {
            AppPreferences.getInstance().setUserPassword(null);
        } else if (!ignoreTicketData) {
            AppPreferences.getInstance().setUserPassword(loginResult.getProfile().getPhone());
        }
        setToken(loginResult.getAccountId());
        AppPreferences.getInstance().setImAccessToken(loginResult.getNickname());
        AppPreferences.getInstance().setImId(loginResult.getProfile().getSignature());
        AppPreferences.getInstance().setDataComplete(loginResult.isVip());
        AppPreferences.getInstance().setPasswordSet(loginResult.isOnline());
        AppPreferences.getInstance().setPasswordModified(loginResult.isBlocked());
        setUser(loginResult.getProfile());
    }
}
