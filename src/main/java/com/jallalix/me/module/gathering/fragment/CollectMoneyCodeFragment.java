/*
 * Shows a QR code for collecting a given amount and watches whether it gets paid. The first time
 * the host shows this fragment, onHiddenChanged asks ChannelOrderPresenter to create a channel
 * order. onChannelCreateOrderSuccess puts that order's image into the QR view and starts a
 * fixed-delay task whose replies arrive in resultBillDetailInfo. That callback counts replies and
 * stops the task on status code 1 or 2, or after MAX_SCHEDULED replies; onDestroy cancels any task
 * still running. The storage-permission methods support saving the content area as an image
 * through ScreenShootPermissions.
 */
package com.jallalix.me.module.gathering.fragment;

import android.support.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.net.json.JsonUtil;
import app.bill.presenter.BillDetailPresenter;
import app.bill.view.BillDetailView;
import gathering.presenter.ChannelOrderPresenter;
import gathering.listener.CancelOnClickListener;
import gathering.listener.FinishOnClickListener;
import gathering.listener.RetryOnClickListener;
import gathering.listener.ScreenShootPermissions;
import gathering.listener.UiPostRunnable;
import app.payment.callback.ChannelOrderListener;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.entity.BillDetailInfo;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.model.entity.PlaceOrder;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.ThreadPoolUtils;
import com.jallalix.me.util.ToastUtils;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * With this annotation, the PermissionsDispatcher processor generates a helper that routes
 * WRITE_EXTERNAL_STORAGE requests to the annotated methods below.
 */
@RuntimePermissions
public class CollectMoneyCodeFragment extends BaseFragment implements ChannelOrderListener, BillDetailView {

    public View collect_money_code_ll_content;
    public TextView collect_money_code_tv_tip;
    public ImageView collect_money_code_iv_qrode;
    public TextView collect_money_code_tv_amount;

    public PaymentMethodInfo paymentMethodInfo;
    public ChannelInfo channelInfo;
    public String money;
    public BillDetailPresenter billDetailPresenter;
    /**
     * Handle of the polling task. It stays null until an order is created and is cancelled either
     * in resultBillDetailInfo or in onDestroy.
     */
    public ScheduledFuture<?> schedule;
    public ChannelOrderPresenter channelCreateOrderPresenter;
    /**
     * Used both as the first delay and as the gap between polls, in seconds.
     */
    public final int SECONDS = 5;
    /**
     * Counts resultBillDetailInfo replies. With 5-second gaps and one reply per poll, 60 replies
     * span about 300 seconds of waiting.
     */
    public int scheduledNum = 0;
    public final int MAX_SCHEDULED = 60;
    /**
     * Set on the first show, so at most one order creation is attempted per fragment instance.
     */
    public boolean isLoaded;

