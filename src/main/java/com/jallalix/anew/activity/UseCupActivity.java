/*
 * Lets the user pick a coupon for an order and returns it to the calling screen. initData reads
 * the order details from the intent and requests the coupon list. bindListener attaches the list
 * adapter and the refresh and item-click listeners, each of which receives this activity. Pressing
 * submit hands back the discount text and coupon id with result code 200 and then finishes. The
 * rows shown come from allData, which the adapter holds by reference.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.layout.LayoutListAdapter;
import app.listener.DeleteCouponHandler;
import app.listener.UseCouponCallback;
import app.listener.UseCupAdapter;
import app.listener.UseCupItemClickListener;
import app.listener.UseCupRefreshListener;
import app.net.RetrofitClient;
import app.net.callback.NetworkRequest;

import com.jallalix.anew.bean.AllCoupBean;
import com.jallalix.anew.bean.UserCuopBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单页面，优惠券模块
 */


public class UseCupActivity extends BaseActivityNew {

    @BindView(R.id.refresh_ptr_plvl)
    public PtrListViewLayout refreshPtrPlvl;
    @BindView(R.id.distcost)
    public TextView distcost;
    @BindView(R.id.submit)
    public LinearLayout submit;
    /**
     * Shared with the adapter, which is built on this same object, so clearing or refilling it and
     * then calling notifyDataSetChanged changes what the list shows.
     */
    public List<UserCuopBean.UserCuopDatas> allData = new ArrayList<>();
    public NetworkRequest<UserCuopBean> OkGos;
    public LayoutListAdapter mAdapter;
    public String UserCouponId;
    /**
     * When true, submit returns distcost's text and UserCouponId; when false it returns empty
     * strings for both.
     */
    public boolean flas = false;
    public int lastClick = -1;
    public int mTypeDetailId;
    public int IntPage;
    /**
     * Default for every missing int extra in initData, so an intent without "count" sends "count"
     * as "0".
     */
    public int Intfault=0;
    public int spcifId, prodCount;

    @Override
    public void bindListener() {
        submit.setOnClickListener(this);
        setTitleString(context.getResources().getString(R.string.usercoup));
        mathAdapter(allData);
        refreshPtrPlvl.setOnRefreshListener(new UseCupRefreshListener(this));
        refreshPtrPlvl.getListview().setOnItemClickListener(new UseCupItemClickListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_use_cup);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTypeDetailId = getIntent().getIntExtra("TypeDetailId",Intfault);
        IntPage = getIntent().getIntExtra("IntPage", Intfault);
        spcifId = getIntent().getIntExtra("specId", Intfault);
        prodCount = getIntent().getIntExtra("count", Intfault);
        getData(true);
    }

    public final void getData(boolean isFirst) {
        // Emptied before the request is sent, so the list has no rows until the response refills
        // it.
        allData.clear();
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getLoginInfo().getId() + "");
        map.put("TypeDetailId", mTypeDetailId + "");
        map.put("specId",  spcifId + "");
        map.put("count",  prodCount + "");
        // Request 39 sends the user id, type detail id, spec id and count as strings;
        // UseCouponCallback is given this activity to deliver the result.
        RetrofitClient.getInstance().request(map, 39, new UseCouponCallback(this));
    }

    private void mathAdapter(List<UserCuopBean.UserCuopDatas> cart) {
        // The first call creates the adapter on the passed list and attaches it. Later calls only
        // refresh the existing adapter, so a list passed then is not used.
        if (mAdapter == null) {
            mAdapter = new UseCupAdapter(this, context, cart, R.layout.usecuplist_item);
            refreshPtrPlvl.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    private void useCouop(AllCoupBean.AllCoupData data, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getLoginInfo().getId() + "");
        map.put("couponId", data.getId() + "");
        // Request 37 sends the user and coupon ids; DeleteCouponHandler also receives the row
        // position.
        RetrofitClient.getInstance().request(map, 37, new DeleteCouponHandler(this, position));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (flas) {
                    String money = distcost.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("dist", money);
                    intent.putExtra("UserCouponId", UserCouponId);
                    // Result code 200 is used on both branches, so the caller can tell "no coupon"
                    // apart only by the empty extras.
                    setResult(200, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("dist", "");
                    intent.putExtra("UserCouponId", "");
                    setResult(200, intent);
                }
                finish();
                break;

        }
    }
}
