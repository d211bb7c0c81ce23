/*
 * Builds the confirmation screen for a repair order and carries it through order creation and
 * payment. initData reads the order details from the launching intent, shows them, and totals the
 * selected materials into both the price text and the MaterialList JSON. A click on submit then
 * takes one of two paths. If pdata is set, it opens a PayWindow for that existing order number.
 * Otherwise it builds the form map and sends it through getIsOpen; the image helpers compressImage
 * and submit post the repair order with its photos. selectType routes payment by PayType to
 * WeChat, Alipay or the UnionPay list, and OrderPayData and WeChatSuccess launch the matching SDK
 * task.
 */
package com.jallalix.anew.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.PayPresenter;
import app.mall.presenter2.SelectTypePresenter;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.core.module.shop.mall.listener.SelectTypeListener;
import app.mall.callback.WeChatPayCallback;
import app.net.json.JsonUtil;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;
import app.listener.CompressResultListener;
import app.listener.FixPayCallback;
import app.listener.PairOrderCallback;
import app.listener.FixSubmitPayTypeCheckListener;
import app.listener.PayTypeClickListener;
import app.listener.PayWindow;
import app.listener.FixSubmitPopupTouchListener;
import app.listener.FixSubmitRepairOrderClickListener;
import app.listener.SubmitResponseHandler;
import app.listener.SubmitResultListener;
import app.net.AppUtils;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.AddressList;
import com.jallalix.anew.bean.FixDetail;
import com.jallalix.anew.bean.SelectMateriaBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixSubmitActivity extends BaseActivityNew implements SelectTypeListener, WeChatPayCallback, OrderPayListener {
    @BindView(R.id.left_one)
    public ImageView leftOne;
    @BindView(R.id.service_type)
    public TextView serviceType;
    @BindView(R.id.service_address)
    public TextView serviceAddress;
    @BindView(R.id.service_time)
    public TextView serviceTime;
    @BindView(R.id.service_detail)
    public TextView serviceDetail;
    @BindView(R.id.right_money)
    public TextView rightMoney;
    @BindView(R.id.right_money_one)
    public TextView rightMoneyOne;
    @BindView(R.id.money)
    public TextView money;
    @BindView(R.id.submit)
    public LinearLayout submit;
    @BindView(R.id.right)
    public TextView right;
    @BindView(R.id.rule)
    public TextView rule;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.right_one)
    public TextView rightOne;
    @BindView(R.id.money_desc)
    public TextView moneyDesc;
    @BindView(R.id.distcost)
    public TextView distcost;
    //选中的优惠券id
    public String UserCouponId;
    /**
     * Delivery address from the intent; its contacts, phone, region names and detail line all go
     * into the order request.
     */
    public AddressList.DataBean location;
    public String remark;
    /**
     * Filled in initData from the "stringfilepath" extra, one File per path, in intent order.
     */
    public List<File> files = new ArrayList<>();
    public FixDetail.DataBean dataBean;
    /**
     * coupdist is the coupon discount text; when non-empty it is subtracted from materials plus
     * prepayment to give the payable amount.
     */
    public String service_time, coupdist;
    /**
     * Holds {"data":[{"materialId":…,"materialNum":…},…]} built in initData, sent as MaterialList.
     */
    public JSONObject jsonObject;
    public String orderNo;
    /**
     * Also preselects the radio button in PayWayPopup and chooses the branch in selectType; any
     * other value matches no case in either.
     */
    public int PayType=1;   // 1 微信 2 支付宝 3 银联
    /**
     * Guards onClick so a new PayWindow is created only while this flag is still false.
     */
    public boolean isShow = false;
    public PayWindow window;
    /**
     * When non-null, a submit click pays this existing order instead of creating a new one.
     */
    public PairOrderDatas.Data pdata;
    public SelectTypePresenter typesPresenter;
    public PayPresenter wxPresenter;
    public OrderPayPresenter patPresenter;
    public List<SelectMateriaBean> selectBeans;
    /**
     * Created in bindListener and handed to every PayWindow this activity opens.
     */
    public PayWindow.PayCallback payCallBack;

    /**
     * Compresses each picture to JPEG, at most 800×800 and about 100 KB, with Luban's third gear;
     * CompressResultListener then receives the result together with map.
     */
    public final void compressImage(List<File> list, final HashMap<String, String> map){
        if (list.size()>0){
            Luban.compress(context, list)
                    .putGear(Luban.THIRD_GEAR)
                    .setMaxWidth(800)
                    .setMaxHeight(800)
                    .setMaxSize(100 * 1000)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .launch(new CompressResultListener(this,map));

        }else {
            // With nothing to compress, posts the files field and map directly.
            submit(files, map);
        }
    }


    public final void submit(List<File> list, HashMap<String, String> map){
        Log.i("DJDJJDJ", "jieguo::--------------:");
        // A fresh PairOrderDatas is given to the callback for each post, so every submission
        // starts with an empty result holder.
        PairOrderCallback pairOrderCallback=new PairOrderCallback(this,new PairOrderDatas());
        // The target URL is the shop base URL joined with the repair-order path.
        pairOrderCallback.postImages(ApiUrl.baseShopUrl()+ ApiUrl.makeRepairOrder(),map,list);
    }

    /**
     * Expects s to be URL-encoded JSON whose "data" member is the Alipay order string. Only the
     * encoding exception is caught here; any other parse failure propagates to the caller.
     */
    @Override
    public void OrderPayData(String s) {
        try {
            com.alibaba.fastjson.JSONObject jsonObject = JsonUtil.parseJsonObject(URLDecoder.decode(s, "UTF-8"));
            Log.d("URLDecoder",URLDecoder.decode(s, "UTF-8"));
            AlipayInfo payInfo = new AlipayInfo(jsonObject.getString("data"));
            Log.d("payInfoJSON",jsonObject.getString("data"));
            //调用支付的任务

            PayTask<AlipayInfo> task = new AlipayPayTask(this);
            task.setPayInfo(payInfo);
            task.setResultListener(new SubmitResultListener(this));
            task.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void WeChatSuccess(ChatPayData data) {
        // A null result is ignored, so no WeChat payment is started.
        if (data!=null){
            // Packs the app id and the server-signed fields (timestamp, nonce, package, partner,
            // prepay id, sign) into the WeChat request.
            WechatPayInfo task=new WechatPayInfo(AppConfig.wxShareId(),data.getTimeStamp(),data.getNonceStr(),data.getPackageValue(),data.getPartnerId(),data.getPrepayId(),data.getSign());
            PayTask task1=new WechatPayTask(context);
            task1.setPayInfo(task);
            Log.i("hhhh","WeChat:"+task1.toString());
            task1.execute();
            ((App)getApplication()).setChannel(task.getPrepayId());
        }
    }

    @Override
    public void bindListener() {
        // Routes submit clicks to this activity's onClick.
        submit.setOnClickListener(this);
        payCallBack = new FixPayCallback(this);
    }

    public void getIsOpen(final HashMap<String, String> map) {
        HashMap<String, String> par = new HashMap<>();
        // Sends an empty parameter map under request code 6; the order map travels only inside
        // SubmitResponseHandler.
        RetrofitClient.getInstance().request(par, 6, new SubmitResponseHandler(this,map));
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.fixsubmit);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("确认订单");
        Intent intent = getIntent();
        UserCouponId = intent.getStringExtra("UserCouponId");
        String typeDesc = null;
        location = (AddressList.DataBean) intent.getSerializableExtra("location");
        remark = intent.getStringExtra("remark");
        ArrayList<String> array = intent.getStringArrayListExtra("stringfilepath");
        typeDesc = intent.getStringExtra("typeDesc");
        dataBean = (FixDetail.DataBean) intent.getSerializableExtra("dataBean");
        service_time = intent.getStringExtra("serviceTime");
        String repairRule = intent.getStringExtra("repairRule");
        coupdist = intent.getStringExtra("coupdist");
        selectBeans = (List<SelectMateriaBean>) intent.getSerializableExtra("selectBeans");
        serviceAddress.setText(location.getAddressDetail());
        serviceTime.setText(service_time);
        rule.setText(repairRule);
        serviceType.setText(typeDesc);
        String price = dataBean.getPrepaidAmount();  //预付款
        typesPresenter = new SelectTypePresenter(this, this, this);
        wxPresenter = new PayPresenter(this, this, this);
        patPresenter = new OrderPayPresenter(this, this, this);
        jsonObject=new JSONObject();
        JSONArray mArray=new JSONArray();
        Double total = 0.0;
        String content =  null;
        // Items with a selected count of zero are skipped. Both branches add the same JSON entry
        // and subtotal; the first included item simply has no leading newline. Example: A at 20
        // ×2, B at 5 ×0 and C at 3.5 ×1 give two lines, two JSON entries and a total of 40 + 3.5 =
        // 43.5.
        if (selectBeans.size() >0) {
            for (int i =0; i <selectBeans.size(); i++) {
                SelectMateriaBean bean = selectBeans.get(i);
                if (content != null) {
                    //追加到已有的物料说明
                    if (bean.getSelectNum() > 0) {
                        content = content + "\n" + bean.getMaterianame() + "  " + bean.getPrice() + "元X" + bean.getSelectNum();
                        total = AppUtils.addDoubles(total, bean.getPrice() * bean.getSelectNum());
                        try {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("materialId", bean.getId());
                            jsonObject1.put("materialNum", bean.getSelectNum());
                            mArray.put(jsonObject1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    //第一个选中的物料
                    if (bean.getSelectNum() > 0) {
                        content = bean.getMaterianame() + "  " + bean.getPrice() + "元X" + bean.getSelectNum();
                        total = AppUtils.addDoubles(total, bean.getPrice() * bean.getSelectNum());
                        try {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("materialId", bean.getId());
                            jsonObject1.put("materialNum", bean.getSelectNum());
                            mArray.put(jsonObject1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        try {
            // Even with no materials, "data" holds an empty array, so MaterialList becomes
            // {"data":[]}.
            jsonObject.putOpt("data",mArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //没有物料
        if (content == null) {
            // content stays null only when no material has a count above zero, so the materials
            // section is hidden.
            llService.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            serviceDetail.setText(content);
        }
        moneyDesc.setText("(材料费:" + total + "元 预付款:" + price + "元)");
        rightMoney.setText(""+dataBean.getPrice());
        // Payable before discount is the materials total plus the prepayment. Both price and
        // coupdist must parse as numbers, or Double.valueOf throws. Example: 43.5 + "30" gives
        // 73.5.
        rightMoneyOne.setText("" + AppUtils.addDoubles(Double.valueOf(total), Double.valueOf(price)));
        String money1 = "" + AppUtils.addDoubles(Double.valueOf(total), Double.valueOf(price));
        if (coupdist!=null&&coupdist.length()>0){
            distcost.setText(coupdist);
            // Example: 73.5 with coupdist "10" shows 63.5; without a discount the pre-discount sum
            // is shown and the discount reads 0.
            money.setText("" + AppUtils.subtractDoubles(Double.valueOf(money1),Double.valueOf(coupdist)));
        }else {
            money.setText(money1);
            distcost.setText("0");
        }
        // Turns each path string into a File without checking that it exists.
        for (int i = 0; i < array.size(); i++) {
            files.add(new File(array.get(i)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Existing order: a PayWindow is built only if none exists or the current one is
            // hidden, and only while isShow is false.
            if (pdata!=null){
                orderNo = pdata.getOrderNo();
                if (window == null) {
                    if (!isShow) {
                        isShow = true;
                        window = new PayWindow(this, submit, orderNo, "", payCallBack);
                    }
                } else if (!window.isShowing()) {
                    if (!isShow) {
                        isShow = true;
                        window = new PayWindow(this, submit, orderNo, "", payCallBack);
                    }
                }
            }else{
                // New order: fields come from the address, the repair type and the login info,
                // plus the material JSON and the coupon id. The loading indicator is shown before
                // the request starts.
                final HashMap<String, String> param = new HashMap<>();
                param.put("type", "1");
                param.put("UserId", "" + App.getInstance().getLoginInfo().getId());
                param.put("Contacts", location.getContacts());
                param.put("TypeDetailId", "" + dataBean.getId());
                param.put("RepairContent", dataBean.getTypeDesc());
                param.put("MobileNo", location.getMobileNo());
                param.put("ProvinceId", location.getProvinceName());
                param.put("CityId", location.getCityName());
                param.put("AreaId", location.getAreaName());
                param.put("RepairAddress", location.getAddressDetail());
                param.put("RepairTime", service_time);
                param.put("Remark", remark);
                param.put("MaterialList", jsonObject.toString());
                param.put("UserCouponId",UserCouponId);
                showLoading("正在提交");
                getIsOpen(param);
            }
        }
    }


    /**
     * 弹出pop
     * @param activity  上下文对象
     * @param data 数据
     */
    public class PayWayPopup extends PopupWindow {
        /**
         * Refers to the outer activity; inside the constructor the activity parameter shadows this
         * field.
         */
        public final FixSubmitActivity activity = FixSubmitActivity.this;
        /**
         * Inflates the pay-method layout and preselects the current PayType. It fills in the order
         * number, the creation time and the rounded price. The check, submit, close and touch
         * listeners all get both the popup and the outer activity.
         */
        public PayWayPopup(final Activity activity, final PairOrderDatas.Data data) {
            super(activity);
            View popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.payway_activity,null);
            RadioGroup radioGroup = (RadioGroup) popupView.findViewById(R.id.zx_group);
            radioGroup.setOnCheckedChangeListener(new FixSubmitPayTypeCheckListener(this, FixSubmitActivity.this));
            RadioButton wx = (RadioButton) popupView.findViewById(R.id.pay_btn_wx);
            RadioButton al = (RadioButton) popupView.findViewById(R.id.pay_btn_al);
            RadioButton bank = (RadioButton) popupView.findViewById(R.id.pay_btn_bank);
            // If PayType is outside 1–3, no radio button starts checked.
            switch (PayType){
                case 1:
                    wx.setChecked(true);
                    break;
                case 2:
                    al.setChecked(true);
                    break;
                case 3:
                    bank.setChecked(true);
                    break;
            }
            ImageView point = (ImageView)popupView.findViewById(R.id.point );
            TextView number = (TextView) popupView.findViewById(R.id.number);
            TextView time = (TextView) popupView.findViewById(R.id.time);
            TextView price = (TextView) popupView.findViewById(R.id.price);
            TextView amount = (TextView) popupView.findViewById(R.id.amount);
            final String orderNo = data.getOrderNo();
            if (null != orderNo) {
                number.setText(activity.getString(R.string.number) + orderNo);
            }
            Button submit = (Button)popupView.findViewById(R.id.submit);
            submit.setOnClickListener(new PayTypeClickListener(this, FixSubmitActivity.this, orderNo));
            String paytime = data.getCreateTime();
            if (null != paytime && paytime.length()>0) {
                // Keeps only the first ten characters of the creation time.
                if (paytime.length()>10){
                    paytime = paytime.substring(0,10);
                }
                time.setText(activity.getString(R.string.time) + paytime);
            }
            String payPrice=data.getPayMoney()+"";
            if (!TextUtils.isEmpty(payPrice)){
                // Rounds half-up to two decimals, e.g. 12.345 becomes 12.35 and 12.3 becomes
                // 12.30.
                BigDecimal bigDecimal=new BigDecimal(payPrice).setScale(2,BigDecimal.ROUND_HALF_UP);
                price.setText("¥"+bigDecimal);
            }
            // The amount line always shows 1.
            amount.setText(activity.getString(R.string.amouts) + 1);
            point.setOnClickListener(new FixSubmitRepairOrderClickListener(this, FixSubmitActivity.this));
            this.setContentView(popupView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            // A translucent black drawable (alpha 0xb0) serves as the popup background.
            this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popupView.setOnTouchListener(new FixSubmitPopupTouchListener(this,FixSubmitActivity.this, popupView));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding again after super.onCreate resolves the @BindView fields against the content
        // view that is current at that point.
        ButterKnife.bind(this);
    }

    @Override
    public void selectType(final SelectTypeData data) {
        // A null result starts no payment. Otherwise the order number and pay money from data are
        // used with the current PayType.
        if (data != null){
            String orderNo = data.getOrderNo();
            String totalMoney =data.getPayMoney()+"";;
            switch (PayType){
                case 1:
                    //微信
                    wxPresenter.payOrder(orderNo, AppConfig.wechatSecretKey());
                    Log.i("hhhh","id+"+orderNo);
                    break;
                case 2:
                    //支付宝
                    patPresenter.payOrder(orderNo, AppConfig.alipaySecretKey());
                    break;
                case 3:
                    //银联支付
                    UnionsListActivity.start(context,orderNo,totalMoney);
                    break;
            }

        }
    }
}
