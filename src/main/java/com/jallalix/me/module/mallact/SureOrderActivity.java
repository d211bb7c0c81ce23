/*
 * Shows a confirm-order screen for one product specification. It reads the product, specification,
 * price, quantity and points from the launching Intent, then loads the default address, shipping
 * fee and deduction cap through presenters that report back into this class's listener methods.
 * Every change to quantity, address, coupon, delivery checkbox or deduction checkbox ends in
 * fianlcost, which rebuilds the shown total from the shared fields money, kd, costly, dections,
 * getBalanced and coupdist. Submitting posts the order through AddOrder, handle opens a PayWindow
 * for the created order, and selectType routes its number to WeChat, Alipay or the bank-card
 * screen according to PayType.
 */
package com.jallalix.me.module.mallact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import app.listener.PayWindow;
import app.net.ApiClient;
import app.mall.presenter2.KdMoneyPresenter;
import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.SelectTypePresenter;
import app.mall.presenter2.AddressListPresenter;
import app.mall.presenter2.PayPresenter;
import app.mall.presenter2.DiscountPresenter;
import app.core.module.shop.mall.listener.SelectTypeListener;
import app.core.module.shop.mall.listener.RessDataListener;
import app.core.module.shop.mall.listener.DiscountListener;
import app.core.module.shop.mall.listener.KdMoneyListener;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.mall.listener.SureOrderCheckListener;
import app.mall.listener.SureOrderRefreshListener;
import app.mall.listener.SureOrderDialogListener;
import app.mall.listener.DistributionCheckListener;
import app.mall.listener.AddOrdersCallback;
import app.mall.listener.SureOrderDismissListener;
import app.mall.listener.SureOrderButtonListener;
import app.mall.listener.SureOrderSuccessListener;
import app.mall.listener.BalanceCallback;
import app.mall.listener.SureOrderPayTypeListener;
import app.mall.listener.MallUtils;
import app.mall.listener.SureOrderPopupTouchListener;
import app.net.callback.NetworkRequest;
import app.mall.callback.WeChatPayCallback;
import app.dialog.PromptDialog;
import app.net.json.JsonUtil;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.anew.activity.UseCupActivity;
import com.jallalix.anew.bean.AddOrdersBean;
import com.jallalix.anew.bean.ByProIdNewDatas;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.mall.AddOrderDatas;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.DisctDatas;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 确认订单
 */
