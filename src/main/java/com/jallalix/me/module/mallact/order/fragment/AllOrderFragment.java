/*
 * Shows a user's orders as a paged ListView inside a pull-to-refresh layout, requesting one page
 * at a time from the shop order endpoint with status MallUtils.counter. Android calls onCreate,
 * which stores the context, then onCreateView, which finds the views, then onActivityCreated,
 * which hooks up the refresh callbacks, and then onResume. onResume builds fresh lists and an
 * adapter and requests page 0 through an AllOrderDataListener that is handed this fragment.
 * Pulling down starts again from page 0, and pulling up asks for the next page while loaded is
 * true.
 */
package com.jallalix.me.module.mallact.order.fragment;

import android.support.annotation.Nullable;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import app.shop.MixedItemAdapter;
import app.net.callback.NetworkRequest;
import app.mall.order.item.OrderListItem;
import app.mall.order.callback.AllOrderDataListener;
import app.mall.order.widget.ListItem;
import app.mall.listener.MallUtils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.AllOrderStaData;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */
public class AllOrderFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Found in initViews, so it is null until onCreateView has run; onActivityCreated relies on
     * that order.
     */
    public BGARefreshLayout refreshLayout;

    /**
     * Recreated by initDataSource; loadPage sends each request through whichever listener is
     * current.
     */
    public NetworkRequest<AllOrderStaData> loader;
    public MixedItemAdapter adapter;
    /**
     * A new list is made on each resume, so a reference taken before onResume points at the
     * discarded list.
     */
    public List<ListItem> items;
    public List<AllOrderStaData.Data> orders;
    /**
     * Taken in onCreate, before any view exists; the refresh header and the adapter are built from
     * it later.
     */
    public Context context;

    /**
     * Zero-based page of the latest request; resume and refresh set it to 0, and each accepted
     * load-more adds one.
     */
    public int pageIndex;
    // whether loading the next page is allowed
    public boolean loaded;

    public ListView listView;

    /**
     * Static bridges let the data listener and the status rows reach this fragment's members.
     */
    public static BGARefreshLayout getRefreshLayout(AllOrderFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<AllOrderStaData.Data> getOrders(AllOrderFragment fragment) {
        return fragment.orders;
    }

    public static MixedItemAdapter getAdapter(AllOrderFragment fragment) {
        return fragment.adapter;
    }

    public static List<ListItem> getItems(AllOrderFragment fragment) {
        return fragment.items;
    }

    public static Context getContext(AllOrderFragment fragment) {
        return fragment.context;
    }

    /**
     * With loaded false, the next pull-up returns false and sends nothing until a refresh or
     * resume sets it back to true.
     */
    public static void setLoaded(AllOrderFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
    }

    /**
     * The value set here is the base for the next load-more; setting 4 makes the next pull-up
     * request page 5.
     */
    public static void setPageIndex(AllOrderFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static OrderListItem getStatusModel(AllOrderFragment fragment) {
        return fragment.statusModel;
    }

    public static void setStatusModel(AllOrderFragment fragment, OrderListItem statusModel) {
        fragment.statusModel = statusModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        refreshLayout.setDelegate(this);
        // Passing true turns on pull-up loading, which is what makes
        // onBGARefreshLayoutBeginLoadingMore fire.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Read and written only through the two static bridges above; nothing else in this class uses
     * it.
     */
    public OrderListItem statusModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is null, so container is not used here; the framework attaches the returned
        // view itself.
        View contentView = inflater.inflate(R.layout.allorder_activity, null);

        //findview
        initViews(contentView);

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back to the tab drops the loaded pages and
        // starts again from page 0.
        initAdapter();
    }

    public void initAdapter() {
        items = new ArrayList<>();
        items.clear();
        orders = new ArrayList<>();
        orders.clear();

        adapter = new MixedItemAdapter(context, items);
        listView.setAdapter(adapter);
        initDataSource();

        // Set after the page-0 request has gone out, so load-more is allowed from the start of
        // each resume.
        loaded = true;
    }

    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);

    }

    public void initDataSource() {
        pageIndex = 0;
        AllOrderStaData model = new AllOrderStaData();
        loader = new AllOrderDataListener(this, model);
        // loader must be assigned before this call, because loadPage sends through it.
        loadPage(pageIndex);
    }

    public void loadPage(int newPage) {
        // For user id 7 on page 0 the query reads "?userid=7&pageindex=0&status=" followed by
        // MallUtils.counter; getLoginInfo() is dereferenced without a check.
        loader.getJsonPlain(ApiUrl.baseShopUrl()+ ApiUrl.allOrder()+"?userid="+ App.getInstance().getLoginInfo().getId()+"&pageindex="+newPage+"&status="+MallUtils.counter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Both lists and the adapter's own items are emptied and the view redrawn before the
        // request, so old rows neither linger nor mix with the new page 0.
        pageIndex = 0;
        items.clear();
        orders.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);

        // Re-enables load-more after a refresh, even if it had been switched off.
        loaded = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning true tells the layout that a load has begun, for example moving pageIndex from
        // 2 to 3. Returning false tells it there is nothing to load and leaves pageIndex
        // unchanged.
        if(loaded){

            pageIndex += 1;
            loadPage(pageIndex);
            return true;

        }else {

            return false;
        }
    }
}
