/*
 * Shows the logged-in user's service addresses in a list and opens AddAddressDetail to add a new
 * one. initData sets the title, wires the row click listener and calls getData, which requests the
 * list for the current user id through RetrofitClient. The rows reach the list only through
 * setAdapter. Coming back from the detail screen under request code 700 fetches the list again, so
 * changes show up without a manual refresh.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.layout.LayoutListAdapter;
import app.listener.AddressAdapter;
import app.listener.SelectAddressClickListener;
import app.listener.AddressLoadCallback;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.AddressList;
import com.jallalix.me.R;
import com.jallalix.me.application.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddress extends BaseActivityNew implements View.OnClickListener {

    @BindView(R.id.btn_address)
    public Button btnAddress;
    @BindView(R.id.refresh_ptr_plvl)
    public ListView listview;
    @BindView(R.id.rl_gone)
    public RelativeLayout rlGone;
    @BindView(R.id.content)
    public RelativeLayout content;
    @BindView(R.id.btn_save)
    public LinearLayout btnSave;

    public int lastposition = 0;
    public List<AddressList.DataBean> data;
    public LayoutListAdapter mAdapter;


    @Override
    public void bindListener() {
        btnAddress.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.add_address);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("服务地址");
        listview.setOnItemClickListener(new SelectAddressClickListener(this));
        getData();
    }

    /**
     * Sends a single "userid" parameter, which is the login id turned into a string by
     * concatenation. Request kind 2 is used, and an AddressLoadCallback holding this activity
     * handles the reply.
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", App.getInstance().getLoginInfo().getId() + "");
        RetrofitClient.getInstance().request(params, 2, new AddressLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any result code under 700, so even backing out of the detail screen triggers
        // a new request.
        if (requestCode == 700) {
            getData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons fall through to the same start with no extras, so AddAddressDetail
            // reads a null dataBean and opens in add mode.
            case R.id.btn_save:
            case R.id.btn_address:
                startActivityForResult(new Intent(this, AddAddressDetail.class), 700);
                break;
        }
    }

    /**
     * Not called within this class; it is public so code holding the activity can supply loaded
     * rows. Each call builds a new AddressAdapter and replaces both the list's adapter and
     * mAdapter.
     */
    public void setAdapter(List<AddressList.DataBean> data) {
        mAdapter = new AddressAdapter(this, context, data, R.layout.add_address_item);
        listview.setAdapter(mAdapter);
    }
}