public class SureOrderActivity extends BaseActivity implements View.OnClickListener, OrderPayListener, RessDataListener, DiscountListener, KdMoneyListener, SelectTypeListener, WeChatPayCallback {
    /**
     * Request code used when opening the address-management screen; onActivityResult matches it as
     * 0.
     */
    public int REQUESTCODE = 0;//请求码
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public TextView mhintress;  //没有默认地址提示
    public TextView qdcost, specip;  //快递费，规格
    public CheckBox issend;  //是否配送
    public TextView perple;  //收件人
    public TextView pnumber; //电话
    public TextView ressdetail; //收货地址
    public ImageView enjian, surejia; //减加
    public Button submit_order;//确认订单
    public TextView surenum; //数量
    /**
     * Price of one unit of the chosen specification, taken from the Intent; fianlcost multiplies
     * it by the quantity in surenum.
     */
    public double money;//价格
    public EditText buyerWord;
    public CheckBox cb;
    public TextView cprice, cpname;
    public ImageView imgview;
    /**
     * Selected shipping address id, with -1 meaning no address; onClick and fianlcost both branch
     * on -1.
     */
    public int addressid = -1;//初始默认id
    public TextView costpy, decitext, dicount;//总价，抵扣，积分
    public LinearLayout layout, nortlayout;
    public RelativeLayout prodcoup;
    public double cost;//总价格
    public double Price;//现金
    public String integral;//积分
    public String UserCouponId;
    /**
     * Coupon deduction amount returned by the coupon screen; null or empty means no coupon, and
     * fianlcost then applies the cash deduction instead.
     */
    public String coupdist;//优惠券抵扣
    /**
     * dections comes from the Intent extra "dection"; costly is the cap from DisctData that limits
     * the 10% points deduction in fianlcost.
     */
    public double dections, costly;//抵扣金额，最大抵扣
    /**
     * Read only in fianlcost, where it must be greater than dections for dections to be taken off
     * the total.
     */
    public double getBalanced;
    public String spcifId;//规格ID
    /**
     * Position of the default address in the last list; if no entry is flagged default it keeps
     * its previous value, starting at 0.
     */
    public int index;
    /**
     * Address id sent with shipping-fee requests; -1 blocks those requests and makes the quantity
     * buttons show a toast instead.
     */
    public int kdressid = -1;//快递id
    public int ischeckInfo = 0;//是否完善定制产品资料公开参数 0不检查 1检查
    /**
     * Shipping fee as a string, parsed with Double.valueOf in fianlcost; it is reset to "0"
     * whenever addressid is -1.
     */
    public String kd = "0";//快递费
    public TextView disted_coup;//抵扣费用
    /**
     * Becomes true once an address comes back from the address screen, so later ressData calls no
     * longer overwrite it with the default address.
     */
    public boolean selectid = false;
    public boolean fla;
    public String order;//产品json生成的数组
    public ByProIdNewDatas.ByProIdNtata prod;
    public ByProIdNewDatas.ByProIdNtata.SpecificationsListBean data;
    //获取默认地址的请求
    public AddressListPresenter RessPresenter;
    //快递费
    public KdMoneyPresenter kdMoneyPresenter;
    //抵扣比例
    public DiscountPresenter ditPresenter;
    public boolean IsDeduction;//是否使用抵扣
    public boolean useDeduct; //是否使用现金抵扣
    public SelectTypePresenter typesPresenter;//订单支付
    public OrderPayPresenter patPresenter;//支付宝支付
    public NetworkRequest mOkGos;//提交订单
    public boolean glabfls = false;//设置默认值
    public PayWindow.PayCallback payCallBack;//订单dialog
    public PayWindow window;//订单dialog
    public PayPresenter wxPresenter;//微信支付
    public String TotalAmt;//金额
    public String orderNo;//订单号
    public String OrderNo;
    /**
     * Chosen payment route: 1 WeChat, 2 Alipay, 3 bank-card list; selectType dispatches on it and
     * the popup preselects the matching radio button.
     */
    public int PayType = 1;//默认是1微信
    /**
     * Set when handle creates a PayWindow; while true, handle creates no further window.
     */
    public boolean isShow = false;//防止暴力点击。
    public View popView;
    public SureOrderPopWindow popWindow;


    /**
     * Shared by the popup's submit button and close icon, so both clicks go to one
     * SureOrderButtonListener.
     */
    public View.OnClickListener itemsOnClick = new SureOrderButtonListener(this);
    @BindView(R.id.address)
    public TextView address;


    /**
     * dialog下单成功
     */
    public final void mshowDialog(String msg) {
        // The left button has no listener; only the right button runs SureOrderDismissListener
        // with this activity.
        PromptDialog promptDialog = new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(msg)
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("确定", new SureOrderDismissListener(this)).create();
        promptDialog.show();
    }

    /**
     * Popup with the order summary and a radio group for the payment type; it writes the outer
     * fields popView and OrderNo and reads PayType and surenum.
     */
    public class SureOrderPopWindow extends PopupWindow {
        public final SureOrderActivity activity = SureOrderActivity.this;

        public SureOrderPopWindow(final Activity context, View.OnClickListener itemsOnClick, AddOrderDatas datas) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //绑定布局
            popView = inflater.inflate(R.layout.payway_activity, null);
            RadioGroup zx_group = (RadioGroup) popView
                    .findViewById(R.id.zx_group);
            // The listener gets both the popup and the activity, so a radio change can update the
            // activity's PayType.
            zx_group.setOnCheckedChangeListener(new SureOrderPayTypeListener(this, SureOrderActivity.this));
            RadioButton pay_btn_wx = (RadioButton) popView
                    .findViewById(R.id.pay_btn_wx);
            RadioButton pay_btn_al = (RadioButton) popView
                    .findViewById(R.id.pay_btn_al);
            RadioButton pay_btn_bank = (RadioButton) popView
                    .findViewById(R.id.pay_btn_bank);
            // Preselects the button matching the current PayType; any other value leaves all three
            // unchecked.
            switch (PayType) {
                case 1:
                    pay_btn_wx.setChecked(true);
                    break;
                case 2:
                    pay_btn_al.setChecked(true);
                    break;
                case 3:
                    pay_btn_bank.setChecked(true);
                    break;
            }
            //关闭
            ImageView img = (ImageView) popView
                    .findViewById(R.id.point);
            //订单编号
            TextView ordernumber = (TextView) popView
                    .findViewById(R.id.number);
            //下单时间
            TextView submitime = (TextView) popView
                    .findViewById(R.id.time);
            //应付金额
            TextView payaccount = (TextView) popView
                    .findViewById(R.id.price);
            //商品数量
            TextView amount = (TextView) popView
                    .findViewById(R.id.amount);
            Button submit = (Button) popView
                    .findViewById(R.id.submit);
            submit.setOnClickListener(itemsOnClick);

