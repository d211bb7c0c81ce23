/*
 * Paged distribution list shown in a pinned-section pull-to-refresh list, built on BaseActivity
 * rather than BaseActivityNew. getData sends the user id, page number and page size 10 with
 * request type 17 to ApiClient. The list view, adapter and loading listener are wired in
 * findViewsId, initData and bindListener.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import app.adapter.DectAdapter;
import app.listener.DistListCallback;
import app.listener.DistListItemClickListener;
import app.listener.DistListRefreshHandler;
import app.net.ApiClient;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.widget.refresh.PtrSectionListViewLayout;

import java.util.HashMap;
import java.util.Map;

public class DistListPage extends BaseActivity implements View.OnClickListener {


    public PtrSectionListViewLayout refresh_list_pinned_ptr;


    public DectAdapter billRecordPinnedListAdapter;
    /**
     * Page to request; getData(true) resets it to 1.
     */
    public int pageNo = 1;

    //我的分销列表
    public final void getData(boolean clearData) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        // With clearData true the first page is requested, so the map holds pageNo "1" and
        // pageSize "10". With false the current pageNo is sent unchanged.
        if (clearData)
            pageNo = 1;
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "10");
        ApiClient.getInstance().requestByType(map, 17, new DistListCallback(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void bindListener() {
        navigationbar.setRightTextViewClickListener(this);
        refresh_list_pinned_ptr.setOnLoadingListener(new DistListRefreshHandler(this));// 设置监听器
        // Uses the adapter created in initData and the view set in findViewsId, so both must have
        // run first.
        billRecordPinnedListAdapter.setListener(new DistListItemClickListener(this));
        // Called last, once the loading and item listeners are attached.
        refresh_list_pinned_ptr.onRefreshDelayed();
    }

    @Override
    public void findViewsId() {
        refresh_list_pinned_ptr =findViewById(R.id.refresh_list_pinned_ptr);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_dist_list_page);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(context.getResources().getString(R.string.distkj));
        billRecordPinnedListAdapter = new DectAdapter();
        refresh_list_pinned_ptr.setAdapter(billRecordPinnedListAdapter);
    }

    @Override
    public void onClick(View view) {
    }
}
