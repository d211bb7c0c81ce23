/*
 * Takes a repair booking passed in by start, shows its price, and prepares the order form fields
 * and up to four image files. Pressing the pay button posts the form and files through
 * OrderCallback to the repair-order endpoint. selectType takes order data and branches on PayType.
 * Case 1 asks PayPresenter for WeChat parameters, which WeChatSuccess turns into a WeChat payment.
 * Case 2 asks OrderPayPresenter for Alipay data, which OrderPayData decodes and runs. Case 3 opens
 * UnionsListActivity with the order number and amount. initData writes to costed, so findViewsId
 * must have run before it.
 */
package com.jallalix.me.module.repair.mend;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.SelectTypePresenter;
import app.mall.presenter2.PayPresenter;
import app.core.module.shop.mall.listener.SelectTypeListener;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.mall.callback.WeChatPayCallback;
import app.repair.mend.listener.ReserPayTypeListener;
import app.repair.mend.listener.OrderCallback;
import app.repair.mend.listener.PaySuccessCallback;
import app.repair.mend.listener.RefreshListener;
import app.net.callback.NetworkRequest;
import app.net.json.JsonUtil;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.wechat.WechatPayTask;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预约维修界面
 */


public class ReserMentActivity extends BaseActivity implements View.OnClickListener,OrderPayListener,SelectTypeListener,WeChatPayCallback {
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public int category;
    public ArrayList<String> images;
    public String Contacts;
    public String Remark;
    public double Latitude;
    public String AreaId;
    public String CityId;
    public double Price;
    public String ProvinceId;
    public String RepairTime;
    public String MobileNo;
    public String RepairAddress;
    public int TypeDetailId;
    public String RepairContent;
    public double Longitude;
    public Button button_pay;
    /**
     * Payment choice: 1 checks pay_btn_wx and goes to wxPresenter, 2 checks pay_btn_al and goes to
     * patPresenter, and 3 checks pay_btn_bank and opens UnionsListActivity; it starts at 1.
     */
    public int PayType=1;
    public TextView costed;
    public List<File> fileList;
    public  File pFile;
    /**
     * Text form fields built once in initData and posted unchanged on every pay-button press.
     */
    public HashMap<String,String> map;
    public  NetworkRequest OkGos;
   public SelectTypePresenter typesPresenter;
    public PayPresenter wxPresenter;
    public  OrderPayPresenter patPresenter;
    public  String OrderNo;
    /**
     * The images list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException. The price goes under "Price", the key init reads.
     */
    public static void start(Context context,int category, List<String> images, String Contacts, int TypeDetailId, String RepairContent, String MobileNo, String ProvinceId,
                             String CityId, String AreaId, String RepairAddress, double Longitude, double Latitude, String RepairTime, String Remark, double price) {
        Intent intent = new Intent(context, ReserMentActivity.class);
        intent.putExtra("category", category);
        intent.putStringArrayListExtra("images", (ArrayList<String>) images);
        intent.putExtra("Contacts", Contacts);
        intent.putExtra("TypeDetailId", TypeDetailId);
        intent.putExtra("RepairContent", RepairContent);
        intent.putExtra("MobileNo", MobileNo);
        intent.putExtra("ProvinceId", ProvinceId);
        intent.putExtra("CityId", CityId);
        intent.putExtra("AreaId", AreaId);
        intent.putExtra("RepairAddress", RepairAddress);
        intent.putExtra("Longitude", Longitude);
        intent.putExtra("Latitude", Latitude);
        intent.putExtra("RepairTime", RepairTime);
        intent.putExtra("Remark", Remark);
        intent.putExtra("Price",price);
        context.startActivity(intent);


    }

    /**
     * Copies every extra into fields; missing numeric extras become -1 and missing strings become
     * null.
     */
    public void init() {
        category= getIntent().getIntExtra("category",-1);
        images=getIntent().getStringArrayListExtra("images");
        Contacts = getIntent().getStringExtra("Contacts");
        TypeDetailId= getIntent().getIntExtra("TypeDetailId",-1);
        RepairContent=getIntent().getStringExtra("RepairContent");
        MobileNo=getIntent().getStringExtra("MobileNo");
        ProvinceId=getIntent().getStringExtra("ProvinceId");
        CityId=getIntent().getStringExtra("CityId");
        AreaId=getIntent().getStringExtra("AreaId");
        RepairAddress=getIntent().getStringExtra("RepairAddress");
        Longitude=getIntent().getDoubleExtra("Longitude",-1);
        Latitude=getIntent().getDoubleExtra("Latitude",-1);
        RepairTime=getIntent().getStringExtra("RepairTime");
        Remark=getIntent().getStringExtra("Remark");
        Price=getIntent().getDoubleExtra("Price",-1);
    }

