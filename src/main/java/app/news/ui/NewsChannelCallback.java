/*
 * Passes the loaded news channel list to NewsActivity.onItem; errors and an invalid token are
 * ignored, so a failed load leaves the channels as they were.
 */
package app.news.ui;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.news.ChanItem;
import com.jallalix.me.module.news.activity.NewsActivity;

import app.net.callback2.BaseCallback;

public class NewsChannelCallback extends BaseCallback<ResponseArray<ChanItem>> {
    public final NewsActivity activity;

    public NewsChannelCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseArray<ChanItem> data) {
        activity.onItem(data.getData());
    }

    @Override
    public void onError(String error, Integer code) {
    }

    @Override
    public void onTokenInvalid() {
    }
}
