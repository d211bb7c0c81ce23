/*
 * Handles the chats feed response for ChatsActivity: every outcome first ends the list's refresh
 * and load-more animations, then a non-null result list is merged into the activity's data and the
 * adapter is created once and refreshed. The activity's flag picks whether the batch goes in front
 * of or behind the existing items.
 */
package app.news.ui;

import com.jallalix.me.model.news.ChatsBean;
import com.jallalix.me.module.news.activity.ChatsActivity;

import java.util.List;

import app.net.callback.NetworkRequest;

public class ChatsCallback extends NetworkRequest<ChatsBean> {
     public final ChatsActivity activity;

   public ChatsCallback(ChatsActivity activity, ChatsBean bean) {
        super(bean);
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception error) {
        activity.lv.endRefreshing();
        activity.lv.endLoadingMore();
    }

    @Override
    public void onSuccess(ChatsBean body) {
        activity.lv.endRefreshing();
        activity.lv.endLoadingMore();
        // A missing body or data level stops here without touching isPull; only a missing result
        // clears it.
        if (null == body) return;
        ChatsBean.data data = body.getData();
        if (null == data) return;
        ChatsBean.data.result result = data.getResult();
        if (null == result) {
            activity.isPull = false;
            return;
        }
        List<ChatsBean.data.result.list> list = result.getList();
        if (list.size() > 0) {
            // Each item goes to the front in turn, so a batch a, b, c ends up as c, b, a ahead of
            // the older entries.
            if (activity.flag) {
                for (int i = 0; i < list.size(); i++) {
                    activity.mdata.addFirst(list.get(i));
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    activity.mdata.addLast(list.get(i));
                }
            }
        }
        // The adapter is built on the first successful response, through the activity instance
        // because NewsAdapter is an inner class, and reused afterwards.
        if (activity.mdapter == null) {
            activity.mdapter = activity.new NewsAdapter(activity.mdata, activity.context);
            activity.listview.setAdapter(activity.mdapter);
        }
        activity.mdapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(String json, String url) {
    }
}
