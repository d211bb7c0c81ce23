/*
 * Receives the order-list reply for a MayunOrder screen through NetworkRequest's three callbacks.
 * Each of onResult, onFailure and onSuccess first stops the refresh and load-more indicators of
 * order.lv, so they stop on every outcome these callbacks report. Only onSuccess changes the list
 * data.
 */
package app.listener;

import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.me.model.pairmodel.RepairOrderList;

import java.util.List;

import app.net.callback.NetworkRequest;

/**
 * 描述:我的订单列表查询接口返回回调
 */

public class MayunOrderListCallback extends NetworkRequest<RepairOrderList> {
    public final MayunOrder order;

    /**
     * The given RepairOrderList instance is handed to NetworkRequest as its type argument.
     */
    public MayunOrderListCallback(MayunOrder order, RepairOrderList type) {
        super(type);
        this.order = order;
    }

    @Override
    public void onResult(String json, String url) {
        order.lv.endRefreshing();
        order.lv.endLoadingMore();

    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception e) {
        order.lv.endRefreshing();
        order.lv.endLoadingMore();
    }

    @Override
    public void onSuccess(RepairOrderList repairOrderList) {
        order.lv.endRefreshing();
        order.lv.endLoadingMore();
        if (repairOrderList != null) {

            List<RepairOrderList.Data> data = repairOrderList.getData();

            // An empty page sets isPullUp false and resets mPage to 0. A non-empty page is
            // appended to mlistdata and the adapter is attached if the list view does not already
            // use it; for example, ten rows grow mlistdata by ten.
            if (data.size() == 0) {
                order.isPullUp = false;
                order.mPage = 0;
            } else if (data.size() > 0) {
                order.mlistdata.addAll(data);
                if (order.listview.getAdapter() != order.mAdapter) {
                    order.listview.setAdapter(order.mAdapter);
                }
            }
            // Runs for both empty and non-empty pages, so the list redraws either way.
            order.mAdapter.notifyDataSetChanged();
        }
    }
}
