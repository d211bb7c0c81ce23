/*
 * Shows one repair shop with its car types in a grid and takes the chosen car type through
 * ordering and payment. A delayed pull-to-refresh is started in initData. branTail receives the
 * shop, fills the header and grid, and sets cartype from the car at selectindex. The sure button
 * submits an order for shopid and cartype, and addOrder keeps the order number and amount and
 * opens a PayWindow. Submitting PayDialog calls selectType with the chosen PayType, and the reply
 * is routed by PayType: 1 to the WeChat-keyed PayPresenter and WeChatSuccess, 2 to
 * OrderPayPresenter and OrderPayData, 3 to UnionsListActivity.
 */
package com.jallalix.me.module.repair;

import android.support.annotation.NonNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.net.json.JsonUtil;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.core.module.shop.mall.listener.SelectTypeListener;
import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.PayPresenter;
import app.mall.presenter2.SelectTypePresenter;
import app.mall.callback.WeChatPayCallback;
import app.repair.listener.CarTypeConfirmListener;
import app.repair.listener.CarTypeItemClickListener;
import app.repair.listener.CarTypePayResultListener;
import app.repair.listener.CarTypePayTypeListener;
import app.repair.listener.CarTypePopTouchListener;
import app.repair.listener.CarTypeRefreshListener;
import data.callback.AddOrderCallback;
import data.callback.BranTailCallback;
import app.presenter.shop.AddOrderPresenter;
import app.presenter.shop.BranTailPresenter;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;
import app.listener.PayWindow;
import com.bumptech.glide.Glide;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.mall.AddOrderDatas;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.pairmodel.BranTail;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

