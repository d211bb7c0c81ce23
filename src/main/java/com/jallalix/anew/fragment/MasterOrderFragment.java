/*
 * Shows one tab of the master's orders as a paged list. The order status is the tab position plus
 * one. Pull-to-refresh clears alldata and reloads page 0. Scrolling to the last row adds a footer
 * and, after 500 ms, runs MasterOrderRefreshTask. currentPageNum, alldata, isBottom, isDisplay,
 * isPullUp and totalCount are shared with the callback and task classes that receive this
 * fragment. The loading flags therefore depend on those classes as well as on the code here.
 */
package com.jallalix.anew.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.MasterOrderAdapter;
import app.fragment.listener.MasterOrderCallback;
import app.fragment.listener.MasterOrderRefreshTask;
import app.net.RetrofitClient;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.anew.bean.MasterOrderBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterOrderFragment extends BaseFragment implements AbsListView.OnScrollListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.lv)
    public BGARefreshLayout lv;
    public MasterOrderAdapter adapter;

    public MasterOrderAdapter NodataAdapter;

    public View footerView;

    /**
     * Becomes true when the footer is added, and while it is true, reaching the bottom again
     * starts no further load.
     */
    public boolean isBottom = false;

    /**
     * The scroll handler does nothing unless this is true.
     */
    public boolean isDisplay = false;

    public List<MasterOrderBean.DataBean> alldata = new ArrayList<>();

    public int currentPageNum = 0;

    public Unbinder unbinder;
    public int position;
    public int totalCount;

    @Override
    public void bindListener() {
    }

    @Override
    public void findViewsId(View view) {
        listview.setOnScrollListener(this);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.foot, null);
    }


    /**
     * A false isclear starts over at page 0 with an empty list, while true keeps the current page
     * and rows for an append. Position 0 sends status "1", 10 rows per page, and request code 15.
     * The flag is passed on to the callback.
     */
    public void getData(boolean isclear) {
        if (!isclear) {
            currentPageNum = 0;
            alldata.clear();
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.getInstance().getLoginInfo().getId());
        params.put("status", "" + (position + 1));
        params.put("type", "0");
        params.put("pageindex", "" + currentPageNum);
        params.put("pagesize", "10");
        RetrofitClient.getInstance().request(params, 15, new MasterOrderCallback(this, isclear));
    }


    public Handler mHandler;

    @Override
    public void initContentView() {
        setContentView(R.layout.masterorder_fragment);
        // Handler() binds to the looper of the calling thread, which is the UI thread here, so
        // delayed tasks run where views can be touched.
        mHandler = new Handler();
    }


    @Override
    public void initData() {
        // Requires arguments holding "position"; without arguments this line throws.
        position = getArguments().getInt("position");
        lv.setDelegate(this);
        lv.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        // Set before the first load so that load-more returns false until this flag is cleared.
        isPullUp = true;
        getData(false);
    }

    public boolean isPullUp;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.i("kdkkdk", "触发刷新");
        currentPageNum = 0;
        alldata.clear();
        // Both adapters show alldata, so whichever is attached is told it is empty.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (NodataAdapter != null) {
            NodataAdapter.notifyDataSetChanged();
        }
        getData(false);
        isPullUp = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //在每次上拉的时候执行
        Log.i("kdkkdk", "触发12");
        // Returns true only after starting an append request. It returns false while a pull-down
        // load is pending, so no second request overlaps.
        if (!isPullUp) {

            getData(true);
            return true;
        } else {
            return false;
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Checks only when a fling ends or scrolling stops, not on every scroll event.
        if (isDisplay && (i == SCROLL_STATE_FLING || i == SCROLL_STATE_IDLE)) {
            //当滑动到底部时自动加载
            int lastItemPosition = listview.getLastVisiblePosition();
            int count = listview.getCount();
            Log.i("kdkkdk", "触发");
            // With 10 rows, reaching the bottom means the last visible position is 9. The page
            // counter must not exceed totalCount, and no footer may already be shown.
            if (lastItemPosition == (count - 1) && currentPageNum <= totalCount && !isBottom) {
                isBottom = true;
                // 为listview添加底部布局
                listview.addFooterView(footerView);
                // 自动滚动到加载的效果
                listview.setSelection(count);
                mHandler.postDelayed(new MasterOrderRefreshTask(this), 500);
            }

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
