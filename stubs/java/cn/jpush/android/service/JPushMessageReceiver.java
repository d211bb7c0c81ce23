// Stand-in for the JPush Android client SDK (cn.jpush.android), which no registry serves.
// Base receiver of the SDK's callback broadcasts (action cn.jpush.android.intent.RECEIVE_MESSAGE).
// The SDK turns them into callbacks that a subclass overrides; the app's subclass overrides none, so
// broadcasts delivered to it are ignored. Messages reach the app's plain receivers through PushService.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
