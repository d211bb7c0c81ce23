// Stand-in for the JPush Android SDK's push service (cn.jpush.android.service.PushService), which no
// registry serves. The real service keeps the connection to the JPush cloud and hands what arrives
// to the app as broadcasts. There is no cloud here: whoever plays the JPush server calls message(...)
// or notification(...), and it is handed on as the service does: dropped while push is stopped
// (JPushInterface.stopPush), otherwise broadcast with the documented action, the app's package as
// category and the documented extras, to each of the app's receivers declared for that action. A
// notification is also shown through the NotificationManager; openNotification(...) is the user's
// tap on it (ACTION_NOTIFICATION_OPENED with the same extras).
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushService {

    private static final String CHANNEL_ID = "jpush";

    private static int lastNotificationId;
    private static final Map<Integer, Bundle> shown = new HashMap<>();

    /**
     * A custom message (not shown to the user): ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE and
     * EXTRA_EXTRA (the message's extras as JSON text). False when push is stopped and the message is
     * dropped.
     */
    public static boolean message(Context context, String message, String extras) {
        if (JPushInterface.isPushStopped(context)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString(JPushInterface.EXTRA_MESSAGE, message);
        bundle.putString(JPushInterface.EXTRA_EXTRA, extras);
        deliver(context, JPushInterface.ACTION_MESSAGE_RECEIVED, bundle);
        return true;
    }

    /**
     * A notification: shown in the status bar, then ACTION_NOTIFICATION_RECEIVED with its id, title,
     * alert text and extras. Returns its id, or 0 when push is stopped and it is dropped.
     */
    public static int notification(Context context, String title, String alert, String extras) {
        if (JPushInterface.isPushStopped(context)) {
            return 0;
        }
        int id;
        Bundle bundle = new Bundle();
        synchronized (shown) {
            id = ++lastNotificationId;
            bundle.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, id);
            if (title != null) {
                bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
            }
            bundle.putString(JPushInterface.EXTRA_ALERT, alert);
            bundle.putString(JPushInterface.EXTRA_EXTRA, extras);
            shown.put(id, bundle);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        CharSequence shownTitle = title != null ? title : context.getApplicationInfo().loadLabel(context.getPackageManager());
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        manager.notify(id, builder.setSmallIcon(icon)
                .setContentTitle(shownTitle).setContentText(alert).build());
        deliver(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED, new Bundle(bundle));
        return id;
    }

    /**
     * The user taps notification id: ACTION_NOTIFICATION_OPENED with the extras it came with. False
     * when no such notification was shown.
     */
    public static boolean openNotification(Context context, int id) {
        Bundle bundle;
        synchronized (shown) {
            bundle = shown.remove(id);
        }
        if (bundle == null) {
            return false;
        }
        deliver(context, JPushInterface.ACTION_NOTIFICATION_OPENED, bundle);
        return true;
    }

    /** Sends the event to each receiver of the app whose manifest filter takes it. */
    private static void deliver(Context context, String action, Bundle extras) {
        Intent event = new Intent(action).addCategory(context.getPackageName()).putExtras(extras);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(event, 0);
        for (ResolveInfo receiver : receivers) {
            if (context.getPackageName().equals(receiver.activityInfo.packageName)) {
                context.sendBroadcast(new Intent(event).setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name));
            }
        }
    }
}
