package com.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syrifen.liblibrary.http.rx.RxBus;
import com.syrifen.liblibrary.utils.LibUtils;

/**
 * The signed-in user, as stored in the "user" preferences (keys user_id, nick_name, head_url).
 * Signing in is not part of this app: only logout changes the stored user.
 */
public class UserManager {
    public static final String PREFS = "user";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return LibUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public String getUserId() {
        return prefs().getString("user_id", null);
    }

    public String getNickName() {
        return prefs().getString("nick_name", null);
    }

    public String getHeadUrl() {
        return prefs().getString("head_url", null);
    }

    /**
     * Clears the stored user and tells the pages with "user_login_out" on the bus.
     */
    public void logout(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        RxBus.post("user_login_out");
    }
}
