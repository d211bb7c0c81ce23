/*
 * Coupon screen with two tabs, an available-coupon list and a my-coupon list, each in its own
 * pull-to-refresh view. getData and MyData clear their list and ask RetrofitClient for request
 * types 36 and 37, passing callbacks built with this page. useCouop sends type 38 for one coupon.
 * Only the available list loads at start, from initData; tapping a tab swaps the visible list and
 * reloads that tab.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.layout.LayoutListAdapter;
import app.net.callback.NetworkRequest;
import app.listener.AllCoupListCallback;
import app.listener.CoupDeleteCallback;
import app.listener.CoupListAdapter;
import app.listener.CoupListItemClickListener;
import app.listener.CoupListRefreshListener;
import app.listener.CoupMyRefreshListener;
import app.listener.MyCoupListCallback;
import app.listener.UserCouponAdapter;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.AllCoupBean;
import com.jallalix.anew.bean.UserCuopBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoupListPage extends BaseActivityNew {

    @BindView(R.id.refresh_ptr_plvl)
    public PtrListViewLayout refreshPtrPlvl;
    @BindView(R.id.refresh_my)
    public PtrListViewLayout refresh_my;
    @BindView(R.id.mycoupLayout)
    public LinearLayout mycoupLayout;
    @BindView(R.id.mycouptitle)
    public TextView mycouptitle;
    @BindView(R.id.myCoupline)
    public View myCoupline;
    @BindView(R.id.getcoupLayout)
    public LinearLayout getcoupLayout;
    @BindView(R.id.getcoupName)
    public TextView getcoupName;
    @BindView(R.id.getcoupLine)
    public View getcoupLine;

    /**
     * Both adapters are built in bindListener, so they are still null when initData runs.
     */
    public LayoutListAdapter uAdapter;
    public LayoutListAdapter mAdapter;
    /**
     * These lists are handed to the adapters when they are built and are cleared at the start of
     * each reload.
     */
    public List<AllCoupBean.AllCoupData> allData = new ArrayList<>();
    public List<UserCuopBean.UserCuopDatas> MyData = new ArrayList<>();

    public NetworkRequest<UserCuopBean> OkGos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 我的优惠券
     */
    public final void MyData(boolean clearData) {
        // Calls uAdapter without a null check, so it must not run before bindListener.
        MyData.clear();
        uAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // The id becomes a string by concatenation with an empty string, so id 42 is sent as "42".
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(map, 37, new MyCoupListCallback(this));
    }

    /**
     * 可使用的优惠券
     */
    public final void getData(boolean clearData) {
        allData.clear();
        // Needed because initData calls this before bindListener has built mAdapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(map, 36, new AllCoupListCallback(this));
    }


    /**
     * Builds the adapter with the given list on the first call only; later calls just notify, so a
     * different list passed later is not used.
     */
    private void mathAdapter(List<UserCuopBean.UserCuopDatas> datas) {
        if (uAdapter == null) {
            uAdapter = new UserCouponAdapter(this, context, datas, R.layout.coupslist_item);
            refresh_my.setAdapter(uAdapter);
        } else {
            uAdapter.notifyDataSetChanged();
        }
    }

    private void setAdapter(List<AllCoupBean.AllCoupData> datas) {
        if (mAdapter == null) {
            // datas is passed twice, as the item list and as the last argument.
            mAdapter = new CoupListAdapter(this, context, datas, R.layout.coupslist_item, datas);
            refreshPtrPlvl.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 使用优惠券
     */
    public final void useCouop(AllCoupBean.AllCoupData allCoupData, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        map.put("couponId", "" + allCoupData.getId());
        // position is passed on to CoupDeleteCallback together with this page.
        RetrofitClient.getInstance().request(map, 38, new CoupDeleteCallback(this,position));
    }


    @Override
    public void initData() {

        // Only the available-coupon list is requested at start; the my-coupon list waits for its
        // tab.
        getData(true);
    }

    @Override
    public void bindListener() {
        setTitleString(context.getResources().getString(R.string.usercoup));
        // Adapters are created here with the field lists, after initData has already sent the
        // first request.
        setAdapter(allData);
        mathAdapter(MyData);
        refreshPtrPlvl.setOnRefreshListener(new CoupListRefreshListener(this));// 设置监听器
        refresh_my.setOnRefreshListener(new CoupMyRefreshListener(this));// 设置监听器

        refreshPtrPlvl.getListview().setOnItemClickListener(new CoupListItemClickListener(this));

        mycoupLayout.setOnClickListener(this);
        getcoupLayout.setOnClickListener(this);
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_coup_list_page);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getcoupLayout:
                // The active tab's list becomes VISIBLE and the other GONE. The inactive underline
                // is INVISIBLE, so it keeps its space and the tab row does not shift.
                refreshPtrPlvl.setVisibility(View.VISIBLE);
                refresh_my.setVisibility(View.GONE);
                getcoupName.setTextColor(context.getResources().getColor(R.color.coups_red));
                getcoupLine.setVisibility(View.VISIBLE);
                mycouptitle.setTextColor(context.getResources().getColor(R.color.new_FontLight));
                myCoupline.setVisibility(View.INVISIBLE);
                // This notify runs before getData, which clears the list and notifies again before
                // sending the request.
                mAdapter.notifyDataSetChanged();
                getData(true);
                break;
            case R.id.mycoupLayout:
                refresh_my.setVisibility(View.VISIBLE);
                refreshPtrPlvl.setVisibility(View.GONE);
                mycouptitle.setTextColor(context.getResources().getColor(R.color.coups_red));
                myCoupline.setVisibility(View.VISIBLE);
                getcoupName.setTextColor(context.getResources().getColor(R.color.new_FontLight));
                getcoupLine.setVisibility(View.INVISIBLE);
                uAdapter.notifyDataSetChanged();
                MyData(true);
                break;
        }
    }
}
