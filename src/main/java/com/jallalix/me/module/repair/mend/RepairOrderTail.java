/*
 * Shows one repair order and lets the user pay for it or, in refund mode, apply for a refund with
 * photos and a reason. initData reads the order id and an optional "message" extra, then starts a
 * delayed pull-to-refresh. The order arrives in taildata, which fills the views, computes the
 * amounts, sets the buttons for the order status and starts a countdown that runs through
 * handlershow and time2time. Paying flows from a PayWindow and PayBottomDialog to selectType,
 * which asks the WeChat, Alipay or UnionPay route and ends in WeChatSuccess or OrderPayData. In
 * refund mode, addMaps and filepath hold the chosen photos and cellorder submits the reason.
 */
package com.jallalix.me.module.repair.mend;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;

import app.listener.PayWindow;
import app.network.api.IntCallback;
import app.net.AppUtils;
import app.ui.dialog.PhotoSelectDialog;
import app.ui.dialog.RefundDialog;
import app.adapter.PhotoGridAdapter;
import app.net.RetrofitClient;
import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.SelectTypePresenter;
import app.mall.presenter2.PayPresenter;
import app.core.module.shop.mall.listener.SelectTypeListener;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.mall.callback.WeChatPayCallback;
import app.repair.mend.listener.CountdownHandler;
import app.repair.mend.listener.PayTypeCheckListener;
import app.repair.mend.listener.RepairTailChoiceListener;
import app.repair.mend.listener.RepairRefreshListener;
import app.repair.mend.listener.RefundResponseCallback;
import app.repair.mend.listener.RefundReasonCallback;
import app.repair.mend.listener.CancelOrderDialogListener;
import app.repair.mend.listener.CancelOrderCallback;
import app.repair.mend.listener.ExitToIndexCallback;
import app.repair.mend.listener.PopTouchListener;
import app.presenter.shop.OrderTailPresenter;
import data.callback.PairOrderTailCallback;
import app.dialog.PromptDialog;
import app.net.json.JsonUtil;
import app.net.request.RequestBuilder;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.anew.activity.FixpicActivity;
import com.jallalix.anew.bean.RefundBean;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.pairmodel.PairOrderTail;
import com.jallalix.me.model.pic.RolloutInfo;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the listener for its own views, the grid, the photo dialog, the presenters' callbacks
 * and the permission and activity results, so most flows re-enter through the overridden methods
 * below.
 */
