package com.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrifen.liblibrary.utils.LibUtils;

/**
 * The user's VIP state, as stored in the "vip" preferences (keys is_vip, vip_type, vip_end_time).
 * Buying VIP is not part of this app.
 */
public class VipManager {
    public static final String PREFS = "vip";
    private static final VipManager INSTANCE = new VipManager();

    public static VipManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return LibUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isVip() {
        return prefs().getBoolean("is_vip", false);
    }

    /**
     * 4 is a permanent membership.
     */
    public int getVipType() {
        return prefs().getInt("vip_type", 0);
    }

    /**
     * The end of the membership, as "yyyy-MM-dd HH:mm:ss".
     */
    public String getVipEndTime() {
        return prefs().getString("vip_end_time", null);
    }
}
