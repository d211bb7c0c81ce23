// Stand-in for the JPush Android client SDK (cn.jpush.android), which no registry serves.
// Base receiver of the SDK's callback broadcasts. With no push service behind it, nothing is
// dispatched: broadcasts delivered to it are ignored.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
