/*
 * Network callback that feeds one page of WashOrderList results into WashAllFragment's list. Each
 * outcome (raw result, failure or parsed success) first calls endRefreshing and endLoadingMore on
 * the fragment's refresh layout, so the indicators stop whichever path runs. On a non-null
 * success, rows are appended to the fragment's shared orders list, the adapter is attached to the
 * list view if needed, and the adapter is told its data changed.
 */
package repair.wash.listener;

import com.jallalix.me.model.pairmodel.WashOrderList;
import com.jallalix.me.module.repair.washorder.WashAllFragment;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

import java.util.List;

/**
 * Describe: 全部界面订单列表数据回调</p>
 */
public class WashAllListCallback extends NetworkRequest<WashOrderList> {
    public final WashAllFragment fragment;

    public WashAllListCallback(WashAllFragment fragment, WashOrderList clazz) {
        super(clazz);
        this.fragment = fragment;
    }
    @Override
    public void onResult(String json, String url) {
        WashAllFragment.getRefreshLayout(fragment).endRefreshing();
        WashAllFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onFailure(Call call, Response rsp, Exception e) {
        WashAllFragment.getRefreshLayout(fragment).endRefreshing();
        WashAllFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onSuccess(WashOrderList entity) {
        WashAllFragment.getRefreshLayout(fragment).endRefreshing();
        WashAllFragment.getRefreshLayout(fragment).endLoadingMore();
        if (entity != null) {
            List<WashOrderList.Data> list = entity.getData();
            // An empty page is taken as the end of the data: load-more is switched off and the
            // page index goes back to 0.
            if(list.size()==0){
                WashAllFragment.setCanLoadMore(fragment, false);
                WashAllFragment.setPageIndex(fragment, 0);
            }
            if (list.size()>0) {
                WashAllFragment.getOrders(fragment).addAll(list);
                // The adapter is attached only once; later pages reuse it and rely on
                // notifyDataSetChanged to show appended rows.
                if (WashAllFragment.getListView(fragment).getAdapter() != WashAllFragment.getAdapter(fragment)) {
                    WashAllFragment.getListView(fragment).setAdapter(WashAllFragment.getAdapter(fragment));
                }
            }
            WashAllFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
