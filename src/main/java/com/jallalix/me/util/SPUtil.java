package com.jallalix.me.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallalix.me.application.App;

/**
 * SharedPreferences in two files, chosen by the first argument of every method:
 * <ul>
 * <li>true: the app-wide file. It holds what belongs to the device and must outlive a log-out:
 * the first-launch flag, the versions of the cached area and industry tables, the user rank.</li>
 * <li>false: the file of the signed-in user: login info, user details, switches of the wallet
 * and finger-print screens, start-up ads. clear(false) empties it at log-in, log-out and account
 * removal.</li>
 * </ul>
 */
public class SPUtil {

    private static final String APP_FILE_NAME = "sp_app";

    private static final String USER_FILE_NAME = "sp_user";

    private static SharedPreferences getSp(boolean isApp) {
        return App.getInstance().getSharedPreferences(isApp ? APP_FILE_NAME : USER_FILE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Stores the value with the setter of its type: Boolean, Integer, Long, Float and String keep
     * their type (read back with getBoolean/getInt/getLong/getString); any other object is stored
     * as its String.valueOf text, null as a removal of the key.
     */
    public static void put(boolean isApp, String key, Object value) {
        SharedPreferences.Editor editor = getSp(isApp).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static String getString(boolean isApp, String key, String defValue) {
        return getSp(isApp).getString(key, defValue);
    }

    public static boolean getBoolean(boolean isApp, String key, boolean defValue) {
        return getSp(isApp).getBoolean(key, defValue);
    }

    public static int getInt(boolean isApp, String key, int defValue) {
        return getSp(isApp).getInt(key, defValue);
    }

    public static long getLong(boolean isApp, String key, long defValue) {
        return getSp(isApp).getLong(key, defValue);
    }

    public static void remove(boolean isApp, String key) {
        getSp(isApp).edit().remove(key).apply();
    }

    /** Empties the whole file. */
    public static void clear(boolean isApp) {
        getSp(isApp).edit().clear().apply();
    }
}
