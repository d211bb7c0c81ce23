/*
 * Shows a paged list of the signed-in user's run orders, requested with the status value
 * MallUtils.flag_alipay, with pull-to-refresh, load-more and per-row cancel and follow-up actions,
 * and no payment. On each resume initOrders makes a new list and OrderAdapter, attaches them and
 * calls initLoader, which binds a WaitSendListCallback and requests page 0 through loadPage.
 * BGARefreshLayout's refresh and load-more callbacks change pageIndex and call loadPage again. The
 * public static accessors expose the fragment's fields to code outside the class.
 */
package com.jallalix.me.module.repair.runorder;

import android.support.annotation.Nullable;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import app.mall.listener.MallUtils;
import app.net.callback.NetworkRequest;
import app.net.request.RequestBuilder;
import app.repair.runorder.listeners.WaitSendActionListener;
import app.repair.runorder.listeners.WaitSendCancelCallback;
import app.repair.runorder.listeners.WaitSendListCallback;
import app.repair.runorder.listeners.WaitSendTailListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.pairmodel.RunOrderList;
import com.jallalix.net.common.ApiParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Becomes the refresh layout's delegate in onActivityCreated, which makes the layout call the two
 * refresh callbacks below.
 */
public class WaitSendFragment  extends Fragment  implements   BGARefreshLayout.BGARefreshLayoutDelegate {
    public Context context;
    public OrderAdapter adapter;
    /**
     * Sent as the offset parameter; 0 after a resume or refresh, one higher after each load-more.
     */
    public int pageIndex;
    public ListView listView;
    /**
     * A new list on every initOrders, shared by reference with the adapter, so clearing it empties
     * the adapter.
     */
    public List<RunOrderList.Data> orders;
    public BGARefreshLayout refreshLayout;
    /**
     * When false, load-more requests nothing; set true again on resume and refresh, and
     * setCanLoadMore sets it from outside the class.
     */
    public boolean canLoadMore;
    public NetworkRequest dataLoader;

