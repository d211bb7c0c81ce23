/*
 * Shows a paged list of adverts for one business type passed in by start, and can open a share
 * page for it. initData reads the extras, builds the request objects and the adapter; bindListener
 * then wires the listeners and starts the first refresh. Paging works through the shared pageNo:
 * loadData chooses the page to request, and resultAdvertList hands each page to the adapter and
 * advances pageNo. Tapping the right-hand bar text requests share data, and onLoanCardShareSuccess
 * builds the share text and opens the page in WebActivity.
 */
package com.jallalix.me.module.advert;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter2.BusinessAdapter;
import app.advert.listener.AdvertClickListener;
import app.advert.listener.AdvertRefreshListener;
import app.advert.request.AdvertListRequest;
import app.advert.request.LoanCardShareRequest;
import app.auth.callback.AdvertListCallback;
import app.auth.callback.LoanCardShareCallback;
import app.cache.UserSession;
import app.mine.presenter.UserLevelPresenter;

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

public class AdvertActivity extends BaseActivity implements View.OnClickListener, AdvertListCallback, LoanCardShareCallback {

    public String title;
    public int businessType;

    public int Type;

    // 列表
    public AdvertListRequest advertListPresenter;
    public int pageNo = 1;
    public PtrRecycleryViewLayout refresh_ptr_mpfl;
    public BusinessAdapter advertListAdapter;

    public UserLevelPresenter userLevelPresenter;

    // 获得分享信息
    public LoanCardShareRequest loanCardSharePresenter;

    /**
     * The extra keys "title" and "businessType" must match the ones initData reads back.
     */
    public static void start(Context context, String title, int businessType) {
        Intent intent = new Intent(context, AdvertActivity.class);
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
     * Uses advertListAdapter, which initData creates, so initData must run first or setListener
     * throws a NullPointerException.
     */
    @Override
    public void bindListener() {
        navigationbar.setRightTextViewClickListener(this);
        advertListAdapter.setListener(new AdvertClickListener(this));
        refresh_ptr_mpfl.setOnLoadingListener(new AdvertRefreshListener(this));

        // Starts the first load once the listeners are wired, so the opening page arrives through
        // the same path as later refreshes.
        refresh_ptr_mpfl.onRefreshDelayed();
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        // Falls back to -1 when the extra is missing; that value then goes out with every list and
        // share request.
        businessType = getIntent().getIntExtra("businessType", -1);
        navigationbar.setTitle(title);
        // Only business type 1 shows the right-hand text, so only then can the share click happen.
        if (1 == businessType){
            navigationbar.setRightText("推广");
            navigationbar.setRightTextViewShow(true);
        }

        // Both request objects get this activity as their callback, so results return to
        // resultAdvertList and onLoanCardShareSuccess.
        advertListPresenter = new AdvertListRequest(this, this, this);
        loanCardSharePresenter = new LoanCardShareRequest(this, this, this);

        advertListAdapter = new BusinessAdapter();
        refresh_ptr_mpfl.setAdapter(advertListAdapter);
    }

    // 数据加载 isRef = true 从头开始刷新，否则再后面累加，手动刷新， 自动刷新用onRefreshDelayed
    public final void loadData(boolean isRef){
        // A refresh resets to page 1; a load-more keeps the page already advanced by the last
        // result. With two pages loaded pageNo is 3, so loadData(false) asks for page 3 and
        // loadData(true) for page 1.
        pageNo = isRef ? 1 : pageNo;
        // Asks for 15 items per page.
        advertListPresenter.requestAdvertList(businessType, pageNo, 15, 1);
    }

    /**
     * Passes pageNo == 1 to the adapter before pageNo is advanced, so the flag tells whether this
     * response is the first page.
     */
    @Override
    public void resultAdvertList(List<AdvertInfo> advertInfos) {
        // 刷新头部， 或者 下啦自动加载
        advertListAdapter.setItems(advertInfos, pageNo == 1);
        // Moves on only after a non-empty page: 15 items on page 1 make pageNo 2, while an empty
        // page leaves pageNo as it was, so the next load asks for the same page again.
        if (advertInfos != null && advertInfos.size() > 0) {
            pageNo++;
        }
        // Passes true exactly when the list is null or empty, and false whenever at least one item
        // arrived.
        refresh_ptr_mpfl.setRefreshing(advertInfos == null || advertInfos.size() == 0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_tv_right:
                // Assumes a login is present, since getLoginInfo() is dereferenced at once.
                loanCardSharePresenter.requestLoanCardShare(App.getInstance().getLoginInfo().getId(), businessType, null);
                break;
        }
    }


    @Override
    public void onLoanCardShareSuccess(LoanCardShareInfo response) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("办卡就用" + this.getString(R.string.app_name));
        // With no user in the session the app name is used, so the share text always has a name.
        String userName = userInfo != null ? userInfo.getUserName() : this.getString(R.string.app_name);
        shareInfo.setContent("我是" + userName + "邀请你办理最新大额信用卡，内部信用卡资格，3分钟出结果。");
        // The same page URL serves as the shared link and as the address WebActivity opens.
        shareInfo.setLink(response.getPageUrl());
        WebActivity.start(context, response.getPageUrl(), true, true, shareInfo);
    }

}
