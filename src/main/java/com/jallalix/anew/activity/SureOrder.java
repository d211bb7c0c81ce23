/*
 * Drives an order-confirmation screen. It shows the cart groups passed in the launching intent,
 * sums their prices into a two-decimal total, loads the user's addresses and preselects the
 * default one, and lets the user pick another address. Submitting flattens every product of every
 * group into a JSON-array string and sends it with the address id. handle opens a payment window
 * for an order label, and PayType (1, 2 or 3) routes selectType to a pay presenter or to a list
 * activity. OrderPayData and WeChatSuccess pass server data to the matching PayTask and clear the
 * glabfls submit guard.
 */
package com.jallalix.anew.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.CartChangeListener;
import app.listener.CartCountResponseHandler;
import app.listener.CartOrderResponseHandler;
import app.listener.OrderDetailOpener;
import app.listener.OrderStartListener;
import app.listener.PayTypeCheckListener;
import app.listener.PayWindow;
import app.listener.PopupTouchListener;
import app.listener.SureOrderClickListener;
import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.PayPresenter;
import app.mall.presenter2.SelectTypePresenter;
import app.mall.presenter2.AddressListPresenter;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.core.module.shop.mall.listener.RessDataListener;
import app.core.module.shop.mall.listener.SelectTypeListener;
import app.mall.callback.WeChatPayCallback;
import app.net.json.JsonUtil;
import app.net.RetrofitClient;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.anew.adapter.SureOrderAdapter;
import com.jallalix.anew.bean.CartBean;
import com.jallalix.anew.bean.CartBeanBundle;
import com.jallalix.anew.bean.CartOrderBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.module.mallact.AddressActivity;
import com.jallalix.me.module.mallact.ManAddressActivity;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SureOrder extends BaseActivityNew implements View.OnClickListener, RessDataListener, SelectTypeListener, WeChatPayCallback, OrderPayListener {
    @BindView(R.id.reviced)
    public TextView reviced;
    @BindView(R.id.perple)
    public TextView perple;
    @BindView(R.id.pnumber)
    public TextView pnumber;
    @BindView(R.id.ressdetail)
    public TextView ressdetail;
    @BindView(R.id.mhintress)
    public TextView mhintress;
    @BindView(R.id.layout)
    public LinearLayout layout;
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.entotal)
    public TextView entotal;
    @BindView(R.id.costly)
    public TextView costly;
    @BindView(R.id.submit_order)
    public Button submitOrder;
    @BindView(R.id.botton_submit)
    public LinearLayout bottonSubmit;
    public AddressListPresenter RessPresenter;
    /**
     * Payment route read by selectType and by PayWayPopup: 1 goes to wxPresenter, 2 to
     * patPresenter and 3 to UnionsListActivity, while any other value does nothing. It starts at
     * 1.
     */
    public int PayType = 1;
    public SelectTypePresenter typesPresenter;
    public PayWindow.PayCallback payCallBack;
    public PayPresenter wxPresenter;
    public OrderPayPresenter patPresenter;
    public  String orderNo;
    public String totalAmt;
    /**
     * Request code passed to startActivityForResult for the address picker; onActivityResult
     * checks the literal 0, so the two must stay equal.
     */
    public int REQUESTCODE=0;
    /**
     * Id of the chosen address, or -1 while none is chosen; onClick uses -1 to choose between
     * AddressActivity and ManAddressActivity, and getSubmitCart sends the value as it is.
     */
    public int addressid=-1;
    /**
     * Payment window opened by handle, kept so that a window still showing is not replaced.
     */
    public PayWindow window;
    public boolean selectid=false;
    public View popView;
    public  List<CartBean.DataBean> dataBeans;
    public  SureOrderAdapter adapter;
    /**
     * Submit guard: getSubmitCart sets it true first so another tap on submit_order sends nothing,
     * and only OrderPayData and WeChatSuccess set it back to false.
     */
    public boolean glabfls=false;
    public View.OnClickListener itemsOnClick = new SureOrderClickListener(this);

    /**
     * 提交商品数量修改
     */
    public final void EditCard(CartBean.DataBean.ShopProductBean bean, int count, int id, int specificationsId) {
        // Sends a count change for one cart line as request type 23 with every value as text;
        // CartCountResponseHandler is given the bean and the new count along with this activity.
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("specificationsid", "" + specificationsId);
        map.put("count", "" + count);
        RetrofitClient.getInstance().request(map, 23, new CartCountResponseHandler(this, bean, count));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.sureorder_activity);
        ButterKnife.bind( this );
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.enorder));
        RessPresenter=new AddressListPresenter(this,this,this);
        RessPresenter.loadAddresses();
        Intent intent = getIntent();
        // Precondition: the launching intent must carry a CartBeanBundle under "cartBean", because
        // dataBeans and the total below are built from it.
        CartBeanBundle beanBundle = (CartBeanBundle) intent.getSerializableExtra("cartBean");
        adapter = new SureOrderAdapter(this,new CartChangeListener(this)) ;
        listview.setAdapter(adapter);
        dataBeans = beanBundle.getDataBeans();
        adapter.setGroups(dataBeans, true);
        //计算总金额
        double totals=0;
        // Sums unit price times count over every product of every group in double arithmetic; for
        // example 19.9 x 2 plus 5.5 x 1 gives about 45.3.
        for (int i=0;i<dataBeans.size();i++){
            List<CartBean.DataBean.ShopProductBean> datas = dataBeans.get(i).getShopProduct();
            for(int j=0;j<datas.size();j++) {
                CartBean.DataBean.ShopProductBean  da =datas.get(j);
                double spePrices = da.getSpePrice();
                int count = da.getCount();
                totals = totals+(spePrices * count);
            }
        }
        BigDecimal bigDecimal=new BigDecimal(totals);
        // Rounds the sum half-up to two places for display, so 45.3 is shown as "45.30".
        BigDecimal totalss=  bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        costly.setText(""+totalss);
        // The presenters are created here, and each is given this activity three times; selectType
        // relies on wxPresenter and patPresenter being set by then.
        typesPresenter=new SelectTypePresenter(this,this,this);
        wxPresenter=new PayPresenter(this,this,this);
        patPresenter=new OrderPayPresenter(this,this,this);

    }

    @Override
    public void bindListener() {
        layout.setOnClickListener( this );
        submitOrder.setOnClickListener( this );
        // payCallBack is handed to every PayWindow that handle builds, so it has to be set before
        // handle runs.
        payCallBack=new OrderDetailOpener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout:{
                // With no address chosen the user is sent to add one; otherwise the picker opens
                // for a result that onActivityResult reads.
                if (addressid==-1) {
                    AddressActivity.start(context);
                } else {
                    Intent intent=new Intent(context,ManAddressActivity.class);
                    selectid=true;
                    startActivityForResult(intent,REQUESTCODE);
                }
            }break;
            case R.id.submit_order:{
                // Ignores taps while a submission is still pending.
                if (glabfls==false) {
                    getSubmitCart();
                }
            }break;
            default:break;

        }
    }

    @Override
    public void ressData(List<UserRessDatas> ressDatas) {
        if (ressDatas!=null){
            if (ressDatas.size()>0){
                reviced.setVisibility(View.VISIBLE);
                perple.setVisibility(View.VISIBLE);
                pnumber.setVisibility(View.VISIBLE);
                ressdetail.setVisibility(View.VISIBLE);
                mhintress.setVisibility(View.GONE);
                for(int i=0;i<ressDatas.size();i++){
                    int isdefault=ressDatas.get(i).getIsDefault();
                    if (isdefault==1){
                        initress(ressDatas,i);
                        break;
                    }
                }
            }else{
                perple.setVisibility(View.INVISIBLE);
                pnumber.setVisibility(View.INVISIBLE);
                ressdetail.setVisibility(View.INVISIBLE);
                mhintress.setVisibility(View.VISIBLE);
                reviced.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Copies the entry at postion into the header and records its address id. Name and phone are
     * set only when non-null, while the address line is always rebuilt as the address label, a
     * colon, then province, city, area and detail joined with no separator.
     */
    public void initress(List<UserRessDatas> ressDatas, int postion){
        String name=ressDatas.get( postion ).getReceiverName();
        addressid=ressDatas.get( postion ).getAddressId();
        if (name!=null) {
            perple.setText( name );
        }
        String mobilephone=ressDatas.get( postion ).getMobileNo();
        if (mobilephone!=null) {
            pnumber.setText( mobilephone );
        }
        String provice=ressDatas.get( postion ).getProvinceName();
        String city=ressDatas.get( postion ).getCityName();
        String aera=ressDatas.get( postion ).getAreaName();
        String ressdetails=ressDatas.get( postion ).getAddressDetail();
        ressdetail.setText( context.getResources().getString( R.string.address )+":"+provice+city+aera+ressdetails );
    }
    @Override
    public void selectType(SelectTypeData selectTypeData) {
        // Receives the order number and the amount to pay, and does nothing when the argument is
        // null. The local orderNo shadows the field, so the field keeps the label stored by
        // handle; totalAmt is kept as text for route 3.
        if (selectTypeData!=null){
            String orderNo=selectTypeData.getOrderNo();
            totalAmt=""+selectTypeData.getPayMoney();
            switch (PayType){
                case 1:{
                    wxPresenter.payOrder(orderNo,AppConfig.wechatSecretKey());
                }break;
                case 2:{
                    patPresenter.payOrder(orderNo,AppConfig.alipaySecretKey());

                }break;
                case 3:{
                      UnionsListActivity.start(context,orderNo,totalAmt);
                }break;
                default:break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Acts only on request code 0 with result code 0, and a missing Intent leaves the current
        // address as it is. The "datas" extra must hold a UserRessDatas, whose id replaces
        // addressid and whose fields refill the header.
        if (requestCode==0 &&resultCode==0) {
            if (data!=null) {
                selectid=true;
                UserRessDatas ressDatass=(UserRessDatas) data.getSerializableExtra("datas");
                addressid=ressDatass.getAddressId();
                String name=ressDatass.getReceiverName();
                if (name!=null) {
                    perple.setText( name );
                }
                String mobilephone=ressDatass.getMobileNo();
                if (mobilephone!=null) {
                    pnumber.setText( mobilephone );
                }
                String provice=ressDatass.getProvinceName();
                String city=ressDatass.getCityName();
                String aera=ressDatass.getAreaName();
                String ressdetails=ressDatass.getAddressDetail();
                ressdetail.setText( provice+city+aera+ressdetails );
            }
        }
    }

    /**
     *提交订单
     */
    public void getSubmitCart() {
        // The guard is raised before anything else. Each product becomes an object with ProductId,
        // SpecificationsId, count, PostType, ExpressFee and Remark, every value a quoted string;
        // two products give [{...},{...}].
        glabfls=true;
        // Adapter items supply the remarks the user typed, while the products themselves are read
        // from dataBeans.
        List<CartBean.DataBean.ShopProductBean> ctbean= adapter.getItems();
        String ordinfo="";
        for (int i=0;i<dataBeans.size();i++){
            List<CartBean.DataBean.ShopProductBean> cartProductInfos = dataBeans.get(i).getShopProduct();
            for (int j=0;j<cartProductInfos.size();j++){
                CartBean.DataBean.ShopProductBean bean= cartProductInfos.get(j);
                int produc= bean.getProductId();
                int relid=bean.getSpecificationsId();
                int count=bean.getCount();
                boolean check=bean.isCheck();
                String shoptype="";
                // PostType is "1" for a checked item and "2" otherwise; ExpressFee is always "1".
                if (check==true){
                    shoptype="1";
                }else{
                    shoptype="2";
                }
                // Remarks are matched by product id, so two lines with the same product id get the
                // same remark.
                String mark=getRemark(ctbean,produc);
                // 备注为用户输入，转义后再拼接到JSON中
                if (mark!=null) {
                    mark=mark.replace("\\","\\\\").replace("\"","\\\"")
                            .replace("\n","\\n").replace("\r","\\r").replace("\t","\\t");
                }
                String infoorder="";

                // The first object opens the array with "[{", and each later one is joined with
                // ",{".
                if(TextUtils.isEmpty( ordinfo )){
                    infoorder="[{"+"\"ProductId\""+":"+"\""+produc+"\""+","+"\"SpecificationsId\""+":"+"\""+relid+"\""+","+"\"count\""+":"+"\""+count+"\""+
                            "," +"\"PostType\""+":"+"\""+shoptype+"\""+","+"\"ExpressFee\""+":"+"\""+1+"\""+","+"\"Remark\""+":"+"\""+mark+"\"}";
                    ordinfo=ordinfo+infoorder;
                }else{
                    infoorder=",{"+"\"ProductId\""+":"+"\""+produc+"\""+","+"\"SpecificationsId\""+":"+"\""+relid+"\""+","+"\"count\""+":"+"\""+count+"\""+","+"\"PostType\""+":"+"\""+shoptype+"\""+","+"\"ExpressFee\""+":"+"\""+1+"\""+","+"\"Remark\""+":"+"\""+mark+"\"}";
                    ordinfo=ordinfo+infoorder;
                }

            }
        }
        // Closes the array opened by the first object.
        ordinfo=ordinfo+"]";
        HashMap<String, String>  parmas=new HashMap<>();
        // getLoginInfo must return a user here; userid and addressid go as decimal text, and
        // addressid is -1 when no address was chosen.
        parmas.put("userid",""+App.getInstance().getLoginInfo().getId());
        parmas.put("addressid",""+addressid);
        parmas.put("IsDeduction", "false");
        parmas.put("CheckInfo","0");
        parmas.put("order",ordinfo);
        parmas.put("remark","");
        Log.i("GGGG",parmas.toString());
        // Request type 25; CartOrderResponseHandler is given this activity for the reply.
        RetrofitClient.getInstance().request(parmas,  25, new CartOrderResponseHandler(this));
    }

    /**
     * 返回备注的信息
     * @param ctbean 备注内容
     */
    private String getRemark(List<CartBean.DataBean.ShopProductBean> ctbean, int ProductId) {
        // Returns the remark of the first adapter item whose getProductId() equals ProductId, or ""
        // when no item matches.
        String mark="";
        for (int j=0;j<ctbean.size();j++){
            CartBean.DataBean.ShopProductBean  bean= ctbean.get(j);
            int produc= bean.getProductId();
            if (produc==ProductId){
                mark =bean.getRemark();
                break;
            }
        }

        return  mark;
    }

    /***
     * 弹出支付窗口
     */
    public void handle(CartOrderBean.OrderData data) {
        Log.i("djjdjjd","弹出");
        // Keeps the order label in the field.
        orderNo=data.getLabel();
        // A window is built when none exists or the last one is no longer showing; while one is
        // showing, a repeated call leaves it alone.
        if (window==null) {
            window=new PayWindow(SureOrder.this,
                    submitOrder,
                    orderNo,"",
                    payCallBack);}
        else if (!window.isShowing()){
            window=new PayWindow(SureOrder.this,
                    submitOrder,
                    orderNo,"",
                    payCallBack);
        }
    }
    @Override
    public void OrderPayData(String payInfo){
        // Clears the submit guard before starting payment, so submit_order is accepted again.
        glabfls=false;
        try {
            // payInfo arrives URL-encoded; it is decoded as UTF-8 and parsed as a JSON object, and
            // its "data" string becomes the AlipayInfo.
            JSONObject json= JsonUtil.parseJsonObject(URLDecoder.decode(payInfo,"UTF-8"));
            Log.d("URLDecoder", URLDecoder.decode(payInfo,"UTF-8"));
            AlipayInfo payInfos=new AlipayInfo(json.getString("data") );
            Log.d("payInfoJSON", json.getString("data"));
            PayTask<AlipayInfo> aliPayTask = new AlipayPayTask(SureOrder.this);
            aliPayTask.setPayInfo(payInfos);
            // OrderStartListener receives the outcome of the Alipay task.
            aliPayTask.setResultListener(new OrderStartListener(SureOrder.this));
            aliPayTask.execute();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void WeChatSuccess(ChatPayData chatPayData) {
        // Clears the guard even when chatPayData is null, and a null payload starts no payment.
        glabfls=false;
        if (chatPayData!=null){

            // The app id comes from AppConfig; timestamp, nonce, package, partner id, prepay id
            // and sign come from the server payload.
            WechatPayInfo wxPayInfo = new WechatPayInfo( AppConfig.wxShareId(), chatPayData.getTimeStamp(),  chatPayData.getNonceStr(),
                  chatPayData.getPackageValue(),  chatPayData.getPartnerId(),chatPayData.getPrepayId(), chatPayData.getSign());
        PayTask<WechatPayInfo> wechatPayTask = new WechatPayTask(context);
        wechatPayTask.setPayInfo(wxPayInfo);
        wechatPayTask.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 付款方式选择弹窗
     */
    public class PayWayPopup extends PopupWindow {
        /**
         * Outer activity reference, shadowed inside the constructor by the parameter of the same
         * name.
         */
        public final SureOrder activity = SureOrder.this;
        public PayWayPopup(final Activity activity, View.OnClickListener itemsOnClick, CartOrderBean.OrderData data) {
            super( activity );
            LayoutInflater limm = (LayoutInflater) activity.
                    getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            // popView is the outer field, so each new popup replaces the view stored by any
            // earlier one.
            popView = limm.inflate(
                    R.layout.payway_activity, null );
            RadioGroup group = (RadioGroup) popView.findViewById(R.id.zx_group);
            group.setOnCheckedChangeListener(new PayTypeCheckListener( this, SureOrder.this ));
            RadioButton wx= (RadioButton) popView.findViewById(R.id.pay_btn_wx);
            RadioButton  cs= (RadioButton) popView.findViewById(R.id.pay_btn_al);
            RadioButton  bank= (RadioButton) popView.findViewById(R.id.pay_btn_bank);
            // Preselects the radio button that matches PayType; any other value leaves none
            // checked.
            switch (PayType){
                case 1:wx.setChecked(true);break;
                case 2:cs.setChecked(true);break;
                case 3:bank.setChecked(true);break;
                default:break;
            }
            ImageView view=(ImageView) popView.findViewById(R.id.point);
            TextView  number=(TextView) popView.findViewById(R.id.number);
            TextView  time =(TextView) popView.findViewById(R.id.time);
            TextView  price=(TextView) popView.findViewById(R.id.price);
            TextView amount=(TextView) popView.findViewById(R.id.amount);
            Button button=(Button) popView.findViewById(R.id.submit);
            button.setOnClickListener(itemsOnClick);
            // Also overwrites the activity's orderNo with this order's label.
            orderNo=data.getLabel();
            if (orderNo!=null)
                number.setText( activity.getString( R.string.number )+orderNo);
            String lasttime=data.getNote();
            if (lasttime!=null&&lasttime.length()>0) {
                // Notes longer than 10 characters are cut to their first 10, so a 19-character
                // note shows 10; shorter notes show in full, and a null or empty note leaves the
                // time text untouched.
                if (lasttime.length()>10) {
                    String time10=lasttime.substring(0,10);
                    time.setText(activity.getString(R.string.time) + time10);
                }else{
                    time.setText(activity.getString(R.string.time) + lasttime);
                }
            }
            String prices=""+data.getAmount();
            if (!TextUtils.isEmpty( prices )) {
                // The amount is rounded half-up to two places, so 12.5 is shown as "¥12.50".
                BigDecimal bigDecimal=new BigDecimal(prices);
                price.setText( "\u00a5"+bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) );
            }
            // The amount line always shows 1.
            amount.setText(activity.getString(R.string.amouts) + "1");
            view.setOnClickListener(itemsOnClick);
            setContentView(popView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            // The popup is focusable, and its background is a translucent black ColorDrawable.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            setBackgroundDrawable(dw);
            // Touches on the popup view go to PopupTouchListener, which is given both the popup
            // and the activity.
            popView.setOnTouchListener(new PopupTouchListener( this, SureOrder.this ));
        }
    }
}
