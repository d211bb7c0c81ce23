/*
 * Handles one page of comments for EstimateFragment's paged list. On error code 0 it sets isfirst
 * and isDisplay, stores the server's totalCount, and appends a non-empty page to Alldata while
 * advancing currentPageNum. The first page creates the CommentAdapter and later pages only notify
 * it; an empty page with nothing loaded shows nodataGone.
 */
package app.fragment.listener;

import android.view.View;

import com.jallalix.anew.bean.CommentBean;
import com.jallalix.anew.fragment.EstimateFragment;

import app.adapter.CommentAdapter;
import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import java.util.List;

public class EstimateCallback implements ResultCallback {
    public final EstimateFragment fragment;

    public EstimateCallback(EstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            fragment.isfirst = true;
            fragment.isDisplay=true;
            CommentBean commentBean = JsonUtil.parseBean(response, CommentBean.class);
            fragment.totalCount=commentBean.getTotalCount();
            List<CommentBean.DataBean> data = commentBean.getData();
            if (data.size() > 0) {
                fragment.currentPageNum++;
                fragment.Alldata.addAll(data);
                if (fragment.adapter == null) {
                    fragment.adapter = new CommentAdapter(fragment.getContext(), fragment.Alldata);
                    // The footer is added only when the adapter is first created and more than 10
                    // comments exist, e.g. totalCount 25; EstimateLoadTask removes it once the
                    // rest is within one page.
                    if (fragment.totalCount>10){
                        // Added before setAdapter, which ListView required for footers before API
                        // 19.
                        fragment.listview.addFooterView(fragment.footerView);
                    }
                    fragment. listview.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.notifyDataSetChanged();
                }
                // Recomputes the list height from its children, so it runs after the new rows are
                // in the adapter, for first and later pages alike.
                fragment.setListViewHeightBasedOnChildren(fragment.listview);
                fragment.isBottom =false;
            }else{
                // An empty page shows the no-data view only when nothing has been loaded yet.
                if (fragment.Alldata.isEmpty()) {
                    fragment.nodataGone.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
