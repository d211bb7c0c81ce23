/*
 * Shows a paged list of custom adverts for one business type passed in by start, and can open a
 * share page. initData reads the extras and builds the requests and the adapter; bindListener
 * wires the listeners and triggers the first refresh. loadData and resultAdvertList share pageNo
 * to step through pages. A click on the right-hand bar text fetches share data, and
 * onLoanCardShareSuccess turns it into share text and opens it in WebActivity.
 */
package com.jallalix.me.module.advert;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter2.BusinessAdapter;
import app.advert.listener.CustomAdvertClickListener;
import app.advert.listener.CustomAdvertRefreshListener;
import app.advert.request.CustomAdvertListRequest;
import app.advert.request.LoanCardShareRequest;
import app.auth.callback.AdvertListCallback;
import app.auth.callback.LoanCardShareCallback;
import app.cache.UserSession;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.AdvertInfo;
import com.jallalix.me.model.entity.LoanCardShareInfo;
import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.widget.refresh.PtrRecycleryViewLayout;

import java.util.List;

/**
 * 推广列表
 */

public class CustomAdvertActivity extends BaseActivity implements View.OnClickListener, AdvertListCallback, LoanCardShareCallback {

    public String title;
    public int businessType;

    public int Type;

    // 列表
    public CustomAdvertListRequest advertListPresenter;
    public int pageNo = 1;
    public PtrRecycleryViewLayout refresh_ptr_mpfl;
    public BusinessAdapter advertListAdapter;

    // 获得分享信息
    public LoanCardShareRequest loanCardSharePresenter;

    /**
     * Puts "title" and "businessType" into the intent, the same keys that initData reads.
     */
    public static void start(Context context, String title, int businessType) {
        Intent intent = new Intent(context, CustomAdvertActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("businessType", businessType);
        context.startActivity(intent);
    }

    @Override
    public void findViewsId() {
        refresh_ptr_mpfl = (PtrRecycleryViewLayout) findViewById(R.id.refresh_ptr_mpfl);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.view_refresh_recycler_view);
    }

    /**
     * Depends on initData having created advertListAdapter first, or setListener fails with a
     * NullPointerException.
     */
    @Override
    public void bindListener() {
        navigationbar.setRightTextViewClickListener(this);
        advertListAdapter.setListener(new CustomAdvertClickListener(this));
        refresh_ptr_mpfl.setOnLoadingListener(new CustomAdvertRefreshListener(this));

        // Triggers the first load only after the refresh listener is attached, so the first page
        // follows the normal refresh path.
        refresh_ptr_mpfl.onRefreshDelayed();
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        // Uses -1 when the extra is absent, and that value is sent with every list and share
        // request.
        businessType = getIntent().getIntExtra("businessType", -1);
        // The right-hand text is never made visible here, even though its click listener is
        // registered.
        navigationbar.setTitle(title);

        // This activity is the callback for both requests, so their results come back to the two
        // handler methods below.
        advertListPresenter = new CustomAdvertListRequest(this, this, this);
        loanCardSharePresenter = new LoanCardShareRequest(this, this, this);

        advertListAdapter = new BusinessAdapter();
        refresh_ptr_mpfl.setAdapter(advertListAdapter);
    }

    // 数据加载 isRef = true 从头开始刷新，否则再后面累加，手动刷新， 自动刷新用onRefreshDelayed
    public final void loadData(boolean isRef){
        // A refresh restarts at page 1, and a load-more reuses the page left by the last result;
        // after one full page pageNo is 2, so loadData(false) requests page 2.
        pageNo = isRef ? 1 : pageNo;
        // Requests 15 items per page from the custom advert list.
        advertListPresenter.requestCustomAdvertList(businessType, pageNo, 15, 1);
    }

    /**
     * The first-page flag is computed before pageNo is advanced, so it describes the page just
     * received.
     */
    @Override
    public void resultAdvertList(List<AdvertInfo> advertInfos) {
        // 刷新头部， 或者 下啦自动加载
        advertListAdapter.setItems(advertInfos, pageNo == 1);
        // Advances only on a non-empty page; a null or empty result keeps pageNo, so the next load
        // requests that page again.
        if (advertInfos != null && advertInfos.size() > 0) {
            pageNo++;
        }
        // Sends true exactly when nothing came back, and false when at least one item was
        // received.
        refresh_ptr_mpfl.setRefreshing(advertInfos == null || advertInfos.size() == 0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_tv_right:
                // Dereferences the login info at once, so a logged-in user is required.
                loanCardSharePresenter.requestLoanCardShare(App.getInstance().getLoginInfo().getId(), businessType, null);
                break;
        }
    }


    @Override
    public void onLoanCardShareSuccess(LoanCardShareInfo response) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("办卡就用" + this.getString(R.string.app_name));
        // Uses the app name when the session has no user.
        String userName = userInfo != null ? userInfo.getUserName() : this.getString(R.string.app_name);
        shareInfo.setContent("我是" + userName + "邀请你办理最新大额信用卡，内部信用卡资格，3分钟出结果。");
        // The page URL is both the shared link and the address WebActivity opens.
        shareInfo.setLink(response.getPageUrl());
        WebActivity.start(context, response.getPageUrl(), true, true, shareInfo);
    }

}
