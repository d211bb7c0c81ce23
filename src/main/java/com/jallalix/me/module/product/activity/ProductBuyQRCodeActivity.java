/*
 * Shows a payment QR image for an order that is already placed, and polls the order status until
 * it is paid or the poll limit is reached. initData fills the views from the ProductPlaceOrderInfo
 * extra and schedules a fixed-delay QRCodeUiRunnable on the shared thread pool. Bill results come
 * back through resultBillDetailInfo, which counts each one. It then either opens the bill detail
 * and closes the purchase screens, or stops the timer after MAX_SCHEDULED results and asks the
 * user to close the page. The right navigation text saves a screenshot of the QR block, with
 * storage permission handled by PermissionsDispatcher-annotated methods.
 */
package com.jallalix.me.module.product.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.PromptDialog;
import app.bill.presenter.BillDetailPresenter;
import app.bill.view.BillDetailView;
import app.product.buy.CancelPermissionDialogListener;
import app.product.buy.DismissFinishListener;
import app.product.buy.PermissionDialogListener;
import app.product.buy.QRCodeUiRunnable;
import app.product.buy.ScreenShootHelper;
import app.image.ImageLoader;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.BillDetailInfo;
import com.jallalix.me.model.entity.ProductPlaceOrderInfo;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.ThreadPoolUtils;
import com.jallalix.me.util.ToastUtils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates a helper class from this annotation. The annotated methods below
 * must stay non-private for the generated code to call them.
 */
@RuntimePermissions
public class ProductBuyQRCodeActivity extends BaseActivity implements View.OnClickListener,BillDetailView {
    public View ll_scan_code_content;
    public TextView tv_product_name;
    public ImageView iv_qrcode;
    public TextView tv_money;
    public TextView tv_payment_tip;
    public TextView tv_payment_desc;

    public ProductPlaceOrderInfo productPlaceOrderInfo;
    public Integer payTradeWay;
    /**
     * Handle to the polling task. It is cancelled in onDestroy, when payment succeeds and when the
     * poll limit is hit.
     */
    public ScheduledFuture<?> schedule;

    public BillDetailPresenter billDetailPresenter;
    /**
     * Used as both the initial delay and the gap between polls, in seconds.
     */
    public final int SECONDS = 5;
    public int scheduledNum;
    /**
     * Sixty results at five-second gaps means the page waits at least about 5 minutes before
     * giving up, plus the time each request takes.
     */
    public final int MAX_SCHEDULED = 60;

