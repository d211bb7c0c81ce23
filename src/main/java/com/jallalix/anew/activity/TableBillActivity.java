/*
 * Shows a paged bill list and a summary of totals for the logged-in user. initData sets up the
 * adapter and requests the summary as request type 3. bindListener wires paging and item clicks
 * and asks the list to start refreshing after a delay. getData fetches one page of 10 as request
 * type 4 and resets to page 1 on refresh. Replies go to callback classes that are given this
 * activity. findViewsId must run before initData, and initData before bindListener, since each
 * uses what the one before it set up.
 */
package com.jallalix.anew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.TableBillItemClickListener;
import app.listener.TableBillListCallback;
import app.listener.TableBillRefreshHandler;
import app.listener.TableBillSummaryCallback;
import app.adapter.BillAdapter;
import app.net.ApiClient;
import app.bill.presenter.BillRecordPresenter;
import app.bill.view.BillRecordView;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.BillRecordInfo;
import com.jallalix.me.widget.BillFilterWindow;
import com.jallalix.me.widget.refresh.PtrSectionListViewLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableBillActivity extends BaseActivity implements View.OnClickListener, BillRecordView {
    public PtrSectionListViewLayout refresh_list_pinned_ptr;
    public BillAdapter billRecordPinnedListAdapter;
    public String sceneTag;//交易场景标识
    public String startDate;//按时间筛选-起始时间
    public String endDate;//按时间筛选-结束时间
    public String payWayTag;//支付方式标识
    public String paymentStatusTag;//支付状态标识
    public String arriveWayTag;//到账方式标识
    public BillFilterWindow billFilterWindow;//筛选条件弹窗
    public BillRecordPresenter billRecordPresenter;
    @BindView(R.id.money)
    public TextView money;
    @BindView(R.id.today_money)
    public TextView todayMoney;
    @BindView(R.id.lastmoney)
    public TextView lastmoney;
    /**
     * Page to request; getData only resets it to 1, and nothing in this class advances it.
     */
    public int pageNo=1;

    @Override
    public void initContentView() {
        this .setContentView( R.layout.master_pinned_refresh);
        ButterKnife.bind( this );
    }

    @Override
    public void initData() {
        navigationbar.setTitle("桌牌码账单");
        billRecordPresenter = new BillRecordPresenter( this, this, this );
        billRecordPinnedListAdapter = new BillAdapter();
        // Needs refresh_list_pinned_ptr, which findViewsId assigns.
        refresh_list_pinned_ptr.setAdapter( billRecordPinnedListAdapter );
        getMoney();
    }
    /**
     * Launches with no extras, and nothing in this class reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TableBillActivity.class);
        context.startActivity(intent);
    }
    /**
     * 汇总金额
     */
    private void getMoney() {
        Map<String, String> params = new HashMap<String, String>();
        // getLoginInfo must return a user; the id is sent as text.
        params.put("userId", "" + App.getInstance().getLoginInfo().getId());
        ApiClient.getInstance().requestByType(params, 3, new TableBillSummaryCallback(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );
    }
    @Override
    public void findViewsId() {
        refresh_list_pinned_ptr = (PtrSectionListViewLayout) findViewById( R.id.refresh_list_pinned_ptr );
    }
    @Override
    public void bindListener() {
        navigationbar.setRightTextViewClickListener( this );
        refresh_list_pinned_ptr.setOnLoadingListener(new TableBillRefreshHandler(this));
        // Uses the adapter created in initData, so initData must run first.
        billRecordPinnedListAdapter.setItemClickListener(new TableBillItemClickListener(this));
        // Begins the first load after a delay; loading then goes through TableBillRefreshHandler.
        refresh_list_pinned_ptr.onRefreshDelayed();
    }
    public final void getData(boolean isRefresh) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", "" + App.getInstance().getLoginInfo().getId());
        // On refresh, pageNo 1 is sent whatever its current value; otherwise the current value is
        // sent.
        if (isRefresh) {
            pageNo=1;
        }
        params.put("pageNo", ""+pageNo);
        // Page size is fixed at 10 items.
        params.put("pageSize", "10");
        ApiClient.getInstance().requestByType(params, 4, new TableBillListCallback(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void resultBillRecord(List<BillRecordInfo> datas) {
    }
}
