/*
 * Shows the logged-in person's pay records in a pull-to-refresh list, asking the server again each
 * time the screen resumes. getData builds the request with the person id and the page index,
 * resetting both the index and the collected list on a refresh, and hands the reply to
 * MoneyListCallback. setAdapter builds the list adapter once and later only asks it to redraw.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.MasterMoneyAdapter;
import app.listener.MasterMoneyRefreshListener;
import app.listener.MasterMoneyItemClickListener;
import app.listener.MoneyListCallback;
import app.net.RetrofitClient;
import app.adapter.layout.LayoutListAdapter;

import com.jallalix.anew.bean.MasterMoneyBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterMoney extends BaseActivityNew implements View.OnClickListener{

    @BindView(R.id.refresh_ptr_plvl)
    public PtrListViewLayout refreshPtrPlvl;
    /**
     * Page number sent as pageIndex; getData(true) resets it to 0.
     */
    public int currentIndex = 0;
    /**
     * Rows gathered across pages; a refresh clears it before the first page is requested.
     */
    public List<MasterMoneyBean.DataBean> Alldata = new ArrayList<>();
    public int lastposition = 0;
    public LayoutListAdapter mAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs on every resume, so returning from another screen reloads the list.
        refreshPtrPlvl.autoRefresh();
    }

    /**
     * b true means start over: for example getData(true) sends pageIndex "0" after emptying
     * Alldata, while getData(false) sends the current index and keeps the rows.
     */
    public void getData(boolean b) {
        Map<String, String> map = new HashMap<>();
        map.put("PersonId", App.getInstance().getLoginInfo().getId() + "");
        if (b) {
            currentIndex = 0;
            Alldata.clear();
        }
        map.put("pageIndex", currentIndex + "");
        RetrofitClient.getInstance().request(map, 26, new MoneyListCallback(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.master_money);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("我的工资");
    }

    @Override
    public void bindListener() {
        refreshPtrPlvl.setOnLoadingListener(new MasterMoneyRefreshListener(this));
        refreshPtrPlvl.getListview().setOnItemClickListener(new MasterMoneyItemClickListener(this));

    }

    /**
     * Both buttons open AddAddressDetail with request code 700.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address:
                startActivityForResult(new Intent(this, AddAddressDetail.class), 700);
                break;
            case R.id.btn_save:
                Intent intentTo = new Intent(this, AddAddressDetail.class);
                startActivityForResult(intentTo, 700);
                break;
        }
    }

    /**
     * Only the first call passes data to a new adapter; later calls ignore their argument and just
     * redraw the list the adapter already holds.
     */
    public void setAdapter(List<MasterMoneyBean.DataBean> data) {
        if (mAdapter == null)
        {
            mAdapter = new MasterMoneyAdapter(this, context, data, R.layout.master_money_item);
            refreshPtrPlvl.setAdapter(mAdapter);
        }
        else
            {
            mAdapter.notifyDataSetChanged();
        }

    }
}
