/*
 * Shows a pull-to-refresh list of DraranexListInfo entries. findViewsId binds the list layout and
 * attaches a search callback, initData creates the adapter and a DraranexListRequest that reports
 * back to this activity as its DraranexListView, and bindListener attaches the refresh listener
 * and starts a refresh. Results arrive through DraranexListData, which always replaces the
 * adapter's items rather than appending to them.
 */
package com.jallalix.me.module.finance;

import android.content.Context;
import android.content.Intent;

import app.adapter2.DraranexListAdapter;
import app.draranex.DraranexListRefreshListener;
import app.draranex.DraranexListSearchListener;
import app.draranex.request.DraranexListRequest;
import app.draranex.view.DraranexListView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.DraranexListInfo;
import com.jallalix.me.widget.refresh.PtrListViewLayoutNew;

import java.util.List;

/**
 * 推广列表
 */
public class DraranexListActivity extends BaseActivity implements DraranexListView {
    public PtrListViewLayoutNew draranex_ptr;
    public DraranexListRequest listPresenter;
    public DraranexListAdapter draranexListAdapter;

    @Override
    public void bindListener() {
        draranex_ptr.setOnRefreshListener(new DraranexListRefreshListener(this));
        // autoRefresh starts a refresh right away, so the adapter and listPresenter from initData
        // are expected to exist by the time this runs.
        draranex_ptr.autoRefresh();
    }

    @Override
    public void findViewsId() {
        draranex_ptr = (PtrListViewLayoutNew) findViewById(R.id.draranex_ptr);
        draranex_ptr.setCallBack(new DraranexListSearchListener(DraranexListActivity.this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.genlizelist);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("我的推广");
        // draranex_ptr is assigned in findViewsId and must exist here. DraranexListData writes into
        // this adapter, so it must be created before any data arrives.
        draranexListAdapter = new DraranexListAdapter();
        draranex_ptr.setAdapter(draranexListAdapter);
        // The activity is passed for each argument, so the request's results come back into
        // DraranexListData below.
        listPresenter = new DraranexListRequest(this,this,DraranexListActivity.this);
    }
    @Override
    public void DraranexListData(List<DraranexListInfo> draranexListInfos) {
        // The flag is "nothing came". A null or empty result clears the adapter items; a
        // non-empty list replaces them.
        draranex_ptr.setRefreshing(draranexListInfos == null|| draranexListInfos.size() == 0);
        if (draranexListInfos != null && draranexListInfos.size() > 0) {
            draranexListAdapter.setItems(draranexListInfos, true);
            draranex_ptr.setRefreshing(false);
        } else {
            draranexListAdapter.setItems(draranexListInfos, true);
        }
    }

    /**
     * Needs no extras, because the screen loads all of its data itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DraranexListActivity.class));
    }
}
