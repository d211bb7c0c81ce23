/*
 * Shows the draw history for one lottery id, page by page, with pull-to-refresh and load-more. The
 * id comes from the intent extra set by start, and initData then asks the presenter for page 0.
 * Load-more asks for the next page, and refresh clears the list and restarts at 0. Pages land in
 * initPastRecordsAdapter, which appends them to the adapter's list.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import app.adapter.layout.LayoutListAdapter;
import app.lottery.presenter.LotteryPresenter;
import app.news.ui.PastRecordsAdapter;
import app.lottery.view.LotteryView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.LotteryDatas;
import com.jallalix.me.model.entity.PastRecordsData;

import java.util.ArrayList;
import java.util.List;

/**
 * des:历史开奖
 */
public class PastRecordsActivity extends BaseActivity implements LotteryView, BGARefreshLayout.BGARefreshLayoutDelegate {
    public int page = 0;
    public LayoutListAdapter<PastRecordsData.DataBean.ResultBean.LotteryResListBean> mAdapter;
    public List<PastRecordsData.DataBean.ResultBean.LotteryResListBean> data = new ArrayList<>();

    @BindView(R.id.list)
    public ListView mListView;
    @BindView(R.id.lv)
    public BGARefreshLayout lv;
    public LotteryPresenter mPresenter;
    public String id;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PastRecordsActivity.class);
        // The "id" key must match the one initData reads back.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_past_records);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("历史开奖");
        initList();
        // Read before the first query, since every query sends this id.
        id = getIntent().getStringExtra("id");
        lv.setDelegate(this);
        lv.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        mPresenter = new LotteryPresenter(this, this, this);
        mPresenter.queryLotteryHistory(id, page);
    }

    public void initList() {
        mAdapter = new PastRecordsAdapter(this, context, data, R.layout.item_signin2);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void findViewsId() {

    }

    @Override
    public void initAdapter(List<LotteryDatas.DataBean> data) {

    }

    @Override
    public void initPastRecordsAdapter(List<PastRecordsData.DataBean.ResultBean.LotteryResListBean> datas) {
        // This callback serves the first load, refresh and load-more, so both spinners are
        // stopped.
        lv.endRefreshing();
        lv.endLoadingMore();
        // Rows are appended, not replaced; the refresh path clears the list first.
        data.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false for the four ids listed and true for every other id. A null id throws, because
     * a switch on a String dereferences it.
     */
    public boolean isColor(String ID) {
        switch (ID) {
            case "qxc":
            case "pls":
            case "plw":
            case "fcsd":
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pre-increment: from page 0 this requests page 1 and leaves page at 1.
        mPresenter.queryLotteryHistory(id, ++page);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Old rows go before page 0 is requested again, or they would stay above the new results.
        data.clear();
        mAdapter.notifyDataSetChanged();
        page = 0;
        mPresenter.queryLotteryHistory(id, page);
    }

}