            // Stored in the activity's OrderNo field, separate from the orderNo field set in
            // handle.
            OrderNo = datas.getOrderNo();
            if (OrderNo != null) {
                ordernumber.setText(context.getString(R.string.number) +
                        OrderNo);
            }
            String time = datas.getCreateTime();
            if (time != null && time.length() > 0) {
                // Longer times are cut to their first 10 characters; a 19-character timestamp, for
                // example, shows only its leading 10, while shorter strings are shown whole.
                if (time.length() > 10) {
                    String ptime = time.substring(0, 10);
                    submitime.setText(context.getString(R.string.time) + ptime);
                } else {
                    submitime.setText(context.getString(R.string.time) + time);
                }
            }

            String payamount = datas.getPayMoney();
            if (payamount != null) {
                // Parsing the string keeps the exact decimal, and half-up rounding to two places
                // turns "12.345" into ¥12.35.
                BigDecimal decimal = new BigDecimal(payamount);
                payaccount.setText("¥"+decimal.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            // The popup reports the quantity currently ordered.
            amount.setText(context.getString(R.string.amouts) + surenum.getText().toString().trim());
            //事件
            img.setOnClickListener(itemsOnClick);
            // 设置弹出窗体的View
            this.setContentView(popView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // The touch listener receives the popup and the activity, so touches on the content
            // view can act on either.
            popView.setOnTouchListener(new SureOrderPopupTouchListener(this, SureOrderActivity.this));
        }

    }

    /**
     * 生成订单
     *
     * @param special   订单产品json
     * @param sum       地址id
     * @param text      买家留言
     * @param isDeducti 是否抵扣
     * @param CheckInfo 是否检查定制产品资料
     */
    public void AddOrder(String special,
                         int sum, String text, boolean isDeducti, int CheckInfo) {
        // Each call builds a fresh callback and result bean, so responses from earlier submissions
        // carry their own objects.
        mOkGos = new AddOrdersCallback(this, new AddOrdersBean());
        Map<String, String> map = new HashMap<>();
        map.put("order", special);
        // The user id comes from the login info held by App; there must be a logged-in user here.
        map.put("userid", App.getInstance().getLoginInfo().getId() + "");
        map.put("addressid", sum + "");
        map.put("remark", text);
        // Booleans and ints are sent as their string forms, e.g. "true" and "0".
        map.put("IsDeduction", isDeducti + "");
        map.put("CheckInfo", CheckInfo + "");
        map.put("UserCouponId", UserCouponId);
        // Posted as form fields to the shop base URL plus the order-creation path.
        mOkGos.postForm(ApiUrl.baseShopUrl() + ApiUrl
                .getOrderId(), map);
    }

    //产品总额最多抵用
    @Override
    public void DisctData(DisctDatas datas, String proid) {
        if (datas != null) {
            // Caches the maximum deduction before recomputing, because fianlcost compares the 10%
            // deduction against costly.
            costly = datas.getDeductionMony();
            int number = Integer.parseInt(surenum.getText().toString().trim());
            fianlcost(cb.isChecked(), issend.isChecked());
        }
    }


    /**
     * 初始化
     */
    public void Init() {
        //获取上一个页面值
        dections = getIntent().getDoubleExtra("dection", 0);
        // Shows the cash deduction that fianlcost may later subtract or mark as unused.
        decitext.setText("" + dections + "元");
        useDeduct = true;
        String special = getIntent().getStringExtra("special");//规格
        integral = getIntent().getStringExtra("integral");
        spcifId = getIntent().getStringExtra("SpecificationsId");
        money = getIntent().getDoubleExtra("money", 0);//每种规格的价格
        prod = (ByProIdNewDatas.ByProIdNtata) getIntent().
                getSerializableExtra("prod");
        data = (ByProIdNewDatas.ByProIdNtata.
                SpecificationsListBean) getIntent().
                getSerializableExtra("specif");
        String num = getIntent().getStringExtra("prodnum");//购买数量
        // integral and prodnum must be integer strings, or parseInt throws; with integral "5" and
        // prodnum "3" the label reads 15积分.
        int interg = Integer.parseInt(integral);
        int nums = Integer.parseInt(num);
        int intgs = interg * nums;
        dicount.setText("" + intgs + "积分");
        surenum.setText(num);
        // The specification and product extras must be present, since both are read without a null
        // check.
        String specname = data.getSpecificationsName();//规格名称
        Price = data.getPrice();
        String imgurl = data.getSpecificationsImage();//规格图片
        String pro_name = prod.getProductName();//标题
        if (pro_name != null) {
            cpname.setText(pro_name);
        }
        if (special != null) {
            specip.setText(special);
        }
        // The double is rounded half-up to two places for display, so a price of 9.5 shows as "¥
        // 9.50".
        BigDecimal decimal = new BigDecimal(money);
        cprice.setText("¥ "+decimal.setScale(2, BigDecimal.ROUND_HALF_UP));
        if (imgurl != null) {
            Glide.with(context)
                    .load(ApiUrl.baseShopUrlP() + Logosplit(imgurl))
                    .placeholder(R.mipmap.defaultpic)
                    .into(imgview);
        }
        // Toggling the deduction checkbox goes through DistributionCheckListener, and fianlcost
        // reads its state as the intg argument.
        cb.setOnCheckedChangeListener(new DistributionCheckListener(this));

    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = ((PtrScrollViewLayout) this.findViewById(R.id.ptr_index_scroll));
        sv_index_content = ((ScrollView) this.findViewById(R.id.sv_index_content));
        mhintress = (TextView) findViewById(R.id.mhintress);
        qdcost = (TextView) findViewById(R.id.qdcost);
        issend = (CheckBox) findViewById(R.id.issend);
        perple = (TextView) findViewById(R.id.perple);
        pnumber = (TextView) findViewById(R.id.pnumber);
        ressdetail = (TextView) findViewById(R.id.ressdetail);
        enjian = (ImageView) findViewById(R.id.enjian);
        surejia = (ImageView) findViewById(R.id.surejia);
        submit_order = (Button) findViewById(R.id.submit_order);
        surenum = (TextView) findViewById(R.id.surenum);
        buyerWord = (EditText) findViewById(R.id.buyer_word);
        cb = (CheckBox) findViewById(R.id.cb);
        cprice = (TextView) findViewById(R.id.cprice);
        cpname = (TextView) findViewById(R.id.cpname);
        specip = (TextView) findViewById(R.id.specip);
        dicount = (TextView) findViewById(R.id.dicount);
        // costpy holds the total that fianlcost writes.
        costpy = (TextView) findViewById(R.id.costly);
        imgview = (ImageView) findViewById(R.id.imgview);
        layout = (LinearLayout) findViewById(R.id.layout);
        // Both the address row and the "no address" row route to onClick, which picks the add or
        // manage screen.
        layout.setOnClickListener(this);
        prodcoup = (RelativeLayout) findViewById(R.id.prodcoup);
        // Opens the coupon picker through onClick with request code 100.
        prodcoup.setOnClickListener(this);
        disted_coup = (TextView) findViewById(R.id.disted_coup);
        decitext = (TextView) findViewById(R.id.decitext);

        nortlayout = (LinearLayout) findViewById(R.id.nortlayout);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.enorder_activity);
    }

