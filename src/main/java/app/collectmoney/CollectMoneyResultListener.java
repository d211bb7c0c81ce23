/*
 * ResultCallback implementation that holds the CollectMoneyActivity it was built with, for
 * receiving a result code and string.
 */
package app.collectmoney;

import app.network.api.ResultCallback;

import com.jallalix.me.module.gathering.CollectMoneyActivity;

public class CollectMoneyResultListener implements ResultCallback {

    public final CollectMoneyActivity activity;

    public CollectMoneyResultListener(CollectMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String result) {
    }
}