    public static void start(Context context, ProductPlaceOrderInfo productPlaceOrderInfo, Integer payTradeWay) {
        Intent intent = new Intent(context, ProductBuyQRCodeActivity.class);
        intent.putExtra("productPlaceOrderInfo", productPlaceOrderInfo);
        intent.putExtra("payTradeWay", payTradeWay);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_product_buy_qrcode);
    }

    @Override
    public void findViewsId() {
        ll_scan_code_content = findViewById(R.id.ll_scan_code_content);
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_payment_tip = (TextView) findViewById(R.id.tv_payment_tip);
        tv_payment_desc = (TextView) findViewById(R.id.tv_payment_desc);
    }

    @Override
    public void bindListener() {
        navigationbar.setRightTextViewClickListener(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.function_purchase_title));
        navigationbar.setRightText("保存图片");
        navigationbar.setRightTextViewShow(true);

        billDetailPresenter = new BillDetailPresenter(this, null, this);

        productPlaceOrderInfo = (ProductPlaceOrderInfo) getIntent().getSerializableExtra("productPlaceOrderInfo");
        // Defaults to 10 when the extra is missing, which shows the WeChat scan tip.
        payTradeWay = getIntent().getIntExtra("payTradeWay", 10);

        // The order extra is required. Without it, this and the following calls throw
        // NullPointerException.
        tv_product_name.setText(productPlaceOrderInfo.getProductName());

        ImageLoader.getInstance().loadUrl(iv_qrcode, productPlaceOrderInfo.getImgUrl());
        tv_money.setText(String.format("￥%s元", MoneyConveterUtil.conveterToYuan(productPlaceOrderInfo.getOrderAmount())));
        // Only 10 selects the WeChat text. Every other value shows the Alipay text.
        tv_payment_tip.setText(10 == payTradeWay ? "请用微信扫码支付" : "请用支付宝扫码支付");
        tv_payment_desc.setText(productPlaceOrderInfo.getDescription());
        //开启定时器查询订单状态
        startScheduleTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_tv_right://保存图片
                saveQRCode();
                break;
        }
    }

    public void saveQRCode() {
        // The capture covers ll_scan_code_content, so the saved image holds the name, amount and
        // tips as well as the QR image.
        ScreenShootHelper.requestScreenShoot(ProductBuyQRCodeActivity.this, context, ll_scan_code_content);
    }

    /**
     * 开启定时器，定时查询订单状态
     */
    private void startScheduleTask() {
        // Any earlier task is cancelled first, so only one poll loop runs even if this method is
        // called again.
        if(schedule!=null && !schedule.isCancelled()){
            schedule.cancel(true);
            schedule=null;
        }
        // With fixed delay, the first run starts 5 seconds after scheduling, and each later run
        // starts 5 seconds after the previous one finishes.
        schedule = ThreadPoolUtils.getInstance().scheduleWithFixedDelay(new QRCodeUiRunnable(this), SECONDS, SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroy() {
        // Without this cancel, the pool would keep polling and calling back into a destroyed
        // activity.
        if(schedule!=null&&!schedule.isCancelled()){
            schedule.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission result goes to ScreenShootHelper before the base class sees it.
        ScreenShootHelper.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Permissions : 请求保存图片 截屏,有权限
     *
     * @param screenShootView 需要截取的view
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void saveScreenShoot(Context context, View screenShootView) {
        // Runs only once WRITE_EXTERNAL_STORAGE has been granted.
        ImageLoader.getInstance().captureView(context, screenShootView);
    }

    /**
     * Permissions : 请求保存图片 截屏, 获取拒绝提示窗
     *
     * @param task 权限请求,交给dialog的按钮回调处理
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleForScreenShoot(PermissionRequest task) {
        // The pending request is handed to the listeners, so the dialog buttons decide whether the
        // permission prompt proceeds or is cancelled.
        new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title)
                .setMessage("保存图片需要存储权限,是否开启?")
                .setRightButton("开启", new PermissionDialogListener(this,task))
                .setLeftButton("不开启", new CancelPermissionDialogListener(this,task)).create().show();
    }

    /**
     * Permissions : 权限拒绝提示
     */
    @OnPermissionDenied( Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showScreenShootDenied() {
        ToastUtils.showShortToast("拒绝存储权限无法保存至相册");
    }

    /**
     *  Permissions : 权限不再提示提示
     *  提醒用户去设置权限
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onScreenShootNeverAskAgain() {
        // After a permanent denial, only an explanation is shown. The 确定 button has no listener
        // and just closes the dialog.
        new PromptDialog.PromptDialogBuilder(context).setTitle("无法保存至相册")
                .setMessage("请为".concat(getString(R.string.app_name)).concat("去系统设置里开启存储权限"))
                .setRightButton("确定", null).create().show();
    }

    @Override
    public void resultBillDetailInfo(BillDetailInfo billDetailInfo) {
        // Every result counts toward MAX_SCHEDULED, paid or not. Status codes "1" and "2" are both
        // treated as paid.
        scheduledNum++;
        //支付完成
        if ("1".equals(billDetailInfo.getPayStatusCode()) || "2".equals(billDetailInfo.getPayStatusCode())) {
            //支付成功
            if(!schedule.isCancelled()){
                schedule.cancel(true);
            }
            // Opens the bill for this order, then closes ProductDetailActivity and WebActivity
            // through AppManager before finishing itself, so back does not return to the purchase
            // screens.
            BillDetailActivity.start(context, billDetailInfo.getId());
            AppManager.getAppManager().finishActivity(ProductDetailActivity.class);
            AppManager.getAppManager().finishActivity(WebActivity.class);
            finish();
        } else if (scheduledNum >= MAX_SCHEDULED) {
            //60次停止定时器
            if(!schedule.isCancelled()){
                // Reached on the 60th unpaid result. The timer stops first so no further results
                // arrive while the dialog is up.
                schedule.cancel(true);
            }
            // The dialog cannot be cancelled, so the user must press 关闭, whose
            // DismissFinishListener receives this activity.
            new PromptDialog.PromptDialogBuilder(context).setTitle("提示").setMessage("当前二维码长时间未扫一扫，即将关闭该页面?")
                    .setLeftButton("关闭", new DismissFinishListener(this)).setCancelable(false).create().show();
        }
    }
}