    @Override
    public void bindListener() {
        // Pulling to refresh goes to SureOrderRefreshListener; onResume also triggers it through
        // autoRefresh.
        ptr_index_scroll.setOnRefreshListener(new SureOrderRefreshListener(this));
        //订单创建的dialog
        payCallBack = new SureOrderDialogListener(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.enorder));
        // Init reads views assigned in findViewsId and must run before the presenters start
        // calling back.
        Init();
        //请求默认地址
        RessPresenter = new AddressListPresenter(this, this, this);
        //快递费
        kdMoneyPresenter = new KdMoneyPresenter(this, this, this);
        //抵扣比例
        ditPresenter = new DiscountPresenter(this, this, this);
        //订单支付
        typesPresenter = new SelectTypePresenter(this, this, this);
        //支付宝
        patPresenter = new OrderPayPresenter(this, this, this);
        //微信
        wxPresenter = new PayPresenter(this, this, this);
        enjian.setOnClickListener(this);
        surejia.setOnClickListener(this);
        nortlayout.setOnClickListener(this);
        // Toggling delivery goes through SureOrderCheckListener; fianlcost reads it as iss, where
        // checked means no shipping fee is added.
        issend.setOnCheckedChangeListener(new SureOrderCheckListener(this));
        //提交订单入口
        submit_order.setOnClickListener(this);
        ptr_index_scroll.setTargetView(sv_index_content);
        // Moving focus to the root view keeps the message EditText from taking focus when the
        // screen opens.
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
    }


