/*
 * Merges joke pages into NewJokeActivity's list: each callback ends the refresh and load-more
 * animations, and a non-empty data list is added before or after the existing items as the
 * activity's flag says.
 */
package app.news.ui;

import com.jallalix.me.model.news.JokeBean;
import com.jallalix.me.module.news.activity.NewJokeActivity;

import java.util.List;

import app.net.callback.NetworkRequest;

public class JokeCallback extends NetworkRequest<JokeBean> {
    public final NewJokeActivity activity;

    public JokeCallback(NewJokeActivity activity, JokeBean bean) {
        super(bean);
        this.activity = activity;
    }

    @Override
    public void onResult(String json, String url) {
        activity.lv.endRefreshing();
        activity.lv.endLoadingMore();
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception error) {
        activity.lv.endRefreshing();
        activity.lv.endLoadingMore();
    }

    @Override
    public void onSuccess(JokeBean body) {
        activity.lv.endRefreshing();
        activity.lv.endLoadingMore();
        if (null == body) return;
        List<JokeBean.data> data = body.getData();
        // Only a missing data list clears isPull; a null body returns with it unchanged.
        if (null == data) {
            activity.isPull = false;
            return;
        }
        if (data.size() > 0) {
            if (activity.flag) {
                // Front insertion goes item by item, so a batch a, b, c lands as c, b, a before
                // the older entries.
                for (int i = 0; i < data.size(); i++) {
                    activity.mdata.addFirst(data.get(i));
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    activity.mdata.addLast(data.get(i));
                }
            }
            // The adapter is attached on the first non-empty batch and left in place after that;
            // later batches only notify it.
            if (activity.listview.getAdapter() != activity.mdapter) {
                activity.listview.setAdapter(activity.mdapter);
            }
        }
        // Runs even for an empty batch, so the list redraws with its current items.
        activity.mdapter.notifyDataSetChanged();
    }
}
