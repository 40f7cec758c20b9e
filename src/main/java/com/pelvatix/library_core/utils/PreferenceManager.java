/*
 * Process-wide singleton over one private SharedPreferences file. It stores the logged-in user as
 * Gson JSON, plus separate string entries for the token, cid and push token. init must run before
 * getInstance, which throws otherwise. One static editor is created at construction and reused for
 * every write. The user record and the standalone token key are kept in step: setToken writes
 * both, and getUser fills a missing token on a stored user from the standalone key and saves it
 * back.
 */
package com.pelvatix.library_core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.pelvatix.library_core.platform.bean.response.login.User;
import com.google.gson.Gson;

/**
 * 用户数据本地储存控件
 */
public class PreferenceManager {
    /**
     * Shared by all setters, so apply from any setter also flushes puts left pending by another.
     */
    private static SharedPreferences.Editor editor;
    private String SHARED_KEY_USER = "shared_key_user";
    private String SHARED_KEY_USER_TOKEN = "shared_key_user_token";
    private String SHARED_KEY_USER_CID = "shared_key_user_cid";
    public static final String PREFERENCE_NAME = "saveInfo";
    private static SharedPreferences mSharedPreferences;
    private static PreferenceManager mPreferencemManager;
    private String SHARED_KEY_USER_PUSH_TOKEN = "shared_key_user_push_token";

    /**
     * Writes the static fields, which is why only init calls it.
     */
    private PreferenceManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }


    /**
     * 初始化SharedPreferences控件
     * @param context 上下文
     */
    public synchronized static void init(Context context) {
        // Later calls are ignored, so the preferences from the first context stay in use.
        if (null == mPreferencemManager) {
            mPreferencemManager = new PreferenceManager(context);
        }
    }

    /**
     * 获取SharedPreferences控件实例
     * @return SharedPreferences控件实例
     */
    public synchronized static PreferenceManager getInstance() {
        // Fails fast with a RuntimeException until init has run.
        if (null == mPreferencemManager) {
            throw new RuntimeException("please init PreferenceManager first!");
        }
        return mPreferencemManager;
    }

    /**
     * 将用户数据User储存
     * @param user 用户数据User，为空时删除用户数据
     */
    public void setUser(User user) {
        // A null user removes only the user JSON. The token, cid and push token entries remain.
        if (null == user) {
            editor.remove(SHARED_KEY_USER);
            editor.apply();
        } else {
            Log.d("mqtt","setUser: "+user.getPhone());
            String json = new Gson().toJson(user);
            editor.putString(SHARED_KEY_USER, json);
            editor.apply();
            // The read-back goes through getUser, which sees the value at once because apply
            // updates memory immediately.
            Log.d("mqtt","getUser: "+getUser().getPhone());
        }
    }

    /**
     * 获取用户数据User
     * @return 用户数据User
     */
    public User getUser() {
        // With the empty default, Gson's fromJson returns null, so no stored user means a null
        // result.
        String userJson = mSharedPreferences.getString(SHARED_KEY_USER, "");
        User user = new Gson().fromJson(userJson, User.class);
        // Backfill example: a stored user with a phone but a null token takes the standalone
        // token, or "" if that is absent, and is saved again. Later reads then skip this branch.
        if (user != null && user.getPhone() != null && user.getToken() == null) {
            user.setToken(getToken());
            setUser(user);
        }
        return user;
    }

    /**
     * 将用户token储存
     * @param token 用户token
     */
    public void setToken(String token) {
        // This put is flushed by the apply inside setUser, since the editor is shared. The final
        // apply covers the case where no user is stored.
        editor.putString(SHARED_KEY_USER_TOKEN, token);
        // getUser returns null when no user is stored; then only the token key is saved.
        User user = getUser();
        if (user != null) {
            user.setToken(token);
            setUser(user);
        }
        editor.apply();
    }

    /**
     * 将用户token储存
     * 区别于setToken方法，该方法不会保存用户全部字段，仅保存用户token字段
     * @param token 用户token
     */
    public void setTokenOuter(String token){
        // The token inside the stored user JSON is left unchanged, and getUser replaces it only
        // when it is null.
        editor.putString(SHARED_KEY_USER_TOKEN, token);
        editor.apply();
    }

    /**
     * 获取用户token
     * @return 用户数据token
     */
    public String getToken() {
        return mSharedPreferences.getString(SHARED_KEY_USER_TOKEN, "");
    }

    /**
     * 将cid储存
     * @param cid cid字符串
     */
    public void setCid(String cid) {
        editor.putString(SHARED_KEY_USER_CID, cid);
        editor.apply();
    }

    /**
     * 获取cid
     * @return cid
     */
    public String getCid() {
        return mSharedPreferences.getString(SHARED_KEY_USER_CID, "");
    }

    /**
     * 将推送token储存
     * @param token 推送token
     */
    public void setPushToken(String token) {
        editor.putString(SHARED_KEY_USER_PUSH_TOKEN, token);
        editor.apply();
    }

    public String getPushToken() {
        return mSharedPreferences.getString(SHARED_KEY_USER_PUSH_TOKEN, "");
    }

    /**
     * 删除所有本地数据
     */
    public void deleteAllValue() {
        // Uses a fresh editor and a synchronous commit to clear every key, including the user and
        // tokens. The singleton remains usable afterwards.
        mSharedPreferences.edit().clear().commit();
    }
}
