/*
 * Network callback that fills WashCompFragment's order list one WashOrderList page at a time. A
 * raw result, a failure and a parsed success each first end the refresh layout's refreshing and
 * loading-more states, so the indicators stop on every path. A non-null success appends its rows
 * to the fragment's orders list, attaches the adapter to the list view when it is not already set,
 * and then notifies the adapter.
 */
package repair.wash.listener;

import com.jallalix.me.model.pairmodel.WashOrderList;
import com.jallalix.me.module.repair.washorder.WashCompFragment;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

import java.util.List;

/**
 * Describe: 已完成界面订单列表数据回调</p>
 */
public class WashCompListCallback extends NetworkRequest<WashOrderList> {
    public final WashCompFragment fragment;

    public WashCompListCallback(WashCompFragment fragment, WashOrderList clazz) {
        super(clazz);
        this.fragment = fragment;
    }
    @Override
    public void onResult(String json, String url) {
        WashCompFragment.getRefreshLayout(fragment).endRefreshing();
        WashCompFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onFailure(Call call, Response rsp, Exception e) {
        WashCompFragment.getRefreshLayout(fragment).endRefreshing();
        WashCompFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onSuccess(WashOrderList entity) {
        WashCompFragment.getRefreshLayout(fragment).endRefreshing();
        WashCompFragment.getRefreshLayout(fragment).endLoadingMore();
        if (entity != null) {
            List<WashOrderList.Data> list = entity.getData();
            // Zero rows mean no further pages: load-more is turned off and the page index returns
            // to 0.
            if(list.size()==0){
                WashCompFragment.setCanLoadMore(fragment, false);
                WashCompFragment.setPageIndex(fragment, 0);
            }
            if (list.size()>0) {
                WashCompFragment.getOrders(fragment).addAll(list);
                // Comparing against the current adapter keeps setAdapter to the first non-empty
                // page; after that, appended rows appear through notifyDataSetChanged alone.
                if (WashCompFragment.getListView(fragment).getAdapter() != WashCompFragment.getAdapter(fragment)) {
                    WashCompFragment.getListView(fragment).setAdapter(WashCompFragment.getAdapter(fragment));
                }
            }
            WashCompFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
