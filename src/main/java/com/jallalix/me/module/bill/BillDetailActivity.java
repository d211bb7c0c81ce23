/*
 * Shows the details of one bill, looked up by an order id that start() puts in the Intent.
 * initData reads that id back and asks BillDetailPresenter to load it. The presenter answers
 * through resultBillDetailInfo, which fills the status icon and the text views. Tapping the
 * feedback text opens FeedBackActivity.
 */
package com.jallalix.me.module.bill;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bill.presenter.BillDetailPresenter;
import app.bill.view.BillDetailView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.BillDetailInfo;
import com.jallalix.me.module.user.FeedBackActivity;
import com.jallalix.me.util.MoneyConveterUtil;

public class BillDetailActivity extends BaseActivity implements BillDetailView, View.OnClickListener {
    public String orderId;
    public BillDetailPresenter billDetailPresenter;

    public ImageView bill_deta_iv_status;
    public TextView bill_detail_tv_feedback;
    public TextView bill_detail_tv_real;
    public TextView bill_detail_tv_rate_label;
    public TextView bill_detail_tv_actual_amount;
    public TextView bill_detail_tv_rate;
    public TextView bill_detail_tv_order_no;
    public TextView bill_detail_tv_trade_type;
    public TextView bill_detail_tv_date;
    public TextView bill_detail_tv_order_amount;
    public TextView bill_detail_tv_pay_status;


    /**
     * The id is stored under the key "orderId", and initData reads it back with the same key, so
     * both places must change together.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, BillDetailActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    public void bindListener() {
        bill_detail_tv_feedback.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        bill_deta_iv_status = (ImageView) findViewById(R.id.bill_deta_iv_status);
        bill_detail_tv_pay_status = (TextView) findViewById(R.id.bill_detail_tv_pay_status);
        bill_detail_tv_order_amount = (TextView) findViewById(R.id.bill_detail_tv_order_amount);
        bill_detail_tv_date = (TextView) findViewById(R.id.bill_detail_tv_date);
        bill_detail_tv_trade_type = (TextView) findViewById(R.id.bill_detail_tv_trade_type);
        bill_detail_tv_order_no = (TextView) findViewById(R.id.bill_detail_tv_order_no);
        bill_detail_tv_rate = (TextView) findViewById(R.id.bill_detail_tv_rate);
        bill_detail_tv_actual_amount = (TextView) findViewById(R.id.bill_detail_tv_actual_amount);
        bill_detail_tv_rate_label = (TextView) findViewById(R.id.bill_detail_tv_rate_label);
        bill_detail_tv_real = (TextView) findViewById(R.id.bill_detail_tv_real);
        bill_detail_tv_feedback = (TextView) findViewById(R.id.bill_detail_tv_feedback);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_bill_detail);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.bill_detail_title));
        billDetailPresenter = new BillDetailPresenter(this, this, this);
        // If the Intent has no such extra, orderId is null and is passed to loadBillDetail
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
        billDetailPresenter.loadBillDetail(orderId);
    }

    @Override
    public void resultBillDetailInfo(BillDetailInfo billDetailInfo) {
        // The status code picks the icon. "2" gives the success icon, "0" the audit icon, and any
        // other value, null included, the fail icon. Calling equals on the literal keeps a null
        // code from throwing.
        if ("2".equals(billDetailInfo.getPayStatusCode())) {
            bill_deta_iv_status.setImageResource(R.mipmap.icon_pay_success);
        } else if ("0".equals(billDetailInfo.getPayStatusCode())) {
            bill_deta_iv_status.setImageResource(R.mipmap.icon_audit);
        } else {
            bill_deta_iv_status.setImageResource(R.mipmap.icon_collect_fail);
        }
        // The status name shown comes from the response itself, so the text and the icon can
        // disagree if the codes and names drift apart.
        bill_detail_tv_pay_status.setText(billDetailInfo.getPayStatusName());
        bill_detail_tv_order_amount.setText(MoneyConveterUtil.conveterToYuan(billDetailInfo.getOrderAmount()));
        bill_detail_tv_date.setText(billDetailInfo.getCreateTime());
        // Channel, pay mode and trade type are joined with single spaces; String.format prints a
        // null part as the word "null".
        bill_detail_tv_trade_type.setText(String.format("%s %s %s", billDetailInfo.getChannelName(), billDetailInfo.getPayModeName(), billDetailInfo.getTradeTypeName()));
        bill_detail_tv_order_no.setText(billDetailInfo.getOrderNo());
        // Only the actual amount gets the ￥ prefix; the order amount on the line above is shown as
        // converted, without a sign.
        bill_detail_tv_actual_amount.setText(String.format("￥%s", MoneyConveterUtil.conveterToYuan(billDetailInfo.getActualAmount())));
        // For type 1 the rate row is relabelled as goods and shows the remark, and the real-amount
        // label becomes "actual payment". Every other type keeps the layout's labels and shows the
        // rate as a percentage. For example, a rate of 0.6 displays as "0.6%".
        if (1 == billDetailInfo.getType()) {
            bill_detail_tv_rate_label.setText("交易商品");
            bill_detail_tv_real.setText("实际付款");
            bill_detail_tv_rate.setText(billDetailInfo.getRemark());
        } else {
            // In the format, "%%" produces one literal percent sign after the value.
            bill_detail_tv_rate.setText(String.format("%s%%", String.valueOf(billDetailInfo.getRate())));
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is attached only to the feedback text, and this check keeps any other view
        // from opening the feedback screen.
        if (v.getId() == R.id.bill_detail_tv_feedback) {
            FeedBackActivity.start(context);
        }
    }


}
