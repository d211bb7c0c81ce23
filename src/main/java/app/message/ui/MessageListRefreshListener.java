/*
 * Routes both refresh events of the message list to MessageListActivity.loadData: the
 * pull-to-refresh start passes true, the other refresh callback passes false, and the activity
 * decides what each flag means.
 */
package app.message.ui;

import com.jallalix.me.module.message.MessageListActivity;

import app.ui.refresh.RefreshListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageListRefreshListener implements RefreshListener {
    public final MessageListActivity activity;

    public MessageListRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadData(true);
    }

    @Override
    public void onRefresh() {
        activity.loadData(false);
    }
}
