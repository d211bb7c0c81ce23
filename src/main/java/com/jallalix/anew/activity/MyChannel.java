/*
 * Quick payment screen: it shows the amount passed in the intent, loads the user's payment
 * channels and lists them. A selected channel and card (channelsBeanClick, dataBean) plus money
 * and payway are shared state read by every pay path. WapPay opens a web page, scanActiveOrPassive
 * opens the scan-code screen, and unionPaySDK and unionPayAPI create a channel order. That order's
 * success callback either starts the UnionPay SDK or opens an SMS card-binding screen. The SDK
 * result returns in onActivityResult, which on success opens the bill detail for the orderId saved
 * when the order was created.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.BankChannelClickListener;
import app.listener.ChannelItemClickListener;
import app.listener.ChannelConfirmListener;
import app.listener.ChannelMessageHandler;
import app.listener.ChannelDataHandler;
import app.adapter.BankCardAdapter;
import app.adapter.BankChannelAdapter;
import app.net.ApiClient;
import app.mall.order.CollectMoneyPresenter;
import gathering.presenter.ChannelOrderPresenter;
import app.payment.callback.ChannelOrderListener;
import app.net.json.JsonUtil;
import app.dialog.PromptDialog;

import com.jallalix.anew.bean.BankChannel;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.model.entity.FastUnionPayPlaceOrderInfo;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.gathering.ScanCodeCollectMoneyActivity;
import com.jallalix.me.module.gathering.UnionPayActivity;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.MyGridView;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyChannel extends BaseActivityNew implements  ChannelOrderListener {

    @BindView(R.id.moneyNum)
    public TextView moneyNum; //钱数
    @BindView(R.id.tv_select)
    public TextView tvSelect; //银行卡选择
    @BindView(R.id.listview) //渠道选择
    public ListView listview;
    public TextView error;
    public MyGridView gridview;
    /**
     * Empty-state adapter built on channel_item_noda. setAdapter chooses between this one and
     * channelsAdapter by list size.
     */
    public BankChannelAdapter channelsAdapterNodata; //通道无数据
    public BankChannelAdapter channelsAdapter;
    public CollectMoneyPresenter channelListByPaymentMethodPresenter;
    public double doubleMoney;
    public String payway;
    public String money;
    public int type = 40;
    public int lastclick = 0;
    public List<BankChannel.DataBean> data;
    public List<BankChannel.DataBean.ChannelsBean> channelsclick;
    public BankChannel.DataBean.ChannelsBean channelsBeanClick;
    public BankCardAdapter adapter;
    public BankChannel.DataBean dataBean;
    public List<BankChannel.DataBean.ChannelsBean> channelsall = new ArrayList<>();
    /**
     * True only while the last list given to setAdapter had entries.
     */
    public boolean isClickAble = false;
    public ChannelOrderPresenter channelCreateOrderPresenter;
    /**
     * Set only in the "04" branch of onChannelCreateOrderSuccess and read in onActivityResult
     * after the SDK returns.
     */
    public String orderId;
    public View headview;

    @Override
    public void bindListener() {
        gridview.setOnItemClickListener(new BankChannelClickListener(this));
        listview.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    @Override
    public void onChannelCreateOrderSuccess(List<String> mixedWays, Object response) {
        FastUnionPayPlaceOrderInfo info = JsonUtil.convertToBean(response, FastUnionPayPlaceOrderInfo.class);
        // The branches test for the same suffixes that unionPaySDK ("04") and unionPayAPI ("03")
        // append to the trade rule number. If neither is present, nothing happens.
        if (mixedWays.contains("04")) {
            orderId = info.getOrderId();
            // orderId is stored before launching, because the payment result only comes back later
            // in onActivityResult.
            UPPayAssistEx.startPay(MyChannel.this, null, null, info.getTransNo(), "00");
        } else if (mixedWays.contains("03")) {
            //如果返回的银行卡id为空, 走第一步绑卡, 否者走2步绑卡
            if (TextUtils.isEmpty(info.getCardId())) {
                String tradeRuleNo = channelsBeanClick.getTradeRuleNo();
                //记录时间
                SPUtil.put(false,tradeRuleNo,new Long(Calendar.getInstance().getTimeInMillis()));
                UnionPayActivity.start(context, dataBean.getAcctNo(), tradeRuleNo, info, money);
                ToastUtils.showShortToast("成功发送短信验证码到银行预留手机");
            } else {
                String tradeRuleNo = channelsBeanClick.getTradeRuleNo();
                SPUtil.put(false,tradeRuleNo,new Long(Calendar.getInstance().getTimeInMillis()));
                PayBindCodeActivity.start(context, dataBean.getAcctNo(), tradeRuleNo, info, money, info.getCardId(), dataBean.getAcctNo(), info.getOrderNo());
                ToastUtils.showShortToast("成功发送绑卡短信验证码到银行预留手机");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null intent returns at once and skips the super call.
        if (intent == null) {
            return;
        }
        // Reads the UnionPay SDK's pay_result extra. Only "success" leads anywhere, to the bill
        // detail page, and getExtras must be non-null.
        String result = intent.getExtras().getString("pay_result");
        if ("success".equalsIgnoreCase(result)) {
            BillDetailActivity.start(context, orderId);
        } else if (!"fail".equalsIgnoreCase(result)) {
            "cancel".equalsIgnoreCase(result);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {

    }

    public void showIsGone() {

    }

    /**
     * 查询渠道
     */
    private void getChannelByID() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.getInstance().getLoginInfo().getId());
        // Requests type 0 for this user. ChannelDataHandler receives the response.
        ApiClient.getInstance().requestByType(params, 0, new ChannelDataHandler(this));
    }

    /**
     * 设置适配器
     */
    public final void setAdapter(List<BankChannel.DataBean.ChannelsBean> channelData, boolean noDateClick) {
        // noDateClick forces a new adapter even if one exists. Otherwise the existing adapter is
        // only notified.
        if (channelData.size() > 0) {
            isClickAble = true; //可以点击
            if (channelsAdapter == null || noDateClick) {
                channelsAdapter = new BankChannelAdapter(this, R.layout.channel_item, channelData);
                listview.setAdapter(channelsAdapter);
            }
            channelsAdapter.notifyDataSetChanged();
        } else {
            isClickAble = false; //不可以点击
            if (channelsAdapterNodata == null || noDateClick) {
                // Adds one blank entry to the caller's list so the empty layout shows a single
                // row: an empty list becomes size 1. Later calls with noDateClick false do not add
                // it again.
                channelData.add(new BankChannel.DataBean.ChannelsBean());
                channelsAdapterNodata = new BankChannelAdapter(this, R.layout.channel_item_noda, channelData);
                listview.setAdapter(channelsAdapterNodata);
            }
            channelsAdapterNodata.notifyDataSetChanged();
        }
    }

    /**
     * Messages are handled by ChannelMessageHandler on the looper of the thread that constructs
     * the activity.
     */
    public Handler handler = new Handler(new ChannelMessageHandler(this));

    @Override
    public void initContentView() {
        setContentView(R.layout.mychannel);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("快捷支付");
        headview = View.inflate(this, R.layout.bankhead, null);
        channelCreateOrderPresenter = new ChannelOrderPresenter(this, this, this);
        gridview = (MyGridView) headview.findViewById(R.id.gridview);
        error = (TextView) headview.findViewById(R.id.error);
        money = getIntent().getStringExtra("money");
        payway = getIntent().getStringExtra("payway");
        if (!TextUtils.isEmpty(money)) {
            // Parsed only when present. A non-numeric amount throws NumberFormatException here.
            doubleMoney = Double.parseDouble(money);
        }
        // Without payway the amount is not displayed and no channel request is sent.
        if (!TextUtils.isEmpty(payway)) {


            moneyNum.setText(money);

            getChannelByID();
        }
    }

    public final void WapPay() {
        // The trade rule number gets "_" + payway + "07" appended inside its own concat. For
        // example, rule "R" with payway "P" becomes "R_P07". The amount goes through
        // MoneyConveterUtil.conveterToFen, and the card id comes from dataBean.
        String url = ApiUrl.baseUrl().concat(WebUrl.wapPay())
                .concat("?method=channel.order.create")
                .concat("&version=1.0.2")
                .concat("&userId=").concat(String.valueOf(App.getInstance().getLoginInfo().getId())) //用户id
                .concat("&tradeRuleNo=").concat(channelsBeanClick.getTradeRuleNo()  //渠道号
                .concat("_" + payway)
                .concat("07")
                )
                .concat("&tradeAmt=").concat(String.valueOf(MoneyConveterUtil.conveterToFen(money)))//设置交易金额
                .concat("&cardNo=").concat(String.valueOf(dataBean.getCardId()))//传银行卡id
        ;

        WebActivity.start(context, url, false, false, null);
    }

    public final void scanActiveOrPassive() {
        // Passes the money, the paymentMethodInfo intent extra and the selected channel converted
        // to ChannelInfo.
        ScanCodeCollectMoneyActivity.start(context, money, (PaymentMethodInfo) getIntent().getSerializableExtra("paymentMethodInfo"),
                JsonUtil.convertToBean(channelsBeanClick, ChannelInfo.class));
    }

    /**
     * authState is -1 for not submitted, and any other value means under review. An unknown key
     * leaves type at -1 and the message empty. The listener gets type + 1, which is 1–5 for known
     * keys and 0 otherwise.
     */
    public final void showAuthTipDialog(int authState, String key) {
        // -1: 未提交, 其他: 审核中
        String btnStr = -1 == authState ? "去提交" : "查看详情";
        String style = "";
        int type = -1;
        switch (key) {
            case "authReal":
                type = 0;
                break;
            case "authMerc":
                type = 1;
                break;
            case "authShop":
                type = 2;
                break;
            case "bndCard":
                type = 3;
                break;
            case "bndQuick":
                type = 4;
                break;
        }
        switch (type) {
            case 0:
                style = -1 == authState ? "未提交实名认证" : "实名认证正在审核中";
                break;
            case 1:
                style = -1 == authState ? "未提交商家资料" : "商家认证正在审核中";
                break;
            case 2:
                style = -1 == authState ? "未提交店铺资料" : "店铺认证正在审核中!";
                break;
            case 3:
                style = -1 == authState ? "未提交结算卡资料" : "结算卡认证正在审核中!";
                break;
            case 4:
                style = -1 == authState ? "未提交信用卡资料" : "信用卡认证正在审核中!";
                break;
            default:
                break;
        }
        new PromptDialog.PromptDialogBuilder(this)
                .setTitleRes(R.string.dialog_title)
                .setMessage(style)
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton(btnStr, new ChannelConfirmListener(this, type + 1))
                .create()
                .show();

    }


    public final void unionPaySDK() {
        List<String> scenes = new ArrayList<>();
        // A one-element scene list taken from the selected channel.
        scenes.add(channelsBeanClick.getScenes());  //场景
        channelCreateOrderPresenter.createChannelOrder(App.getInstance().getLoginInfo().getId(),
                channelsBeanClick.getTradeRuleNo().concat("_" + payway).concat("04"),           //交易渠道
                MoneyConveterUtil.conveterToFen(money),                                         //金额
                String.valueOf(dataBean.getCardId()),                                           //卡号id
                scenes);                                                                        //场景
    }

    public final void unionPayAPI() {
        List<String> scenes = new ArrayList<>();
        scenes.add(channelsBeanClick.getScenes());  //场景
        channelCreateOrderPresenter.createChannelOrder(App.getInstance().getLoginInfo().getId(),
                channelsBeanClick.getTradeRuleNo().concat("_" + payway).concat("03"),
                MoneyConveterUtil.conveterToFen(money),
                String.valueOf(dataBean.getCardId()), scenes);
    }

}