    /**
     * 初始化查找控件
     */
    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);
        RadioGroup group= (RadioGroup) findViewById(R.id.zx_group);
        // The listener is attached before the button below is checked, so that setChecked call
        // also reaches ReserPayTypeListener through the group.
        group.setOnCheckedChangeListener(new ReserPayTypeListener(this));
        RadioButton button_wx=(RadioButton)findViewById(R.id.pay_btn_wx);
        RadioButton button_al=(RadioButton)findViewById(R.id.pay_btn_al);
        RadioButton button_bank=(RadioButton)findViewById(R.id.pay_btn_bank);
        switch ( PayType){
            case 1:
                button_wx.setChecked(true);
                break;
            case 2:
                button_al.setChecked(true);
                break;
            case 3:
                button_bank.setChecked(true);
                break;
                default:
                    break;

        }
        button_pay= (Button) findViewById(R.id.button_pay);
        costed = (TextView) findViewById(R.id.costed);
    }

    @Override
    public void initContentView() {
        this.setContentView(R.layout.reser_ment);
    }

    @Override
    public void initData() {
        init();
        // Price is a double, so 50 is shown as "50.0" followed by the yuan string resource.
        costed.setText(Price+context.getResources().getString(R.string.yuan));
        fileList=new ArrayList<>();
        // With more than four images the loop runs exactly four times, from size-1 down to size-4,
        // and each pass hits one branch. Six images therefore add indexes 5, 4, 3, 2, newest
        // first. Four or fewer are all added in their original order.
        if (images.size()>4){

            // 只取最后四张图片，从最后一张开始
            for (int i= images.size() - 1;i>=images.size() - 4;i--){
                if(i== images.size() - 4){
                    pFile=new File(images.get(i));
                    fileList.add(pFile);
                }else if (i== images.size() - 3){
                    pFile=new File(images.get(i));
                    fileList.add(pFile);
                }else if (i== images.size() - 2){
                    pFile=new File(images.get(i));
                    fileList.add(pFile);
                }else if (i== images.size() - 1){
                    pFile=new File(images.get(i));
                    fileList.add(pFile);
                }

            }
        }else {
            for (int i=0;i<images.size();i++){
                pFile=new File(images.get(i));
                fileList.add(pFile);
            }
        }
        navigationbar.setLeftTextViewShow(true);
        navigationbar.setTitle(context.getResources().getString(R.string.arrpay));
        ptr_index_scroll.onRefreshDelayed();
        typesPresenter=new SelectTypePresenter(this,this,this);
        wxPresenter=new PayPresenter(this,this,this);
        patPresenter=new OrderPayPresenter(this,this,this);
        // The request helper is an OrderCallback seeded with an empty PairOrderDatas and bound to
        // this activity.
        OkGos=new OrderCallback(this,new PairOrderDatas());
        map=new HashMap<>();
        // Numbers are turned into text by appending "", so a Longitude of 116.4 is sent as "116.4"
        // and the -1 default as "-1.0".
        map.put("type",category+"");
        map.put("UserId",App.getInstance().getLoginInfo().getId()+"");
        map.put("Contacts",Contacts);
        map.put("TypeDetailId",TypeDetailId+"");
        map.put("RepairContent",RepairContent);
        map.put("MobileNo",MobileNo);
        map.put("ProvinceId",ProvinceId+"");
        map.put("CityId",CityId+"");
        map.put("AreaId",AreaId+"");
        map.put("RepairAddress",RepairAddress);
        map.put("Longitude",Longitude+"");
        map.put("Latitude",Latitude+"");
        map.put("RepairTime",RepairTime);
        map.put("Remark",Remark);
    }
    public void pairIdData(PairOrderDatas datas){

    }

    @Override
    public void bindListener() {
       button_pay.setOnClickListener(this);
        ptr_index_scroll.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.button_pay:
                //生成订单
                OkGos.postImages(ApiUrl.baseShopUrl() + ApiUrl.makeRepairOrder(),map,fileList);
                break;
            default:
                break;
        }
    }
    /**
     * Joins items with commas and no trailing comma; the flag keeps a comma off the front.
     * ["a","b","c"] gives "a,b,c", an empty list gives "", and null gives null.
     */
    public String listToString(ArrayList<String> stringList){
        if (stringList==null) {
            return null;

        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");

            }else {
                flag=true;
            }
            result.append(string);
        }
        return result.toString();
    }
    @Override
    public void OrderPayData(String result) {
        try {
            // The result is URL-decoded as UTF-8 before JSON parsing, and its "data" string
            // becomes the Alipay order info. Only the encoding exception is caught here; it is
            // printed and no payment starts.
            JSONObject jsonObject = JsonUtil.parseJsonObject(URLDecoder.decode(result, "UTF-8"));
            Log.d("URLDecoder",URLDecoder.decode(result, "UTF-8"));
            AlipayInfo payInfoJSON = new AlipayInfo(jsonObject.getString("data"));
            Log.d("payInfoJSON",jsonObject.getString("data"));
            PayTask<AlipayInfo> alipay = new AlipayPayTask(this);
            alipay.setPayInfo(payInfoJSON);
            PaySuccessCallback paySuccessCallback = new PaySuccessCallback(this);
            // PaySuccessCallback, bound to this activity, receives the Alipay result.
            alipay.setResultListener(paySuccessCallback);
            alipay.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectType(SelectTypeData data) {
        // Null order data is ignored, so no payment path starts.
        if (data != null) {

            String orderno=data.getOrderNo();
            // PayMoney is used only by the bank branch, where it is passed on as text.
            double PayMoney=data.getPayMoney();
            switch (PayType){
                case 1:
                    //微信
                    wxPresenter.payOrder(orderno, AppConfig.wechatSecretKey());
                    break;
                case 2:
                    patPresenter.payOrder(orderno,AppConfig.alipaySecretKey());
                    break;
                case 3:

                    UnionsListActivity.start(context,orderno,PayMoney+"");
                    break;
                    default:
                        break;
            }

        }
    }

    @Override
    public void WeChatSuccess(ChatPayData payData) {
        if (payData != null) {
            // The app id comes from AppConfig, and the timestamp, nonce, package, partner, prepay
            // id and signature come from the server reply. Unlike the Alipay path, no result
            // listener is set on this task.
            WechatPayInfo payInfo = new WechatPayInfo(AppConfig.wxShareId(), payData.getTimeStamp(), payData.getNonceStr(),
                    payData.getPackageValue(), payData.getPartnerId(), payData.getPrepayId(), payData.getSign());
            PayTask<WechatPayInfo> wexPay = new WechatPayTask(context);
            wexPay.setPayInfo(payInfo);
            wexPay.execute();
        }
    }
}
