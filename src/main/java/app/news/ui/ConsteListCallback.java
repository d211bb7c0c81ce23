/*
 * Takes the result of the constellation list request for NewsConsteActivity. On success it ends
 * the pull-to-refresh and, if the response has items, swaps them into mdata and redraws the grid.
 */
package app.news.ui;

import com.jallalix.me.model.news.ConsteList;
import com.jallalix.me.module.news.activity.NewsConsteActivity;

import java.util.List;

import app.net.callback.NetworkRequest;

public class ConsteListCallback extends NetworkRequest<ConsteList> {

    public final NewsConsteActivity activity;

    public ConsteListCallback(NewsConsteActivity activity, ConsteList consteList) {
        super(consteList);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConsteList model) {
        //pulltorefreshview上拉结束
        activity.ptr_index_scroll.refreshComplete(false);

        if (null != model) {
            List<ConsteList.data> data = model.getData();
            // An empty list leaves mdata and the grid unchanged rather than clearing them.
            if (data.size() > 0) {
                activity.mdata.clear();
                activity.mdata.addAll(data);
                activity.gvinfo.setAdapter(activity.mAdapter);
                activity.mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Results are ignored and failures only end the refresh, so the grid keeps its old items.
     */
    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception mErrorMsg) {
        activity.ptr_index_scroll.refreshComplete(false);
    }


}
