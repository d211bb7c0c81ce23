/*
 * Takes the SMS verification code for a quick-pay order and submits the payment. start packs the
 * card id as a String, the trade rule number, the order info and the amount, and initData unpacks
 * them and shows the amount. The confirm click sends the user id, order number, card id and
 * trimmed code to UnionPayPresenter. On success the timestamp stored under tradeRuleNo is removed
 * and the bill detail opens.
 */
package com.jallalix.me.module.gathering;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.mall.order.UnionPayPresenter;
import app.mall.callback.PaySuccessCallback;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.FastUnionPayPlaceOrderInfo;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.util.SPUtil;

/**
 *
 * 快捷支付时输入短信验证码
 *
 */
public class UnionPayActivity extends BaseActivity implements View.OnClickListener, PaySuccessCallback {

    public EditText create_order_et_validate_code;
    public TextView create_order_tv_money;
    public TextView create_order_tv_confirm_pay;
    public UnionPayPresenter payPresenter;
    /**
     * Boxed Long that holds -1 when the passed id is missing or not a number.
     */
    public Long creditCardId;
    public FastUnionPayPlaceOrderInfo unionPayOrderInfo;
    public String money;
    public String tradeRuleNo;

    public static void start(Context context, String creditCardId, String tradeRuleNo, FastUnionPayPlaceOrderInfo unionPayOrderInfo, String money) {

        Intent intent = new Intent(context, UnionPayActivity.class);
        intent.putExtra("creditCardId", creditCardId);
        intent.putExtra("tradeRuleNo", tradeRuleNo);
        intent.putExtra("unionPayOrderInfo", unionPayOrderInfo);
        intent.putExtra("money", money);
        context.startActivity(intent);

    }

    @Override
    public void bindListener() {
        create_order_tv_confirm_pay.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        create_order_et_validate_code = (EditText) findViewById(R.id.create_order_et_validate_code);
        create_order_tv_money = (TextView) findViewById(R.id.create_order_tv_money);
        create_order_tv_confirm_pay = (TextView) findViewById(R.id.create_order_tv_confirm_pay);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_union_pay);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.create_order_title));

        // 创建订单
        payPresenter = new UnionPayPresenter(this, this, this);
        // 卡号id 以字符串传入
        try {
            // Long.parseLong throws NumberFormatException for both null and bad text, so "123"
            // becomes 123 while a missing extra or "abc" becomes -1.
            creditCardId = Long.parseLong(getIntent().getStringExtra("creditCardId"));
        } catch (NumberFormatException e) {
            creditCardId = -1L;
        }
        tradeRuleNo = getIntent().getStringExtra("tradeRuleNo");
        // Must be non-null, because onClick reads its order number.
        unionPayOrderInfo = (FastUnionPayPlaceOrderInfo) getIntent().getSerializableExtra("unionPayOrderInfo");
        money = getIntent().getStringExtra("money");
        create_order_tv_money.setText(money);

    }

    /**
     * @param orderId 支付成功后跳转订单详情用的订单编号
     */
    @Override
    public void onPaySuccess(String orderId) {
        // 支付成功,清楚缓存
        SPUtil.remove(false, tradeRuleNo);
        // 跳转到订单详情
        BillDetailActivity.start(context, orderId);
        // Finishing keeps the back button from returning to a code screen for an order that is
        // already paid.
        finish();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.create_order_tv_confirm_pay) {

            // The code is trimmed, so " 123456 " is sent as "123456".
            payPresenter.payByUnionPay(App.getInstance().getLoginInfo().getId(), unionPayOrderInfo.getOrderNo(), creditCardId, create_order_et_validate_code.getText().toString().trim());
        }
    }

}
