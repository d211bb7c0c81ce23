/*
 * Handles one page of the master's order list. It stops the refresh and load-more indicators,
 * appends the returned orders to the fragment's shared alldata list and advances currentPageNum.
 * The first non-empty page creates the MasterOrderAdapter, and later pages only notify it. An
 * empty page outside a refresh instead adds a blank entry and switches the list to a no-data
 * adapter.
 */
package app.fragment.listener;

import app.adapter.MasterOrderAdapter;
import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.bean.MasterOrderBean;
import com.jallalix.anew.fragment.MasterOrderFragment;

import java.util.List;

public class MasterOrderCallback implements ResultCallback {

    public final boolean isRefresh;
    public final MasterOrderFragment orderFragment;

    public MasterOrderCallback( MasterOrderFragment masterOrderFragment, boolean refresh ) {

        orderFragment = masterOrderFragment;
        this.isRefresh = refresh;
    }

    @Override
    public void onResult(int status, String response) {
        // Both indicators end before the status check, so they stop even when the request fails.
        orderFragment.lv.endRefreshing();
        orderFragment.lv.endLoadingMore();
        if (status == 0) {
                /*
                 * 设置结果 
				 */
            orderFragment.isPullUp = false;
            orderFragment.isDisplay = true;
            MasterOrderBean jsonToBean = JsonUtil.parseBean(response, MasterOrderBean.class);
            List<MasterOrderBean.DataBean> data = jsonToBean.getData();
            orderFragment.totalCount = jsonToBean.getTotalCount();
            if (data != null && data.size() > 0) {
                if (isRefresh) {
                    // 刷新的
                }
                orderFragment.currentPageNum++;
                orderFragment.alldata.addAll(data);
                if (orderFragment.adapter == null) {
                    orderFragment.adapter = new MasterOrderAdapter(orderFragment.getContext(),
                                    orderFragment.alldata, false);
                    // The footer is added before setAdapter and removed right after, because older
                    // ListView versions require footers to be added before the adapter is set.
                    orderFragment.listview.addFooterView(orderFragment.footerView);//添加底部布局
                    orderFragment.listview.setAdapter(orderFragment.adapter);
                    orderFragment.listview.removeFooterView(orderFragment.footerView); //减去加载布局

                } else {
                    orderFragment.adapter.notifyDataSetChanged();
                }
            } else {
                if (!isRefresh) { // 没有更多数据的时候
                    // The empty DataBean is a placeholder row for the adapter built with true; for
                    // example, an empty page on a list of 20 leaves 21 entries.
                    orderFragment.alldata.add(new MasterOrderBean.DataBean());
                    orderFragment.NodataAdapter = new MasterOrderAdapter(orderFragment.getContext(),
                                    orderFragment.alldata, true);
                    orderFragment.listview.setAdapter(orderFragment.NodataAdapter);
                    orderFragment.NodataAdapter.notifyDataSetChanged();
                }

            }

        }

    }

}
