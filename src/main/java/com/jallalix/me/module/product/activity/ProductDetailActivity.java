/*
 * Shows the specs of a product for sale and lets the user pay for the checked one. When
 * productType is 0 it shows a channel-upgrade panel for inviting friends or lowering a rate
 * instead. initData reads the launch extras, builds the presenters and the single-choice spec
 * list, then requests the detail. The reply arrives in resultProductDetail, which fills the spec
 * tags and the panel. The pay button takes the checked spec to PayOrderActivity, and the panel's
 * button acts on the label resultProductDetail gave it; onLowRateSuccess reloads the detail and
 * broadcasts a refresh.
 */
package com.jallalix.me.module.product.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.net.json.JsonUtil;
import app.adapter2.ProductTagAdapter;
import app.dialog.PromptDialog;
import app.payment.callback.LowRateListener;
import gathering.presenter.LowRatePresenter;
import app.mall.callback.ProductDetailCallback;
import app.product.buy.LowRateConfirmListener;
import app.product.buy.ProductInfoBinder;
import app.mall.order.ProductDetailPresenter;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.ChannelUpgradeInfo;
import com.jallalix.me.model.entity.LowRateInfo;
import com.jallalix.me.model.entity.ProductInfo;
import com.jallalix.me.model.response.ProductDetailInfo;
import com.jallalix.me.module.generalize.GeneralizeShareActivity;
import com.jallalix.me.widget.flowlayout.TagFlowLayout;

public class ProductDetailActivity  extends BaseActivity implements View.OnClickListener ,ProductDetailCallback,LowRateListener {
    public TextView tv_product_typeName; //产品类型
    public TextView tv_product_detail_price_tip,tv_product_detail_pay_price,tv_product_detail_remark;
    public View tv_product_detail_pay;
    public View ll_buy_content;
    public TagFlowLayout product_detail_flow_layout;
    public TextView tv_product_detail_invite_friend_label;
    public ProductTagAdapter productSpecAdapter;
    public ProductDetailPresenter productDetailPresenter;
    public LowRatePresenter lowRatePresenter;
    /**
     * Boxed Integer that resultProductDetail unboxes when comparing with 0, so initData must set
     * it, with its -1 default, before a detail arrives.
     */
    public Integer productType;
    public int payTradeWay;
    public View ll_product_detail_invite_friend;
    public TextView tv_invitation_friend,tv_invitation_rate;
    public TextView tv_invitation_needCount,tv_invitation_current_needCount;
    public String channelName;
    public String  channelCode;
    public Long channelId;
    public int type;//产品类型
    /**
     * Carries no "type" extra, so initData reads type as -1. No title case matches, and -1 is what
     * the request and PayOrderActivity receive.
     */
    public static void start(Context context, Integer productType,String channelName,
                             Long channelId,String channelCode,Integer payTradeWay) {
        Intent intent = new Intent(context,ProductDetailActivity.class);
        intent.putExtra("productType", productType);
        intent.putExtra("channelName", channelName);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelCode", channelCode);
        intent.putExtra("payTradeWay", payTradeWay);
        context.startActivity(intent);
    }

