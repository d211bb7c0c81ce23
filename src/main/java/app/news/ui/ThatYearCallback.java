/*
 * Merges history results into ThatYearActivity's list: each callback ends the refresh and
 * load-more animations, the body is logged, and a non-empty result list is added before or after
 * the current items as the activity's flag says. The adapter is built on the first successful
 * response and notified after each one.
 */
package app.news.ui;

import android.util.Log;

import com.jallalix.me.model.news.HistBean;
import com.jallalix.me.module.news.activity.ThatYearActivity;

import java.util.List;

import app.net.callback.NetworkRequest;

public class ThatYearCallback extends NetworkRequest<HistBean> {
    public final ThatYearActivity activity;

    public ThatYearCallback(ThatYearActivity activity, HistBean bean) {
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
    public void onSuccess(HistBean body) {
        activity.lv.endRefreshing();
        activity.lv.endLoadingMore();
        Log.i("ggggggg", String.valueOf(body));
        if (null == body) return;
        HistBean.data data = body.getData();
        if (null == data) return;
        List<HistBean.data.result> result = data.getResult();
        // Only a missing result list clears isPull; a missing body or data returns earlier with it
        // unchanged.
        if (null == result) {
            activity.isPull = false;
            return;
        }
        if (result.size() > 0) {
            if (activity.flag) {
                // Front insertion goes item by item, so a batch a, b, c lands as c, b, a before
                // the older entries.
                for (int i = 0; i < result.size(); i++) {
                    activity.mdata.addFirst(result.get(i));
                }
            } else {
                for (int i = 0; i < result.size(); i++) {
                    activity.mdata.addLast(result.get(i));
                }
            }
        }
        // NewsAdapter is an inner class of the activity, hence the activity.new form; it is
        // created once and then reused.
        if (activity.mdapter == null) {
            activity.mdapter = activity.new NewsAdapter(activity.mdata, activity.context);
            activity.listview.setAdapter(activity.mdapter);
        }
        activity.mdapter.notifyDataSetChanged();
    }
}
