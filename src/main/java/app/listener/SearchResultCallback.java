/*
 * Turns a search reply into the SearchActivity's visible state. The default grid is hidden in
 * every branch, then either the results list or the no-data view is shown. The result code is not
 * checked, and a null bean, null data or an empty item list all lead to the no-data view.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.SearchActivity;
import com.jallalix.anew.adapter.SearchAdapter;
import com.jallalix.anew.bean.SearchBean;

import java.util.List;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * 描述:获取搜索结果回调
 */

public class SearchResultCallback implements ResultCallback {
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onResult(int resultCode, String resultJson) {
        SearchBean data = JsonUtil.parseBean(resultJson, SearchBean.class);
        SearchBean.DataBean data1 = data == null ? null : data.getData();

        if (null == data1) { // 显示暂无内容
            // Each visibility change is guarded by a check of the current value, so a view already
            // in the target state is left alone.
            if (activity.defalutGrid.getVisibility() == View.VISIBLE) {
                activity.defalutGrid.setVisibility(View.GONE);
            }

            // The swap happens only when nodata is GONE; if nodata is VISIBLE or INVISIBLE,
            // listview keeps its current visibility.
            if (activity.nodata.getVisibility() == View.GONE) {
                activity.listview.setVisibility(View.GONE);
                activity.nodata.setVisibility(View.VISIBLE);
            }

        } else {

            List<SearchBean.DataBean.SearchDataItemBean> searchDataItem = data1.getSearchDataItem();
            if (null != searchDataItem && searchDataItem.size() > 0) {
                if (activity.defalutGrid.getVisibility() == View.VISIBLE) {
                    activity.defalutGrid.setVisibility(View.GONE);
                }
                if (activity.nodata.getVisibility() == View.VISIBLE) {
                    activity.nodata.setVisibility(View.GONE);
                }

                if (activity.listview.getVisibility() == View.GONE) {
                    activity.listview.setVisibility(View.VISIBLE);
                }


                // A new SearchAdapter over the reply's items replaces the list's adapter on every
                // non-empty reply.
                SearchAdapter adapter = new SearchAdapter(activity, searchDataItem);
                activity.listview.setAdapter(adapter);
            } else {
                if (activity.defalutGrid.getVisibility() == View.VISIBLE) {
                    activity.defalutGrid.setVisibility(View.GONE);
                }

                if (activity.nodata.getVisibility() == View.GONE) {
                    activity.listview.setVisibility(View.GONE);
                    activity.nodata.setVisibility(View.VISIBLE);
                }

            }

        }
    }
}
