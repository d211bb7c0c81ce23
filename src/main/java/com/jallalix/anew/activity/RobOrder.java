package com.jallalix.anew.activity;

import android.view.View;
import android.widget.BaseAdapter;

import com.jallalix.anew.bean.RobBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.RobOrderAdapter;
import app.listener.RobOrderCallback;
import app.listener.RobOrderItemClickListener;
import app.listener.RobOrderRefreshListener;
import app.net.RetrofitClient;

/**
 * 抢单 (order square) for a master: the orders waiting for a master, paged, with pull to refresh
 * and load more. Pages come from OrderSquare (request type 34) through RobOrderCallback, which
 * appends to allData and advances pageindex.
 */
public class RobOrder extends BaseActivityNew {

    public PtrListViewLayout refreshPtrPlvl;
    public List<RobBean.DataBean> allData = new ArrayList<>();
    public BaseAdapter mAdapter;
    public int pageindex = 0;

    @Override
    public void initContentView() {
        setContentView(R.layout.view_refresh_list_view);
        refreshPtrPlvl = (PtrListViewLayout) findViewById(R.id.refresh_ptr_plvl);
    }

    @Override
    public void initData() {
        setTitleString("抢单");
        mAdapter = new RobOrderAdapter(this, context, allData, R.layout.rob_order_item);
        refreshPtrPlvl.setAdapter(mAdapter);
    }

    @Override
    public void bindListener() {
        refreshPtrPlvl.setOnLoadingListener(new RobOrderRefreshListener(this));
        refreshPtrPlvl.getListview().setOnItemClickListener(new RobOrderItemClickListener(this));
        refreshPtrPlvl.autoRefresh();
    }

    /**
     * With refresh the list starts again at the first page; otherwise the next page is asked for.
     */
    public void getData(boolean refresh) {
        if (refresh) {
            pageindex = 0;
            allData.clear();
            mAdapter.notifyDataSetChanged();
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        map.put("pageIndex", "" + pageindex);
        RetrofitClient.getInstance().request(map, 34, new RobOrderCallback(this));
    }

    @Override
    public void onClick(View v) {
    }
}
