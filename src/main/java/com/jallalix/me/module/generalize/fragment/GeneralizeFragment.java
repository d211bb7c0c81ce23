/*
 * Shows the promotion earnings page: today's, yesterday's and agent profit, a running total, and a
 * list of sub-users, with pull-to-refresh. GeneralizeIndexPresenter loads the data and returns it
 * through resultGeralizeIndexData, which formats each amount and fills the list adapter. The first
 * automatic refresh starts on the first show after a hide, guarded by isFirstLoad. Two buttons
 * open the promotion record screen and the channel purchase list.
 */
package com.jallalix.me.module.generalize.fragment;

import android.view.View;
import android.widget.TextView;

import app.adapter2.GeneralizeProfitAdapter;
import app.generalize.listener.GeneralizeProfitClickListener;
import app.generalize.listener.GeneralizeRefreshListener;
import app.generalize.presenter.GeneralizeIndexPresenter;
import promoter.result.GeneralizeIndexCallback;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.entity.GeneralizeIndexData;
import com.jallalix.me.module.generalize.GeneralizeRecordActivity;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.TextFormterUtil;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class GeneralizeFragment extends BaseFragment implements View.OnClickListener, GeneralizeIndexCallback {
    public View generalize_view_offset;
    public TextView generalize_tv_look_record;
    public PtrListViewLayout generalize_ptr;
    public TextView generalize_tv_go_generalize;
    /**
     * 今日分润
     */
    public TextView generalize_tv_today_money;
    /**
     * 昨日分润
     */
    public TextView generalize_tv_yesterday_money;
    /**
     * 上缴代理商
     */
    public TextView generalize_tv_proxy_money;

    public TextView generalize_tv_all;

    /**
     * Created in initData; this fragment, which implements GeneralizeIndexCallback, is passed for
     * all three constructor arguments.
     */
    public GeneralizeIndexPresenter generalizeIndexDataPresenter;

    public GeneralizeProfitAdapter generalizeListAdapter;

    /**
     * True until the fragment first becomes visible through onHiddenChanged. It then turns false,
     * so later shows do not start another automatic refresh.
     */
    public boolean isFirstLoad = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires on show and hide changes only, so a fragment that is added visible
        // and never hidden does not reach this branch.
        if (!hidden && isFirstLoad) {
            isFirstLoad = false;
            generalize_ptr.onRefreshDelayed();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void findViewsId(View parentView) {
        generalize_view_offset = parentView.findViewById(R.id.generalize_view_offset);
        generalize_tv_look_record = parentView.findViewById(R.id.generalize_tv_look_record);
        generalize_tv_today_money = parentView.findViewById(R.id.generalize_tv_today_money);
        generalize_tv_yesterday_money = parentView.findViewById(R.id.generalize_tv_yesterday_money);
        generalize_tv_proxy_money = parentView.findViewById(R.id.generalize_tv_proxy_money);
        generalize_tv_go_generalize = parentView.findViewById(R.id.generalize_tv_go_generalize);
        generalize_ptr = parentView.findViewById(R.id.generalize_ptr);
        generalize_tv_all = parentView.findViewById(R.id.generalize_tv_all);

    }

    @Override
    public void bindListener() {
        generalize_tv_look_record.setOnClickListener(this);
        generalize_tv_go_generalize.setOnClickListener(this);
        generalize_ptr.setOnRefreshListener(new GeneralizeRefreshListener(this));
        // Uses generalizeListAdapter, which initData creates; initData must have run before this
        // call, or the adapter is still null here.
        generalizeListAdapter.setListener(new GeneralizeProfitClickListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.fragment_generalize);
    }

    @Override
    public void initData() {
        generalizeIndexDataPresenter = new GeneralizeIndexPresenter(this, this,this);
        initOffsetViewHeight(generalize_view_offset);

        generalizeListAdapter = new GeneralizeProfitAdapter();
        generalize_ptr.setAdapter(generalizeListAdapter);

        // Puts a zero amount with the size-18 number style into each profit view, so the three
        // figures show ￥0.00 until the first result arrives.
        TextFormterUtil.setNumberTextStyle(generalize_tv_today_money, "￥0.00", 18);
        TextFormterUtil.setNumberTextStyle(generalize_tv_yesterday_money, "￥0.00", 18);
        TextFormterUtil.setNumberTextStyle(generalize_tv_proxy_money, "￥0.00", 18);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.generalize_tv_look_record: {// 查看推广记录
                GeneralizeRecordActivity.start(context);
            }
            break;// 查看推广记录

            case R.id.generalize_tv_go_generalize: {// 马上推广
                ChannelBuyListActivity.start(context, false);
            }
            break;// 马上推广
        }
    }


    /**
     * Fills the views from one result. The total goes straight into a format string after
     * conveterToYuan. The three daily figures also go through TextFormterUtil.formatMoney. Each of
     * those three is then restyled from its own current text, because setText replaced the styled
     * zero that initData put there. The sub-user list is set last.
     */
    @Override
    public void resultGeralizeIndexData(GeneralizeIndexData data) {
        // 累计收益
        generalize_tv_all.setText(String.format("￥%s", MoneyConveterUtil.conveterToYuan(data.getShareProfit())));
        // 今日分润
        generalize_tv_today_money.setText("￥" +
                TextFormterUtil.formatMoney(String.valueOf(MoneyConveterUtil.conveterToYuan(data.getTodayProfit()))));

        TextFormterUtil.setNumberTextStyle(generalize_tv_today_money,generalize_tv_today_money.getText().toString(), 18);
        // 昨日分润
        generalize_tv_yesterday_money.setText("￥" +
                TextFormterUtil.formatMoney(String.valueOf(MoneyConveterUtil.conveterToYuan(data.getYesterDayProfit()))));

        TextFormterUtil.setNumberTextStyle(generalize_tv_yesterday_money,generalize_tv_yesterday_money.getText().toString(), 18);
        // 上缴代理商
        generalize_tv_proxy_money.setText("￥" + TextFormterUtil.formatMoney(String.valueOf(MoneyConveterUtil.conveterToYuan(data.getAgentProfit()))));
        TextFormterUtil.setNumberTextStyle(generalize_tv_proxy_money,generalize_tv_proxy_money.getText().toString(), 18);

        // 设置list
        generalizeListAdapter.setItems(data.getSubUsers(), true);
        generalize_ptr.setRefreshing(true);
    }
}
