/*
 * Lists the user's saved addresses with pull-to-refresh and returns a tapped one to the caller.
 * AddressListPresenter delivers results to ressData, which refills listData in place. The adapter
 * holds that same list, so notifyDataSetChanged is enough to redraw. The list reloads on each
 * onResume, and the right bar button opens AddressListActivity.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.adapter.layout.LayoutListAdapter;
import app.mall.presenter2.AddressListPresenter;
import app.core.module.shop.mall.listener.RessDataListener;
import app.mall.listener.AddressListAdapter;
import app.mall.listener.AddressRefreshListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.List;

//用户地址管理
public class ManAddressActivity extends BaseActivity implements View.OnClickListener, RessDataListener {
    public List<UserRessDatas> listData;
    public PtrListViewLayout listview;
    public AddressListPresenter RessPresenter;
    public LayoutListAdapter mAdapter;
    public TextView tv_right;
    public int RESULTCODE = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ManAddressActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.manaddress);
    }

    @Override
    public void findViewsId() {
        tv_right = (TextView) findViewById(R.id.navigation_bar_tv_right);
        listview = (PtrListViewLayout) findViewById(R.id.refresh_ptr_plvl);
    }

    @Override
    public void bindListener() {
        tv_right.setOnClickListener(this);
        listview.setOnRefreshListener(new AddressRefreshListener(this));
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.address));
        tv_right.setText(context.getResources().getString(R.string.mangecar));
        tv_right.setOnClickListener(this);
        listData = new ArrayList<>();
        listData.clear();
        // The adapter gets listData itself, which is why ressData must clear and refill this list
        // rather than assign a new one.
        mAdapter = new AddressListAdapter(this, context, listData, R.layout.man_item_ress);
        listview.setAdapter(mAdapter);
        RessPresenter = new AddressListPresenter(this, this, this);
    }

    @Override
    public void ressData(List<UserRessDatas> beans) {
        // A null result keeps the refresh indicator on and leaves the list empty.
        listview.setRefreshing(beans == null);
        listData.clear();
        if (beans != null) {
            listData.addAll(beans);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to this screen, including after AddressListActivity closes.
        listview.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_tv_right:
                AddressListActivity.start(context);
                break;
        }
    }

    /*
    * 给外部调用该方法给出点击返回数据
    * */
    public void clickItem(List<UserRessDatas> data, int position) {
        UserRessDatas beanid = data.get(position);
        Intent intent = new Intent();
        Bundle mbundle = new Bundle();
        mbundle.putSerializable("datas", beanid);
        intent.putExtras(mbundle);
        setResult(RESULTCODE, intent);
        finish();
    }
}
