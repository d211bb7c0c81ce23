/*
 * Network callback that loads WashOrderList pages into WashPayFragment's list. On each path (raw
 * result, failure or parsed success), the refresh layout's refreshing and loading-more states are
 * ended first, so no indicator is left running. A non-null success appends the page's rows to the
 * fragment's orders list, sets the adapter on the list view if it is not already there, and tells
 * the adapter its data changed.
 */
package repair.wash.listener;

import com.jallalix.me.model.pairmodel.WashOrderList;
import com.jallalix.me.module.repair.washorder.WashPayFragment;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

import java.util.List;

/**
 * Describe: 待付款界面订单列表数据回调</p>
 */
public class WashPayListCallback extends NetworkRequest<WashOrderList> {
    public final WashPayFragment fragment;

    public WashPayListCallback(WashPayFragment fragment, WashOrderList clazz) {
        super(clazz);
        this.fragment = fragment;
    }
    @Override
    public void onResult(String json, String url) {
        WashPayFragment.getRefreshLayout(fragment).endRefreshing();
        WashPayFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onFailure(Call call, Response rsp, Exception e) {
        WashPayFragment.getRefreshLayout(fragment).endRefreshing();
        WashPayFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onSuccess(WashOrderList entity) {
        WashPayFragment.getRefreshLayout(fragment).endRefreshing();
        WashPayFragment.getRefreshLayout(fragment).endLoadingMore();
        if (entity != null) {
            List<WashOrderList.Data> list = entity.getData();
            // An empty page ends paging: canLoadMore becomes false and the page index is reset to
            // 0.
            if(list.size()==0){
                WashPayFragment.setCanLoadMore(fragment, false);
                WashPayFragment.setPageIndex(fragment, 0);
            }
            if (list.size()>0) {
                WashPayFragment.getOrders(fragment).addAll(list);
                // setAdapter runs only while a different adapter is attached; once attached, new
                // rows are shown by notifyDataSetChanged below.
                if (WashPayFragment.getListView(fragment).getAdapter() != WashPayFragment.getAdapter(fragment)) {
                    WashPayFragment.getListView(fragment).setAdapter(WashPayFragment.getAdapter(fragment));
                }
            }
            WashPayFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
