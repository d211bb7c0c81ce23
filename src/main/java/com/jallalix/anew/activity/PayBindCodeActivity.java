/*
 * Confirms binding a card with an SMS code. start packs the order and card details into intent
 * extras, and initData reads them back and shows the account number masked. On confirm, the
 * trimmed code is sent with the card id and order number through ChannelOrderPresenter. The
 * success callback stores the send time under tradeRuleNo and opens UnionPayActivity. onPaySuccess
 * removes that entry, opens the bill and closes this screen.
 */
package com.jallalix.anew.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.mall.callback.PaySuccessCallback;
import app.payment.callback.ChannelOrderListener;
import app.mall.order.UnionPayPresenter;
import gathering.presenter.ChannelOrderPresenter;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.FastUnionPayPlaceOrderInfo;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.gathering.UnionPayActivity;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;

import java.util.Calendar;
import java.util.List;

public class PayBindCodeActivity extends BaseActivity implements View.OnClickListener, PaySuccessCallback, ChannelOrderListener {

    public UnionPayPresenter payPresenter;
    public String tradeRuleNo;
    public EditText create_order_et_validate_code;
    public TextView create_order_tv_confirm_pay;

    public TextView cardnum;
    public Long creditCardId;
    public String cardId;
    public String orderNo;
    public String acctNo;

    public FastUnionPayPlaceOrderInfo unionPayOrderInfo;
    public String money;


    public ChannelOrderPresenter channelcreateorderpresenter;

    /**
     * Every extra is put under its own parameter name, and initData reads them back by the same
     * keys.
     */
    public static void start(Context context, String creditCardId, String tradeRuleNo,
                             FastUnionPayPlaceOrderInfo unionPayOrderInfo, String money
            , String cardId, String acctNo, String orderNo) {

        Intent intent = new Intent(context, PayBindCodeActivity.class);
        intent.putExtra("creditCardId",creditCardId);
        intent.putExtra("tradeRuleNo",tradeRuleNo);
        intent.putExtra("unionPayOrderInfo",unionPayOrderInfo);
        intent.putExtra("money",money);
        intent.putExtra("cardId",cardId);
        intent.putExtra("acctNo",acctNo);
        intent.putExtra("orderNo",orderNo);
        context.startActivity(intent);

    }

    @Override
    public void bindListener()
    {
        create_order_tv_confirm_pay.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        create_order_et_validate_code = (EditText) findViewById(R.id.create_order_et_validate_code);
        create_order_tv_confirm_pay = (TextView) findViewById(R.id.create_order_tv_confirm_pay);
    }

    @Override
    public void initContentView()
    {
        setContentView(R.layout.activity_bind_code);
    }

    @Override
    public void initData()
    {
        cardnum = (TextView) findViewById(R.id.cardnum);
        navigationbar.setTitle("确认绑卡");
        payPresenter = new UnionPayPresenter(this, this, this);
        channelcreateorderpresenter = new ChannelOrderPresenter(this, this, this);
        // Read as a long with -1 as the default, so a missing or differently typed extra yields
        // -1.
        creditCardId = getIntent().getLongExtra("creditCardId", -1L);
        tradeRuleNo = getIntent().getStringExtra("tradeRuleNo");
        cardId = getIntent().getStringExtra("cardId");
        orderNo = getIntent().getStringExtra("orderNo");

        acctNo = getIntent().getStringExtra("acctNo");
        // Keeps the first and last four characters, for example 6222021234567890 becomes
        // 6222****7890. The number must therefore have at least four characters.
        if (!TextUtils.isEmpty(acctNo)) {
            String substring = acctNo.substring(0, 4);
            String last4 = acctNo.substring(acctNo.length() - 4, acctNo.length());
            String s = substring + "****" + last4;
            if (!TextUtils.isEmpty(s)) {
                cardnum.setText(s);
            }
        }

        // The order info comes back through Serializable, so FastUnionPayPlaceOrderInfo must be
        // Serializable for start's putExtra to carry it.
        unionPayOrderInfo = (FastUnionPayPlaceOrderInfo) getIntent().getSerializableExtra("unionPayOrderInfo");
        money = getIntent().getStringExtra("money");
    }

    @Override
    public void onClick(View v)
    {
        // An empty code after trimming only shows a toast and sends nothing.
        if (v.getId() == R.id.create_order_tv_confirm_pay) {
            String verifyCode = create_order_et_validate_code.getText().toString().trim();
            if (!TextUtils.isEmpty(verifyCode)) {
                showLoading("正在提交");
                channelcreateorderpresenter.bindChannelCard(App.getInstance().getLoginInfo().getId(), cardId, verifyCode, orderNo);
            } else {
                ToastUtils.showShortToast("请输入验证码");
            }
        }
    }

    /**
     * Removes the tradeRuleNo entry written in onChannelCreateOrderSuccess, then opens the bill
     * and finishes this screen.
     */
    @Override
    public void onPaySuccess(String billId) {
        SPUtil.remove(false, tradeRuleNo);
        BillDetailActivity.start(context, billId);
        finish();
    }

    /**
     * 渠道充值成功
     */
    @Override
    public void onChannelCreateOrderSuccess(List<String> chancelCollegeActivityInfo, Object cardcollegeinfo)
    {
        //进入可以支付的页面
        dismissLoading("");
        ToastUtils.showShortToast("成功发送短信验证码到银行预留手机");
        // Stores the current time in milliseconds under tradeRuleNo. onPaySuccess removes the same
        // key.
        SPUtil.put(false, tradeRuleNo, new Long(Calendar.getInstance().getTimeInMillis()));
        UnionPayActivity.start(context, acctNo, tradeRuleNo, unionPayOrderInfo, money);
    }

}
