package com.jallalix.me.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * Log output for the HTTP logging interceptor. Long messages are cut into pieces, because logcat
 * drops whatever goes beyond about 4 000 characters per line.
 */
public class LogUtil {

    private static final String TAG = "HttpLog";

    private static final int MAX_LENGTH = 3000;

    public static void i(String msg) {
        if (msg == null) {
            Log.i(TAG, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.i(TAG, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
    }

    /**
     * Logs JSON text indented; text that is not JSON is logged as it is.
     */
    public static void json(String json) {
        String text = json;
        if (json != null) {
            try {
                text = JSON.toJSONString(JSON.parse(json), true);
            } catch (Exception e) {
                text = json;
            }
        }
        i(text);
    }
}