//车型选择
public class CarTypeActivity extends BaseActivity implements BranTailCallback, AddOrderCallback,
        OrderPayListener, View.OnClickListener, SelectTypeListener, WeChatPayCallback {

    /**
     * Intent extra key for the shop id; start writes it, and initData reads it back with a -1
     * default.
     */
    private static final String SHOP_ID="shopid";

    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public int shopid;
    public BranTailPresenter branPresenter;
    public AddOrderPresenter orderPresenter;
    /**
     * The same list instance the adapter reads. branTail refills it in place, so it must not be
     * replaced by a new list.
     */
    public List<BranTail.CarInfo> mlist;
    public CarAdapter carAdapter;
    /**
     * Index of the chosen car, 0 by default. The adapter keeps its own copy in selectedIndex,
     * which branTail updates alongside this when it resets it.
     */
    public int selectindex=0;
    public MyGridView gird;
    public ImageView logo;
    /**
     * Id of the chosen car, set by branTail and sent with shopid when an order is submitted; it
     * stays 0 until branTail has run.
     */
    public  int cartype;
    public TextView name,price,dest,ressed,type;
    /**
     * Set by addOrder from the created order; PayMoney is later handed to UnionsListActivity when
     * PayType is 3.
     */
    public String OrderNo,PayMoney;
    public TextView sure;
    public PayWindow window;
    public SelectTypePresenter typesPresenter;
    public OrderPayPresenter patPresenter;
    public PayPresenter wxPresenter;
    /**
     * Payment method code read by selectType and PayDialog: 1 WeChat, 2 Alipay, 3 the
     * UnionsListActivity route.
     */
    public int PayType=1;
    public View popView;
    public  PayWindow.PayCallback payCallBack;
    /**
     * Set when a PayWindow is created; while it is true, addOrder opens no further window.
     */
    public boolean isShow = false;

    public static void start(Context context,int shopid) {
        context.startActivity(new Intent(context, CarTypeActivity.class).putExtra(SHOP_ID,shopid));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.cars_type);
    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);

        gird =  (MyGridView)findViewById(R.id.gird);
        logo =  (ImageView)findViewById(R.id.logo);
        name = (TextView)findViewById(R.id.name);
        price = (TextView)findViewById(R.id.price);
        dest = (TextView) findViewById(R.id.dest);
        sure = (TextView) findViewById(R.id.sure);
        type = (TextView) findViewById(R.id.type);
        ressed = (TextView) findViewById(R.id.ressed);
    }

    @Override
    public void bindListener() {
        sure.setOnClickListener(this);
        ptr_index_scroll.setOnRefreshListener(new CarTypeRefreshListener(this));
        payCallBack = new CarTypeConfirmListener(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(context.getResources().getString(R.string.cartype));
        shopid = getIntent().getIntExtra(SHOP_ID,-1);
        branPresenter = new BranTailPresenter(this,this,this);
        orderPresenter = new AddOrderPresenter(this, this, this);
        typesPresenter = new SelectTypePresenter(this, this, this);
        wxPresenter = new PayPresenter(this, this, this);
        patPresenter = new OrderPayPresenter(this, this, this);
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        ptr_index_scroll.onRefreshDelayed();
        mlist = new ArrayList<BranTail.CarInfo> ();
        // The adapter gets mlist itself, so changing mlist and then calling notifyDataSetChanged
        // is what updates the grid.
        carAdapter = new CarAdapter(mlist,context);
        gird.setAdapter(carAdapter);
        // Mirrors the starting selectindex into the adapter so the first car is highlighted once
        // the list fills.
        carAdapter.setSelectedIndex(selectindex);
        gird.setOnItemClickListener(new CarTypeItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.sure:
                // Sends the current shopid and cartype, which are -1 and 0 if the extra was
                // missing and branTail has not run yet.
                orderPresenter.submitAddOrder(shopid,cartype);
                break;
        }
    }

    @Override
    public void branTail(BranTail tail) {
        // A null result leaves the refresh indicator running and changes nothing else; a non-null
        // one stops it.
        ptr_index_scroll.setRefreshing(tail == null);
        if(tail != null) {
            ptr_index_scroll.setRefreshing(false);
            // Clearing first means a shop with no cars ends with an empty grid, through the early
            // return below.
            mlist.clear();
            String businessName = tail.getBusinessName();
            if(name != null) {
                name.setText(businessName);
            }
            String  headPic = tail.getImage();
            if(headPic != null) {
                Glide.with(context).load(ApiUrl.baseLoadImgIP()+headPic).placeholder(R.mipmap.defaultpic).into(logo);
            }
            String desc = tail.getDescription();
            String address = tail.getBusinessAddress();
            if(address != null) {
                ressed.setText(address);
            }
            if(desc != null) {
                dest.setText(desc);
            }

            List<BranTail.CarInfo> tailslist = tail.getCarInfo();
            if (tailslist == null || tailslist.isEmpty()) {
                carAdapter.notifyDataSetChanged();
                return;
            }
            // A stale selection is reset in both places: for example, selectindex 3 with a new
            // list of 2 cars becomes 0.
            if (selectindex >= tailslist.size()) {
                selectindex = 0;
                carAdapter.setSelectedIndex(selectindex);
            }
            // selectindex is within the list here.
            BranTail.CarInfo tempTo = tailslist.get(selectindex);
            cartype = tempTo.getId();
            // The price text is the current price and the pric string, then in parentheses the
            // origin string, BusinessPrice and the yuan string.
            price.setText(tempTo.getPrice()+context.getResources().getString(R.string.pric)+"("+context.getResources().getString(R.string.origin)+tempTo.BusinessPrice+context.getResources().getString(R.string.yuan)+")");
            String carName = tempTo.getName();
            if(carName != null) {
                type.setText(carName);
            }
            // Refilling the adapter's own list and notifying it redraws the grid with the new
            // cars.
            mlist.addAll(tailslist);
            carAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void addOrder(AddOrderDatas orderData) {
        // Only an order with a non-empty number is kept and goes on to payment; its PayMoney is
        // stored for PayType 3.
        if (orderData != null) {
            OrderNo = orderData.getOrderNo();
            if(OrderNo != null && OrderNo.length() > 0) {
                PayMoney = orderData.getPayMoney();
                // Both branches create a window only while isShow is false, and a window that
                // exists and is still showing is never replaced.
                if (window == null) {
                    if(!isShow){
                        isShow = true;
                        window = new PayWindow(this,type,OrderNo,"",payCallBack);
                    }
                } else {
                    if (!window.isShowing() && !isShow) {
                        isShow = true;
                        window = new PayWindow(this,type,OrderNo,"",payCallBack);
                    }
                }
            }
        }
    }

    @Override
    public void selectType(SelectTypeData selectTypeDatas) {
        // Routes the order number from this reply, not OrderNo, using PayType as it stands when
        // the reply arrives; any value other than 1, 2 or 3 does nothing.
        if(selectTypeDatas != null) {
            String selectTypeNo = selectTypeDatas.getOrderNo();
            switch (PayType) {
                case 1:
                    wxPresenter.payOrder(selectTypeNo, AppConfig.wechatSecretKey());
                    break;
                case 2:
                    patPresenter.payOrder(selectTypeNo,AppConfig.alipaySecretKey());
                    break;
                case 3:
                    UnionsListActivity.start(context, selectTypeNo, PayMoney);
                    break;
            }
        }
    }

    @Override
    public void OrderPayData(String data) {
        try {
            // The data is URL-decoded as UTF-8 and parsed as JSON. Its "data" string becomes the
            // Alipay order info, and the task's result goes to CarTypePayResultListener.
            JSONObject json = JsonUtil.parseJsonObject(URLDecoder.decode(data, "UTF-8"));
            Log.d("URLDecoder", URLDecoder.decode(data, "UTF-8"));
            AlipayInfo payInfo=new AlipayInfo(json.getString("data"));
            Log.d("payInfoJSON",json.getString("data"));
            PayTask<AlipayInfo> task = new AlipayPayTask(this);
            task.setPayInfo(payInfo);
            task.setResultListener(new CarTypePayResultListener(this));
            task.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void WeChatSuccess(ChatPayData data) {
        if (data!=null){
            // Combines the app's WeChat id from AppConfig with the timestamp, nonce, package,
            // partner id, prepay id and sign from the reply. Unlike the Alipay path, no result
            // listener is attached.
            WechatPayInfo payInfo = new WechatPayInfo(AppConfig.wxShareId(),
                    data.getTimeStamp(), data.getNonceStr(), data.getPackageValue(),
                    data.getPartnerId(), data.getPrepayId(), data.getSign());
            PayTask<WechatPayInfo> task = new WechatPayTask(context);
            task.setPayInfo(payInfo);
            task.execute();
        }
    }

    /**
     * Grid adapter over the shared car list. It highlights the position equal to selectedIndex;
     * the default of -1 highlights none.
     */
    public class CarAdapter extends BaseAdapter {
        public List<BranTail.CarInfo> cars;
        public int selectedIndex = -1;
        public Context context;
        public CarAdapter(List<BranTail.CarInfo> mlist,Context context) {
            this.cars = mlist;
            this.context = context;
        }

        @Override
        public int getCount() {
            return cars.size();
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, rather than the CarInfo at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CarAdapter.ViewHolder holder = null;
            // Inflates a row and looks up its child views only when no recycled view is given;
            // recycled rows reuse the holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context,R.layout.car_list_textitem,null);
                holder.setNameText((TextView) convertView.findViewById(R.id.carsort));
                holder.setImage((ImageView) convertView.findViewById(R.id.image));
                holder.setSelectedIcon((ImageView)convertView.findViewById(R.id.isselected));
                holder.setLabel((TextView)convertView.findViewById(R.id.item_image_grid_text));

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set the icon and the background, so a recycled row never keeps the
            // highlight of the row it showed before.
            if (position == selectedIndex) {
                holder.getSelectedIcon().setVisibility(View.VISIBLE);
                holder.getLabel().setBackgroundResource(R.drawable.bgd_relatly_line);
            }else {
                holder.getSelectedIcon().setVisibility(View.GONE);
                holder.getLabel().setBackgroundResource(R.drawable.bgd_relatly_line_noral);
            }

            String typeNameString = cars.get(position).getName();
            if (typeNameString != null) {
                holder.getNameText().setText(typeNameString);
            }

            String headPic = cars.get(position).getImage();
            if (headPic != null) {
                // The image path is appended to ApiUrl.baseLoadImgIP() to form the URL, and the
                // placeholder shows until the load finishes.
                Glide.with(context).load(ApiUrl.baseLoadImgIP()+headPic).placeholder(R.mipmap.defaultpic).into(holder.getImage());
            }
            return convertView;
        }
        /**
         * Keeps a row's views, found once in getView, so later binds skip findViewById.
         */
        class ViewHolder {
            public TextView nameText;
            public ImageView image;
            public TextView label;
            public ImageView selectedIcon ;
            public ImageView iconView;

            public TextView getNameText() {
                return this.nameText;
            }

            public ImageView getImage() {
                return this.image;
            }

            public ImageView getSelectedIcon() {
                return this.selectedIcon;
            }

            public TextView getLabel() {
                return this.label;
            }

            public void setNameText(TextView nameTextView) {
                this.nameText = nameTextView;
            }

            public void setSelectedIcon(ImageView selectedIcon) {
                this.selectedIcon = selectedIcon;
            }

            public void setImage(ImageView image) {
                this.image = image;
            }

            public void setLabel(TextView label) {
                this.label = label;
            }
        }

    }

    public void handle() {

    }

    /**
     * Bottom sheet for choosing how to pay orderNo. Submitting it asks typesPresenter for the pay
     * order under the current PayType.
     */
    public class PayDialog extends Dialog implements View.OnClickListener {
        public Context activity;
        public String  orderNo;
        // The screen that owns this dialog; CarTypePayTypeListener stores the choice on it.
        public final CarTypeActivity host = CarTypeActivity.this;
        public PayDialog(@NonNull Context context, String orderNo) {
            super(context,R.style.dialog_style);
            // The context passed in must be an Activity, or this cast throws ClassCastException.
            activity = (Activity) context;
            this.orderNo = orderNo;
            setupView();
        }

        private void setupView() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_enter_exit_animation);
            // Zero side padding together with a MATCH_PARENT width and a WRAP_CONTENT height makes the
            // sheet span the full screen width at the bottom.
            dialogWindow.getDecorView().setPadding(0, dialogWindow.getDecorView().getPaddingTop(), 0, dialogWindow.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
            setContentView(view);

            ((ImageView) findViewById(R.id.point)).setOnClickListener(this);
            ((Button) findViewById(R.id.submit)).setOnClickListener(this);
            ((RadioGroup) findViewById(R.id.zx_group)).setOnCheckedChangeListener(new CarTypePayTypeListener(this));
            RadioButton wxBtn = (RadioButton) findViewById(R.id.pay_btn_wx);
            RadioButton alipayBtn = (RadioButton) findViewById(R.id.pay_btn_al);
            RadioButton bfBtn = (RadioButton) findViewById(R.id.pay_btn_bank);

            // Pre-checks the button for the current PayType, so with the default of 1 the WeChat
            // button starts checked. Any other value leaves all three unchecked.
            switch (PayType) {
                case 1:
                    wxBtn.setChecked(true);
                    break;
                case 2:
                    alipayBtn.setChecked(true);
                    break;
                case 3:
                    bfBtn.setChecked(true);
                    break;
            }

            view.setOnTouchListener(new CarTypePopTouchListener(this,view));

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.point:
                    dismiss();
                    break;
                case R.id.submit:
                    // The sheet closes before the request is sent. A null or empty orderNo closes
                    // it without requesting anything; otherwise the reply arrives in selectType.
                    dismiss();
                    if (orderNo != null && orderNo.length() > 0) {
                        typesPresenter.selectType(orderNo, PayType);
                    }
                    break;
            }
        }
    }
}
