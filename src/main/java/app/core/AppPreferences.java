/*
 * Wraps one private SharedPreferences file, named "application_info" when obtained through
 * getInstance, behind typed getters and setters for debug flags, tokens, user identity, login
 * details and a few counters. Each setter writes one key and each getter reads it back with a
 * fixed default: null for strings, false for booleans and 0 for numbers, so a value never stored
 * cannot be told apart from one stored as that default. Most setters use commit, which blocks
 * until the write reaches disk, while setImId and setPicPopCount use apply. Callers normally go
 * through getInstance, which needs MyApplication to exist first.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrovik.module_base.MyApplication;

/**
 * Application info saved to SharedPreferences
 */
public class AppPreferences {

    //    SharedPreferences键********************************************************
    public final String debugModeKey = "current_mode_debug";
    /**
     * The three debug flags use separate keys and are read and written independently; nothing here
     * makes one imply another.
     */
    public final String webDebugModeKey = "current_mode_app_web_debug";
    public final String appDebugKey = "current_app_debug";
    //    用于保存token等信息
    public final String accessTokenData = "access_token_data";
    //    当前用户信息
    public final String currentUserInfo = "current_user_info";
    //    user_id
    public final String userId = "userId";
    //    user_id
    public final String userStringId = "userStringId";
    //    用户账号
    public final String userAccount = "userAccount";
    //    用户密码
    public final String userPassword = "userPwd";
    //    imAccessToken
    public final String imAccessToken = "imAccessToken";
    //    IMId
    public final String imId = "IMId";
    //    dataComplete
    public final String dataComplete = "dataComplete";
    //    hasPwd
    public final String passwordSet = "hasPw";
    //    pwdModified
    public final String passwordModified = "pwModified";
    //    PicPopCount
    public final String picPopCount = "PicPopCount";
    /**
     * Backing store for every accessor; all instances opened with the same preference name read
     * and write the same file, so a value set through one is seen by another.
     */
    public final SharedPreferences preferences;
    /**
     * Public, and stays null until the first getInstance call creates it.
     */
    public static AppPreferences instance;

