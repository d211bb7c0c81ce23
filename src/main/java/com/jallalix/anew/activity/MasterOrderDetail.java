/*
 * Shows one repair order, loaded by the "id" intent extra through OrderTailPresenter, whose result
 * comes back in taildata. taildata fills the views and stores the fields that onClick later hands
 * on: coordinates, address, phone number, photo URLs, orderData, materialList and
 * orderMoneyAmount. Because onResume reloads on every resume, the screen also picks up changes
 * made in the screens it opens. onClick sends taps to dialing, an accept dialog, a map, a reject
 * screen, a confirm screen, a pay window or a photo viewer. orderReceiving sends the accept
 * request, whose answer goes to MasterOrderCallback rather than taildata.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.MasterOrderCallback;
import app.listener.MasterOrderDialogDismissListener;
import app.listener.MasterOrderPayListener;
import app.listener.OrderReceiveClickListener;
import app.listener.PayWindow;
import app.net.RetrofitClient;
import app.presenter.shop.OrderTailPresenter;
import app.dialog.PromptDialog;
import data.callback.PairOrderTailCallback;

import com.jallalix.me.R;
import com.jallalix.me.model.pairmodel.PairOrderTail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterOrderDetail extends BaseActivityNew implements PairOrderTailCallback {


    public String id;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.order_detail)
    public TextView orderDetail;
    @BindView(R.id.gtimecost)
    public TextView gtimecost;
    @BindView(R.id.realvalue)
    public TextView realvalue;
    @BindView(R.id.hasdist)
    public TextView hasdist;
    @BindView(R.id.order_money)
    public TextView orderMoney;
    @BindView(R.id.pclcost)
    public TextView pclcost;
    @BindView(R.id.project_detail)
    public TextView projectDetail;
    @BindView(R.id.Actual_amount)
    public TextView Actualamount;
    @BindView(R.id.master_money)
    public TextView masterMoney;
    @BindView(R.id.orderdes)
    public TextView orderdes;
    @BindView(R.id.add_phone)
    public TextView addPhone;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.service_time)
    public TextView serviceTime;
    @BindView(R.id.order_time)
    public TextView orderTime;
    @BindView(R.id.add_order)
    public TextView addOrder;
    @BindView(R.id.reject)
    public TextView reject;
    @BindView(R.id.affirm_order)
    public TextView affirmOrder;
    @BindView(R.id.jjiedan)
    public LinearLayout jjiedan;
    @BindView(R.id.deduline)
    public View deduline;
    @BindView(R.id.ductLayout)
    public LinearLayout ductLayout;
    @BindView(R.id.paylayout)
    public LinearLayout paylayout;
    @BindView(R.id.re_location)
    public RelativeLayout reLocation;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.ll_user_remark)
    public LinearLayout llUserRemark;
    @BindView(R.id.ll_master_remark)
    public LinearLayout llMasterRemark;
    @BindView(R.id.master_ok)
    public LinearLayout masterOk;
    @BindView(R.id.user_img)
    public RelativeLayout userImg;
    @BindView(R.id.master_img)
    public RelativeLayout masterImg;
    @BindView(R.id.order_state)
    public TextView orderState;
    @BindView(R.id.editsured)
    public TextView editsured;
    @BindView(R.id.forcosted)
    public TextView forcosted;
    @BindView(R.id.ll_affirm)
    public LinearLayout llAffirm;
    @BindView(R.id.user_remark)
    public TextView userRemark;
    @BindView(R.id.master_remark)
    public TextView masterRemark;
    @BindView(R.id.flag_order)
    public View flagOrder;
    @BindView(R.id.flag_message)
    public View flagMessage;
    @BindView(R.id.address_location)
    public LinearLayout addressLocation;
    /**
     * latitude, longitude, repairAddress, UserId and phoneNum stay at 0 or null until the first
     * taildata, so taps before then pass empty values on.
     */
    public double latitude;
    public String repairAddress;
    public double longitude;
    public int UserId;
    public String phoneNum;

    public String image;
    public String personImage;
    public PairOrderTail.OrderDataBean orderData;
    public PairOrderTail.MaterialListBean materialList;
    public PayWindow window;
    public boolean ischange = false;
    public OrderTailPresenter orderPresenter;

    /**
     * Guard in onClick so one tap builds at most one PayWindow.
     */
    public boolean isShow = false;
    /**
     * Stays "" until taildata sets it, and keeps its old value when the status is 5.
     */
    public String orderMoneyAmount = "";



    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Starts the same load as onResume; the result comes back through taildata.
     */
    public final void getData() {
        orderPresenter.loadOrderTail("" + id);

    }


    /**
     * Built once in initData and handed to every PayWindow the forcosted button creates.
     */
    public PayWindow.PayCallback payCallBack;



    /**
     * Sends the order number under the key "orderid", with MasterOrderCallback built around this
     * activity to receive the answer.
     */
    public final void orderReceiving(String orderNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderNumber + "");
        RetrofitClient.getInstance().request(params, 16, new MasterOrderCallback(this));

    }

    /**
     * Maps status 1 to 9 to a label. Status 3 and 4 also swap the jjiedan bar for llAffirm, and 5
     * to 9 hide jjiedan only. No case sets a view back to visible, so a reload from status 3 to 5
     * leaves llAffirm shown. Values outside 1 to 9 leave the label as it was.
     */
    private void setstatus(int status) {

        switch (status) {
            case 1:
                orderState.setText(context.getResources().getString(R.string.nopay));
                break;
            case 2:
                orderState.setText(context.getResources().getString(R.string.wait_hands));
                break;
            case 3:
                jjiedan.setVisibility(View.GONE);
                llAffirm.setVisibility(View.VISIBLE);
                orderState.setText(context.getResources().getString(R.string.wait_fixs));
                break;
            case 4:
                jjiedan.setVisibility(View.GONE);
                llAffirm.setVisibility(View.VISIBLE);
                orderState.setText(context.getResources().getString(R.string.out_allpay));
                break;
            case 5:
                jjiedan.setVisibility(View.GONE);
                orderState.setText("待评价");
                break;
            case 6:
                jjiedan.setVisibility(View.GONE);
                orderState.setText("退款审核中");
                break;
            case 7:
                jjiedan.setVisibility(View.GONE);
                orderState.setText(context.getResources().getString(R.string.costedback));
                break;
            case 8:
                jjiedan.setVisibility(View.GONE);
                orderState.setText(context.getResources().getString(R.string.costed_sucess));
                break;
            case 9:
                jjiedan.setVisibility(View.GONE);
                orderState.setText(context.getResources().getString(R.string.has_finished));
                break;

        }
    }

    @Override
    public void bindListener() {

        // Every button is routed to this activity's onClick, which switches on the view id.
        addPhone.setOnClickListener(this);
        addOrder.setOnClickListener(this);
        reject.setOnClickListener(this);
        affirmOrder.setOnClickListener(this);
        reLocation.setOnClickListener(this);
        userImg.setOnClickListener(this);
        masterImg.setOnClickListener(this);
        editsured.setOnClickListener(this);
        forcosted.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.masterdetail);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        setTitleString("订单详情");

        // Null when the extra is missing; getData and onResume send it as text.
        id = getIntent().getStringExtra("id");
        // This activity is also the PairOrderTailCallback, so loaded data arrives in taildata.
        orderPresenter = new OrderTailPresenter(this, this, this);
        payCallBack = new MasterOrderPayListener(this);


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.add_phone:

                // phoneNum is only set in taildata, so a tap before the first load does nothing.
                if (!TextUtils.isEmpty(phoneNum)) {
                    call(phoneNum);
                }

                break;

            case R.id.add_order:

                // Confirm goes to OrderReceiveClickListener and cancel to
                // MasterOrderDialogDismissListener, both built around this activity.
                new PromptDialog.PromptDialogBuilder(context)
                        .setTitleRes(R.string.dialog_title)
                        .setMessage("确认接单吗？")
                        .setRightButton("确定", new OrderReceiveClickListener(this))
                        .setLeftButton("取消", new MasterOrderDialogDismissListener(this))
                        .create().show();
                break;
            case R.id.re_location:

                // Sends the coordinates, address and user id taken from the last taildata.
                Intent taverIntent = new Intent(this, MasterLocation.class);
                taverIntent.putExtra("latitude", latitude);
                taverIntent.putExtra("longitude", longitude);
                taverIntent.putExtra("address", repairAddress);
                taverIntent.putExtra("UserId", UserId);
                this.startActivity(taverIntent);


                break;

            case R.id.reject:
                Intent intent = new Intent(MasterOrderDetail.this, rejectOrder.class);
                intent.putExtra("id", id);
                // Started for a result with request code 200.
                startActivityForResult(intent, 200);


                break;
            case R.id.affirm_order:
            // Both buttons open the confirm screen with the last loaded orderData, materialList
            // and orderMoneyAmount.
            case R.id.editsured:
                Intent intentdfk = new Intent(MasterOrderDetail.this, MasterAffirmOrder.class);
                intentdfk.putExtra("id", id);
                intentdfk.putExtra("orderData", orderData);
                intentdfk.putExtra("materialList", materialList);
                intentdfk.putExtra("orderMoneyAmount", orderMoneyAmount);
                startActivity(intentdfk);


                break;


            case R.id.forcosted:

                // A new PayWindow is built only when none exists or the last one is no longer
                // showing, and only while isShow is false. isShow is set before building, so a
                // quick second tap cannot open another.
                if (window == null) {

                    if (!isShow) {
                        isShow = true;
                        window = new PayWindow(MasterOrderDetail.this, forcosted, id, "", payCallBack);
                    }

                } else if (!window.isShowing()) {
                    if (!isShow) {
                        isShow = true;
                        window = new PayWindow(MasterOrderDetail.this, forcosted, id, "", payCallBack);
                    }
                }

                break;


            case R.id.user_img://用户照片

                Intent intentuser = new Intent(MasterOrderDetail.this, FixpicActivity.class);
                intentuser.putExtra("imageUrl", image);
                startActivity(intentuser);


                break;

            case R.id.master_img://维修工照片

                Intent masterintent = new Intent(MasterOrderDetail.this, FixpicActivity.class);
                masterintent.putExtra("imageUrl", personImage);
                startActivity(masterintent);


                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {

        // Reloads on the first start and on every return, e.g. after the confirm or reject screen;
        // orderPresenter must already exist, so initData has to have run.
        orderPresenter.loadOrderTail("" + id);

        super.onResume();
    }

    @Override
    public void taildata(PairOrderTail data) {

        // Null data, or data with no order, leaves every view and field as it was.
        if (data != null) {

            orderData = data.getOrderData();

            if (orderData == null) {
                return;
            }
            latitude = orderData.getLatitude();
            longitude = orderData.getLongitude();

            String repairContent = orderData.getRepairContent();
            if (!TextUtils.isEmpty(repairContent)) {


                // Shown as content, "-", then order id; empty content leaves the text already
                // there.
                orderdes.setText(repairContent + "-" + orderData.getOrderId());
            }

            int orderStatus = orderData.getOrderStatus();
            setstatus(orderData.getOrderStatus());

            String contacts = orderData.getContacts();
            phoneNum = orderData.getMobileNo();

            // phoneNum is kept even when contacts is empty, so dialing still works while the name
            // line stays unchanged.
            if (!TextUtils.isEmpty(contacts) && !TextUtils.isEmpty(phoneNum)) {
                name.setText(contacts + " " + phoneNum);
            }


            UserId = orderData.getUserId();
            /**
             *工时金额
             */
            double workhour = BigDecimal.valueOf(orderData.getRepairAmount())
                    .subtract(BigDecimal.valueOf(orderData.getDeductionMoney())).doubleValue();

            // BigDecimal.valueOf avoids binary rounding in the subtraction: 0.3 minus 0.1 as
            // doubles gives 0.19999999999999998, but through BigDecimal gives 0.2, shown as "0.2
            // 元".
            gtimecost.setText(workhour + " 元");


            /**
             *材料费用
             */

            pclcost.setText(orderData.getMaterialAmount() + " 元");

            /**
             *实际费用
             */
            Actualamount.setText(orderData.getActualAmount() + " 元");

            repairAddress = orderData.getRepairAddress();

            if (!TextUtils.isEmpty(repairAddress)) {
                location.setText(repairAddress);

            }
            /**
             *用户上传照片
             **/
            image = orderData.getImage();

            // An empty user photo hides its row, but nothing here shows the row again, unlike the
            // repairer photo below.
            if (TextUtils.isEmpty(image)) {
                userImg.setVisibility(View.GONE);
            }

            /**
             *维修人员上传照片
             */
            personImage = orderData.getPersonImage();

            if (TextUtils.isEmpty(personImage)) {

                masterImg.setVisibility(View.GONE);
            } else {
                masterImg.setVisibility(View.VISIBLE);
            }

            String createTime = orderData.getCreateTime();

            if (!TextUtils.isEmpty(createTime)) {

                // replace changes every "T", turning a date-T-time value into date, space, time.
                if (createTime.contains("T")) {
                    createTime = createTime.replace("T", " ");
                }
                orderTime.setText(createTime);
            }


            String repairTime = orderData.getRepairTime();

            if (!TextUtils.isEmpty(repairTime)) {
                if (repairTime.contains("T")) {
                    repairTime = repairTime.replace("T", " ");
                }
                serviceTime.setText(repairTime);
            }

            double actualAmount = orderData.getActualAmount();
            double orderAmount = orderData.getOrderAmount();
            // The deduction rows are shown for every status.
            deduline.setVisibility(View.VISIBLE);
            ductLayout.setVisibility(View.VISIBLE);
            realvalue.setText("" + actualAmount);
            double deductionMoney = orderData.getDeductionMoney();
            hasdist.setText("(抵扣金额:" + deductionMoney + "元" + ")");
            // Status 5 hides the pay area and the confirm button. Status 6 and higher, and status
            // 4, take orderMoneyAmount from the actual amount, show the repairer's amount and
            // relabel the button; 4 also shows the pay area and hides that button. Status 3 and
            // lower use the order amount and hide the repairer photo, overriding the visibility
            // set above.
            if (orderStatus > 4) {

                if (orderStatus == 5) {//待评价

                    paylayout.setVisibility(View.GONE);
                    affirmOrder.setVisibility(View.GONE);

                } else {
                    orderMoneyAmount = "" + actualAmount;
                    masterOk.setVisibility(View.VISIBLE);
                    affirmOrder.setText("修改确认订单");
                    masterMoney.setText("" + actualAmount);
                }


            } else {

                if (orderStatus == 4) {

                    orderMoneyAmount = "" + actualAmount;

                    masterOk.setVisibility(View.VISIBLE);
                    affirmOrder.setText("修改确认订单");
                    masterMoney.setText("" + actualAmount);
                    paylayout.setVisibility(View.VISIBLE);
                    affirmOrder.setVisibility(View.GONE);


                } else {

                    if (orderStatus == 3) {

                        orderMoneyAmount = "" + orderAmount;

                        masterImg.setVisibility(View.GONE);
                    } else {
                        orderMoneyAmount = "" + orderAmount;

                        masterImg.setVisibility(View.GONE);
                    }

                }


            }


            /**
             *备注信息
             */
            String remark = orderData.getRemark();

            if (!TextUtils.isEmpty(remark)) {

                // A remark of only spaces passes isEmpty but is empty after trim, so its row is
                // hidden as well.
                if (!TextUtils.isEmpty(remark.trim())) {
                    userRemark.setText(remark);
                } else {
                    llUserRemark.setVisibility(View.GONE);
                }


            } else {
                llUserRemark.setVisibility(View.GONE);
            }
            /**
             *维修工备注
             */
            String personRemark = orderData.getPersonRemark();
            // Unlike the user remark, this row is shown again whenever a remark is present.
            if (!TextUtils.isEmpty(personRemark)) {
                masterRemark.setText(personRemark);
                llMasterRemark.setVisibility(View.VISIBLE);
            } else {
                llMasterRemark.setVisibility(View.GONE);
            }

            orderMoney.setText("" + orderAmount);//所需支付的钱


            // Kept so the confirm screen receives the same list that is shown here.
            materialList = data.getMaterialList();


            if (materialList != null) {
                String strDetail = null;
                List<PairOrderTail.MaterialListBean.DataBean> data1 = materialList.getData();
                // Each item becomes one line joined by newlines, e.g. name "pipe", price 12.5 and
                // count 2 give "pipe 12.5元  X 2".
                for (int i = 0; i < data1.size(); i++) {
                    PairOrderTail.MaterialListBean.DataBean materialdatabean = data1.get(i);
                    String materialName = materialdatabean.getMaterialName();
                    double materialId = materialdatabean.getMaterialPrice();
                    int materialNum = materialdatabean.getMaterialNum();
                    if (i == 0) {
                        strDetail = materialName + " " + materialId + "元  X " + materialNum;
                    } else {
                        strDetail = strDetail + "\n" + materialName + " " + materialId + "元  X " + materialNum;

                    }
                }
                // strDetail stays null only when the list is empty, and then the service block is
                // hidden.
                if (strDetail != null) {

                    projectDetail.setText(strDetail);
                } else {
                    llService.setVisibility(View.GONE);
                }

            } else {
                llService.setVisibility(View.GONE);
            }


            // Sums up the material charge and the prepaid amount on one line, e.g. "(材料费:30.0元
            // 预付款:50.0元)".
            orderDetail.setText("(材料费:" + orderData.getMaterialAmount()
                    + "元 预付款:" + orderData.getPrepaidAmount() + "元" + ")");

        }


    }
}
