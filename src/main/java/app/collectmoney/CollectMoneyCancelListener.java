package app.collectmoney;

import android.content.DialogInterface;

import com.jallalix.me.module.gathering.CollectMoneyActivity;

import k.a.g_2;

/**
 * Dismisses its dialog, then passes control to the g_2 callback through cancel().
 */
public class CollectMoneyCancelListener implements DialogInterface.OnClickListener {

    public final CollectMoneyActivity activity;
    public final g_2 callback;

    public CollectMoneyCancelListener(CollectMoneyActivity activity, g_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //取消权限请求
        callback.cancel();
    }
}