    /**
     * MODE_PRIVATE keeps the file to this app; the key fields belong to each instance but hold the
     * same strings in all of them.
     */
    public AppPreferences(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Checks twice so the lock is taken only while the singleton is unset; the application context
     * is used so the instance does not keep an Activity alive.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(MyApplication.getInstance().getApplicationContext(), "application_info");
                }
            }
        }
        return instance;
    }

    /**
     * 设置是否debug_app
     */
    public void setAppDebug(boolean debug) {
        // commit writes to disk synchronously on the calling thread, and its success flag is
        // discarded.
        preferences.edit().putBoolean(appDebugKey, debug).commit();
    }

    /**
     * 设置是否debug_web
     */
    public void setWebDebugMode(boolean debug) {
        preferences.edit().putBoolean(webDebugModeKey, debug).commit();
    }

    /**
     * 设置当前debug模式
     */
    public void setDebugMode(boolean debug) {
        preferences.edit().putBoolean(debugModeKey, debug).commit();
    }

    /**
     * 获取accessTokenData
     *
     * @return accessTokenData
     */
    public String getAccessTokenData() {
        // Returns null until setAccessTokenData has stored a non-null value.
        return preferences.getString(accessTokenData, null);
    }

    /**
     * 保存accessTokenData
     *
     * @param accessToken2 请求的accessToken
     */
    public void setAccessTokenData(String accessToken2) {
        // Storing null removes the key, after which getAccessTokenData returns null again.
        preferences.edit().putString(accessTokenData, accessToken2).commit();
    }

    /**
     * 获取当前用户信息, userInfo
     *
     * @return currentUserInfo
     */
    public String getCurrentUserInfo() {
        return preferences.getString(currentUserInfo, null);
    }

    /**
     * 保存当前用户信息, userInfo
     *
     * @param currentUserInfo2 userInfo to save to sharedPreferences
     */
    public void setCurrentUserInfo(String currentUserInfo2) {
        preferences.edit().putString(currentUserInfo, currentUserInfo2).commit();
    }

    /**
     * dataComplete
     */
    public boolean isDataComplete() {
        return preferences.getBoolean(dataComplete, false);
    }

    /**
     * 保存dataComplete
     */
    public void setDataComplete(boolean value) {
        preferences.edit().putBoolean(dataComplete, value).commit();
    }

    /**
     * set imm AccessToken
     */
    public void setImAccessToken(String accessToken) {
        preferences.edit().putString(imAccessToken, accessToken).commit();
    }

    /**
     * GET imm AccessToken
     */
    public String getImAccessToken() {
        return preferences.getString(imAccessToken, null);
    }

    /**
     * 是否debug
     *
     * @return 是否
     */
    public boolean isAppDebug() {
        return preferences.getBoolean(appDebugKey, false);
    }

    /**
     * 是否debug_web
     *
     * @return 是否
     */
    public boolean isWebDebugMode() {
        return preferences.getBoolean(webDebugModeKey, false);
    }

    /**
     * 当前debug模式
     *
     * @return 是否
     */
    public boolean isDebugMode() {
        return preferences.getBoolean(debugModeKey, false);
    }


    /**
     * 保存user_id到sharedPreferences
     *
     * @param userId2 user_id
     */
    public void setUserId(long userId2) {
        // Stored as a long under the userId key; it is independent of userStringId and nothing
        // here keeps the two in step.
        preferences.edit().putLong(userId, userId2).commit();
    }

    /**
     * 保存user_id到sharedPreferences
     *
     * @param userStringId2 user_id string
     */
    public void setUserStringId(String userStringId2) {
        preferences.edit().putString(userStringId, userStringId2).commit();
    }

    /**
     * 获取user_id
     *
     * @return long
     */
    public long getUserId() {
        // Returns 0 when no id has been saved, so 0 stands for no stored user.
        return preferences.getLong(userId, 0);
    }

    /**
     * 获取userStringId
     *
     * @return str
     */
    public String getUserStringId() {
        return preferences.getString(userStringId, null);
    }

    /**
     * 保存im的id
     *
     * @param imID str
     */
    public void setImId(String imID) {
        // apply updates the in-memory copy at once and writes the file in the background, so
        // getImId right after this already sees the new value.
        preferences.edit().putString(imId, imID).apply();
    }

    public String getImId() {
        return preferences.getString(imId, null);
    }

    /**
     * 是否hasPassword
     */
    public boolean isPasswordSet() {
        return preferences.getBoolean(passwordSet, false);
    }

    /**
     * 保存hasPassword
     *
     * @param value boolean
     */
    public void setPasswordSet(boolean value) {
        preferences.edit().putBoolean(passwordSet, value).commit();
    }

    /**
     * 保存编辑过密码
     *
     * @param value boolean
     */
    public void setPasswordModified(boolean value) {
        preferences.edit().putBoolean(passwordModified, value).commit();
    }

    /**
     * 是否编辑过密码
     */
    public boolean isPasswordModified() {
        return preferences.getBoolean(passwordModified, false);
    }

    /**
     * 保存账号
     *
     * @param value str
     */
    public void setUserAccount(String value) {
        preferences.edit().putString(userAccount, value).commit();
    }

    /**
     * 获取用户账号
     *
     * @return str
     */
    public String getUserAccount() {
        return preferences.getString(userAccount, null);
    }

    /**
     * 保存密码
     *
     * @param value str
     */
    public void setUserPassword(String value) {
        // The value is stored exactly as passed in, under the key userPwd.
        preferences.edit().putString(userPassword, value).commit();
    }

    /**
     * 获取密码
     *
     * @return str
     */
    public String getUserPassword() {
        return preferences.getString(userPassword, null);
    }

    /**
     * 保存PicPopCount
     */
    public void setPicPopCount(int count) {
        // Also uses apply, so the counter reaches disk asynchronously; getPicPopCount returns 0
        // until a value is set.
        preferences.edit().putInt(picPopCount, count).apply();
    }

    /**
     * 获取PicPopCount
     */
    public int getPicPopCount() {
        return preferences.getInt(picPopCount, 0);
    }

    /**
     * 保存bind_phone_everyday_first_time
     *
     * @param value str
     */
    public void setBindPhoneEverydayFirstTime(String value) {
        // Uses a literal key rather than one of the fields above, so this value is reachable only
        // through this pair of methods.
        preferences.edit().putString("bind_phone_everyday_first_time", value).commit();
    }

    public String getBindPhoneEverydayFirstTime() {
        return preferences.getString("bind_phone_everyday_first_time", null);
    }
}
