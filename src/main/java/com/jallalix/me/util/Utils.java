package com.jallalix.me.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Method;

/**
 * Small helpers: the dial intent, amount check, closing the notification shade.
 */
public class Utils {

    /**
     * An intent that calls the number at once (the callers hold CALL_PHONE).
     */
    public static Intent getCallIntent(String phone) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
    }

    /**
     * True for a plain non-negative amount with at most two decimals, e.g. "12", "12.5", "0.01";
     * false for "", "12.", ".5", "1.234" or an unevaluated expression such as "1+2".
     */
    public static boolean isLegitimateNum(String num) {
        return num != null && num.matches("^[0-9]+(\\.[0-9]{1,2})?$");
    }

    /**
     * Closes the notification shade (after a notification was tapped). The status-bar service has
     * no public API for it, so collapsePanels (collapse before API 17) is called by reflection;
     * failure leaves the shade as it is.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            if (statusBarManager == null) {
                return;
            }
            Method collapse;
            try {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            } catch (NoSuchMethodException e) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
