/*
 * Shows the outcome of one payment. The order id arrives as an Intent extra, BillDetailPresenter
 * loads its details, and resultBillDetailInfo fills in the amount, time, order number and status.
 * The back press, the back icon and the close button all open IndexActivity instead of returning
 * to the previous screen.
 */
package com.jallalix.me.module.repair;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.bill.presenter.BillDetailPresenter;
import app.bill.view.BillDetailView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.BillDetailInfo;

public class KjStatusActivity extends BaseActivity implements BillDetailView, View.OnClickListener {
    public BillDetailPresenter billDetailPresenter;
    public View iv_back, view_offset;
    public TextView tv_close,order_amount, time,OrNo,state;

    public String orderId;
    /**
     * If the extra is missing, getStringExtra returns null and that null is passed to
     * loadBillDetail.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, KjStatusActivity.class);
        intent.putExtra("orderId",id);
        context.startActivity(intent);
    }

    @Override
    public void bindListener() {
        iv_back.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        view_offset = findViewById(R.id.view_offset);
        iv_back = findViewById(R.id.iv_back);
        tv_close = (TextView) findViewById(R.id.tv_close);

        order_amount = (TextView) findViewById(R.id.bill_detail_tv_order_amount);
        time = (TextView) findViewById(R.id.bill_detail_tv_date);
        OrNo = (TextView) findViewById(R.id.bill_detail_tv_trade_type);
        state = (TextView) findViewById(R.id.bill_detail_state);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.kj_status);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.bill_detail_title));
        navigationbar.setVisibility(View.GONE);
        initOffsetViewHeight(view_offset);

        billDetailPresenter = new BillDetailPresenter(this, this, this);
        orderId = getIntent().getStringExtra("orderId");
        billDetailPresenter.loadBillDetail(orderId);

    }
    /**
     * super is not called, so back does not finish this activity; IndexActivity is started on top
     * of it instead.
     */
    @Override
    public void onBackPressed() {
        IndexActivity.start(context);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_close:
                IndexActivity.start(context);
                break;

        }
    }
    /**
     * Text fields whose value is null keep whatever the layout shows, while the amount is always
     * written.
     */
    @Override
    public void resultBillDetailInfo(BillDetailInfo detailInfo) {
        double order_account = detailInfo.getOrderAmount();
        String create = detailInfo.getCreateTime();
        // This local holds the order number from the result and hides the orderId field for the
        // rest of the method.
        String orderId = detailInfo.getOrderNo();
        // An amount of 1250 shows as "¥12.5" and 1200 as "¥12.0", because the double quotient is
        // joined without formatting.
        order_amount.setText("¥" + order_account/100);//除以100,转为元
        if (create != null) {
            time.setText(create);
        }
        if (orderId != null) {
            OrNo.setText(orderId);//交易流水号
        }
        String staText = detailInfo.getPayStatusName();//订单状态
        if (staText != null) {
            state.setText(staText);
        }
    }
}
