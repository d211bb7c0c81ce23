/*
 * Lists the orders filtered by MallUtils.flag_wechat, one page per request, in a ListView under a
 * pull-to-refresh layout. onCreate stores the context, onCreateView finds the views, and
 * onActivityCreated registers the refresh delegate. onResume then creates fresh lists and an
 * adapter and requests page 0 through an OrderListCallback given this fragment. Pull-down clears
 * the list and reloads page 0, and pull-up loads the next page while loaded is true. The callback
 * shares the lists, adapter and page counters through the public fields and static bridges.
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
import app.mall.order.item.UnpaidOrderItem;
import app.mall.order.callback.OrderListCallback;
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
 * 待付款
 */
public class WaitPayFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Assigned in initViews, which must run before onActivityCreated uses it.
     */
    public BGARefreshLayout refreshLayout;

    /**
     * Recreated by initDataSource; loadPage sends through the current one.
     */
    public NetworkRequest<AllOrderStaData> loader;
    public MixedItemAdapter adapter;
    /**
     * A new list is built on every resume.
     */
    public List<ListItem> items;
    public List<AllOrderStaData.Data> orders;
    /**
     * Captured from the activity in onCreate for the adapter and refresh header built later.
     */
    public Context context;

    /**
     * Zero-based page of the last request; set to 0 by resume and refresh.
     */
    public int pageIndex;
    // whether loading the next page is allowed
    public boolean loaded;

    public ListView listView;

    /**
     * Static bridges let the data listener and the status rows reach this fragment's members.
     */
    public static BGARefreshLayout getRefreshLayout(WaitPayFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<AllOrderStaData.Data> getOrders(WaitPayFragment fragment) {
        return fragment.orders;
    }

    public static MixedItemAdapter getAdapter(WaitPayFragment fragment) {
        return fragment.adapter;
    }

    public static List<ListItem> getItems(WaitPayFragment fragment) {
        return fragment.items;
    }

    public static Context getContext(WaitPayFragment fragment) {
        return fragment.context;
    }

    /**
     * While false, pull-up sends nothing and returns false until refresh or resume sets true.
     */
    public static void setLoaded(WaitPayFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
    }

    /**
     * The next pull-up requests this value plus one.
     */
    public static void setPageIndex(WaitPayFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static UnpaidOrderItem getStatusModel(WaitPayFragment fragment) {
        return fragment.statusModel;
    }

    public static void setStatusModel(WaitPayFragment fragment, UnpaidOrderItem statusModel) {
        fragment.statusModel = statusModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        refreshLayout.setDelegate(this);
        // true switches on pull-up loading, which is what calls
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context,true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Accessed in this class only through getStatusModel and setStatusModel.
     */
    public UnpaidOrderItem statusModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root leaves the container unused; the framework attaches the returned view.
        View contentView = inflater.inflate(R.layout.allorder_activity, null);

        //findview
        initViews(contentView);

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume discards loaded pages and reloads from page 0.
        initAdapter();
    }

    public void initAdapter(){

        items = new ArrayList<>();
        items.clear();
        orders = new ArrayList<>();
        orders.clear();

        // Built over the new items list created just above.
        adapter= new MixedItemAdapter(context,items);
        listView.setAdapter(adapter);

        initDataSource();

        // Set after page 0 is requested, so load-more works from the start.
        loaded = true;
    }

    public void initViews(View view){

        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);

    }

    public void initDataSource() {

        pageIndex =0;
        AllOrderStaData model = new AllOrderStaData();
        // loader must exist before loadPage, which calls getJsonPlain on it.
        loader = new OrderListCallback(this,model);
        loadPage(pageIndex);
    }

    public void loadPage(int newPage){

        // MallUtils.flag_wechat filters the orders listed here. Page 2 sends "&pageindex=2".
        // getId() is called unchecked, so login info must exist.
        loader.getJsonPlain(ApiUrl.baseShopUrl()+ ApiUrl.allOrder()+"?userid="+ App.getInstance().getLoginInfo().getId()+"&pageindex="+newPage+"&status="+ MallUtils.flag_wechat);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Old rows are cleared and redrawn first, so the fresh page 0 does not append to them.
        pageIndex = 0;
        items.clear();
        orders.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);

        // Re-enables load-more after a refresh.
        loaded = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning true starts the loading footer, so pageIndex 1 becomes 2 and page 2 is
        // requested. Returning false skips the request and leaves pageIndex as it is.
        if(loaded){

            pageIndex += 1;
            loadPage(pageIndex);
            return true;

        }else {

            return false;
        }
    }
}
