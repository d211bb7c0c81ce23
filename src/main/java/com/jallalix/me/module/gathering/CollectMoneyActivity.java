/*
 * Runs the collect-money screen: the user types an amount on a custom keyboard and picks a payment
 * method from a paged grid filled by resultPaymentList. resultCollectMoney filters the method's
 * channels and checks for an empty list, real-name auth and, for pay type 40, credit-card data,
 * then opens MyChannel with the pay type, method and amount. onChannelCreateOrderSuccess continues
 * a created order: scene 04 hands off to the UnionPay SDK and keeps orderId for onActivityResult,
 * and scene 03 opens UnionPayActivity for SMS entry. resultCollectMoney reads
 * currentPaymentMethodInfo, so it must be set before channel results arrive.
 */
package com.jallalix.me.module.gathering;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import app.net.RetrofitClient;
import app.dialog.ConfirmCollectMoneyDialog;
import app.dialog.PromptDialog;
import app.collectmoney.CameraPermissionHelper;
import app.collectmoney.CollectMoneyResultListener;
import app.collectmoney.CollectMoneyCancelListener;
import app.collectmoney.CollectMoneyConfirmListener;
import app.collectmoney.CollectMoneyExpressionListener;
import app.collectmoney.CollectMoneyPayListener;
import app.collectmoney.CollectMoneyRetryListener;
import gathering.presenter.ChannelOrderPresenter;
import app.payment.callback.ChannelOrderListener;
import app.mall.order.CollectMoneyPresenter;
import app.mall.callback.CollectMoneyCallback;
import app.auth.dialog.AuthGuard;
import app.account.PaymentMethodPresenter;
import app.callback.PaymentListListener;
import app.net.json.JsonUtil;

import com.jallalix.anew.activity.MyChannel;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.model.entity.FastUnionPayPlaceOrderInfo;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.model.response.CollectMoneyResponse;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.CollectMoneyView;
import com.jallalix.me.widget.HintEditText;
import com.jallalix.me.widget.pagerview.CollectMoneyMethodPagerView;
import com.unionpay.UPPayAssistEx;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 二维码，银联快捷支付，微信支付宝 收款
 */
@RuntimePermissions
public class CollectMoneyActivity extends BaseActivity implements View.OnClickListener, PaymentListListener, CollectMoneyCallback, ChannelOrderListener {

    /**
     * 跳转到关联的Activity
     *
     * @param context
     */
    public static void start(Context context) {
        // No amount or method is passed in; both are chosen on this screen.
        context.startActivity(new Intent(context, CollectMoneyActivity.class));
    }

    // 收款的方式列表 如 : 微信,支付宝,快捷支付,扫码
    public CollectMoneyMethodPagerView pager_view_payment;
    // 输入的保存此时键盘展示的金额
    public HintEditText tv_collect_money_expression;
    // 收款键盘
    public CollectMoneyView cmv_keyboard;
    // 支付方式列表 presenter
    public PaymentMethodPresenter paymentMethodListPresenter;
    // 支付方式的渠道列表 presenter
    public CollectMoneyPresenter channelListByPaymentMethodPresenter;
    // 下单的 presenter 此处是快捷支付的下单
    public ChannelOrderPresenter channelCreateOrderPresenter;
    // 当前选择的支付方式
    public PaymentMethodInfo currentPaymentMethodInfo;
    // 确认收款界面的弹出框
    public ConfirmCollectMoneyDialog confirmCollectMoneyDialog;
    // 支付成功后跳转订单详情用的订单编号
    public String orderId;

    @Override
    public void bindListener() {
        // bindListener dereferences confirmCollectMoneyDialog and cmv_keyboard, so it needs both
        // initData and findViewsId to have run first.
        navigationbar.setRightTextViewClickListener(this);
        // 确认收款界面的弹出框
        confirmCollectMoneyDialog.setListener(collectMoneySenceCallback);
        // 输入金额键盘
        cmv_keyboard.setOnItemClickCallback(new CollectMoneyExpressionListener(CollectMoneyActivity.this));
    }

