/*
 * Shows a paged, pull-to-refresh list of run orders requested with status MallUtils.flag_bank,
 * where each row has a cell-order button and a trace button. On every resume, reloadOrders builds
 * a fresh list and a RunOrderAdapter over it, then setupRequest creates a MidSendListCallback and
 * loadPage asks for page 0. Pull-down and load-more arrive through the BGARefreshLayout delegate
 * methods, which move pageIndex and call loadPage again. The list, adapter, refresh layout and
 * paging fields are shared with the listener and callback classes through the static accessors.
 * initViews must run before onActivityCreated and onResume, because both use the views it finds.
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
import app.repair.runorder.listeners.MidSendActionListener;
import app.repair.runorder.listeners.MidSendCancelCallback;
import app.repair.runorder.listeners.MidSendListCallback;
import app.repair.runorder.listeners.MidSendTailListener;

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
 * 进行订单
 */
public class MidSendFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public Context context;
    public NetworkRequest request;
    public BGARefreshLayout refreshLayout;
    public ListView listView;
    /**
     * Gate for load-more. It is set back to true on each reload and refresh. No code in this class
     * sets it to false; other classes change it through setCanLoadMore.
     */
    public boolean canLoadMore;
    /**
     * Page number sent as the offset query value, not as an item count: the third page goes out as
     * offset=2, with the limit fixed at MallUtils.pageSize.
     */
    public int pageIndex;
    /**
     * The same list object the adapter holds by reference. Clearing or adding to it here, or
     * through getOrders, changes what the adapter shows after notifyDataSetChanged.
     */
    public List<RunOrderList.Data> orders;
    public RunOrderAdapter adapter;

    // Static field accessors, used by the listener and callback classes
    public static BGARefreshLayout getRefreshLayout(MidSendFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<RunOrderList.Data> getOrders(MidSendFragment fragment) {
        return fragment.orders;
    }

    public static RunOrderAdapter getAdapter(MidSendFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(MidSendFragment fragment) {
        return fragment.listView;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and use it in one expression.
     */
    public static boolean setCanLoadMore(MidSendFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    /**
     * Like setCanLoadMore, this hands back the stored page so the caller can pass it straight on.
     */
    public static int setPageIndex(MidSendFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * Runs after onCreateView, so refreshLayout is already set by initViews. Registering this
     * fragment as delegate routes pull-down and load-more to the two methods below.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
    }

    /**
     * Returning true tells the layout that a load has started, and false ends the load-more
     * gesture at once. For example, with pageIndex 0 the first load-more moves it to 1 and
     * requests offset=1.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (canLoadMore) {
            pageIndex += 1;
            loadPage(pageIndex);
            return true;
        }
        return false;
    }

    /**
     * Empties the shared list and redraws before asking for page 0, so the screen stays blank
     * until the reply is handled. canLoadMore is then re-enabled for the new run of pages.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageIndex = 0;
        orders.clear();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);
        canLoadMore = true;
    }

    /**
     * Keeps the host Activity as the context later used by the adapter, the row layouts and the
     * refresh view holder.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the XML root's layout params are not resolved against the
        // container.
        View root = inflater.inflate(R.layout.totalorder, null);
        initViews(root);
        return root;
    }

    @Override
    public void onResume() {
        // Runs on every resume. It rebuilds the list and requests it again from page 0.
        reloadOrders();
        super.onResume();
    }

    /**
     * A new ArrayList each time leaves the previous adapter's list untouched. The list and adapter
     * must exist before setupRequest, which fires the page-0 request with a callback that is given
     * this fragment.
     */
    public void reloadOrders() {
        orders = new ArrayList<>();
        orders.clear();
        adapter = new RunOrderAdapter(orders, context);
        adapter.fragment = this;
        // Attached at once, so an empty first page does not leave the old rows on screen.
        listView.setAdapter(adapter);
        pageIndex = 0;
        setupRequest();
        canLoadMore = true;
    }

    /**
     * Both ids must exist in R.layout.totalorder: the refresh layout is id lv and the list is id
     * listview.
     */
    public void initViews(View root) {
        refreshLayout = (BGARefreshLayout) root.findViewById(R.id.lv);
        listView = (ListView) root.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Replaces request with a new callback built over an empty RunOrderList, so loadPage cannot be
     * used before this has run once.
     */
    public void setupRequest() {
        // 初始化请求回调
        request = new MidSendListCallback(this, new RunOrderList());
        // 加载当前页
        loadPage(pageIndex);
    }

    // 获取每页数据
    public void loadPage(int page) {
        // 分页加载数据
        String url = ApiUrl.baseShopUrl() + ApiUrl.runOrderList() + "userid=" + App.getInstance().getLoginInfo().getId() + "&offset=" + page + "&limit=" + MallUtils.pageSize + "&status=" + MallUtils.flag_bank;
        // The query is built by plain concatenation onto ApiUrl.runOrderList(), for example
        // userid=<login id>&offset=0&limit=<pageSize>&status=<flag_bank> for the first page. The
        // reply goes to whatever callback request holds.
        request.getJsonPlain(url);
    }

    /**
     * Binds RunOrderList.Data items to run_order_item rows, with a view holder cached in each
     * row's tag.
     */
    public static class RunOrderAdapter extends BaseAdapter {
        public List<RunOrderList.Data> orders;
        public Context context;
        // The fragment that owns this adapter; the row listeners call back into it.
        public MidSendFragment fragment;

        public static Context getContext(RunOrderAdapter adapter) {
            return adapter.context;
        }

        public RunOrderAdapter(List<RunOrderList.Data> orders, Context context) {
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

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they do not follow an order across a refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            final RunOrderViewHolder holder;
            // A null convertView means a new row: the layout is inflated once and its child views
            // are cached in the holder. A recycled row gets its holder back from the tag.
            if (convertView == null) {
                holder = new RunOrderViewHolder();
                // 加载布局并设置复用
                view = View.inflate(context, R.layout.run_order_item, null);
                // 获取视图并复用
                holder.orderNumView = view.findViewById(R.id.orde_num);
                holder.stateView = view.findViewById(R.id.state);
                holder.addressView = view.findViewById(R.id.out_ress);
                holder.timeView = view.findViewById(R.id.place_time);
                holder.priceView = view.findViewById(R.id.pre_cost);
                holder.cellOrderButton = view.findViewById(R.id.cell_pays);
                holder.tailButton = view.findViewById(R.id.order_tail);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (RunOrderViewHolder) view.getTag();
            }
            // 订单号
            final String number = orders.get(position).getOrderId();
            // A null order id, address or time leaves the matching TextView as it was.
            if (number != null) {
                holder.orderNumView.setText(context.getResources().getString(R.string.number) + number);
            }
            // 地址
            String address = orders.get(position).getPickupAddress();
            if (address != null) {
                holder.addressView.setText(context.getResources().getString(R.string.outress) + address);
            }
            // 时间
            String time = orders.get(position).getCreateTime();
            if (time != null) {
                // replace swaps every T in the string for a space, so a date and time joined by T
                // shows as two words. Strings without a T are shown as received.
                if (time.contains("T")) {
                    holder.timeView.setText(context.getResources().getString(R.string.placetime) + time.replace("T", " "));
                } else {
                    holder.timeView.setText(context.getResources().getString(R.string.placetime) + time);
                }
            }
            // 费用
            double price = orders.get(position).getOrderPrice();
            // The double is appended in its default string form, so a price of 12 shows as 12.0
            // after the yen sign.
            holder.priceView.setText(context.getResources().getString(R.string.order) + "¥" + price);
            // 状态
            int state = orders.get(position).getStatus();
            // Status 1 shows both buttons. Statuses 2, 3 and 4 hide the cell-order button and keep
            // the trace button. Any other status changes neither the visibility nor the state
            // text.
            switch (state) {
                case 1:
                    holder.cellOrderButton.setVisibility(View.VISIBLE);
                    holder.tailButton.setVisibility(View.VISIBLE);
                    holder.stateView.setText(context.getResources().getString(R.string.nopay));
                    holder.cellOrderButton.setText(context.getResources().getString(R.string.cellorder));
                    holder.tailButton.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 2:
                    holder.cellOrderButton.setVisibility(View.GONE);
                    holder.stateView.setText(context.getResources().getString(R.string.wait_sen));
                    holder.tailButton.setVisibility(View.VISIBLE);
                    holder.tailButton.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 3:
                    holder.cellOrderButton.setVisibility(View.GONE);
                    holder.stateView.setText(context.getResources().getString(R.string.midsend));
                    holder.tailButton.setVisibility(View.VISIBLE);
                    holder.tailButton.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 4:
                    holder.cellOrderButton.setVisibility(View.GONE);
                    holder.stateView.setText(context.getResources().getString(R.string.has_finished));
                    holder.tailButton.setVisibility(View.VISIBLE);
                    holder.tailButton.setText(context.getResources().getString(R.string.orderTail));
                    break;
            }
            // 取消订单
            holder.cellOrderButton.setOnClickListener(new MidSendActionListener(this, number));
            holder.tailButton.setOnClickListener(new MidSendTailListener(this, number));

            return view;
        }

        /**
         * Inner class of the adapter that holds the seven TextViews, looked up once per inflated
         * row.
         */
        class RunOrderViewHolder {
            public TextView orderNumView;
            public TextView stateView;
            public TextView addressView;
            public TextView timeView;
            public TextView priceView;
            public TextView cellOrderButton;
            public TextView tailButton;
        }
    }

    /**
     * Sends the order number as the orderid query value on ApiUrl.cellRunOrder(), reads the reply
     * as BaseDatamall, and hands it to MidSendCancelCallback together with this fragment and the
     * given context.
     */
    public void requestCellRunOrder(String number, Context context) {
        ApiParams params = new ApiParams();
        new RequestBuilder()
                .setUrl(ApiUrl.cellRunOrder() + "orderid=" + number)
                .setDataType(BaseDatamall.class)
                .build()
                .execute(new MidSendCancelCallback(MidSendFragment.this, context));
    }
}