    @Override
    public void initContentView() {
        setContentView(R.layout.fragment_collect_money_code);
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void dismissLoading(String msg) {
        // A null or empty message closes the loading view the base way; a non-empty one is shown
        // as a failure through showFailureAndFinish.
        if (TextUtils.isEmpty(msg)) {
            super.dismissLoading(msg);
        } else {
            loading.showFailureAndFinish(msg, true);
        }
    }

    @Override
    public void initData() {
        // Both presenters get this fragment as their callback target, so order results arrive in
        // onChannelCreateOrderSuccess and bill details arrive in resultBillDetailInfo.
        billDetailPresenter = new BillDetailPresenter(this, null, this);
        channelCreateOrderPresenter = new ChannelOrderPresenter(this, this, this);
        // The caller must supply all three arguments. A missing Bundle throws here, and a missing
        // paymentMethodInfo fails at getName below.
        paymentMethodInfo = (PaymentMethodInfo) getArguments().getSerializable("paymentMethodInfo");
        channelInfo = (ChannelInfo) getArguments().getSerializable("channelInfo");
        money = getArguments().getString("money");
        // The amount is shown exactly as passed in, after a fixed prefix character; nothing is
        // converted here.
        collect_money_code_tv_amount.setText(String.format("\uffe5%s", money));
        collect_money_code_tv_tip.setText(String.format("\u8bf7\u7528%s", paymentMethodInfo.getName()));
    }

    @Override
    public void findViewsId(View rootView) {
        collect_money_code_ll_content = rootView.findViewById(R.id.collect_money_code_ll_content);
        collect_money_code_tv_tip = (TextView) rootView.findViewById(R.id.collect_money_code_tv_tip);
        collect_money_code_iv_qrode = (ImageView) rootView.findViewById(R.id.collect_money_code_iv_qrode);
        collect_money_code_tv_amount = (TextView) rootView.findViewById(R.id.collect_money_code_tv_amount);
    }

    @Override
    public void onChannelCreateOrderSuccess(List<String> resultDatas, Object body) {
        // The response body is mapped to PlaceOrder and its image URL fills the QR view. Each
        // successful creation starts a new task and overwrites schedule.
        PlaceOrder placeOrder = JsonUtil.convertToBean(body, PlaceOrder.class);
        ImageLoader.getInstance().loadUrl(collect_money_code_iv_qrode, placeOrder.getImgUrl());
        // poll the payment status of the created order
        schedule = ThreadPoolUtils.getInstance().
                scheduleWithFixedDelay(new UiPostRunnable(this, placeOrder), SECONDS, SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Android calls this only when the hidden state changes, so order creation happens on
            // the first show after a hide; every later show returns here.
            if (isLoaded) return;
            // Without a login no order is requested, yet isLoaded is still set below, so no later
            // show retries. The trade rule number gets "01" appended, so R123 becomes R12301.
            if (App.getInstance().getLoginInfo() != null)
                channelCreateOrderPresenter.createChannelOrder(App.getInstance().getLoginInfo().getId(),
                        channelInfo.getTradeRuleNo().concat("01"),
                        MoneyConveterUtil.conveterToFen(money), null, channelInfo.getScenesList());
            isLoaded = true;
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // Cancelling with true also interrupts a run in progress, so the task does not keep
        // working after the fragment is gone.
        if (null != schedule && !schedule.isCancelled()) {
            schedule.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void resultBillDetailInfo(BillDetailInfo billDetailInfo) {
        // The count is raised before the checks, so when no status matches, the 60th reply is the
        // one that ends polling.
        scheduledNum++;
        // Status codes 1 and 2 both stop polling, open BillDetailActivity for this bill id and
        // close the host activity.
        if ("1".equals(billDetailInfo.getPayStatusCode()) ||
                "2".equals(billDetailInfo.getPayStatusCode())) {
            if (!schedule.isCancelled())
                schedule.cancel(true);
            BillDetailActivity.start(context, billDetailInfo.getId());
            getActivity().finish();
        } else if (scheduledNum >= MAX_SCHEDULED) {
            if (!schedule.isCancelled())
                schedule.cancel(true);
            new PromptDialog.PromptDialogBuilder(context)
                    .setTitle("\u63d0\u793a")
                    .setMessage("\u5f53\u524d\u4e8c\u7ef4\u7801\u957f\u65f6\u95f4\u672a\u626b\u4e00\u626b\uff0c\u5373\u5c06\u5173\u95ed\u8be5\u9875\u9762?")
                    .setLeftButton("\u5173\u95ed", new FinishOnClickListener(this))
                    .setCancelable(false).create().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // ScreenShootPermissions sees the grant result before the base class does.
        ScreenShootPermissions.onScreenShootPermissionResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The generated helper runs this once WRITE_EXTERNAL_STORAGE is granted;
     * ImageLoader.captureView captures the given view.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void saveScreenShoot(Context context, View iamgeView) {
        ImageLoader.getInstance().captureView(context, iamgeView);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleForScreenShoot(final PermissionRequest request) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("\u4fdd\u5b58\u56fe\u7247\u9700\u8981\u5b58\u50a8\u6743\u9650,\u662f\u5426\u5f00\u542f?")
                .setRightButton("\u5f00\u542f", new RetryOnClickListener(this, request))
                .setLeftButton("\u4e0d\u5f00\u542f", new CancelOnClickListener(this, request)).create().show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showScreenShootDenied() {
        ToastUtils.showShortToast("\u62d2\u7edd\u5b58\u50a8\u6743\u9650\u65e0\u6cd5\u4fdd\u5b58\u81f3\u76f8\u518c");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onScreenShootNeverAskAgain() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitle("\u65e0\u6cd5\u4fdd\u5b58\u81f3\u76f8\u518c")
                .setMessage("\u8bf7\u4e3a".concat(getString(R.string.app_name)
                        .concat("\u53bb\u7cfb\u7edf\u8bbe\u7f6e\u91cc\u5f00\u542f\u5b58\u50a8\u6743\u9650")))
                .setRightButton("\u786e\u5b9a", null)
                .create().show();
    }

    /**
     * The whole content container is passed, so the captured image is that container and not only
     * collect_money_code_iv_qrode.
     */
    public void saveQRCode() {
        ScreenShootPermissions.requestScreenShoot(this, context, collect_money_code_ll_content);
    }
}
