/*
 * Runs the promotion screen. initData looks up views, creates four presenters that report back
 * through this class's callback methods, starts a delayed pull-to-refresh and sends an ApiClient
 * request of type 8 whose answer goes to ShareDataHandler. Tapping a list item goes through
 * startActivityByImageTextInfo, which records the item and then either opens a page or asks a
 * presenter for the user's rank or open status. Those answers arrive in onGetUserLevelSuccess and
 * resultPromoterOpenInfo, which read fields set by that earlier tap. resultShopMallIndexData fills
 * the banner and list and ends the refresh.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.BannerItemClickListener;
import app.listener.ImageTextItemClickListener;
import app.listener.ShareDataHandler;
import app.listener.ShopMallRefreshListener;
import app.net.ApiClient;
import app.adapter2.ShopMallAdapter;
import app.adapter.layout.LayoutListAdapter;
import app.dialog.PromptDialog;
import app.mine.presenter.UserLevelPresenter;
import app.user.callback.UserLevelCallback;
import app.mall.presenter.ShareIndexPresenter;
import app.mall.presenter.ShopMallIndexPresenter;
import app.mall.view.ShareIndexView;
import app.mall.view.ShopMallIndexView;
import app.generalize.presenter.PromoterOpenPresenter;
import promoter.result.PromoterOpenInfoCallback;

import com.jallalix.anew.bean.Share;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.model.entity.PromoterOpenInfo;
import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.entity.UserLevelInfo;
import com.jallalix.me.model.response.ShopMallIndexResponse;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.generalize.GeneralizeShareActivity;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;
import com.jallalix.me.module.product.activity.ProductDetailActivity;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.MyListView;
import com.jallalix.me.widget.ShopMallBanner;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//推广界面！
public class MyGeneralize extends BaseActivityNew implements ShopMallIndexView,PromoterOpenInfoCallback,UserLevelCallback,ShareIndexView {

    @BindView(R.id.code)
    public LinearLayout code;
    @BindView(R.id.register)
    public LinearLayout register;
    public PtrScrollViewLayout ptr_scroll;
    public ShopMallBanner banner_shop_mall;
    public ScrollView sv_content;
    public MyListView mlv_shop_mall;
    public ShopMallIndexPresenter shopMallIndexPresenter;
    public PromoterOpenPresenter promoterOpenInfoPresenter;
    public ShopMallAdapter shopMallListAdapter;
    public LayoutListAdapter<ImageTextInfo> mAdapter;
    public MyGridView mGridView;
    public boolean isLoaded;
    /**
     * Rank type that resultPromoterOpenInfo passes to ProductDetailActivity; it keeps its value
     * between calls.
     */
    public int type;
    /**
     * Rank codes 4, 5 and 6 are compared against types returned by the server and sent back with
     * requests.
     */
    public int promoterRankType=4;
    public int franchiserRankType=5;
    public UserLevelPresenter userLevelPresenter;
    /**
     * Rank type of the last tapped rank item; onGetUserLevelSuccess compares the user's level
     * against it.
     */
    public int Selectindex;
    public int partnerRankType=6;
    public ShareIndexPresenter shareIndexPresenter;
    public ImageTextInfo imageTextInfo;
    /**
     * Item from the most recent tap. resultPromoterOpenInfo dereferences it, so that callback must
     * come after a tap.
     */
    public ImageTextInfo currentClickImageTextInfo;
    /**
     * Rank type forwarded to ProductDetailActivity when the user's level is below Selectindex.
     */
    public int typechange;
    public Share.DataBean dataBean;

    //提示框
    public void Prompt(String prompt) {
        //创建弹框
        new PromptDialog.PromptDialogBuilder(context
        ).setTitleRes(R.string.dialog_title)
                .setMessage(prompt)
                .setLeftButton("我知道了", null)
                .create().show();
    }

    @Override
    public void bindListener() {
        // Needs shopMallListAdapter and ptr_scroll to be non-null, and they are only assigned in
        // initData.
        shopMallListAdapter.setListener(new ImageTextItemClickListener(this));
        ptr_scroll.setOnRefreshListener(new ShopMallRefreshListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.mygeneralize);
        // Fills code and register through MyGeneralize_ViewBinding; initData sets click listeners
        // on them, so this binding must happen first.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("推广");
        setTitleRight("推广记录");
        // Taps on the right title text reach onClick under the id navigation_bar_tv_right.
        navigationbar.getRightTextView().setOnClickListener(this);
        ptr_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_scroll);
        banner_shop_mall = (ShopMallBanner) findViewById(R.id.banner_shop_mall);
        sv_content = (ScrollView) findViewById(R.id.sv_content);
        mlv_shop_mall = (MyListView) findViewById(R.id.mlv_shop_mall);
        mGridView = (MyGridView) findViewById(R.id.top_gird);
        ptr_scroll.setTargetView(sv_content);
        // Each presenter gets this activity three times; its results come back through the
        // matching view or callback interface this class implements.
        shopMallIndexPresenter = new ShopMallIndexPresenter(this,this,this);
        promoterOpenInfoPresenter = new PromoterOpenPresenter(this,this,this);
        userLevelPresenter = new UserLevelPresenter(this,this,this);
        shareIndexPresenter = new ShareIndexPresenter(this,this,this);
        shopMallListAdapter = new ShopMallAdapter();
        mlv_shop_mall.setAdapter(shopMallListAdapter);
        mlv_shop_mall.setFocusable(false);

        /* 获取ScrollView rootView，并给它设置焦点，避免scrollview自动滑动到底部。*/
        sv_content.getRootView().setFocusable(true);
        sv_content.getRootView().setFocusableInTouchMode(true);
        sv_content.getRootView().requestFocus();
        // Starts a refresh whose spinner is stopped by setRefreshing(false) in
        // resultShopMallIndexData.
        ptr_scroll.onRefreshDelayed();
        code.setOnClickListener(this);
        register.setOnClickListener(this);
        getData();

    }
    private void getData() {
        //请求服务器
        Map<String, String> params = new HashMap<String, String>();
        // getLoginInfo() is dereferenced directly, so a user must be logged in; the id becomes a
        // string by concatenation with "".
        params.put("userId", App.getInstance().getLoginInfo().getId()+"");
        ApiClient.getInstance().requestByType(params, 8, new ShareDataHandler(MyGeneralize.this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds again after super.onCreate, so code and register are reassigned to the views with
        // the same ids.
        ButterKnife.bind(this);
    }

    //设置监听事件！
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_tv_right:
                    startActivity(new Intent(this,ShareBenefit.class));
               break;
            case R.id.code:
                GeneralizeShareActivity.start(context);
                break;
            case R.id.register:
                // The register button does nothing while dataBean is null.
                if(dataBean!=null){
                    ShareInfo shareInfo1=null;
                    // Copies the share bean into a ShareInfo with the local share icon. Without a
                    // share bean, shareInfo1 stays null and the page opens as not shareable.
                    Share.DataBean.ShareInfoBean shareInfo = dataBean.getShareInfo();
                    if(shareInfo!=null){
                        shareInfo1=new ShareInfo();
                        shareInfo1.setContent(shareInfo.getContent());
                        shareInfo1.setImage(shareInfo.getImage());
                        shareInfo1.setImageResId(R.mipmap.share_icon);
                        shareInfo1.setLink(shareInfo.getLink());
                        shareInfo1.setTitle(shareInfo.getTitle());
                    }
                    WebActivity.start(context, dataBean.getTargetUrl(), dataBean.getShareInfo()!=null, true,shareInfo1);
                }
                break;
        }
    }

    @Override
    public void resultShopMallIndexData(ShopMallIndexResponse shopMallIndexResponse) {
        // A null response throws here. The banner is set up only for a non-empty list, but the
        // list update and the end of the refresh always run.
        if(null != shopMallIndexResponse.getBanner()&&shopMallIndexResponse.getBanner().size()>0){
            ShopMallBanner shopMallBanner = banner_shop_mall.setAutoScrollEnable(true).setIndicatorShow(true);
            shopMallBanner.setSource(shopMallIndexResponse.getBanner()).setPeriod(3L).startScroll();
            banner_shop_mall.setOnItemClickL(new BannerItemClickListener(this,shopMallIndexResponse));
        }

        //添加到适配器中
        shopMallListAdapter.setItems(shopMallIndexResponse.getList(),true);

        //设置下拉刷新结束
        ptr_scroll.setRefreshing(false);
    }

    @Override
    public void resultPromoterOpenInfo(PromoterOpenInfo promoterOpenInfo) {
        // For target APP: status 1 shows an already-a-promoter dialog and status 2 returns
        // silently. Any other status picks the type and opens the product page, for example status
        // 0 with type 5 opens it with 5.
        if("APP".equals(currentClickImageTextInfo.getTarget())) {
            if (1 == promoterOpenInfo.getStatus()) {
                new PromptDialog.PromptDialogBuilder(context
                )
                        .setTitleRes(R.string.dialog_title)
                        .setMessage("您已经是推广商了，无需再购买")
                        .setLeftButton("我知道了", null)
                        .create().show();
                return;

            } else if (2 == promoterOpenInfo.getStatus()) {
                return;
            } else {
                // A type other than promoterRankType, franchiserRankType or partnerRankType leaves type at
                // its previous value, which starts at 0.
                if(promoterOpenInfo.getType()==promoterRankType){
                    type=promoterRankType;
                }else if(promoterOpenInfo.getType()==franchiserRankType){
                    type=franchiserRankType;
                }else if(promoterOpenInfo.getType()==partnerRankType){
                    type=partnerRankType;
                }
            }
            ProductDetailActivity.start(context, 2,null,null,null, null,type);

        } else if("WEB".equals(currentClickImageTextInfo.getTarget())) {
            // Status 0 gives code 0 and any other status gives 2, added as a query, for example
            // status 1 gives url?code=2.
            int status = 0 == promoterOpenInfo.getStatus() ? 0 : 2;

            WebActivity.start(context, currentClickImageTextInfo.getTargetUrl().concat("?code=").concat(String.valueOf(status)),false, false,null);
        }
    }

    @Override
    public void onGetUserLevelSuccess(UserLevelInfo userLevelInfo) {
        if(userLevelInfo!=null){
            // This local type hides the field type, which stays unchanged here.
            int type = userLevelInfo.getType();
            // Example: Selectindex 5 from the franchiser item and a user of type 4 opens the
            // product page with typechange 5, while a user of type 5 or 6 gets the prompt instead.
            if (type>=Selectindex){
                Prompt("您已经是"+userLevelInfo.getRankName()+"了，如需升级，请联系客服");
            }else if(type<Selectindex){
                ProductDetailActivity.start(context, 2,null,null,null, null, typechange);
            }
        }
    }

    //列表按钮跳转
    public final void startActivityByImageTextInfo(ImageTextInfo imageTextInfo){
        // Stored before dispatch so that the async callbacks know which item was tapped.
        currentClickImageTextInfo  = imageTextInfo;
        int pyte=-1;
        // Maps the item code to an index; an unknown code leaves -1 and nothing happens. A null
        // code throws, because switch on a String dereferences it.
        switch (imageTextInfo.getCode()) {
            case "MALL_FRANCHISER":
                pyte= 0;
                break;
            case "MALL_CHANNEL_RATE":
                pyte= 1;
                break;
            case "MALL_PROMOTER":
                pyte= 2;
                break;
            case "MALL_PARTNER":
                pyte= 3;
                break;
            case "MALL_PROMOTION_SPEND":
                pyte= 4;
                break;
        }
        switch (pyte){
            case 0:
                // Selectindex is set for either target, but typechange is set only on the APP
                // path.
                Selectindex=franchiserRankType;
                if("APP".equals(currentClickImageTextInfo.getTarget())) {
                    userLevelPresenter.loadUserRank(App.getInstance().getLoginInfo().getId(),franchiserRankType);
                    typechange=franchiserRankType;
                } else if("WEB".equals(currentClickImageTextInfo.getTarget())) {
                    WebActivity.start(context, currentClickImageTextInfo.getTargetUrl(),currentClickImageTextInfo.getShareInfo()!=null, false,currentClickImageTextInfo.getShareInfo());
                }
                break;
            case 1:
                // This case leaves Selectindex and typechange untouched.
                if("APP".equals(imageTextInfo.getTarget())) {
                    ChannelBuyListActivity.start(context,true);
                } else if("WEB".equals(imageTextInfo.getTarget())) {
                    WebActivity.start(context, imageTextInfo.getTargetUrl(),imageTextInfo.getShareInfo()!=null, true,imageTextInfo.getShareInfo());
                }
                break;
            case 2:
                // Cases 2 and 3 query the rank whatever the item's target.
                Selectindex=promoterRankType;
                userLevelPresenter.loadUserRank(App.getInstance().getLoginInfo().getId(),promoterRankType);
                typechange=promoterRankType;
                break;
            case 3:
                Selectindex=partnerRankType;
                userLevelPresenter.loadUserRank(App.getInstance().getLoginInfo().getId(),partnerRankType);
                typechange=partnerRankType;
                break;
            case 4:
                if("APP".equals(imageTextInfo.getTarget())) {
                    // Asks for open info for partnerRankType (6); the answer lands in
                    // resultPromoterOpenInfo, which reads currentClickImageTextInfo.
                    promoterOpenInfoPresenter.loadPromoterInfoByType(App.getInstance().getLoginInfo().getId(),partnerRankType);
                } else if("WEB".equals(imageTextInfo.getTarget())) {
                    WebActivity.start(context, imageTextInfo.getTargetUrl(),imageTextInfo.getShareInfo()!=null, true,imageTextInfo.getShareInfo());
                }
                break;
        }
    }

    @Override
    public void resultShareIndexData(List<ImageTextInfo> imageTextInfos) {
        // Takes the second entry; a list with fewer than two items leaves imageTextInfo as it was.
        if (imageTextInfos == null || imageTextInfos.size() < 2) {
            return;
        }
        imageTextInfo = imageTextInfos.get(1);
        System.out.println("------------------ resultShareIndexData "+imageTextInfos.toString());
    }
}
