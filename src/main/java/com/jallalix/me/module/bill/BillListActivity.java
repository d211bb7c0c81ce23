/*
 * Shows the current user's bill records as a paged, pull-to-refresh list that can be filtered. The
 * filter fields and pageNo are shared state. loadData sends them, with the logged-in user's id, to
 * BillRecordPresenter. resultBillRecord then hands each page to the adapter and moves pageNo
 * forward. The filter window, the refresh handler and the item listener are all built around this
 * activity.
 */
package com.jallalix.me.module.bill;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter2.BillRecordAdapter;
import app.bill.ui.BillFilterListener;
import app.bill.ui.BillItemClickListener;
import app.bill.ui.BillListPtrHandler;
import app.bill.presenter.BillRecordPresenter;
import app.bill.view.BillRecordView;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.BillRecordInfo;
import com.jallalix.me.widget.BillFilterWindow;
import com.jallalix.me.widget.refresh.PtrSectionListViewLayout;

import java.util.List;

public class BillListActivity extends BaseActivity implements View.OnClickListener, BillRecordView {
    /**
     * Created on the first tap of the filter button and reused after that, so the filter window
     * keeps one callback.
     */
    public BillFilterWindow billFilterWindow;
    public String startDate;
    public String endDate;
    public String sceneTag;
    public String paymentStatusTag;
    /**
     * The page to request next. It starts at 1, goes back to 1 on loadData(true), and goes up by
     * one after each non-empty result.
     */
    public int pageNo = 1;
    public String payWayTag;
    public String arriveWayTag;
    public PtrSectionListViewLayout refresh_list_pinned_ptr;
    public BillRecordAdapter billRecordPinnedListAdapter;
    public BillRecordPresenter billRecordPresenter;

    public final void loadData(boolean reset) {
        // With reset false the current pageNo is kept. resultBillRecord has already advanced it,
        // so the next page is requested.
        pageNo = reset ? 1 : pageNo;
        // The login info from App must be non-null here, because its id is read directly.
        billRecordPresenter.loadBillRecords(App.getInstance().getLoginInfo().getId(), startDate, endDate, sceneTag, paymentStatusTag, pageNo, null, payWayTag, arriveWayTag);
    }

    private void showBillListChooseWindow(View anchor) {
        if (billFilterWindow == null) {
            billFilterWindow = new BillFilterWindow(context);
            billFilterWindow.setFilterCallback(new BillFilterListener(this));
        }
        billFilterWindow.showAsDropDown(anchor);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BillListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void bindListener() {
        navigationbar.setRightTextViewClickListener(this);
        refresh_list_pinned_ptr.setOnLoadingListener(new BillListPtrHandler(this));
        billRecordPinnedListAdapter.setListener(new BillItemClickListener(this));
        // Starts a first refresh once the listeners are attached, so the list loads without a user
        // gesture.
        refresh_list_pinned_ptr.onRefreshDelayed();
    }

    @Override
    public void findViewsId() {
        refresh_list_pinned_ptr = (PtrSectionListViewLayout) findViewById(R.id.refresh_list_pinned_ptr);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.view_pinned_refresh_list);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.bill_title));
        navigationbar.setRightTextViewShow(true);
        navigationbar.setRightText("筛选");
        billRecordPresenter = new BillRecordPresenter(this, this, this);
        billRecordPinnedListAdapter = new BillRecordAdapter();
        refresh_list_pinned_ptr.setAdapter(billRecordPinnedListAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navigation_bar_tv_right) {
            showBillListChooseWindow(v);
        }
    }

    @Override
    public void resultBillRecord(List<BillRecordInfo> billRecordInfos) {
        // pageNo == 1 is checked before the increment. The first page is therefore passed with
        // true and the later pages with false. For example, the first load sends true and sets
        // pageNo to 2, and the next load sends false.
        billRecordPinnedListAdapter.setData(billRecordInfos, pageNo == 1);
        // A null or empty page leaves pageNo unchanged, so the next load asks for the same page
        // again.
        if(billRecordInfos!=null&&billRecordInfos.size()>0){
            pageNo +=1;
        }
        // Passes true to setRefreshing only when the page came back null or empty.
        refresh_list_pinned_ptr.setRefreshing(billRecordInfos == null || billRecordInfos.size() == 0);
    }
}