    @Override
    public void ressData(List<UserRessDatas> ressDatas) {
        // A null list keeps the refresh spinner running; any list stops it.
        ptr_index_scroll.setRefreshing(ressDatas == null);
        if (ressDatas != null) {
            if (ressDatas.size() > 0) {
                perple.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                pnumber.setVisibility(View.VISIBLE);
                ressdetail.setVisibility(View.VISIBLE);
                mhintress.setVisibility(View.GONE);
                nortlayout.setVisibility(View.GONE);
                ptr_index_scroll.setRefreshing(false);
                // Takes the first address flagged with isDefault 1; the loop breaks so later
                // defaults are ignored.
                for (int i = 0; i < ressDatas.size(); i++) {
                    int id = ressDatas.get(i).getIsDefault();
                    if (id == 1) {
                        //默认地址
                        index = i;
                        break;
                    }
                }
                // Skips the default address when the user already picked one on the address
                // screen.
                if (!selectid) {
                    //不是点击事件
                    initress(ressDatas, index);
                }
            } else {
                // No saved addresses: clearing addressid makes fianlcost treat the shipping fee as
                // 0.
                addressid = -1;
                fianlcost(cb.isChecked(), issend.isChecked());
                if (prod.getIsExpress() == 1) {
                    //需要快递费
                    if (kdressid != -1) {
                        //快递费
                        kdMoneyPresenter.loadKdMoney(kdressid,
                                prod.getProductId(),
                                Integer.parseInt(surenum.getText()
                                        .toString().trim()));
                    }
                } else {
                    qdcost.setText(context.getResources().getString(R.string.mianyou));
                }
                // INVISIBLE keeps the space of the contact fields while the hint row is shown.
                perple.setVisibility(View.INVISIBLE);

                pnumber.setVisibility(View.INVISIBLE);

                ressdetail.setVisibility(View.INVISIBLE);

                mhintress.setVisibility(View.VISIBLE);

                layout.setVisibility(View.GONE);

                nortlayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 初始化默认地址
     */
    public void initress(List<UserRessDatas>
                                 ressDatas, int index) {
        String name = ressDatas.get(index).getReceiverName();
        addressid = ressDatas.get(index).getAddressId();
        //保存地址信息
        kdressid = addressid;
        // Express products wait for the fee reply, and kdMoney recomputes the total; otherwise
        // free shipping is shown and the total is recomputed now.
        if (prod.getIsExpress() == 1) {
            kdMoneyPresenter.loadKdMoney(kdressid,
                    prod.getProductId(),
                    Integer.parseInt(surenum.getText()
                            .toString().trim()));
        } else {
            qdcost.setText(context.getResources().getString(R.string.mianyou));
            //没有快递费的时候重新计算
            fianlcost(cb.isChecked(), issend.isChecked());
        }
        if (name != null) {
            perple.setText(name);
        }
        String pcall = ressDatas.get(index).getMobileNo();
        if (pcall != null) {
            pnumber.setText(pcall);
        }
        String province = ressDatas.get(index).getProvinceName();
        String city = ressDatas.get(index).getCityName();
        String area = ressDatas.get(index).getAreaName();
        String addresss = ressDatas.get(index).getAddressDetail();
        // Joins province, city, area and detail with no separators after the localized label.
        ressdetail.setText(context.getResources()
                .getString(R.string.address) + ":" + province + city + area + addresss);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, including after the address or coupon
        // screens close.
        ptr_index_scroll.autoRefresh();
        // Asks for the user's balance again on every resume.
        userDist();
    }


    /**
     * 请求用户余额
     */
    public void userDist() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getLoginInfo().getId() + "");
        // The user id is sent through ApiClient and BalanceCallback receives the answer with this
        // activity.
        ApiClient.getInstance().request(map, 16, new BalanceCallback(this));
    }

    @Override
    public void selectType(SelectTypeData typeData) {
        if (typeData != null) {
            // This local orderNo is separate from the field of the same name set in handle.
            String orderNo = typeData.getOrderNo();
            TotalAmt = typeData.getPayMoney() + "";
            Log.d("金额1", "" + TotalAmt);
            //设定支付类型
            switch (PayType) {
                //微信支付
                case 1:
                    wxPresenter.payOrder(orderNo, AppConfig.wechatSecretKey());
                    break;
                case 2:
                    patPresenter.payOrder(orderNo, AppConfig.alipaySecretKey());
                    break;
                case 3:
                    // The bank-card path opens UnionsListActivity with the order number and the
                    // amount string instead of calling a presenter.
                    UnionsListActivity.start(context, orderNo, TotalAmt);
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon screen uses request code 100 and answers with result code 200; its "dist"
        // extra must not be null.
        if (requestCode == 100 && resultCode == 200) {
            coupdist = data.getStringExtra("dist");
            if (coupdist.length() > 0) {
                UserCouponId = data.getStringExtra("UserCouponId");
                // Choosing a coupon turns off the cash deduction, because the two cannot be
                // combined.
                useDeduct = false;
                ToastUtils.showShortToast("现金抵扣券和优惠券不能同时使用");
                decitext.setText("不使用" + dections + "元");
                disted_coup.setText("抵扣" + coupdist + "元");
            } else {
                useDeduct = true;
                decitext.setText("" + dections + "元");
                disted_coup.setText("");
                // Clearing the coupon resets UserCouponId to empty so AddOrder sends no coupon.
                UserCouponId = "";
            }
            // Recomputes with the new coupon state; fianlcost subtracts coupdist when it is
            // non-empty.
            fianlcost(cb.isChecked(), issend.isChecked());
        }
        // REQUESTCODE is 0 and the address screen answers with result code 0, which is also
        // RESULT_CANCELED. selectid is set only when an address comes back.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                selectid = true;
                UserRessDatas datas
                        = (UserRessDatas) data.getSerializableExtra("datas");
                // Both ids follow the chosen address, so fee requests and the order use it.
                kdressid = datas.getAddressId();
                addressid = datas.getAddressId();
                // For express products the total is recomputed only after kdMoney returns the new
                // fee.
                if (prod.getIsExpress() == 1) {
                    kdMoneyPresenter.loadKdMoney(kdressid,
                            prod.getProductId(),
                            Integer.parseInt(surenum.getText()
                                    .toString().trim()));
                }
                String name = datas.getReceiverName();
                if (name != null) {
                    perple.setText(name);
                }
                String pcall = datas.getMobileNo();
                if (pcall != null) {
                    pnumber.setText(pcall);
                }
                String province = datas.getProvinceName();
                String city = datas.getCityName();
                String area = datas.getAreaName();
                String addresss = datas.getAddressDetail();
                // Unlike initress, this text has no address label before it.
                ressdetail.setText(province + city + area + addresss);
            }
        }
    }

    /**
     * 结算
     *
     * @param intg 是否抵扣
     * @param iss  是否配送
     */
    public void fianlcost(boolean intg, boolean iss) {
        //价格
        int total = Integer.parseInt(surenum.getText().toString().trim());
        // Goods subtotal; e.g. money 20 and quantity 3 give 60.
        double coast = money * total;
        String finaycost = "";
        if (intg) {
            //抵扣
            double deduct = 0.1 * coast;
            // When delivery is checked no shipping fee is added; with subtotal 60, deduction 6 and
            // costly 5, the cap applies and the result is 55.
            if (iss) {
                //是否配送
                //最大抵用
                if (deduct < costly) {
                    //按比例抵扣
                    finaycost = new BigDecimal(coast - deduct).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
                } else {
                    //最大比例抵扣
                    finaycost = new BigDecimal(coast - costly).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
                }
            } else {
                //快递费
                if (addressid == -1) {
                    kd = "0";
                }
                double koud = Double.valueOf(kd);
                if (deduct < costly) {
                    //按比例抵扣
                    finaycost = new BigDecimal(coast - deduct + koud).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
                } else {
                    //最大比例抵扣
                    finaycost = new BigDecimal(coast - costly + koud).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
                }
            }
        } else {

            // Without the points deduction the total is the subtotal, plus the fee when delivery
            // is unchecked.
            if (iss) {
                //是否配送
                finaycost = new BigDecimal(coast).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
            } else {
                //快递费
                if (addressid == -1) {
                    kd = "0";
                }
                double koud = Double.valueOf(kd);
                finaycost = new BigDecimal(coast + koud).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
            }
        }
        // With no coupon, dections is subtracted only when getBalanced exceeds it; from 55 with
        // dections 3 the total shows 52.00.
        if (coupdist == null || coupdist.length() <= 0) {
            //没有选择优惠券
            //判断是否最大抵扣超过抵扣金额
            if (getBalanced > dections) {
                double cos = Double.valueOf(finaycost) - dections;
                BigDecimal decimal = new BigDecimal(cos);
                costpy.setText(decimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            } else {
                double cos = Double.valueOf(finaycost);
                // When the balance does not cover it, the deduction label is switched to the
                // unused text.
                decitext.setText("不使用" + dections + "元");
                BigDecimal decimal = new BigDecimal(cos);
                costpy.setText(decimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            }
        } else {
            // With a coupon, its amount replaces the cash deduction; 55 with coupon "10" shows
            // 45.00.
            double cos = Double.valueOf(finaycost) - Double.valueOf(coupdist);
            BigDecimal decimal = new BigDecimal(cos);
            costpy.setText(decimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout:
            case R.id.nortlayout:  //添加收货地址


                // With no address the add-address screen opens without a result; otherwise the
                // manage screen opens for a result that onActivityResult reads.
                if (addressid == -1) {
                    AddressActivity.start(context);
                } else {
                    Intent intent = new Intent(context,
                            ManAddressActivity.class
                    );
                    startActivityForResult(intent, REQUESTCODE);
                }

                break;
            case R.id.prodcoup: {  //选择优惠券
                Intent intent = new Intent(this, UseCupActivity.class);
                // spcifId must be an integer string; the coupon picker receives the specification
                // and quantity to judge which coupons apply.
                intent.putExtra("specId", Integer.parseInt(spcifId));
                intent.putExtra("count", Integer.parseInt(surenum.getText().toString().trim()));
                intent.putExtra("TypeDetailId", 0);
                intent.putExtra("IntPage", 1);
                // Request code 100 is matched in onActivityResult to read the chosen coupon.
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.enjian: //减
                String name = surenum.getText().toString().trim();
                // mCalculation never goes below 1, so pressing minus at 1 leaves the quantity
                // unchanged.
                int num = mCalculation(name, false);
                surenum.setText(num + "");
                // Points follow the quantity; with integral "5" and quantity 2 the label reads
                // 10积分.
                int integrs = Integer.parseInt(integral) * num;
                dicount.setText(integrs + "积分");
                // Express products refetch the fee for the new quantity, and kdMoney then
                // recomputes the total; without an address only a toast is shown and the total
                // stays as it was.
                if (prod.getIsExpress() == 1) {
                    if (kdressid == -1) {
                        //没选择地址
                        Toast.makeText(context, context.getResources().getString(R.string.hdzadd), Toast.LENGTH_SHORT).show();
                    } else {
                        kdMoneyPresenter.loadKdMoney(kdressid,
                                prod.getProductId(),
                                Integer.parseInt(surenum.getText()
                                        .toString().trim()));
                    }
                } else {
                    // Non-express products recompute the total right away.
                    fianlcost(cb.isChecked(), issend.isChecked());
                }
                break;
            case R.id.surejia: //加
                String names = surenum.getText().toString().trim();
                int nums = mCalculation(names, true);
                surenum.setText(nums + "");
                int info = Integer.parseInt(integral) * nums;
                dicount.setText(info + "积分");
                // Same fee-or-recompute steps as the minus button, after the quantity goes up by
                // one.
                if (prod.getIsExpress() == 1) {
                    if (kdressid == -1) {
                        //没选择地址
                        Toast.makeText(context, context.getResources().getString(R.string.hdzadd), Toast.LENGTH_SHORT).show();
                    } else {
                        kdMoneyPresenter.loadKdMoney(kdressid,
                                prod.getProductId(),
                                Integer.parseInt(surenum.getText()
                                        .toString().trim()));
                    }
                } else {
                    fianlcost(cb.isChecked(), issend.isChecked());
                }
                break;
            case R.id.submit_order:  //提交订单

                // Submission runs only while glabfls is false.
                if (!glabfls) {
                    // Repeated taps in quick succession are ignored through MallUtils.isFastClick.
                    if (MallUtils.isFastClick()) {
                        return;
                    }
                    if (addressid == -1 && (addressid != -1 || !issend.isChecked())) {
                        Toast.makeText(context, context.getResources().getString(R.string.hdzadd), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String number = surenum.getText().toString().trim();
                    // The order is a one-element JSON array with string values, e.g.
                    // [{"ProductId":"12","SpecificationsId":"3","count":"2"}].
                    JSONArray jsonArray = new JSONArray();
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        jsonObject.put("ProductId",
                                "" + data.getProductId());
                        jsonObject.put("SpecificationsId", "" + spcifId);
                        jsonObject.put("count", "" + number);
                        jsonArray.put(jsonObject);
                        order = jsonArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String text = buyerWord.getText().toString().trim();//买家留言
                    // IsDeduction mirrors the deduction checkbox at submit time.
                    if (cb.isChecked()) {
                        IsDeduction = true;
                    } else {
                        IsDeduction = false;
                    }
                    //提交订单
                    AddOrder(order, addressid,
                            text, IsDeduction,
                            ischeckInfo);
                }
                break;
        }
    }

    /**
     * 加减的数量计算
     *
     * @param quantityText 当前数量
     * @param increase true为加，false为减
     * @return 计算后的数量
     */
    public int mCalculation(String quantityText, boolean increase) {
        // A null or empty string yields 1 without parsing.
        int num = 1;
        if (quantityText != null && !quantityText.equals("")) {
            num = Integer.parseInt(quantityText);
            // Decreasing from 1 returns 1, so the quantity stays at least 1; increasing has no
            // upper bound, so "3" plus becomes 4.
            if (num == 1 && !increase) {
                return num;
            }
            if (increase) {
                num = num + 1;
            } else {
                num = num - 1;
            }
        }
        return num;
    }

    @Override
    public void kdMoney(String money) {
        if (money != null) {
            // The fee is stored before recomputing because fianlcost reads kd; a null reply leaves
            // the old fee and total.
            kd = money;
            //重新计算总价
            fianlcost(cb.isChecked(), issend.isChecked());
            qdcost.setText("¥" + money);
        }
    }

    //订单支付接口
    @Override
    public void OrderPayData(String pdata) {
        //接收并开启 / 支付宝支付任务
        try {
            // The reply is URL-decoded as UTF-8 and parsed; its "data" string becomes the Alipay
            // order info.
            JSONObject payJSON = JsonUtil.parseJsonObject(URLDecoder.decode(pdata, "UTF-8"));
            Log.d("URLDecoder", java.net.URLDecoder.decode(pdata, "UTF-8"));
            AlipayInfo payInfo = new AlipayInfo(payJSON.getString("data"));
            Log.d("payInfoJSON", payJSON.getString("data"));
            PayTask<AlipayInfo> payTask = new AlipayPayTask(this);
            payTask.setPayInfo(payInfo);
            // The Alipay result goes to SureOrderSuccessListener with this activity.
            payTask.setResultListener(new SureOrderSuccessListener(this));
            payTask.execute();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void WeChatSuccess(ChatPayData data) {
        if (data != null) {
            //调用微信支付任务
            WechatPayInfo payInfo = new WechatPayInfo(AppConfig.wxShareId(),
                    data.getTimeStamp(), data.getNonceStr(), data.getPackageValue(),
                    data.getPartnerId(), data.getPrepayId(), data.getSign());
            PayTask<WechatPayInfo> payTask = new WechatPayTask(context);
            payTask.setPayInfo(payInfo);
            // The WeChat task runs without a result listener attached here.
            payTask.execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the @BindView field address in the current content view, so the
        // layout must already be set when super.onCreate returns.
        ButterKnife.bind(this);
    }


    /**
     * 生订单成功返回
     */
    public void handle(AddOrdersBean.
                                  OrdersData ordersData) {
        // Keeps the new order number for the payment window and later payment calls.
        orderNo = ordersData.getOrderNo();
        //成功后给dialog赋值
        if (window == null) {
            if (!isShow) {
                isShow = true;
                // The window is anchored to the contact name view, gets an empty string in its
                // fourth argument, and reports through payCallBack from bindListener.
                window = new
                        PayWindow(
                        this, perple, orderNo,
                        ""
                        , payCallBack);
            }
        } else {
            if (!window.isShowing()) {

                if (!isShow) {
                    isShow = true;
                    window = new
                            PayWindow(
                            this, perple, orderNo,
                            ""
                            , payCallBack);
                }
            }
        }
    }

}
