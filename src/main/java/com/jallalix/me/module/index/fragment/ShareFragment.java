/*
 * Shows a pull-to-refresh list of share entries and opens the page an entry points to when it is
 * tapped. ShareIndexPresenter delivers the list to resultShareIndexData, and taps reach
 * startActivityByImageTextInfo through ShareImageTextClickListener. Most entries open a web page
 * or native screen at once. The promotion-fund entry first asks PromoterOpenPresenter for the
 * user's open status and finishes in resultPromoterOpenInfo. The tapped entry is kept in a field
 * between those two calls, so the callback acts on the entry tapped last.
 */
package com.jallalix.me.module.index.fragment;

import android.view.View;

import app.adapter2.ShareIndexAdapter;
import app.generalize.presenter.PromoterOpenPresenter;
import promoter.result.PromoterOpenInfoCallback;
import index.listener.ShareImageTextClickListener;
import index.listener.ShareRefreshListener;
import app.mall.presenter.ShareIndexPresenter;
import app.mall.view.ShareIndexView;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.model.entity.PromoterOpenInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.generalize.GeneralizeShareActivity;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.List;

/**
 * 分享页面
 */

public class ShareFragment extends BaseFragment implements ShareIndexView, PromoterOpenInfoCallback {

    public PtrListViewLayout refresh_ptr_plvl;
    /**
     * True once a first load has been started. initData sets it, so onHiddenChanged does not start
     * a second one.
     */
    public boolean isLoaded = false;

    public ShareIndexAdapter shareListAdapter;
    public ShareIndexPresenter shareIndexPresenter;
    /**
     * The last tapped entry, read later by resultPromoterOpenInfo. It is null until the first tap.
     */
    public ImageTextInfo currentClickImageTextInfo;
    public PromoterOpenPresenter promoterOpenInfoPresenter;

    @Override
    public void bindListener() {
        shareListAdapter.setListener(new ShareImageTextClickListener(this));
        refresh_ptr_plvl.setOnRefreshListener(new ShareRefreshListener(this));
    }

    @Override
    public void findViewsId(View v) {
        refresh_ptr_plvl = (PtrListViewLayout) v.findViewById(R.id.refresh_ptr_plvl);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.view_refresh_list_view);
    }

    @Override
    public void initData() {
        // This fragment is passed for all three arguments. Results come back through the
        // ShareIndexView and PromoterOpenInfoCallback methods below.
        shareIndexPresenter = new ShareIndexPresenter(this, this, this);
        promoterOpenInfoPresenter = new PromoterOpenPresenter(this, this, this);

        shareListAdapter = new ShareIndexAdapter();
        refresh_ptr_plvl.setAdapter(shareListAdapter);
        // IndexActivity adds the tab already shown, so no onHiddenChanged comes for its first
        // showing: the first load starts here (after the delay, once bindListener has run).
        refresh_ptr_plvl.onRefreshDelayed();
        isLoaded = true;
    }

    /**
     * 方便fragment懒加载
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Only the first showing starts a load. Later showings keep the list already shown.
            if (!isLoaded) {
                refresh_ptr_plvl.onRefreshDelayed();
                isLoaded = true;
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 点击分享的点击事件
     */
    public final void startActivityByImageTextInfo(ImageTextInfo imageTextInfo) {
        currentClickImageTextInfo = imageTextInfo;
        // getCode must not be null, since a switch on a null String throws NullPointerException. A
        // code matching no case, or a target its case does not handle, opens nothing.
        switch (imageTextInfo.getCode()) {
            case "SHARE_REGISTER": {//为他人开户
                if ("WEB".equals(imageTextInfo.getTarget())) {
                    WebActivity.start(context, imageTextInfo.getTargetUrl(), imageTextInfo.getShareInfo() != null, true,
                            imageTextInfo.getShareInfo());
                }
            }
            break;
            case "SHARE_QR_CODE": {//分享我的专属二维码
                if ("APP".equals(imageTextInfo.getTarget())) {//跳转原生
                    GeneralizeShareActivity.start(context);
                } else if ("WEB".equals(imageTextInfo.getTarget())) {//跳转到链接
                    WebActivity.start(context, imageTextInfo.getTargetUrl(), imageTextInfo.getShareInfo() != null, true,
                            imageTextInfo.getShareInfo());
                }
            }
            break;
            case "SHARE_CREDIT_CARD": {//快速申请我的信用卡
                if ("WEB".equals(imageTextInfo.getTarget())) {
                    WebActivity.start(context, imageTextInfo.getTargetUrl(), imageTextInfo.getShareInfo() != null, true,
                            imageTextInfo.getShareInfo());
                }
            }
            break;
            case "SHARE_PROMOTION_FUND": {//查看推广基金
                // No page opens here. The page is chosen once the fund status arrives in
                // resultPromoterOpenInfo, using the entry stored above. This expects login info to
                // be present for the id.
                promoterOpenInfoPresenter.loadPromoterInfo(App.getInstance().getLoginInfo().getId());
            }
            break;
        }
    }

    //获取分享列表集合
    @Override
    public void resultShareIndexData(List<ImageTextInfo> datas) {
        shareListAdapter.setItems(datas, true);
        // Refreshing is passed true for a null or empty list, and false once at least one entry
        // arrives.
        refresh_ptr_plvl.setRefreshing(datas == null || datas.size() == 0);
    }

    //获取推广基金开通状态
    @Override
    public void resultPromoterOpenInfo(PromoterOpenInfo promoter) {
        // Only WEB entries open anything. For those, the URL gets a code query parameter: status 0
        // gives code 0 and any other status gives 2, so target URL u with status 1 becomes
        // u?code=2. Unlike the other web starts, the fourth argument here is false.
        if ("WEB".equals(currentClickImageTextInfo.getTarget())) {
            int i = 0;
            if (promoter.getStatus() == 0) {
                i = 0;
            } else {
                i = 2;
            }
            WebActivity.start(context, currentClickImageTextInfo.getTargetUrl().concat("?code=").concat(String.valueOf(i)),
                    currentClickImageTextInfo.getShareInfo() != null, false, currentClickImageTextInfo.getShareInfo());
        }
    }
}
