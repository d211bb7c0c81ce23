/*
 * Confirms a payment with a verification code. The order number and display amount arrive as
 * Intent extras, the code the user types is sent with the order number through FirmPayPresenter,
 * and FirmData handles the reply. A reply that carries an order id opens KjStatusActivity for it
 * and closes this screen. Otherwise the server's message or a generic failure text is shown.
 */
package com.jallalix.me.module.repair;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.shop.FirmPayPresenter;
import data.callback.FirmDataCallback;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.pairmodel.MessFirmPay;

public class MessPayActivity extends BaseActivity implements View.OnClickListener, FirmDataCallback {
    public TextView confirm_pay;
    public EditText validate_code;
    public TextView order_tv_money;
    public FirmPayPresenter payPresenter;
    /**
     * Both are read from the Intent in initData, and TotalAmt is displayed exactly as received,
     * with no formatting.
     */
    public String orderNo,TotalAmt;

    public static void start(Context context,String orderNo,String TotalAmt) {
        Intent intent = new Intent(context, MessPayActivity.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("TotalAmt",TotalAmt);
        context.startActivity(intent);
    }
    /**
     * A missing or empty order id counts as failure even when pay is non-null, and msg is then
     * shown as returned.
     */
    @Override
    public void FirmData(MessFirmPay pay) {
        if(pay!=null){
            String mTotal_postId = pay.getOrderId();//订单唯一标识
            String msg =  pay.getMsg();//返回的错误信息
            if (mTotal_postId != null && mTotal_postId.length()>0) {
                KjStatusActivity.start(context, mTotal_postId);//进入交易状态界面
                // Finishing here removes the payment screen from the back stack once the status
                // screen is open.
                finish();
            }else {
               showMessage(msg);
            }
        }else {
            showMessage("处理失败");
        }
    }
    @Override
    public void bindListener() {
        confirm_pay.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        validate_code = (EditText) findViewById(R.id.create_order_et_validate_code);
        order_tv_money = (TextView) findViewById(R.id.create_order_tv_money);
        confirm_pay = (TextView) findViewById(R.id.create_order_tv_confirm_pay);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.mess_pay);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.create_order_title));
        orderNo = getIntent().getStringExtra("orderNo");
        TotalAmt = getIntent().getStringExtra("TotalAmt");
        order_tv_money.setText(TotalAmt);
        payPresenter = new FirmPayPresenter(this,this,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_order_tv_confirm_pay:
                // The code is trimmed first, so "  1234 " is sent as "1234" and blank input only
                // shows the putcode prompt.
                String codeText = validate_code.getText().toString().trim();
                if (codeText == null  || codeText.length()<= 0) {
                    showMessage(context.getResources().getString(R.string.putcode));
                    return;
                }else {
                    payPresenter.payFirm(orderNo,codeText);
                }
                break;
        }
    }
}