    @Override
    public void findViewsId() {
        pager_view_payment = (CollectMoneyMethodPagerView) findViewById(R.id.pager_view_payment);
        tv_collect_money_expression = (HintEditText) findViewById(R.id.tv_collect_money_expression);
        cmv_keyboard = (CollectMoneyView) findViewById(R.id.cmv_keyboard);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_collect_money);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("收款");
        navigationbar.setRightText("我的通道");
        // 支付方式列表 presenter
        paymentMethodListPresenter = new PaymentMethodPresenter(this, this, this);
        // 支付方式的渠道列表 presenter
        channelListByPaymentMethodPresenter = new CollectMoneyPresenter(this, this, this);
        // 下单的 presenter 此处是快捷支付的下单
        channelCreateOrderPresenter = new ChannelOrderPresenter(this, this, this);
        // 确认收款界面的弹出框
        confirmCollectMoneyDialog = new ConfirmCollectMoneyDialog(this);

        // 设置展示数 收款的方式集合列的个数
        pager_view_payment.setColumn(4);
        // 每页展示的个数
        pager_view_payment.setPageSize(8);
        // 请求得到收款的方式集合
        paymentMethodListPresenter.loadPaymentMethods();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navigation_bar_tv_right) {
            // 右上的 我的通道按钮 开始
            ChannelBuyListActivity.start(context, true);
        }
    }

    /**
     * 得到收款的方式集合
     *
     * @param payments
     */

    @Override
    public void resultPaymentList(List<PaymentMethodInfo> payments) {
        // 展示收款的方式集合
        pager_view_payment.setDatas(payments);
    }

    /**
     * 得到 渠道方式下的 集合
     *
     * @param response
     */
    @Override
    public void resultCollectMoney(CollectMoneyResponse response) {
        // 移除所有无扫码 （固码 或 浮动码 ） 和银联快捷
        if (response.getChannels() != null) {
            // An explicit Iterator is used because calling remove on the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<ChannelInfo> iterator = response.getChannels().iterator();
            while (iterator.hasNext()) {
                ChannelInfo channelInfo = iterator.next();
                // 场景处理
                List<String> scensList = channelInfo.getScenesList();

                // Only scenes 01, 02, 03, 04 and 07 keep a channel: ["01","05"] is kept because of
                // "01", and ["05"] is removed. The empty if-branch means "keep".
                if (scensList.contains("02") || scensList.contains("01") || scensList.contains("03") || scensList.contains("04") || scensList.contains("07")) {
                } else {
                    // 移除所有无扫码
                    iterator.remove();
                }
            }
        }
        // 检测此 获得到的渠道下列表
        if (response.getChannels() == null || response.getChannels().size() == 0) {
            new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title)//
                    .setMessage("该支付方式暂不支持").setLeftButton("我知道了", null).create().show();
            return;
        }


        // 检查是否 认证后的 认证弹框
        if (!AuthGuard.checkRealNameAuth(this.context)) {
            return;
        }
        // 银联贷记卡 40 需已提交信用卡资料
        if (40 == currentPaymentMethodInfo.getPayType() && (response.getUnionBank() == null || response.getUnionBank().size() == 0)) {
            new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title)//
                    .setMessage("未提交信用卡资料")//
                    .setLeftButtonRes(R.string.dialog_cancel_label, null)//
                    .setRightButton("去提交", new CollectMoneyRetryListener(CollectMoneyActivity.this))
                    .create().show();
            return;
        }
        // 跳转到我的通道页
        Intent intent = new Intent(CollectMoneyActivity.this,MyChannel.class);
        // The pay type goes in as a String, e.g. 40 becomes "40", while the full method object is
        // passed as well.
        intent.putExtra("payway",currentPaymentMethodInfo.getPayType()+"");
        intent.putExtra("paymentMethodInfo", currentPaymentMethodInfo);
        // The amount is the trimmed text of the expression field, not a parsed number.
        intent.putExtra("money",tv_collect_money_expression.getText().toString().trim());//分别传参
        startActivity(intent);
    }

    @Override
    public void onChannelCreateOrderSuccess(List<String> scenesList, Object body) {

        FastUnionPayPlaceOrderInfo info = JsonUtil.convertToBean(body, FastUnionPayPlaceOrderInfo.class);

        // 04 is checked before 03, so a channel listing both scenes takes the UnionPay SDK path
        // and never opens the SMS screen.
        if (scenesList.contains("04")) {
            // 获取订单编号, 用于支付成功后跳转到订单详情
            orderId = info.getOrderId();
            //快捷通道
            UPPayAssistEx.startPay(this, null, null, info.getTransNo(), "00");
        } else if (scenesList.contains("03")) {
            //提交短信验证码
            String tradeRuleNo = confirmCollectMoneyDialog.getCheckedChannel().getTradeRuleNo();
            // Records the current time in milliseconds under the trade rule number;
            // UnionPayActivity.onPaySuccess removes the same key.
            SPUtil.put(false, tradeRuleNo, Calendar.getInstance().getTimeInMillis());
            // The bank card id is passed as a String; UnionPayActivity parses it back into a Long.
            UnionPayActivity.start(this.context, confirmCollectMoneyDialog.getCheckedBankCard().getId() + "", tradeRuleNo, info, tv_collect_money_expression.getText().toString().trim());
            ToastUtils.showShortToast("成功发送短信验证码到银行预留手机");

        }

    }

    /**
     * 确认收款信息回调
     */
    public ConfirmCollectMoneyDialog.ActionListener collectMoneySenceCallback = new CollectMoneyPayListener(CollectMoneyActivity.this);

    //  扫码时打开相机权限
    @NeedsPermission(Manifest.permission.CAMERA)
    public void startScan(Context context, String money, PaymentMethodInfo paymentMethodInfo,
                          ChannelInfo channelInfo) {
        // PermissionsDispatcher generates a camera-checking wrapper for this method; calling
        // startScan directly skips the permission check.
        ScanCodeCollectMoneyActivity.start(context, money, paymentMethodInfo, channelInfo);
    }

    /**
     * 提示用户打开相机权限
     *
     * @param request
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    public void showRationaleForCamera(PermissionRequest request) {
        // Both buttons receive the PermissionRequest, so the choice made in this dialog is what
        // continues or ends the pending request.
        new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title)//
                .setMessage("扫码需要开启相机权限?")//
                .setRightButton("开启",
                        new CollectMoneyConfirmListener(
                                CollectMoneyActivity.this, request))//
                .setLeftButton("不开启", new CollectMoneyCancelListener(CollectMoneyActivity.this, request))//
                .create().show();
    }

    /**
     * 提示用户相机拒绝授权
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void showCameraDenied() {
        ToastUtils.showShortToast("拒绝相机权限无法扫码");
    }

    /**
     * 用户选择不再询问后 提示去系统设置开启相机权限
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {
        new PromptDialog.PromptDialogBuilder(context).setTitle("无法启动相机")//
                .setMessage("请为" + getString(R.string.app_name) + "去系统设置里开启相机权限")//
                .setRightButton("确定", null)//
                .create().show();
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are routed into the permission helper first, so the annotated callbacks for
        // granted, denied or never-ask-again can fire.
        CameraPermissionHelper.onPermissionResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 请求当前用户的通道列表
     */
    private void getChannelListByPaymentMethod() {
        // Sends the logged-in user's id as a string with request code 0; the reply goes to
        // CollectMoneyResultListener and not to resultCollectMoney.
        Map<String, Object> params = new HashMap();
        // 获取当前登录用户的id
        params.put("userId", App.getInstance().getLoginInfo().getId() + "");
        RetrofitClient.getInstance().request(params, 0, new CollectMoneyResultListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent means no pay_result to read, e.g. when the returning screen sets no data.
        if (data == null)
            return;
        String str = data.getExtras().getString("pay_result");
        // The comparison ignores case, so "SUCCESS" also opens the bill. fail and cancel lead to
        // no action.
        if ("success".equalsIgnoreCase(str)) {

            BillDetailActivity.start(context, orderId);

        } else if ("fail".equalsIgnoreCase(str)) {

        } else if ("cancel".equalsIgnoreCase(str)) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
