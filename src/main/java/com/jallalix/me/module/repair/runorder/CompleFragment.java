/*
 * Shows a paged list of run orders with status MallUtils.flag_mode4 for the logged-in user, with
 * pull-to-refresh and load-more through BGARefreshLayout. Each onResume rebuilds the list, adapter
 * and CompleteListCallback and requests the first page. Public fields and static accessors let the
 * callback and row listener classes read and change the list, adapter and paging state.
 * OrderAdapter draws each order and attaches detail and cancel listeners carrying the order id.
 * sendCellOrder sends the cancel request, and CompleteCancelCallback handles the reply.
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
import app.repair.runorder.listeners.CompleteActionListener;
import app.repair.runorder.listeners.CompleteCancelCallback;
import app.repair.runorder.listeners.CompleteListCallback;
import app.repair.runorder.listeners.CompleteTailListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.pairmodel.RunOrderList;
import com.jallalix.net.common.ApiParams;

import java.util.ArrayList;
import java.util.List;

public class CompleFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public Context context;
    public BGARefreshLayout refreshLayout;
    public ListView listView;
    public OrderAdapter adapter;
    public NetworkRequest presenter;
    public List<RunOrderList.Data> orders;
    /**
     * Index of the last page requested; it is sent directly as the offset parameter.
     */
    public int page;
    /**
     * While false, load-more requests nothing; initList and a refresh set it back to true.
     */
    public boolean canLoadMore;

    // Static field accessors, used by the listener and callback classes
    public static BGARefreshLayout getRefreshLayout(CompleFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<RunOrderList.Data> getOrders(CompleFragment fragment) {
        return fragment.orders;
    }

    public static OrderAdapter getAdapter(CompleFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(CompleFragment fragment) {
        return fragment.listView;
    }

    /**
     * Returns the value it stored, so a caller can set it and use it in one expression.
     */
    public static boolean setCanLoadMore(CompleFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static int setPage(CompleFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    /**
     * Runs after onCreateView, so refreshLayout has already been found; the fragment becomes the
     * delegate that receives refresh and load-more events.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context,true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.totalorder, null);
        initViews(v);
        return v;
    }
    /**
     * Reloads from the first page on every resume, so returning to the screen shows fresh data and
     * discards any loaded pages.
     */
    @Override
    public void onResume() {
        initList();
        super.onResume();
    }
    /**
     * The host activity is stored here, before onCreateView, for the adapter and the refresh
     * header to use.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }
    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout)view.findViewById(R.id.lv);
        listView = (ListView)view.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);
    }
    public void initList() {
        // A fresh list each time. The adapter keeps this same reference, so later changes to
        // orders appear after notifyDataSetChanged.
        orders = new ArrayList<>();
        orders.clear();
        page = 0;
        adapter = new OrderAdapter(orders, context);
        // The adapter's row listeners call back into the fragment through this link.
        adapter.fragment = this;
        // Attached at once, so an empty first page does not leave the old rows on screen.
        listView.setAdapter(adapter);
        // Creates the list callback and requests page 0; canLoadMore is reset to true only after
        // that request is issued.
        initPresenter();
        canLoadMore = true;
    }

    public void initPresenter() {
        presenter = new CompleteListCallback(this, new RunOrderList());
        loadPage(page);
    }

    /**
     * Builds the query by plain concatenation. page is sent as offset, limit is MallUtils.pageSize
     * and status is MallUtils.flag_mode4, so the first load-more after a refresh sends offset=1.
     */
    public void loadPage(int page) {
        presenter.getJsonPlain(ApiUrl.baseShopUrl() +
                ApiUrl.runOrderList() +
                "userid=" + App.getInstance().getLoginInfo().getId() +
                "&offset=" + page +
                "&limit=" + MallUtils.pageSize +
                "&status=" + MallUtils.flag_mode4);
    }

    /**
     * Static, so it holds no implicit fragment reference; the fragment is set explicitly through
     * the fragment field.
     */
    public static class OrderAdapter extends BaseAdapter {
        public List<RunOrderList.Data> orders;
        public Context context;
        // The fragment that owns this adapter; the row listeners call back into it.
        public CompleFragment fragment;

        /**
         * Gives the row listener classes the adapter's context.
         */
        public static Context getContext(OrderAdapter adapter) {
            return adapter.context;
        }

        public OrderAdapter(List<RunOrderList.Data> orders, Context context) {
            this.orders = orders;
            this.context = context;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        /**
         * Positions double as ids, so an order's id changes when the list is cleared or reordered.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views. A new row is inflated and its TextViews are cached in a ViewHolder
         * tag; a recycled row only has its texts and visibility reset.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.run_order_item, null);
                holder.orderNum = (TextView) convertView.findViewById(R.id.orde_num);
                holder.state = (TextView) convertView.findViewById(R.id.state);
                holder.outRes = (TextView) convertView.findViewById(R.id.out_ress);
                holder.placeTime = (TextView) convertView.findViewById(R.id.place_time);
                holder.preCost = (TextView) convertView.findViewById(R.id.pre_cost);
                holder.cellPays = (TextView) convertView.findViewById(R.id.cell_pays);
                holder.orderTail = (TextView) convertView.findViewById(R.id.order_tail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String orderNumber = orders.get(position).getOrderId();//订单号
            if (orderNumber != null) {
                holder.orderNum.setText(context.getResources().getString(R.string.number) + orderNumber);
            }
            String resout = orders.get(position).getPickupAddress();
            if (resout != null) {
                holder.outRes.setText(context.getResources().getString(R.string.outress) + resout);
            }
            String createtime = orders.get(position).getCreateTime();
            if (createtime != null) {
                // Replaces every T with a space, so a date and a time joined by T are shown
                // separated by a space; other formats are shown unchanged.
                if (createtime.contains("T")) {
                    holder.placeTime.setText(context.getResources().getString(R.string.placetime) + createtime.replace("T", " "));
                } else {
                    holder.placeTime.setText(context.getResources().getString(R.string.placetime) + createtime);
                }
            }
            double cost = orders.get(position).getOrderPrice();
            // The price is appended as a double after the order label, so 12.5 shows as ¥12.5 and
            // 12 shows as ¥12.0.
            holder.preCost.setText(context.getResources().getString(R.string.order) + "¥" + cost);
            int oderstate = orders.get(position).getStatus();
            // Status 1 shows both the cancel and detail buttons; 2, 3 and 4 hide cancel and keep
            // detail, differing only in the state text. Visibility is set in each case because
            // rows are recycled.
            switch (oderstate) {
                case 1:
                    holder.cellPays.setVisibility(View.VISIBLE);
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.state.setText(context.getResources().getString(R.string.nopay));
                    holder.cellPays.setText(context.getResources().getString(R.string.cellorder));
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 2:
                    holder.cellPays.setVisibility(View.GONE);
                    holder.state.setText(context.getResources().getString(R.string.wait_sen));
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 3:
                    holder.cellPays.setVisibility(View.GONE);
                    holder.state.setText(context.getResources().getString(R.string.midsend));
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 4:
                    holder.cellPays.setVisibility(View.GONE);
                    holder.state.setText(context.getResources().getString(R.string.has_finished));
                    holder.orderTail.setVisibility(View.VISIBLE);
                    holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                    break;
            }
            // Listeners are created afresh on every bind, so a recycled row acts on the order it
            // now shows; both get the adapter and the order number, which may be null.
            holder.cellPays.setOnClickListener(new CompleteActionListener(this,orderNumber));
            holder.orderTail.setOnClickListener(new CompleteTailListener(this,orderNumber));
            return convertView;
        }
        class ViewHolder {
            public TextView orderNum;      //订单号
            public TextView state;         //状态
            public TextView preCost;        //预估金额
            public TextView outRes;        //地址
            public TextView placeTime;     //下单时间
            public TextView cellPays;      //取消订单
            public TextView orderTail;     //查看详情
        }
    }
    /*
* 取消订单
* */
    public void sendCellOrder(String url, Context context) {
        // url is the order id, appended as orderid to the cancel endpoint; the reply is parsed as
        // BaseDatamall and handed to CompleteCancelCallback together with this fragment and
        // context.
        ApiParams params = new ApiParams();
        new RequestBuilder()
                .setUrl(ApiUrl.cellRunOrder() +
                        "orderid=" + url)
                .setDataType(BaseDatamall.class)
                .build()
                .execute(new CompleteCancelCallback(this,context)
                );

    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pre-increments page, so with page 0 the request uses offset 1 and page becomes 1.
        // Returning false tells the layout that there is nothing to load.
        if (canLoadMore) {
            loadPage(++page);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to page 0 and requests again, reusing the existing presenter and adapter rather
        // than rebuilding them as initList does.
        page = 0;
        // Clearing and notifying before the request removes the old rows at once, so they are not
        // mixed with rows from the new first page.
        orders.clear();
        adapter.notifyDataSetChanged();
        loadPage(page);
        canLoadMore = true;
    }
}
