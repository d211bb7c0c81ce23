/*
 * Shows a paged news list with pull-to-refresh and load-more. initData builds the adapter over the
 * data list and asks the presenter for page 0. Each load-more asks for the next page, and a
 * refresh clears the list and starts again from page 0. Every page arrives in setNewsData, which
 * appends it and stops both spinners.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import app.adapter.layout.LayoutListAdapter;
import app.mall.presenter.IndexPresenter;
import app.mall.view.IndexView;
import app.news.ui.NewsListAdapter;
import app.news.ui.NewsListItemClickListener;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.HomeMessageData;
import com.jallalix.me.model.entity.HomeNewsData;
import com.jallalix.me.model.entity.HomeSceneryData;
import com.jallalix.me.model.entity.HomeSigninData;
import com.jallalix.me.model.entity.IndexData;

import java.util.ArrayList;
import java.util.List;

/**
 * des:新闻列表
 */
public class NewsListActivity extends BaseActivity implements IndexView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Index of the last page requested; it grows only through load-more and goes back to 0 on
     * refresh.
     */
    public int page = 0;
    public LayoutListAdapter<HomeNewsData.DataBean> mAdapter;
    public List<HomeNewsData.DataBean> data = new ArrayList<>();

    @BindView(R.id.list)
    public ListView mListView;
    @BindView(R.id.lv)
    public BGARefreshLayout lv;

    public IndexPresenter mPresenter;
    public String id;


    public static void start(Context context) {
        Intent intent = new Intent(context, NewsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_past_records);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("蚂郧学院");
        // The adapter has to exist before the first page can reach setNewsData, which notifies it.
        initList();
        lv.setDelegate(this);
        lv.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        mPresenter = new IndexPresenter(this, this, this);
        //获取新闻数据
        mPresenter.loadNewsPage(page);
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void findViewsId() {

    }

    @Override
    public void resultIndexData(IndexData mIndexData) {

    }

    @Override
    public void setNewsData(List<HomeNewsData.DataBean> newsData) {
        // Both spinners are stopped because this one callback ends the first load, a refresh and a
        // load-more alike.
        lv.endRefreshing();
        lv.endLoadingMore();
        // Rows are appended, so page 1 lands after page 0; a refresh relies on its own earlier
        // clear to avoid repeated rows.
        data.addAll(newsData);
        mAdapter.notifyDataSetChanged();
        System.out.println("--------------------- size : " + data.size());
        System.out.println("--------------------- size : " + data.toString() );
    }

    @Override
    public void setMessageData(List<HomeMessageData.DataBean> MessageData) {

    }

    @Override
    public void setSigninData(HomeSigninData.DataBean SigninData) {

    }

    @Override
    public void setSceneryData(List<HomeSceneryData.DataBean> SceneryData) {

    }

    public void initList() {
        mAdapter = new NewsListAdapter(this, context, data, R.layout.item_home_news2);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new NewsListItemClickListener(this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pre-increment: after the first load page is 0, so this stores and requests 1. Returning
        // true tells the layout that more is loading.
        mPresenter.loadNewsPage(++page);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing and notifying before the reload drops the old rows at once, and page resets so
        // the next load-more asks for 1 again.
        data.clear();
        mAdapter.notifyDataSetChanged();
        page = 0;
        mPresenter.loadNewsPage(page);
    }
}