    // Static field accessors
    public static BGARefreshLayout getRefreshLayout(WaitSendFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List getOrders(WaitSendFragment fragment) {
        return fragment.orders;
    }

    public static OrderAdapter getAdapter(WaitSendFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(WaitSendFragment fragment) {
        return fragment.listView;
    }

    public static boolean setCanLoadMore(WaitSendFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static int setPageIndex(WaitSendFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.totalorder,null);
        // Views are looked up here because onActivityCreated and onResume, which both run later,
        // use refreshLayout and listView.
        initViews(view);
        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Rows are cleared and redrawn first so that page 0 does not append after stale rows.
        pageIndex =0;
        orders.clear();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);
        canLoadMore = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (canLoadMore) {
            // Increased before the request, so the first load-more after page 0 asks for offset=1.
            pageIndex++;
            loadPage(pageIndex);
            return true;
        }
        return false;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

    }



    @Override
    public void onResume() {
        // Every resume rebuilds the list, adapter and loader and requests page 0, with pageIndex
        // reset to match.
        pageIndex = 0;
        initOrders();
        super.onResume();
    }

    /**
     * 初始化列表
     */
    public    void initOrders(){
        orders = new ArrayList<>();
        orders.clear();
        adapter = new OrderAdapter(orders,context);
        adapter.fragment = this;
        // Attached at once, so an empty first page does not leave the old rows on screen.
        listView.setAdapter(adapter);
        initLoader();
        canLoadMore = true;
    }
    /**
     * 初始化布局
     */
    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);

    }

    public void initLoader(){
        // Each resume binds a new WaitSendListCallback holding an empty RunOrderList to this
        // fragment.
        dataLoader = new WaitSendListCallback(this,new RunOrderList());
        loadPage(pageIndex);
    }
    /**
     * Static nested adapter; the fragment field is not set by the constructor and initOrders
     * assigns it right after construction.
     */
    public static class OrderAdapter   extends BaseAdapter {
        public List<RunOrderList.Data> orders;
        public Context context;
        // The fragment that owns this adapter; the row listeners call back into it.
        public WaitSendFragment fragment;
        public OrderAdapter(List<RunOrderList.Data> orders, Context context ) {
            this.orders = orders;
            this.context = context;
        }

        public static Context getContext(OrderAdapter adapter) {
            return adapter.context;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }
        class ViewHolder {
            public TextView orderNum;
            public TextView state;
            public TextView outRess;
            public TextView placeTime;
            public TextView preCost;
            public TextView cellPays;
            public TextView orderTail;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled, so a null order id, address or time, or a status outside 1–4,
            // clears what the row showed before.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.run_order_item, null);
                holder.orderNum = (TextView) convertView.findViewById(R.id.orde_num);
                holder.state = (TextView) convertView.findViewById(R.id.state);
                holder.outRess = (TextView) convertView.findViewById(R.id.out_ress);
                holder.placeTime = (TextView) convertView.findViewById(R.id.place_time);
                holder.preCost = (TextView) convertView.findViewById(R.id.pre_cost);
                holder.cellPays = (TextView) convertView.findViewById(R.id.cell_pays);
                holder.orderTail = (TextView) convertView.findViewById(R.id.order_tail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Passed on to both row listeners below, even when it is null.
            final String orderNo = orders.get(position).getOrderId();
            if (orderNo != null){
                holder.orderNum.setText(context.getResources().getString(R.string.number) + orderNo);
            } else {
                // Unlike the fields that are present, which show their label plus the value, a
                // missing value shows nothing at all, not even the label.
                holder.orderNum.setText("");
            }
            final String address = orders.get(position).getPickupAddress();
            if (address != null){
                holder.outRess.setText(context.getResources().getString(R.string.outress) + address);
            } else {
                holder.outRess.setText("");
            }
            final String time = orders.get(position).getCreateTime();
            if (time != null){
                // Every "T" is turned into a space, e.g. "10T20" shows as "10 20".
                if (time.contains("T")){
                    holder.placeTime.setText(context.getResources().getString(R.string.placetime) + time.replace("T"," "));
                }else {
                    holder.placeTime.setText(context.getResources().getString(R.string.placetime) + time);
                }


            } else {
                holder.placeTime.setText("");
            }
            final double cost = orders.get(position).getOrderPrice();
            // 商品总价
            holder.preCost.setText(context.getResources().getString(R.string.order)+"¥"+cost);

            final  int state = orders.get(position).getStatus();
            // Only status 1 shows the cancel text; every other status, including unknown ones,
            // hides it and keeps the order-tail action.
            switch (state){
                case 1 ://待付款
                    holder.cellPays.setVisibility(View.VISIBLE);
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.state.setText(context.getResources().getString(R.string.nopay));
                    holder.cellPays.setText(context.getResources().getString(R.string.cellorder));
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 2://待派送
                    holder.cellPays.setVisibility(View.GONE);
                    holder.state.setText(context.getResources().getString(R.string.wait_sen));
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 3 ://派送中
                    holder.cellPays.setVisibility(View.GONE);
                    holder.state.setText(context.getResources().getString(R.string.midsend));
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 4 ://已完成
                    holder.cellPays.setVisibility(View.GONE);
                    holder.state.setText(context.getResources().getString(R.string.has_finished));
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;
                // Covers any status outside 1–4 by blanking the state text, so a recycled row
                // never keeps another order's state.
                default:
                    holder.cellPays.setVisibility(View.GONE);
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.state.setText("");
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;

            }

            // Set on each bind so that a recycled row acts on the order now shown at this
            // position.
            holder.cellPays.setOnClickListener(new WaitSendActionListener(this,orderNo));
            holder.orderTail.setOnClickListener(new WaitSendTailListener(this,orderNo));
            return convertView;

        }

    }

    public void loadPage(int pageIndex ) {
        StringBuilder builder = new StringBuilder();
        // Example: page 1 sends offset=1 together with the user id, the MallUtils page size and
        // the status value MallUtils.flag_alipay; dataLoader must already have been set by
        // initLoader.
        builder.append(ApiUrl.baseShopUrl() + ApiUrl.runOrderList()
                + "userid="+App.getInstance().getLoginInfo().getId()
                + "&offset="+pageIndex
                + "&limit="+ MallUtils.pageSize
                + "&status=" + MallUtils.flag_alipay);
        dataLoader.getJsonPlain(builder.toString());
    }

    /**
     * 取消订单
     */
    public void requestOrderDetail(final String orderid, final Context context){
        ApiParams params = new ApiParams();
        // The id is appended straight onto the cellRunOrder URL; the BaseDatamall reply is passed
        // to WaitSendCancelCallback with the given context.
        new RequestBuilder().setUrl(ApiUrl.cellRunOrder()+ "orderid=" + orderid)
                .setDataType(BaseDatamall.class)
                .build().execute(new WaitSendCancelCallback(this,context));

    }
}