public class RepairOrderTail  extends BaseActivity implements PairOrderTailCallback,View
        .OnClickListener,SelectTypeListener,WeChatPayCallback,OrderPayListener,IntCallback,
        AdapterView.OnItemClickListener,PhotoSelectDialog.PhotoSelectListener {

    @BindView(R.id.order_state)
    public TextView orderState;
    @BindView(R.id.refund_gone)
    public LinearLayout refundGone;
    @BindView(R.id.Rl_pic)
    public RelativeLayout RlPic;
    @BindView(R.id.right)
    public ImageView right;
    @BindView(R.id.desc)
    public TextView desc;

    @BindView(R.id.money)
    public TextView money;
    @BindView(R.id.button_conmit)
    public LinearLayout buttonConmit;
    @BindView(R.id.button_time)
    public LinearLayout buttonTime;
    @BindView(R.id.cacel_text)
    public TextView cacelText;
    @BindView(R.id.cancel_order)
    public LinearLayout cancelOrder;
    @BindView(R.id.cause)
    public RelativeLayout cause;
    @BindView(R.id.project_detail)
    public TextView projectDetail;
    @BindView(R.id.pay_Btn)
    public LinearLayout payBtn;
    @BindView(R.id.rl_button)
    public RelativeLayout rlButton;
    @BindView(R.id.select)
    public TextView select;
    @BindView(R.id.time_remaining)
    public TextView timeRemaining;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.order_time)
    public TextView orderTime;
    @BindView(R.id.service_time)
    public TextView serviceTime;
    @BindView(R.id.money_status)
    public TextView moneyStatus;
    @BindView(R.id.payment_status)
    public TextView paymentStatus;
    @BindView(R.id.order_money)
    public TextView orderMoney;
    @BindView(R.id.appointment_money)
    public TextView appointmentMoney;
    @BindView(R.id.payment_money)
    public TextView paymentMoney;
    @BindView(R.id.remark_detail)
    public TextView remarkDetail;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.ll_remark)
    public LinearLayout llRemark;
    @BindView(R.id.orderdes)
    public TextView orderdes;
    @BindView(R.id.refund_message)
    public TextView refundMessage;
    @BindView(R.id.addgridview)
    public MyGridView addgridview;
    @BindView(R.id.submit_button)
    public TextView submitButton;
    /**
     * Selected payment route, read by selectType and by PayBottomDialog: 1 is WeChat, 2 Alipay, 3
     * UnionPay. It starts at 1, so the WeChat button is checked the first time the dialog opens.
     */
    public int PayType = 1;
    /**
     * Read from the intent in initData and then used by the refund request, cellorder, each
     * PayWindow and the reload that time2time triggers.
     */
    public String orderid;
    public OrderPayPresenter patPresenter;
    public OrderTailPresenter orderPresenter;
    /**
     * Comes from the loaded order. When it is empty, taildata hides the picture row; otherwise
     * onClick passes it to FixpicActivity.
     */
    public String imageUrl;
    public PayPresenter wxPresenter;
    public PayWindow window;
    public PayWindow.PayCallback payCallBack;
    /**
     * Order status from the last taildata call. onClick reads it, so the cancel row only acts when
     * it is 1.
     */
    public int status;
    public static final int NONE = 0;
    /**
     * Request code for the camera capture, which onActivityResult handles before its null-data
     * check.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTORESOULT = 3;// 结果
    /**
     * Material amount plus prepaid amount as a string. It is shown as the appointment money and
     * used as the button amount for status 1.
     */
    public String appoinMoney;
    /**
     * Actual amount minus material amount minus prepaid amount as a string. It is shown as the
     * payment money and used as the button amount for statuses 2 to 4.
     */
    public String paymentMoneyNum;
    public SelectTypePresenter typesPresenter;
    /**
     * The "message" extra. When it equals "退款", the screen runs in refund mode: the refund section
     * is shown, the status-based button layout is skipped and the pay button submits a refund.
     */
    public String StringMessage;
    public String refundConfirm;
    public List<String> imgs;
    public PhotoGridAdapter adapter;
    public PhotoSelectDialog dialog;//弹出拍照的dialog
    /**
     * Bitmaps shown in the photo grid. While there is room, the last entry is the placeholder bmp,
     * so the photos sit at indexes 0 to size-2.
     */
    public List<Bitmap> addMaps = new ArrayList<>();
    /**
     * Absolute paths of the chosen photos, with no placeholder entry. Index i here and index i in
     * addMaps refer to the same photo, which callback relies on.
     */
    public ArrayList<String> filepath = new ArrayList<String>();//路径集合
    /**
     * Set by camera() to the current millis plus ".jpg". onActivityResult and
     * onRequestPermissionsResult rebuild the capture file from it, so camera() must have run
     * before either one.
     */
    public String fileName;
    /**
     * Request code used by camera() and checked in onRequestPermissionsResult.
     */
    public final int CAMERA_REQUEST_CODE=200;//照相权限的请求码
    /**
     * Request code used by gallery() and checked in onRequestPermissionsResult.
     */
    public final int STORAGE_REQUEST_CODE=400;//内存读
    /**
     * Refund reason list passed to RefundDialog when the reason row is tapped.
     */
    public List<RefundBean.DataBean> databean;
    /**
     * Placeholder "add picture" bitmap, decoded once in showRefundViewinit. The same instance is
     * appended again whenever the grid has room.
     */
    public Bitmap bmp;
    /**
     * Request code for the gallery pick, which onActivityResult only accepts together with
     * RESULT_OK.
     */
    public final int IMAGE_OPEN=4;
    public ArrayList<RolloutInfo> data;
    /**
     * Permissions checked by camera(). The ones not yet granted are gathered into mPermissionList
     * and requested together.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission
            .WRITE_EXTERNAL_STORAGE};
    public List<String> mPermissionList = new ArrayList<>();
    public ScrollView sv_index_content;
    /**
     * Pull-to-refresh wrapper around sv_index_content. It is found in findViewsId, so findViewsId
     * must run before bindListener and initData touch it.
     */
    public PtrScrollViewLayout ptr_index_scroll;

    @Override
    public void initContentView() {
        setContentView(R.layout.pair_ordertail);
        // Binding runs after setContentView so that the @BindView fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void bindListener() {
        payBtn.setOnClickListener(this);
        RlPic.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        addgridview.setOnItemClickListener(this);
        cause.setOnClickListener(this);
        // The photo dialog is created once here and reused: onItemClick shows it, and camera(),
        // gallery() and cancel() close it.
        dialog = new PhotoSelectDialog(this);
        dialog.setListener(this);
        ptr_index_scroll.setOnRefreshListener(new RepairRefreshListener(this));
    }

    /**
     * Puts only the order id in the intent. Screens opened this way have no "message" or "type"
     * extra and so start in normal payment mode.
     */
    public static void start(Context context, String orderid) {
        Intent intent = new Intent(context, RepairOrderTail.class);
        intent.putExtra("orderid", orderid);
        context.startActivity(intent);
    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = findViewById(R.id.ptr_index_scroll);
        sv_index_content = findViewById(R.id.sv_index_content);
        // One choice callback is created here and handed to every PayWindow opened from onClick.
        payCallBack = new RepairTailChoiceListener(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(context.getResources().getString(R.string.ordertail));
        typesPresenter = new SelectTypePresenter(this, this, this);
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        String type = intent.getStringExtra("type");
        StringMessage = intent.getStringExtra("message");
        // Refund mode needs the placeholder grid in place before any photo result arrives, so the
        // grid is built here. The refund request runs before the presenters below are created.
        if ("退款".equals(StringMessage)) {
            refundGone.setVisibility(View.VISIBLE);
            showRefundViewinit();
            refund(orderid, type);
        }

        orderPresenter = new OrderTailPresenter(this, this, this);
        wxPresenter = new PayPresenter(this, this, this);
        patPresenter = new OrderPayPresenter(this, this, this);
        // Starts the first refresh after a delay. The order itself later comes back through
        // taildata.
        ptr_index_scroll.onRefreshDelayed();
        ptr_index_scroll.setTargetView(sv_index_content);
        // Makes the root view focusable in touch mode and gives it focus.
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
    }

    private void showRefundViewinit() {
        // The placeholder is added first, so the grid starts with just the "add" cell at index 0.
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.gridview_addpic);//获得一个bipmap
        addMaps.add(bmp);//将添加图片的默认图保存进集合
        adapter = new PhotoGridAdapter(this, addMaps, this);
        addgridview.setAdapter(adapter);
        // Refund mode hides the countdown and cancel rows and relabels the submit text as a refund
        // application.
        buttonTime.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        submitButton.setText("申请退款");
    }

    private void refund(String orderid, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        map.put("type", type);
        // Sends the order id and type as a map together with the fixed code 4.
        // RefundResponseCallback receives the reply.
        RetrofitClient.getInstance().request(map, 4, new RefundResponseCallback(this));
    }

    //拿到订单详情
    @Override
    public void taildata(PairOrderTail orderdata) {
        // A null order does nothing, not even stop the refresh indicator. A non-null order with no
        // order data stops the indicator and then returns before any view changes.
        Log.i("kkdkkd", String.valueOf(orderdata));
        if (orderdata != null) {
            ptr_index_scroll.setRefreshing(false);
            PairOrderTail.OrderDataBean orderData = orderdata.getOrderData();
            if (orderData == null) {
                return;
            }
            imageUrl = orderData.getImage();
            String contacts = orderData.getContacts();
            String mobileNo = orderData.getMobileNo();
            // The contact row is filled only when both the name and the mobile number are present.
            // Otherwise it keeps its layout text.
            if (!TextUtils.isEmpty(contacts) && !TextUtils.isEmpty(mobileNo)) {
                name.setText(contacts + " " + mobileNo);
            }
            String repairAddress = orderData.getRepairAddress();
            if (!TextUtils.isEmpty(repairAddress)) {
                location.setText(repairAddress);
            }
            String repairContent = orderData.getRepairContent();
            if (!TextUtils.isEmpty(repairContent)) {
                orderdes.setText(repairContent + "-" + orderData.getOrderId());
            }
            String createTime = orderData.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                // Turns an ISO-style "yyyy-MM-ddTHH:mm:ss" value into "yyyy-MM-dd HH:mm:ss" for
                // display. The same normalisation is applied to the service time and the timeout.
                if(createTime.contains("T")){
                    createTime = createTime.replace("T"," ");
                }
                orderTime.setText(createTime);
            }
            String repairtime = orderData.getRepairTime();
            if (!TextUtils.isEmpty(repairtime)) {
                if(repairtime.contains("T")){
                    repairtime = repairtime.replace("T", " ");
                }
                serviceTime.setText(repairtime);
            }
            // The timeout is taken from the outer object, not from the order data. It is not
            // displayed; it only feeds the countdown check below and the message sent to
            // handlershow.
            String timeOut = orderdata.getTimeOut();
            if(!TextUtils.isEmpty(timeOut)){
                if(timeOut.contains("T")){
                    timeOut  = timeOut.replace("T"," ");
                }
            }
            double actualAmount = orderData.getActualAmount();
            orderMoney.setText(actualAmount + "");
            PairOrderTail.MaterialListBean materialList = orderdata.getMaterialList();
            if (materialList != null) {
                List<PairOrderTail.MaterialListBean.DataBean> data1 = materialList.getData();
                String data = null;
                // Builds one line per material in the form "name price元  X num", joined with
                // newlines. The first item starts the string, so an empty list leaves data null
                // and the service section is hidden.
                for (int i = 0; i < data1.size(); i++) {
                    PairOrderTail.MaterialListBean.DataBean dataBean = data1.get(i);
                    if (i == 0) {
                        data = dataBean.getMaterialName() + " " + dataBean.getMaterialPrice() +
                                "元  " + "X " + dataBean.getMaterialNum();
                    } else {
                        data = data + "\n" + dataBean.getMaterialName() + " " + dataBean
                                .getMaterialPrice() + "元  " + "X " + dataBean.getMaterialNum();
                    }
                }
                if (data != null) {
                    projectDetail.setText(data);
                } else {
                    llService.setVisibility(View.GONE);
                }
            } else {
                llService.setVisibility(View.GONE);
            }
            // Uses plain double addition. For example, material 30.0 plus prepaid 20.0 gives
            // appoinMoney "50.0".
            double willPay = orderData.getMaterialAmount() + orderData.getPrepaidAmount();
            appoinMoney = willPay + "";
            appointmentMoney.setText(appoinMoney);
            desc.setText("(材料费:" + orderData.getMaterialAmount() + "元" + " 预付款:" + orderData.getPrepaidAmount() + "元)");
            // Takes the actual amount, subtracts the material amount with
            // AppUtils.subtractDoubles, then subtracts the prepaid amount from that result. The
            // result becomes paymentMoneyNum.
            double subtractDoubles = AppUtils.subtractDoubles(orderData.getActualAmount(),orderData.getMaterialAmount());
            double subtractDoubles1 = AppUtils.subtractDoubles(subtractDoubles, orderData.getPrepaidAmount());
            paymentMoneyNum = subtractDoubles1+"";
            paymentMoney.setText(paymentMoneyNum);
            String remark = orderData.getRemark();
            // A remark that is empty or only whitespace hides the whole remark row instead of
            // showing a blank.
            if (TextUtils.isEmpty(remark) || remark.trim().length() <= 0) {
                llRemark.setVisibility(View.GONE);
            } else {
                remarkDetail.setText(remark);
            }
            if (TextUtils.isEmpty(imageUrl)) {
                RlPic.setVisibility(View.GONE);
            }
            // The countdown is hidden when there is no creation time or when the parsed timeout is
            // already in the past. Otherwise a what=2 message carrying the timeout string goes to
            // handlershow, whose CountdownHandler drives time2time.
            if(TextUtils.isEmpty(createTime)||
                    AppUtils.parseDateTimeToMillis(timeOut)<=System.currentTimeMillis()){
                buttonTime.setVisibility(View.GONE);
            }else{
                Message message = handlershow.obtainMessage();
                message.what=2;
                message.obj=timeOut;
                handlershow.sendMessage(message);
            }
            // The status is stored before the switch so that onClick later sees the same value.
            // setstatus updates the labels even in refund mode.
            status = orderData.getOrderStatus();
            setstatus(status);
            if (!"退款".equals(StringMessage)) {
                // Status 1 shows the pay button with the appointment amount. Status 4 shows it
                // with the balance and hides the countdown and cancel rows. Statuses 2, 3 and 5 to
                // 9 hide the button bar. Any other value leaves the views as they were.
                switch (status) {
                    //待支付
                    case 1:
                        money.setText("¥ " + appoinMoney);
                        payBtn.setVisibility(View.VISIBLE);
                        break;
                    //待接单
                    case 2:
                        rlButton.setVisibility(View.GONE);
                        money.setText("¥ " + paymentMoneyNum);
                        break;
                    //待修理
                    case 3:
                        rlButton.setVisibility(View.GONE);
                        money.setText("¥ " + paymentMoneyNum);
                        break;
                    //已上门
                    case 4:
                        money.setText("¥ " + paymentMoneyNum);
                        buttonTime.setVisibility(View.GONE);
                        payBtn.setVisibility(View.VISIBLE);
                        cancelOrder.setVisibility(View.GONE);
                        break;
                    //待评价
                    case 5:
                        rlButton.setVisibility(View.GONE);
                        break;
                    //退款审核中
                    case 6:
                        rlButton.setVisibility(View.GONE);
                        cancelOrder.setVisibility(View.GONE);
                        break;
                    case 7:
                        rlButton.setVisibility(View.GONE);
                        cancelOrder.setVisibility(View.GONE);
                        break;
                    case 8:
                        rlButton.setVisibility(View.GONE);
                        cancelOrder.setVisibility(View.GONE);
                        break;
                    case 9:
                        rlButton.setVisibility(View.GONE);
                        cancelOrder.setVisibility(View.GONE);
                        break;
                }
                orderData.getType();
            }
            // orderdata is non-null on this path, so this again passes false and keeps the
            // indicator stopped.
            ptr_index_scroll.setRefreshing(orderdata == null);
        }
    }

    /**
     * Maps statuses 1 to 9 to the state text and the two payment labels. A value outside that
     * range keeps whatever text the layout or an earlier call set.
     */
    private void setstatus(int status) {
        switch (status){
            case 1:
                orderState.setText(context.getResources().getString(R.string.nopay));
                moneyStatus.setText("未支付");
                paymentStatus.setText("未支付");
                break;
            case 2:
                orderState.setText(context.getResources().getString(R.string.wait_hands));
                moneyStatus.setText("已支付");
                paymentStatus.setText("未支付");
                break;
            case 3:
                orderState.setText(context.getResources().getString(R.string.wait_fixs));
                moneyStatus.setText("已支付");
                paymentStatus.setText("未支付");
                break;
            case 4:
                orderState.setText(context.getResources().getString(R.string.out_allpay));
                moneyStatus.setText("已支付");
                paymentStatus.setText("未支付");
                break;
            case 5:
                orderState.setText("待评价");
                moneyStatus.setText("已支付");
                paymentStatus.setText("已支付");
                break;
            case 6:
                orderState.setText("退款审核中");
                paymentStatus.setText("已支付");
                moneyStatus.setText("已支付");
                break;
            case 7:
                orderState.setText(context.getResources().getString(R.string.costedback));
                moneyStatus.setText("已支付");
                paymentStatus.setText("未支付");
                break;
            case 8:
                orderState.setText(context.getResources().getString(R.string.costed_sucess));
                moneyStatus.setText("已支付");
                paymentStatus.setText("未支付");
                break;
            case 9:
                orderState.setText(context.getResources().getString(R.string.has_finished));
                moneyStatus.setText("已支付");
                paymentStatus.setText("已支付");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Rl_pic:
                Intent intent = new Intent(this, FixpicActivity.class);
                intent.putExtra("imageUrl", imageUrl);
                startActivity(intent);
                break;
            case R.id.pay_Btn:
                // 申请退款
                if ("退款".equals(StringMessage)) {
                    if (TextUtils.isEmpty(reason)) {
                        ToastUtils.showLongToast("请先选择退款原因");
                    } else {
                        cellorder(orderid, reason);
                    }
                } else {
                    // A new PayWindow is made only when there is none or the previous one is not
                    // showing, and isShow is still false. isShow is set to true here and no code
                    // in this class sets it back, so later windows depend on other code clearing
                    // it.
                    if(status == 4){
                        if(window == null) {
                            if (!isShow) {
                                isShow = true;
                                window = new PayWindow(this, orderState, orderid, "", payCallBack);
                            }
                        }else if(!window.isShowing()){
                            if (!isShow) {
                                isShow = true;
                                window = new PayWindow(this, orderState, orderid, "", payCallBack);
                            }
                        }
                    }else{
                        if(window == null) {
                            if (!isShow) {
                                isShow = true;
                                window = new PayWindow(this, orderState, orderid, "", payCallBack);
                            }
                        }else if(!window.isShowing()){
                            if (!isShow) {
                                isShow = true;
                                window = new PayWindow(this, orderState, orderid, "", payCallBack);
                            }
                        }
                    }
                }
                break;
            case R.id.cancel_order:
                // Only an unpaid order (status 1) gets the cancel confirmation. The kind "1" is
                // passed through to CancelOrderDialogListener.
                if(status==1) {
                    showLogoutDialog("确定取消订单吗?", "1");
                }
                break;
            case R.id.cause://点击退款原因
                showSekectDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Drops every queued message, including the one-second ticks that time2time queues, so no
        // countdown message is delivered after the activity is destroyed.
        handlershow.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 退款原因dialog
    private void showSekectDialog() {
        // Shows the databean reasons. The user's pick goes to RefundReasonCallback, which holds
        // this activity.
        RefundDialog dialog =
                new RefundDialog(context, databean,
                        new RefundReasonCallback(this));
        dialog.show();
    }

    private void showLogoutDialog(String msg, final String whichKind) {
        // The left button has no listener and only closes the dialog. The right button hands
        // whichKind to CancelOrderDialogListener.
        new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title)
                .setMessage(msg).setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("确定", new CancelOrderDialogListener(this, whichKind))
                .create().show();
    }

    /**
     * Refund reason read by onClick before cellorder is called. It stays null until something
     * assigns it.
     */
    public String reason;

    /**
     * Posts OrderId and Reason to the repair-order delete URL with a "post" header and expects a
     * ResponseObjectSet of BaseDatamall. CancelOrderCallback gets the reply along with the reason
     * that was sent.
     */
    public void cellorder(String orderid, String reason) {
        ApiParams params = new ApiParams();
        params.with("OrderId", orderid);
        params.with("Reason", reason);
        new RequestBuilder().url(ApiUrl.deleRepairOrder())
                .headers(new HttpHeader().with("post", "post"))
                .params(params)
                .responseType(ResponseObjectSet.class, BaseDatamall.class)
                .build()
                .execute(new CancelOrderCallback(this, reason));
    }

    // 拿到支付宝订单信息后调起支付
    @Override
    public void OrderPayData(String data) {
        try {
            // The payload arrives URL-encoded, so it is decoded as UTF-8 before being parsed as
            // JSON. Its "data" field is the Alipay order string. UTF-8 is a charset every Java
            // platform must support, so the catch below is not expected to run.
            JSONObject jsonObj = JsonUtil.parseJsonObject(URLDecoder.decode(data, "UTF-8"));
            Log.d("URLDecoder", URLDecoder.decode(data, "UTF-8"));
            // pay to ali
            AlipayInfo payInfo = new AlipayInfo(jsonObj.getString("data"));
            Log.d("payInfoJSON", jsonObj.getString("data"));
            PayTask<AlipayInfo> payTask = new AlipayPayTask(this);
            payTask.setPayInfo(payInfo);

            // ExitToIndexCallback receives the Alipay result.
            payTask.setResultListener(new ExitToIndexCallback(this));
            payTask.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /*选择的支付类型的点击*/
    @Override
    public void selectType(SelectTypeData selectTypeData) {
        // Receives the reply to typesPresenter.selectType, which PayBottomDialog triggers. A null
        // reply, or a PayType outside 1 to 3, starts no payment.
        if (selectTypeData != null) {
            String orderNo = selectTypeData.getOrderNo();
            double payMoney = selectTypeData.getPayMoney();
            switch (PayType) {
                case 1:
                    // 调用微信支付
                    wxPresenter.payOrder(orderNo, AppConfig.wechatSecretKey());
                    break;
                case 2:
                    // 调用支付宝
                    patPresenter.payOrder(orderNo, AppConfig.alipaySecretKey());
                    break;
                case 3:
                    //银联支付
                    UnionsListActivity.start(context, orderNo, payMoney + "");
                    break;
            }
        }
    }

    //微信支付
    @Override
    public void WeChatSuccess(ChatPayData chatdata) {
        if (chatdata != null) {
            // Combines the app id from AppConfig with the server-signed fields from chatdata. No
            // result listener is set here, unlike the Alipay task.
            WechatPayInfo wpi = new WechatPayInfo(
                    AppConfig.wxShareId(),
                    chatdata.getTimeStamp(),
                    chatdata.getNonceStr(),
                    chatdata.getPackageValue(),
                    chatdata.getPartnerId(),
                    chatdata.getPrepayId(),
                    chatdata.getSign());
            PayTask<WechatPayInfo> payTask = new WechatPayTask(context);
            payTask.setPayInfo(wpi);
            payTask.execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //resultCode是所有用户返回码的统称，如果resultCode==0，则用户取消此次请求
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Camera results are handled before the null-data check because the photo is read from the
        // file named by fileName, not from the returned intent.
        if (requestCode == PHOTOHRAPH) {
            //拍照完成，回调
            File picture = new File(Environment.getExternalStorageDirectory(),
                    fileName);//根据拍照时指定的路径获得
            filepath.add(picture.getAbsolutePath());//将路径保存进集合，提交订单时要用
            // BitmapFactory rounds inSampleSize down to a power of two, so 5 acts as 4. For
            // example, a 4000x3000 photo decodes to about 1000x750.
            Bitmap bitmap = BitmapFactory.decodeFile(picture.getAbsolutePath(),
                    getBitmapOption(5));//压缩图片
            if (bitmap != null) {//保存进集合并且刷新视图
                // Replaces the placeholder with the new photo and appends the placeholder again
                // while there is room. For example, [a, b, +] becomes [a, b] then [a, b, c] then
                // [a, b, c, +]. With four photos, [a, b, c, d, +] ends as five photos plus the
                // placeholder, size 6.
                addMaps.remove(addMaps.size() - 1);//先去掉最后一个图片
                addMaps.add(bitmap);//集合中加入我们压缩后的图片
                if (addMaps.size() < 6) {//如果小于6，最后再添加一个默认的带有加号的图片
                    addMaps.add(bmp);
                    adapter.notifyDataSetChanged();
                } else {//界面刷新
                    adapter.notifyDataSetChanged();
                }
            } else {
                Log.i("hghgh", "bitmap空" + picture.getAbsolutePath());
            }
        }
        // Only the camera branch above can work without data. The remaining branches read from the
        // returned intent.
        if (data == null) {
            return;
        }
        if (requestCode == PHOTORESOULT) {
            // Reads the bitmap from the "data" extra, compresses it to JPEG at quality 75 into
            // memory and closes the photo dialog.
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                Map<String, Object> map = new HashMap<>();
                map.put("itemImage", photo);
                dialog.dismiss();
            }
        }
        // Gallery result. A Uri that AppUtils.getFileFromUri cannot turn into a file, or a file
        // that does not decode, is ignored.
        if (resultCode == RESULT_OK&&requestCode==IMAGE_OPEN){//相册的回调
            Uri uri = data.getData();
            File file = AppUtils.getFileFromUri(uri, this);
            if (file == null){
                return;
            }
            Bitmap bitmaps = BitmapFactory.decodeFile(file.getAbsolutePath(),
                    getBitmapOption(5));
            if (bitmaps == null) {
                return;
            }
            // The path is added only after the file is found and decodes. On this path filepath
            // and addMaps therefore grow together and keep matching indexes.
            filepath.add(file.getAbsolutePath());
            addMaps.remove(addMaps.size() - 1);
            addMaps.add(bitmaps);
            if (addMaps.size() < 6) {
                addMaps.add(bmp);
                adapter.notifyDataSetChanged();
            } else {//界面刷新
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //adapter中删除按钮
    @Override
    public void callback(int position) {
        // Removes the same index from addMaps and filepath. Because filepath has no placeholder,
        // photo i is at index i in both. For example, deleting 0 from [a, b, +] and [pa, pb]
        // leaves [b, +] and [pb].
        List<Bitmap> remainingBitmaps = new ArrayList<>();
        for (int i = 0; i < addMaps.size(); i++) {
            if (i != position) {
                remainingBitmaps.add(addMaps.get(i));
            }
        }
        List<String> listpath = new ArrayList<>();
        for (int j = 0; j < filepath.size(); j++) {
            if (j != position)
                listpath.add(filepath.get(j));
        }
        filepath.clear();
        filepath.addAll(listpath);
        addMaps.clear();
        addMaps.addAll(remainingBitmaps);
        adapter.notifyDataSetChanged();
    }

    // 照相回调
    @Override
    public void camera() {
        dialog.dismiss();
        Uri imageUri;
        // Each capture gets a new millis-based name, which onActivityResult and
        // onRequestPermissionsResult later use to find the file.
        fileName = System.currentTimeMillis() + ".jpg";
        // From Android 6.0, permissions are checked at runtime. If any are missing, all of them
        // are requested together and the capture is resumed in onRequestPermissionsResult; it does
        // not continue here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();//清空没有通过的权限
            //逐个判断你要的权限是否已经通过
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager
                        .PERMISSION_GRANTED) {//没有授权
                    mPermissionList.add(permissions[i]);//添加还未授予的权限
                }
            }
            //申请权限
            if (mPermissionList.size() > 0){//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList
                        .size()]),CAMERA_REQUEST_CODE);
            }else{
                //说明权限都已经通过，可以做你想做的事情去
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues values = new ContentValues(1);
                    values.put(MediaStore.Images.Media.DATA, new File(Environment
                            .getExternalStorageDirectory(), fileName).getAbsolutePath());

                    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }else{
                    imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            fileName));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, PHOTOHRAPH);//照相的回调，HOTOHRAPH为请求码
            }
        } else {//6.0以下无需动态申请权限
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    fileName)));//将拍取的照片保存到指定文件夹
            startActivityForResult(intent, PHOTOHRAPH);//照相的回调，HOTOHRAPH为请求码
        }
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    public boolean isShow=false;
    @Override
    public void gallery() {//内存读写
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
                dialog.dismiss();
            } else {
                Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI);
                startActivityForResult(intent1, IMAGE_OPEN);
            }
        } else {
            Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media
                    .EXTERNAL_CONTENT_URI);
            startActivityForResult(intent1, IMAGE_OPEN);
        }
    }

    //权限处理的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        Log.i("hghgh", "权限空" + requestCode);
        //拍照的请求码返回
        if (requestCode == CAMERA_REQUEST_CODE) {
            mPermissionList.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    mPermissionList.add(permissions[i]);
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permissions[i])) {
                        return;
                    }
                }
            }
            if (mPermissionList.size() == 0){
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues values = new ContentValues(1);
                    values.put(MediaStore.Images.Media.DATA, new File(Environment
                            .getExternalStorageDirectory(), fileName).getAbsolutePath());
                    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
                } else {
                    imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            fileName));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, PHOTOHRAPH);//HOTOHRAPH为请求码
            } else {
                Toast.makeText(this, "你需要开通权限才能使用哦,亲", Toast.LENGTH_SHORT).show();
            }
        }
        //内存的请求权限码返回
        if (requestCode == STORAGE_REQUEST_CODE && permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI);
                startActivityForResult(intent1, IMAGE_OPEN);
            } else {
                Toast.makeText(this, "你没有开通存储权限,将不能选择图片哦,亲", Toast.LENGTH_SHORT).show();
            }
        }
    }
    //gridview的点击
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Only the last cell opens the photo dialog, and only while the grid size is not 6. Since
        // size 6 means five photos plus the placeholder, at most five photos can be chosen.
        if (i == addMaps.size() - 1 && addMaps.size() != 6) {//第i个位置是默认添加按钮
            dialog.show();
        }
    }

    /**
     * Bottom payment sheet whose radio group mirrors PayType. Submit hands the order id and the
     * current PayType to typesPresenter, and the reply arrives in selectType.
     */
    public class PayBottomDialog extends Dialog implements View.OnClickListener {

        public String orderId;
        public Context activity;
        // The screen that owns this dialog; PayTypeCheckListener stores the choice on it.
        public final RepairOrderTail tail = RepairOrderTail.this;

        public PayBottomDialog(@NonNull Context context,String orderId) {
            super(context,R.style.dialog_style);
            // The context is cast to Activity, so the dialog must be built with an Activity or the
            // constructor throws ClassCastException.
            activity = (Activity) context;
            this.orderId = orderId;
            setupView();
        }

        private void setupView(){
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom,null);
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_enter_exit_animation);
            // Removes the side padding and keeps the vertical padding. Together with the
            // MATCH_PARENT width below, this lets the sheet span the full screen width.
            window.getDecorView().setPadding(0,window.getDecorView().getPaddingTop(),0,window.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            setContentView(popView);
            ((ImageView) findViewById(R.id.point)).setOnClickListener(this);
            ((Button) findViewById(R.id.submit)).setOnClickListener(this);
            ((RadioGroup) findViewById(R.id.zx_group)).setOnCheckedChangeListener(new PayTypeCheckListener(this));
            RadioButton wx = (RadioButton) findViewById(R.id.pay_btn_wx);
            RadioButton alipay = (RadioButton) findViewById(R.id.pay_btn_al);
            RadioButton yl = (RadioButton) findViewById(R.id.pay_btn_bank);
            // Checks the button for the stored PayType. A value outside 1 to 3 leaves no button
            // checked.
            switch (PayType) {
                //微信支付
                case 1:
                    wx.setChecked(true);
                    break;
                //支付宝支付
                case 2:
                    alipay.setChecked(true);
                    break;
                //银联支付
                case 3:
                    yl.setChecked(true);
                    break;
            }
            // The touch listener gets both the dialog and its root view.
            popView.setOnTouchListener(new PopTouchListener(this,popView));
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                //取消
                case R.id.point:
                    dismiss();
                    break;
                //提交
                case R.id.submit:
                    dismiss();
                    //查询所选的支付方式
                    if (orderId != null && orderId.length() > 0) {
                        typesPresenter.selectType(orderId, PayType);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces data with one RolloutInfo per URL, each given a fixed 1280x720 size. An empty list
     * leaves data empty rather than null.
     */
    private void handler(List<String> list) {
        data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RolloutInfo info = new RolloutInfo();
            info.url = list.get(i);
            info.width=1280;
            info.height=720;
            data.add(info);
        }
    }

    /**
     * Shared decode options for camera and gallery photos. inPurgeable is ignored by the platform
     * from Lollipop on, so inSampleSize is what limits memory there.
     */
    private BitmapFactory.Options getBitmapOption(int num){
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inPurgeable = true;
        ops.inSampleSize = num;
        return ops;
    }

    // 倒计时
    public Handler handlershow =new Handler(new CountdownHandler(this));
    /**
     * When the time left is zero or below, pending ticks are cleared, the countdown row is hidden
     * and orderPresenter reloads the order. For example, 3,725,000 ms gives second 5, minute 2 and
     * hour 1, so the text reads "1:02:05". 125,000 ms reads "00:02:05". Hours are not padded and
     * have no limit. Each tick queues the next one a second later.
     */
    public void time2time(long differensTime){
        if (differensTime<=0){
            handlershow.removeCallbacksAndMessages(null);
            buttonTime.setVisibility(View.GONE);
            orderPresenter.loadOrderTail(orderid);
        }else {
            long second = differensTime / 1000 % 60;
            long minute = differensTime / 1000 / 60 % 60;
            long hour = differensTime / 1000 / 60 / 60;
            if (hour > 0) {
                timeRemaining.setText(hour + ":" + String.format(Locale.getDefault(), "%02d", minute) + ":" + String.format(Locale.getDefault(), "%02d", second));
            } else {
                timeRemaining.setText("00:" + String.format(Locale.getDefault(), "%02d", minute) + ":" + String.format(Locale.getDefault(), "%02d", second));
            }
            handlershow.sendEmptyMessageDelayed(1, 1000);
        }
    }
}
