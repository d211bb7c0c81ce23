/*
 * Shows the latest lottery results for one of two categories chosen by a pair of top tabs.
 * initData builds the adapter and asks the presenter for category "1". A tap on the other tab
 * restyles both tabs and asks for "2" or "1". Each result set arrives in initAdapter, which
 * replaces the list contents rather than appending. isTopL records which tab is current.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.layout.LayoutListAdapter;
import app.lottery.presenter.LotteryPresenter;
import app.news.ui.SigninAdapter;
import app.news.ui.SigninItemClickListener;
import app.lottery.view.LotteryView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.LotteryDatas;
import com.jallalix.me.model.entity.PastRecordsData;

import java.util.ArrayList;
import java.util.List;

/**
 * des:开奖查询
 */
public class SigninActivity extends BaseActivity implements View.OnClickListener, LotteryView {
    @BindView(R.id.list)
    public ListView mListView;
    @BindView(R.id.ll_top_l)
    public LinearLayout mLinearLayoutL;
    @BindView(R.id.ll_top_r)
    public LinearLayout mLinearLayoutR;
    @BindView(R.id.tv_l)
    public TextView mTvL;
    @BindView(R.id.tv_r)
    public TextView mTvR;
    @BindView(R.id.xian_l)
    public TextView mXxianL;
    @BindView(R.id.xian_r)
    public TextView mXxianR;

    public LayoutListAdapter<LotteryDatas.DataBean> mAdapter;

    public LotteryPresenter mPresenter;
    /**
     * True while the left tab, category "1", is selected, which matches the first query in
     * initData.
     */
    public boolean isTopL = true;

    public List<LotteryDatas.DataBean> data = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SigninActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void bindListener() {
        // Uses fields set by ButterKnife.bind in initContentView, so that must already have run.
        mLinearLayoutL.setOnClickListener(this);
        mLinearLayoutR.setOnClickListener(this);
    }

    @Override
    public void initAdapter(List<LotteryDatas.DataBean> mdata) {
        // Clear then add: the previous tab's rows are dropped, and an empty result leaves an empty
        // list.
        data.clear();
        data.addAll(mdata);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_singin);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("查询");
        initList();
        mPresenter = new LotteryPresenter(this, this, this);
        // The reply is handled by initAdapter, which needs the mAdapter built by initList just
        // above.
        mPresenter.queryLatestLottery("1");
    }

    public void initList() {
        mAdapter = new SigninAdapter(this, context, data, R.layout.item_signin);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new SigninItemClickListener(this));
    }

    /**
     * Same rule as in PastRecordsActivity: false for the four listed ids, true for any other.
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
    public void findViewsId() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_l:
                // A tap on the tab already selected does nothing, so no repeated query is sent;
                // isTopL flips only after the new query is issued.
                if (!isTopL) {
                    // The selected side gets 0xff0d6fb7 for its text and its xian view background;
                    // the other side gets 0xff020202 text and a transparent xian view.
                    mTvL.setTextColor(0xff0d6fb7);
                    mTvR.setTextColor(0xff020202);
                    mXxianL.setBackgroundColor(0xff0d6fb7);
                    mXxianR.setBackgroundColor(Color.TRANSPARENT);
                    mPresenter.queryLatestLottery("1");
                    isTopL = true;
                }
                break;
            case R.id.ll_top_r:
                if (isTopL) {
                    mTvR.setTextColor(0xff0d6fb7);
                    mTvL.setTextColor(0xff020202);
                    mXxianR.setBackgroundColor(0xff0d6fb7);
                    mXxianL.setBackgroundColor(Color.TRANSPARENT);
                    mPresenter.queryLatestLottery("2");
                    isTopL = false;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initPastRecordsAdapter(List<PastRecordsData.DataBean.ResultBean.LotteryResListBean> datas) {

    }

}
