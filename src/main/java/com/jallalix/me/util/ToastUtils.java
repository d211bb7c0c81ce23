package com.jallalix.me.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jallalix.me.application.App;

/**
 * Toasts on the application context. They may be asked for from any thread; the toast is shown
 * on the main thread. One toast object is reused, so a new message replaces the one on screen
 * instead of queueing behind it. Empty messages are not shown.
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Toast toast;

    public static void showShortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(message, duration);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(message, duration);
                }
            });
        }
    }

    private static void showOnMain(String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(App.getInstance().getApplicationContext(), message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
