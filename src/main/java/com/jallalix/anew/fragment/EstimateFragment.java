package com.jallalix.anew.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallalix.anew.bean.CommentBean;
import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.CommentAdapter;
import app.fragment.listener.EstimateCallback;
import app.fragment.listener.EstimateLoadTask;
import app.net.RetrofitClient;

/**
 * 商品评价: the reviews tab of the product detail screen (argument "proId"). The first page is
 * loaded when the tab is first shown; further pages of 10 when the detail's scroll view reaches
 * the bottom (setOnButtom). Pages come from GetCommentList (request type 7) through
 * EstimateCallback. The list sits inside the detail's scroll view, so it is given its full height.
 */
public class EstimateFragment extends Fragment {

    public static final int PAGE_SIZE = 10;

    public ListView listview;
    public View nodataGone;
    public View footerView;
    public CommentAdapter adapter;
    public List<CommentBean.DataBean> Alldata = new ArrayList<>();
    public int currentPageNum = 0;
    public int totalCount = 0;
    /** Set once the first page has answered. */
    public boolean isfirst = false;
    /** Set once a page has been shown, so bottom-reached may load more. */
    public boolean isDisplay = false;
    /** Blocks a second load while one is pending. */
    public boolean isBottom = false;
    public Handler mHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.estimate_fragment, container, false);
        listview = (ListView) view.findViewById(R.id.estimate_listview);
        nodataGone = view.findViewById(R.id.estimate_nodata);
        TextView footer = new TextView(getContext());
        footer.setText("加载中...");
        footer.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(getContext(), 10);
        footer.setPadding(padding, padding, padding, padding);
        footer.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView = footer;
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab starts hidden; its first showing loads the first page.
        if (!hidden && !isfirst) {
            getData(currentPageNum);
        }
    }

    public void getData(int page) {
        Bundle arguments = getArguments();
        int proId = arguments == null ? 0 : arguments.getInt("proId");
        Map<String, String> params = new HashMap<>();
        params.put("productId", "" + proId);
        params.put("pageIndex", "" + page);
        params.put("pageSize", "" + PAGE_SIZE);
        RetrofitClient.getInstance().request(params, 7, new EstimateCallback(this));
    }

    /**
     * Called by the detail screen when its scroll view reaches the bottom: loads the next page
     * after a short delay while reviews remain.
     */
    public void setOnButtom() {
        if (!isDisplay || isBottom || isHidden() || Alldata.size() >= totalCount) {
            return;
        }
        isBottom = true;
        mHandler.postDelayed(new EstimateLoadTask(this), 500);
    }

    /**
     * A list inside a scroll view only measures one row; this gives it the summed height of all
     * rows (footer included) and dividers.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View item = listAdapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
    }
}
