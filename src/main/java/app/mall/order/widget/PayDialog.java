/*
 * Bottom-anchored dialog for paying one order. The user picks WeChat, Alipay or bank card, which
 * is stored as payType 1, 2 or 3. Submit closes the dialog and, for a non-empty order number,
 * posts the number and the type to the selectsType endpoint. SelectTypeCallback passes the reply
 * to launchPayment, which starts the payment flow for the type current at that moment, using the
 * order number from the reply.
 */
package app.mall.order.widget;

import android.support.annotation.NonNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.net.request.RequestBuilder;
import app.mall.payorder.OrderPayApi;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

public class PayDialog extends Dialog implements View.OnClickListener {
    /**
     * Context that is passed to the payment starters.
     */
    public Context activity;
    /**
     * Starts at 1 (WeChat); PayTypeChangeListener rewrites it as the radio selection changes.
     */
    public int payType = 1;
    /**
     * Used only by the bank flow, as text.
     */
    public double amount;
    public String orderNo;

    public PayDialog(@NonNull Context context, String orderNo, double amount) {
        super(context, R.style.dialog_style);
        // The cast requires an Activity; any other context throws ClassCastException here.
        this.activity = (Activity)context;
        this.orderNo = orderNo;
        this.amount = amount;
        // Runs after the fields are set, so the initial switch sees payType 1.
        initView();
    }

    /**
     * Returns the value written; the callers in this code ignore it.
     */
    public static int setPayType(PayDialog dialog, int payType) {
        dialog.payType = payType;
        return payType;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //设置内容区域
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
        Window window = getWindow();
        //设置Window对齐底部，并设置动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_enter_exit_animation);

        //清除dialog左右间隙
        View decorView = window.getDecorView();
        // Zero horizontal padding lets the MATCH_PARENT width below span the screen; the vertical
        // padding is kept.
        decorView.setPadding(0, decorView.getPaddingTop(), 0, decorView.getPaddingBottom());

        //调整dialog背景大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        //应用视图层次结构
        setContentView(view);

        //初始化控件
        ImageView im = (ImageView) findViewById(R.id.point);
        Button button = (Button) findViewById(R.id.submit);
        im.setOnClickListener(this);
        button.setOnClickListener(this);
        //初始化控件
        RadioGroup paywithgroup = (RadioGroup) findViewById(R.id.zx_group);
        // The listener is set before any button is checked, so the initial check also goes through
        // it and writes the same payType back.
        paywithgroup.setOnCheckedChangeListener(new PayTypeChangeListener(this));
        RadioButton rbwx = (RadioButton) findViewById(R.id.pay_btn_wx);
        RadioButton rbal = (RadioButton) findViewById(R.id.pay_btn_al);
        RadioButton bank = (RadioButton) findViewById(R.id.pay_btn_bank);
        switch (payType) {
            case 1:
                rbwx.setChecked(true);
                break;
            case 2:
                rbal.setChecked(true);
                break;
            case 3:
                bank.setChecked(true);
                break;
            default:
                break;
        }

        //点击弹窗以外关闭dialog
        view.setOnTouchListener(new DismissTouchListener(this, view));

    }

    /**
     * 弹窗事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.point:
                dismiss();
                break;
            case R.id.submit:
                // The dialog closes before the request; a null or empty order number skips the
                // request with no message.
                dismiss();
                if (orderNo != null && orderNo.length() > 0) {

                    requestPay(this.orderNo, this.payType);
                }
                break;
        }
    }

    /**
     * The reply is parsed as a ResponseObjectSet wrapping SelectTypeData and handed to
     * SelectTypeCallback.
     */
    public void requestPay(String orderNo, int payType){
        ApiParams pma = new ApiParams();
        pma.put("OrderNo", orderNo);
        pma.put("PayType", payType);
        new RequestBuilder()
                .setUrl(ApiUrl.selectsType())
                .setHeaders(new HttpHeader().with("post", "post"))
                .setParams(pma)
            .setDataTypes(ResponseObjectSet.class, SelectTypeData.class)
                .build()
                .execute(new SelectTypeCallback(this));
    }

    public void launchPayment(SelectTypeData result){
        if (result != null) {
            String orderNo = result.getOrderNo();
            // payType is read now, not at submit time. The bank flow gets amount through string
            // concatenation, so 12.5 becomes "12.5" and 12 becomes "12.0"; any other type starts
            // nothing.
            switch (this.payType) {
                case 1:
                    OrderPayApi.payByWechat(orderNo, AppConfig.wechatSecretKey(), activity);
                    break;
                case 2:
                    OrderPayApi.payByAlipay(orderNo, AppConfig.alipaySecretKey(), activity);
                    break;
                case 3:
                    UnionsListActivity.start(activity, orderNo, "" + this.amount);
                    break;
            }
        }
    }

}
