/*
 * Confirms a bound-card payment with a code. start puts the order number, amount and card number
 * in the intent, initData reads them back and shows the amount, and confirm sends the order, the
 * entered code and the card through UnionPayPresenter. A non-null reply in sendMess opens
 * MessPayActivity with the order and amount and closes this screen.
 */
package com.jallalix.anew.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.model.MessageData;
import app.presenter.shop.UnionPayPresenter;
import data.callback.SendMessCallback;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.module.repair.MessPayActivity;

public class NewGoMess extends BaseActivity implements View.OnClickListener,SendMessCallback {

    public EditText validate_code;
    public TextView order_tv_money;
    public TextView confirm_pay;
    public String orderNo;
    public String TotalAmt;
    public UnionPayPresenter goPresenter;
    public String cardNo;

    @Override
    public void findViewsId() {
        validate_code = (EditText) findViewById(R.id.create_order_et_validate_code);
        order_tv_money = (TextView) findViewById(R.id.create_order_tv_money);
        confirm_pay = (TextView) findViewById(R.id.create_order_tv_confirm_pay);
    }

    @Override
    public void bindListener() {
        confirm_pay.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_new_go_mess);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("绑卡支付");
        // The keys must match those used in start; a missing extra reads as null.
        orderNo = getIntent().getStringExtra("orderNo");
        TotalAmt = getIntent().getStringExtra("TotalAmt");
        cardNo = getIntent().getStringExtra("cardNo");
        order_tv_money.setText(TotalAmt);
        goPresenter = new UnionPayPresenter(this,this,this);
    }

    public static void start(Context context,String orderNo,String TotalAmt,String cardNo) {
        Intent intent = new Intent(context, NewGoMess.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("TotalAmt",TotalAmt);
        intent.putExtra("cardNo",cardNo);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_order_tv_confirm_pay:
                String code = validate_code.getText().toString().trim();
                // Whitespace-only input trims to empty and shows the putcode message without
                // calling the presenter.
                if (code == null || code.length() <= 0){
                    showMessage(context.getResources().getString(R.string.putcode));
                }else {
                    goPresenter.unionPay(orderNo,code,cardNo);
                }
                break;
        }
    }

    @Override
    public void sendMess(MessageData message) {
        // A null reply leaves this screen open and shows nothing here.
        if(null != message){
            MessPayActivity.start(context,orderNo,TotalAmt);
            finish();
        }
    }
}
