/*
 * Collects a payment by scanning a code with a ZBar camera view. bindListener sends decode results
 * to ScanCodeListener, and initData reads the order parameters and fills the labels.
 * onHiddenChanged starts or stops the camera as the fragment is shown or hidden. When a channel
 * order succeeds, the bill detail opens at once and the fragment finishes.
 */
package com.jallalix.me.module.gathering.fragment;

import android.view.View;
import android.widget.TextView;

import app.net.json.JsonUtil;
import gathering.presenter.ChannelOrderPresenter;
import gathering.listener.ScanCodeListener;
import app.payment.callback.ChannelOrderListener;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.model.entity.PlaceOrder;
import com.jallalix.me.module.bill.BillDetailActivity;

import java.util.List;

public class ScanCodeFragment extends BaseFragment implements ChannelOrderListener{

    public ZBarView scan_code_zbar_view;
    public TextView scan_code_tv_amount;
    public TextView scan_code_tv_tip;

    public PaymentMethodInfo paymentMethodInfo;
    public ChannelInfo channelInfo;
    public String money;
    public ChannelOrderPresenter channelCreateOrderPresenter;

    @Override
    public void initContentView() {
        setContentView(R.layout.fragment_scan_code);
    }

    @Override
    public void bindListener() {
        // Decode results go to ScanCodeListener, which is given this fragment.
        scan_code_zbar_view.setDelegate(new ScanCodeListener(this));
    }

    @Override
    public void initData() {
        channelCreateOrderPresenter = new ChannelOrderPresenter(this, this,this);
        // Uses the same argument keys as the QR-code fragment; all three must be present, or
        // initData fails.
        paymentMethodInfo = (PaymentMethodInfo)getArguments().getSerializable("paymentMethodInfo");
        channelInfo = (ChannelInfo) getArguments().getSerializable("channelInfo");
        money = getArguments().getString("money");
        scan_code_tv_tip.setText(String.format("\u8bf7\u5c06%s\u5ba2\u6237\u7aef'\u6536\u6b3e\u7801'\u653e\u5165\u6846\u5185\uff0c\u5373\u53ef\u6536\u6b3e",paymentMethodInfo.getName()));
        scan_code_tv_amount.setText(String.format("\uffe5%s",money));
    }

    @Override
    public void findViewsId(View rootView) {
        scan_code_zbar_view = (ZBarView) rootView.findViewById(R.id.scan_code_zbar_view);
        scan_code_tv_amount = (TextView) rootView.findViewById(R.id.scan_code_tv_amount);
        scan_code_tv_tip = (TextView) rootView.findViewById(R.id.scan_code_tv_tip);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Camera and scanning run only while the fragment is visible: hiding stops both, showing
        // restarts both.
        if (hidden) {
            scan_code_zbar_view.stopCamera();
            scan_code_zbar_view.stopSpotAndHiddenRect();
        }else{
            scan_code_zbar_view.startCamera();
            scan_code_zbar_view.startSpotAndShowRect();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // ZBarView.onDestroy lets the view release its scanning resources before the fragment goes
        // away.
        scan_code_zbar_view.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onChannelCreateOrderSuccess(List<String> resultDatas, Object body) {
        // Unlike the QR-code flow there is no polling: the created order's id opens
        // BillDetailActivity directly.
        PlaceOrder placeOrder = JsonUtil.convertToBean(body, PlaceOrder.class);
        BillDetailActivity.start(context,placeOrder.getId());
        finish();
    }
}
