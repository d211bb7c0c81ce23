/*
 * Channel purchase list, opened in either the normal or the "my channels" mode chosen by the
 * boolean extra set in start. initData reads that flag, sets up the navigation bar, presenters and
 * adapter, asks for payment methods and registers a refresh receiver. resultPaymentList drops
 * disabled methods, selects the first remaining one and auto-refreshes the list.
 * resultChannelBuyList then fills the adapter and, in normal mode with no channels, shows an
 * invite row instead. The receiver registered in initData is unregistered in onDestroy, and any
 * broadcast carrying its action triggers another auto-refresh.
 */
package com.jallalix.me.module.product.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import app.adapter2.ChannelBuyAdapter;
import app.account.PaymentMethodPresenter;
import app.callback.PaymentListListener;
import app.product.buy.ChannelBuyItemClickListener;
import app.product.buy.ChannelBuyRefreshListener;
import app.product.buy.PayTypeSelectListener;
import app.mall.order.ChannelBuyPresenter;
import app.mall.callback.ChannelBuyCallback;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.ChannelBuyInfo;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.widget.pagerview.PaymentMethodPagerView;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 通道购买列表
 */
public class ChannelBuyListActivity extends BaseActivity implements View.OnClickListener, PaymentListListener, ChannelBuyCallback {

    public PaymentMethodPagerView pager_view_payment_method;
    public PtrListViewLayout ptr_channel_list;

    public PaymentMethodPresenter paymentMethodListPresenter;
    public ChannelBuyPresenter channelBuyPresenter;

    /**
     * The channel list adapter.
     */
    public ChannelBuyAdapter channelListAdatper;

    /**
     * The current pay type.
     */
    public int currentPayTradeWay;

    /**
     * The is my channel.
     */
    public boolean isMyChannel = false;

    /**
     * The refresh data broadcast.
     */
    public ChannelListRefreshReceiver refreshDataReceiver;

    /**
     * 启动界面
     *
     * @param context
     * @param isMyChannel
     */
    public static void start(Context context, boolean isMyChannel) {
        Intent intent = new Intent(context, ChannelBuyListActivity.class);
        // The key must match the one read in initData, where a missing extra means normal mode.
        intent.putExtra("isMyChannel", isMyChannel);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_channel_list);
    }


    @Override
    public void findViewsId() {
        pager_view_payment_method = (PaymentMethodPagerView) findViewById(R.id.pager_view_payment_method);
        ptr_channel_list = (PtrListViewLayout) findViewById(R.id.ptr_channel_list);
    }

    @Override
    public void bindListener() {
        // Tapping the right text calls onClick, which opens this screen in "my channels" mode.
        navigationbar.setRightTextViewClickListener(this);
        pager_view_payment_method.setOnItemClickListener(new PayTypeSelectListener(this));
        channelListAdatper.setListener(new ChannelBuyItemClickListener(this));
        ptr_channel_list.setOnRefreshListener(new ChannelBuyRefreshListener(this));
    }

    @Override
    public void initData() {
        isMyChannel = getIntent().getBooleanExtra("isMyChannel", false);
        // The title and right-hand text depend on the mode; in "my channels" mode the right text
        // is emptied and hidden, so that mode cannot open itself again.
        navigationbar.setTitle(isMyChannel ? "\u6211\u7684\u901a\u9053" : "\u964d\u4f4e\u8d39\u7387");
        navigationbar.setRightText(isMyChannel ? "" : "\u6211\u7684\u901a\u9053");
        navigationbar.getRightTextView().setVisibility(isMyChannel ? View.GONE : View.VISIBLE);

        paymentMethodListPresenter = new PaymentMethodPresenter(this, this, this);
        channelBuyPresenter = new ChannelBuyPresenter(this, this, this);
        // The payment method pager uses 4 columns and a page size of 4.
        pager_view_payment_method.setColumn(4);
        pager_view_payment_method.setPageSize(4);
        channelListAdatper = new ChannelBuyAdapter(isMyChannel);
        ptr_channel_list.setAdapter(channelListAdatper);
        // The answer arrives in resultPaymentList, which starts the channel list load.
        paymentMethodListPresenter.loadPaymentMethods();

        // Registered once per initData; onDestroy unregisters the same instance.
        registReceiver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_tv_right:
                // Starts a second instance in "my channels" mode, leaving this one on the back
                // stack.
                ChannelBuyListActivity.start(context, true);
                break;
        }
    }

    @Override
    public void resultPaymentList(List<PaymentMethodInfo> payResults) {
        // 移除不可用的支付方式
        if (payResults != null) {
            // Removing through the iterator avoids the ConcurrentModificationException that list
            // removal would cause inside a for-each loop.
            for (Iterator<PaymentMethodInfo> payResultIter = payResults.iterator();
                 payResultIter.hasNext(); ) {
                // Status 0 entries are removed; for statuses [1, 0, 1], two methods remain.
                if (payResultIter.next().getStatus() == 0) {
                    payResultIter.remove();
                }
            }
        }
        // Runs even when the list is null or empty.
        pager_view_payment_method.setDatas(payResults);
        if (payResults != null && payResults.size() > 0) {
            // With at least one enabled method, the first becomes the current pay type and a
            // refresh starts; with none, the channel list is never loaded.
            currentPayTradeWay = payResults.get(0).getPayType();
            ptr_channel_list.autoRefresh();
        }
    }

    @Override
    public void resultChannelBuyList(List<ChannelBuyInfo> channelBuyInfos, int investCount) {
        // In normal mode, an empty or null result becomes one blank ChannelBuyInfo, so the adapter
        // has one item while invite display is on with the given count.
        if (!isMyChannel && (channelBuyInfos == null || channelBuyInfos.size() == 0)) {
            channelListAdatper.setInviteCount(investCount);
            channelListAdatper.setShowInvite(true);
            if (channelBuyInfos == null) {
                // A null result is replaced by a one-element list holding the blank item.
                channelBuyInfos = Arrays.asList(new ChannelBuyInfo());
            } else {
                channelBuyInfos.add(new ChannelBuyInfo());
            }
        } else {
            // In "my channels" mode the invite stays off even when the list is empty.
            channelListAdatper.setShowInvite(false);
        }
        channelListAdatper.setItems(channelBuyInfos, true);
        // Passes true only for a null or empty list; in normal mode the placeholder makes the list
        // non-empty, so false is passed.
        ptr_channel_list.setRefreshing(channelBuyInfos == null || channelBuyInfos.size() == 0);
    }

    /**
     * 自动向服务器查询刷新数据
     */
    class ChannelListRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //更新数据
            ptr_channel_list.autoRefresh();
        }
    }

    private void registReceiver() {
        refreshDataReceiver = new ChannelListRefreshReceiver();
        // The action string comes from AppConfig; any broadcast with that action refreshes the
        // list.
        registerReceiver(refreshDataReceiver, new IntentFilter(AppConfig.receiverChannelBuyListRefreshAction()));
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy and drops the reference, pairing the registration
        // made in initData.
        unregisterReceiver(refreshDataReceiver);
        refreshDataReceiver = null;
        super.onDestroy();
    }
}
