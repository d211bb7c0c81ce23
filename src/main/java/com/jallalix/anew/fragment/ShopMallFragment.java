/*
 * Runs the mall tab: a pull-to-refresh scroll view holding a banner, a list of mall entries and a
 * top grid of shared entries, plus a phone-call flow guarded by the CALL_PHONE runtime permission.
 * initData creates the presenters and adapter and requests the grid list. The presenters report
 * back through the view and callback methods below, which fill the banner, list and grid. Taps on
 * entries go through startActivityByImageTextInfo. It records the tapped entry and the wanted rank
 * in fields, then either opens a screen directly or fires a request whose callback
 * (onGetUserLevelSuccess or resultPromoterOpenInfo) reads those fields to decide what to open.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.NonNull;

import android.view.View;
import android.widget.ScrollView;

import app.adapter.layout.LayoutListAdapter;
import app.adapter2.ShopMallAdapter;
import app.dialog.PromptDialog;
import app.fragment.listener.BannerItemClickListener;
import app.fragment.listener.ImageTextClickListener;
import app.fragment.listener.PermissionDeniedListener;
import app.fragment.listener.PermissionGrantedListener;
import app.fragment.listener.ShopMallCallPhoneListener;
import app.fragment.listener.ShopMallItemAdapter;
import app.fragment.listener.ShopMallItemClickListener;
import app.fragment.listener.ShopMallRefreshListener;
import app.generalize.presenter.PromoterOpenPresenter;
import app.mall.presenter.ShareIndexPresenter;
import app.mall.presenter.ShopMallIndexPresenter;
import app.mall.view.ShareIndexView;
import app.mall.view.ShopMallIndexView;
import app.mine.presenter.UserLevelPresenter;
import app.user.callback.UserLevelCallback;
import promoter.result.PromoterOpenInfoCallback;
import index.listener.ShopMallCallPhonePermission;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.model.entity.PromoterOpenInfo;
import com.jallalix.me.model.entity.UserLevelInfo;
import com.jallalix.me.model.response.ShopMallIndexResponse;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;
import com.jallalix.me.module.product.activity.ProductDetailActivity;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.MyListView;
import com.jallalix.me.widget.ShopMallBanner;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ShopMallFragment extends BaseFragment
        implements
        ShopMallIndexView,
        PromoterOpenInfoCallback,

        UserLevelCallback,
        ShareIndexView {
    /**
     * 商场
     */

    public ShopMallIndexPresenter shopMallIndexPresenter;
    public PtrScrollViewLayout ptr_scroll;
    public ShopMallBanner banner_shop_mall;
    public ScrollView sv_content;
    public MyListView mlv_shop_mall;
    /**
     * Guards the one-time delayed refresh in onHiddenChanged; nothing in this class sets it back
     * to false.
     */
    public boolean isLoaded;
    /**
     * Grid adapter, created only on the first non-null resultShareIndexData.
     */
    public LayoutListAdapter<ImageTextInfo> mAdapter;


    public ShopMallAdapter shopMallListAdapter;

    public MyGridView mGridView;
    public ShareIndexPresenter shareIndexPresenter;
    public PromoterOpenPresenter promoterOpenInfoPresenter;

    /**
     * The entry most recently passed to startActivityByImageTextInfo; resultPromoterOpenInfo reads
     * its target and URL.
     */
    public ImageTextInfo currentClickImageTextInfo;

    /**
     * Rank codes compared against UserLevelInfo.getType() in onGetUserLevelSuccess, so their
     * numeric order matters: promoter 4 < franchiser 5 < partner 6.
     */
    public int promoterRankType = 4;
    public int franchiserRankType = 5;
    public int partnerRankType = 6;


    public UserLevelPresenter userLevelPresenter;


    /**
     * Rank chosen in resultPromoterOpenInfo and passed to ProductDetailActivity; it keeps its
     * previous value when the returned type is not 4, 5 or 6.
     */
    public int type;
    /**
     * Selectindex is the rank the user asked for, compared in onGetUserLevelSuccess; typechange is
     * the rank handed to ProductDetailActivity when the user is below it. Every branch that issues
     * a rank request sets both to the same value.
     */
    public int Selectindex,typechange;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_shop_mall);
    }

    @Override
    public void findViewsId(View view) {

        ptr_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_scroll);
        banner_shop_mall = (ShopMallBanner) view.findViewById(R.id.banner_shop_mall);
        sv_content = (ScrollView) view.findViewById(R.id.sv_content);
        mlv_shop_mall = (MyListView) view.findViewById(R.id.mlv_shop_mall);
        mGridView = (MyGridView) view.findViewById(R.id.top_gird);

    }


    @Override
    public void initData() {
        // Must follow findViewsId, since it dereferences views found there.
        ptr_scroll.setTargetView(sv_content);

        shopMallIndexPresenter = new ShopMallIndexPresenter(this, this, this);

        promoterOpenInfoPresenter = new PromoterOpenPresenter(this, this, this);

        userLevelPresenter = new UserLevelPresenter(this, this, this);


        shareIndexPresenter = new ShareIndexPresenter(this, this, this);
        // The list for the logged-in user comes back through the ShareIndexView method
        // resultShareIndexData.
        shareIndexPresenter.loadShareList(App.getInstance().getLoginInfo().getId());


        // bindListener dereferences this adapter, so initData has to run before bindListener.
        shopMallListAdapter = new ShopMallAdapter();

        mlv_shop_mall.setAdapter(shopMallListAdapter);

        // 去掉焦点
        mlv_shop_mall.setFocusable(false);
        // The root view takes focus so that the non-focusable list inside the ScrollView does not
        // take it on layout.
        sv_content.getRootView().setFocusable(true);
        sv_content.getRootView().setFocusableInTouchMode(true);
        sv_content.getRootView().requestFocus();
    }

    /**
     * Single-button info dialog; onGetUserLevelSuccess uses it to show the current rank.
     */
    public void Prompt(String msg) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(msg)
                .setLeftButton("我知道了", null)
                .create().show();
    }

    @Override
    public void bindListener() {
        shopMallListAdapter.setListener(new ImageTextClickListener(this));

        ptr_scroll.setOnRefreshListener(new ShopMallRefreshListener(this));
    }


    /**
     * Shown before the system prompt when a rationale is due; each button hands the pending
     * PermissionRequest to its listener.
     */
    @OnShowRationale("android.permission.CALL_PHONE")
    public void showRationaleForCallPhone(final PermissionRequest request) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("拨打电话需要开启电话权限?")
                .setRightButton("开启", new PermissionGrantedListener(this, request))
                .setLeftButton("不开启", new PermissionDeniedListener(this, request))
                .create().show();
    }

    /**
     * Reached only once CALL_PHONE is held; it shows the customer phone string, and the dial
     * button is handled by ShopMallCallPhoneListener.
     */
    @NeedsPermission("android.permission.CALL_PHONE")
    public void callPhone() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(getString(R.string.customer_phone))
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("拨打", new ShopMallCallPhoneListener(this)).create().show();
    }

    @OnPermissionDenied("android.permission.CALL_PHONE")
    public void showCallPhoneDenied() {
        ToastUtils.showShortToast("拒绝电话权限无法拨打电话");
    }

    /**
     * With never-ask-again set, the system prompt can no longer appear, so the dialog points the
     * user to system settings instead.
     */
    @OnNeverAskAgain("android.permission.CALL_PHONE")
    public void onCallPhoneNeverAskAgain() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitle("无法拨打电话")
                .setMessage("请为".concat(getString(R.string.app_name).concat("去系统设置里开启电话权限")))
                .setRightButton("确定", null)
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the request code and grant results to ShopMallCallPhonePermission, then to the
        // superclass.
        ShopMallCallPhonePermission.onRequestCallPhoneResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dispatches on the entry's code and, for most codes, on its target, "APP" or "WEB". Example:
     * MALL_PROMOTER sets Selectindex and typechange to 4 and requests the user's rank. If that
     * rank comes back as 5, the user sees the current-rank prompt; if it comes back as 3,
     * ProductDetailActivity opens with 4. Unknown codes do nothing, but the entry is still
     * recorded.
     */
    public final void startActivityByImageTextInfo(ImageTextInfo imageTextInfo) {
        currentClickImageTextInfo = imageTextInfo;

        switch (imageTextInfo.getCode()) {
            case "MALL_FRANCHISER": //加盟
                // Set even for a WEB target, which issues no rank request, so typechange is
                // updated only on the APP path.
                Selectindex = franchiserRankType;
                if ("APP".equals(imageTextInfo.getTarget())) {
                    userLevelPresenter.loadUserRank(App.getInstance().getLoginInfo().getId(), franchiserRankType);
                    typechange=franchiserRankType;
                } else if ("WEB".equals(imageTextInfo.getTarget())) {
                    // The third argument is true only when the entry carries share info, which is
                    // also passed along.
                    WebActivity.start(context, imageTextInfo.getTargetUrl(),
                            imageTextInfo.getShareInfo() != null ? true : false, false,
                            imageTextInfo.getShareInfo());
                }
                break;
            case "MALL_CHANNEL_RATE":  //渠道费率
                if ("APP".equals(imageTextInfo.getTarget())) {
                    // No rank or open-info check on this path; the channel list opens directly.
                    ChannelBuyListActivity.start(context, true);
                } else if ("WEB".equals(imageTextInfo.getTarget())) {
                    WebActivity.start(context, imageTextInfo.getTargetUrl(),
                            imageTextInfo.getShareInfo() != null ? true : false, true,
                            imageTextInfo.getShareInfo());
                }
                break;
            case "MALL_PROMOTER":  //申请推广员
                Selectindex = promoterRankType;
                userLevelPresenter.loadUserRank(App.getInstance().getLoginInfo().getId(), promoterRankType);
                typechange=promoterRankType;
                break;
            case "MALL_PARTNER":  //合伙人
                Selectindex = partnerRankType;
                userLevelPresenter.loadUserRank(App.getInstance().getLoginInfo().getId(), partnerRankType);
                typechange=partnerRankType;
                break;
            case "MALL_PROMOTION_SPEND":  //申请赠送推广费
                if ("APP".equals(imageTextInfo.getTarget())) {
                    // The open-info request always asks with partnerRankType. The answer is handled in
                    // resultPromoterOpenInfo.
                    promoterOpenInfoPresenter.loadPromoterInfoByType(App.getInstance().getLoginInfo().getId(), partnerRankType);
                } else if ("WEB".equals(imageTextInfo.getTarget())) {
                    WebActivity.start(context, imageTextInfo.getTargetUrl(),
                            imageTextInfo.getShareInfo() != null ? true : false, true,
                            imageTextInfo.getShareInfo());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void resultShopMallIndexData(ShopMallIndexResponse shopMallIndexResponse) {

        // Only a non-empty banner list configures and starts the banner; with null or empty data
        // the banner is left as it was.
        if (shopMallIndexResponse.getBanner() != null && shopMallIndexResponse.getBanner().size() > 0) {

            banner_shop_mall.setAutoScrollEnable(true)
                    .setIndicatorShow(true)
                    .setSource(shopMallIndexResponse.getBanner())
                    .setPeriod(3L)
                    .startScroll();
            // The click listener gets the whole response, not just the banner list.
            banner_shop_mall.setOnItemClickL(new BannerItemClickListener(this, shopMallIndexResponse));
        }

        shopMallListAdapter.setItems(shopMallIndexResponse.getList(), true);

        // Ends the pull-to-refresh state once the data is applied.
        ptr_scroll.setRefreshing(false);

    }

    @Override
    public void resultShareIndexData(List<ImageTextInfo> list) {
        // A null list is ignored and the grid keeps what it had.
        if (list == null) {
            return;
        }
        System.out.println("-----------------------   ImageTextInfo" + list.toString());
        // Built only once. Later calls leave the existing adapter and the click listener in place,
        // and both still hold the first list.
        if (mAdapter == null) {
            mAdapter = new ShopMallItemAdapter(this, getContext(), list, R.layout.tiem_list_shop_yop);
            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener(new ShopMallItemClickListener(this, list));
        }
        System.out.println("------------------ resultShareIndexData " + list.toString());
    }

    /**
     * For APP targets, status 1 shows an already-promoter prompt, status 2 returns silently, and
     * any other status opens ProductDetailActivity with the returned rank. For WEB targets, the
     * status picks a code appended to the entry URL: status 0 gives "?code=0" and anything else
     * "?code=2".
     */
    @Override
    public void resultPromoterOpenInfo(PromoterOpenInfo promoterOpenInfo) {
        if ("APP".equals(currentClickImageTextInfo.getTarget())) {
            int status = promoterOpenInfo.getStatus();
            if (1 == status) { //已经成为推广员,不允许再购买
                new PromptDialog.PromptDialogBuilder(context)
                        .setTitleRes(R.string.dialog_title)
                        .setMessage("您已经是推广商了，无需再购买")
                        .setLeftButton("我知道了", null)
                        .create().show();
                return;
            }
            if (2 == status) {
                return;
            }
            int type = promoterOpenInfo.getType();
            if (type == promoterRankType) { //推广
                this.type = promoterRankType ;
            } else if (type == franchiserRankType) {
                this.type = franchiserRankType ;
            } else if (type == partnerRankType) { //合伙
                this.type = partnerRankType ;
            }

            ProductDetailActivity.start(context, 2, null, null, null, null, this.type);
        } else if ("WEB".equals(currentClickImageTextInfo.getTarget())) {
            int type;
            if (promoterOpenInfo.getStatus() == 0) {
                type = 0;// 0-还不是推广商,去申请
            } else {
                type = 2;
            }
            WebActivity.start(context,
                    currentClickImageTextInfo.getTargetUrl().concat("?code=").concat(String.valueOf(type)),
                    false, false, null);
        }
    }


    /**
     * The first time the fragment becomes visible, it starts a delayed refresh; later shows do not
     * refresh again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            //刷新数据
            if (!this.isLoaded) {
                ptr_scroll.onRefreshDelayed();
                this.isLoaded = true;
            }
        }
        super.onHiddenChanged(hidden);
    }


    /**
     * A null level is ignored. Example: with Selectindex 6 (partner), a user of type 6 or above
     * gets the prompt naming their rank, and a user of type 5 opens ProductDetailActivity with
     * typechange 6.
     */
    @Override
    public void onGetUserLevelSuccess(UserLevelInfo userLevelInfo) {
        if (userLevelInfo != null) {
            int type = userLevelInfo.getType();
            if (type >= Selectindex) {
                String promptString = "您已经是" + userLevelInfo.getRankName() + "了，如需升级，请联系客服";
                Prompt( promptString);
            }else if (type<Selectindex){
                ProductDetailActivity.start(context, 2, null, null, null, null,typechange);

            }
        }

    }
}