    /**
     * Same as the start above, but also carries "type". That value picks the title and is forwarded to the
     * request and to PayOrderActivity.
     */
    public static void start(Context context, Integer productType,String channelName,
                             Long channelId,String channelCode,Integer payTradeWay,int type){
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productType", productType);
        intent.putExtra("channelName", channelName);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelCode", channelCode);
        intent.putExtra("payTradeWay", payTradeWay);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_product_detal);
    }

    @Override
    public void findViewsId() {
        tv_product_typeName = (TextView) findViewById(R.id.tv_product_typeName);
        tv_product_detail_price_tip = (TextView) findViewById(R.id.tv_product_detail_price_tip);
        tv_product_detail_pay_price = (TextView) findViewById(R.id.tv_product_detail_pay_price);
        tv_product_detail_remark = (TextView) findViewById(R.id.tv_product_detail_remark);
        tv_product_detail_pay = findViewById(R.id.tv_product_detail_pay);
        ll_buy_content = findViewById(R.id.ll_buy_content);
        product_detail_flow_layout = (TagFlowLayout) findViewById(R.id.product_detail_flow_layout);
        tv_product_detail_invite_friend_label = (TextView) findViewById(R.id.tv_product_detail_invite_friend_label);
        ll_product_detail_invite_friend = findViewById(R.id.ll_product_detail_invite_friend);
        tv_invitation_needCount = (TextView) findViewById(R.id.tv_invitation_needCount);
        tv_invitation_rate = (TextView) findViewById(R.id.tv_invitation_rate);
        tv_invitation_current_needCount = (TextView) findViewById(R.id.tv_invitation_current_needCount);
        tv_invitation_friend = (TextView) findViewById(R.id.tv_invitation_friend);
    }

    @Override
    public void bindListener() {
        // productSpecAdapter is only created in initData, so this must run after initData or this
        // line fails on a null adapter.
        tv_product_detail_pay.setOnClickListener(this);
        tv_invitation_friend.setOnClickListener(this);
        productSpecAdapter.setOnSelectedListener(new ProductInfoBinder(this));
    }

    @Override
    public void initData() {
        // These reads must come before loadData, which sends productType, channelCode, payTradeWay
        // and type with the request; channelName is used later in the rate text.
        productType = getIntent().getIntExtra("productType", -1);
        channelName  = getIntent().getStringExtra("channelName");
        channelId  = getIntent().getLongExtra("channelId",-1);
        channelCode = getIntent().getStringExtra("channelCode");
        payTradeWay = getIntent().getIntExtra("payTradeWay",-1);
        type = getIntent().getIntExtra("type", -1);
        setNavigationTitleByProductType(type);
        // This screen is passed as each presenter's callback, which is why it implements
        // ProductDetailCallback and LowRateListener.
        productDetailPresenter = new ProductDetailPresenter(this,this,this);
        lowRatePresenter = new LowRatePresenter(this,this,this);
        // The adapter must be attached to the flow layout before loadData, since
        // resultProductDetail fills it from the reply.
        productSpecAdapter = new ProductTagAdapter();
        product_detail_flow_layout.setAdapter(productSpecAdapter);
        //只能单选
        product_detail_flow_layout.setMaxSelectedCount(1);
        loadData();
    }

    /**
     * Only types 4, 5 and 6 set a title; any other value, including the -1 default, leaves the
     * navigation bar's title as it is.
     */
    private void setNavigationTitleByProductType(int type){
        switch (type) {
            case 4:
                navigationbar.setTitle("推广商详情");
                break;
            case 5:
                navigationbar.setTitle("代理商详情");
                break;
            case 6:
                navigationbar.setTitle("合伙人详情");
                break;
        }
    }

    private void loadData() {
        // Called from initData and again from onLowRateSuccess. Each call sends the same request
        // built from the launch extras and the logged-in user's id, so the screen redraws from a
        // fresh reply.
        productDetailPresenter.requestProductList(App.getInstance().getLoginInfo().getId(),productType,channelCode,payTradeWay,type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_product_detail_pay://立即支付
                // The selected spec is sent to payment. With none selected the "select a spec"
                // prompt shows and this stops.
                ProductInfo productInfo = null;
                if(productSpecAdapter.getCheckedItems().size() == 0) {
                    productInfo = null;
                }else{
                    productInfo = productSpecAdapter.getCheckedItems().get(0);
                }
                if(productInfo == null) {
                   new PromptDialog.PromptDialogBuilder(context)
                            .setTitleRes(R.string.dialog_title)
                            .setMessage("请先选择商品规格!")
                            .setLeftButton("我知道了",null).create().show();
                    return;
                }

                // Only the first checked item is used, and setMaxSelectedCount(1) keeps at most
                // one checked. The spec's own type, id, price, name and description go to payment,
                // with this screen's type added.
                PayOrderActivity.start(context,productInfo.getProductType(),productInfo.getProductId(),
                        productInfo.getPresentPrice(),productInfo.getProductName(),productInfo.getSimpleDesc(),type);
                break;
            case R.id.tv_invitation_friend:
                // The button's current label, as set by resultProductDetail, decides the action; a
                // label matching neither text makes the click do nothing.
                if("邀请好友".equals(tv_invitation_friend.getText().toString().trim())) {
                    GeneralizeShareActivity.start(context);
                }
                if("立即升级".equals(tv_invitation_friend.getText().toString().trim())) {
                    // Nothing changes until the user confirms, which hands off to
                    // LowRateConfirmListener.
                    new PromptDialog.PromptDialogBuilder(context)
                            .setTitleRes(R.string.dialog_title)
                            .setMessage("是否降低该支付方式费率?")
                            .setLeftButton("取消",null).setRightButton("确定",new LowRateConfirmListener(this)).create().show();
                }
                break;

        }
    }

    @Override
    public void resultProductDetail(ProductDetailInfo info) {
        // Marks the first spec checked before the list goes to the adapter; a null or empty list
        // skips this.
        if(info.getProducts() != null && info.getProducts().size() > 0) {
            info.getProducts().get(0).setChecked(true);
        }
        productSpecAdapter.setItems(info.getProducts(),true);
        // productType 0 hides the buy section and shows the invitation panel. Any other value
        // shows the buy section and leaves the panel's visibility to the layout.
        ll_buy_content.setVisibility(productType == 0?View.GONE:View.VISIBLE);
        if(productType == 0) {
            tv_product_detail_invite_friend_label.setVisibility(View.VISIBLE);
            ll_product_detail_invite_friend.setVisibility(View.VISIBLE);
            // The upgrade state arrives as JSON in otherParams and is parsed into
            // ChannelUpgradeInfo here.
            ChannelUpgradeInfo channelUpgradeInfo = JsonUtil.convertToBean(info.getOtherParams(), ChannelUpgradeInfo.class);
            // These are the texts for every state: for example canUse 2 and needCount 5 give
            // "当前邀请人数: 2/5". State 3 below replaces both texts.
            tv_invitation_needCount.setText(String.format("邀请%s位小伙伴一起注册\n使用%s可以", channelUpgradeInfo.getNeedCount(), getString(R.string.app_name)));
            tv_invitation_current_needCount.setText(String.format("当前邀请人数: %s/%s", channelUpgradeInfo.getCanUse(), channelUpgradeInfo.getNeedCount()));
//            1  按钮：立即升级  按钮后面的提示文案为“降低”+“产品名称”+“交易手续费降低至”+下一档费率
//            2  按钮：邀请好友  按钮后面的提示文案为remark字段的值
//            3  按钮：邀请好友  提示文案为“继续邀请好友 降低其它支付方式”，“当前邀请人数 x人”
            switch (channelUpgradeInfo.getEnabled()) {
                case 0:
                    break;
                case 1:
                    tv_invitation_friend.setText("立即升级");
                    // %% prints a literal percent sign, so a nextRate of 0.38 ends the text with
                    // "0.38%".
                    tv_invitation_rate.setText(String.format("降低%s交易手续费降低至%s%%", channelName, channelUpgradeInfo.getNextRate()));
                    break;
                case 2:
                    tv_invitation_friend.setText("邀请好友");
                    tv_invitation_rate.setText(channelUpgradeInfo.getRemark());
                    break;
                case 3:
                    tv_invitation_friend.setText("邀请好友");
                    tv_invitation_needCount.setText("继续邀请好友\n降低其它支付方式");
                    tv_invitation_current_needCount.setText(String.format("当前邀请人数: %s人", channelUpgradeInfo.getCanUse()));
                    tv_invitation_rate.setText(channelUpgradeInfo.getRemark());
                    break;
            }
        }
    }

    @Override
    public void onLowRateSuccess(LowRateInfo info) {
        // Reloads so the panel shows the state after the rate change, then broadcasts the
        // channel-buy-list refresh action so receivers registered for it update too.
        loadData();
        sendBroadcast(new Intent(AppConfig.receiverChannelBuyListRefreshAction()));
    }

}
