/*
 * Shows the orders selected by MallUtils.flag_bank in a paged list with pull-down refresh and
 * pull-up loading. onCreate keeps the context, onCreateView finds the list and refresh layout, and
 * onActivityCreated registers this fragment as delegate. onResume then creates new lists and an
 * adapter and asks for page 0 through a NeedAcceptDataListener given this fragment. With no login
 * info, loadPage sends nothing and load-more refuses, so a logged-out user sees an empty list. The
 * listener reaches the fragment's lists, adapter and counters through the public fields and static
 * bridges.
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
import app.mall.order.item.ShippedOrderItem;
import app.mall.order.callback.NeedAcceptDataListener;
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
 * 	已发货
 */
public class NeedAcceptFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Set in initViews; loadPage may call endRefreshing on it, so the views must be found first.
     */
    public BGARefreshLayout refreshLayout;

    /**
     * Recreated by initDataSource; requests go through whichever instance is current.
     */
    public NetworkRequest<AllOrderStaData> loader;
    public MixedItemAdapter adapter;
    /**
     * Replaced by a new list on each resume.
     */
    public List<ListItem> items;
    public List<AllOrderStaData.Data> orders;
    /**
     * Captured from getActivity() in onCreate, before the views exist.
     */
    public Context context;

    /**
     * Zero-based page last requested; reset to 0 by resume and refresh.
     */
    public int pageIndex;
    // whether loading the next page is allowed
    public boolean loaded;

    public ListView listView;

    /**
     * Static bridges let the data listener and the status rows reach this fragment's members.
     */
    public static BGARefreshLayout getRefreshLayout(NeedAcceptFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<AllOrderStaData.Data> getOrders(NeedAcceptFragment fragment) {
        return fragment.orders;
    }

    public static MixedItemAdapter getAdapter(NeedAcceptFragment fragment) {
        return fragment.adapter;
    }

    public static List<ListItem> getItems(NeedAcceptFragment fragment) {
        return fragment.items;
    }

    public static Context getContext(NeedAcceptFragment fragment) {
        return fragment.context;
    }

    /**
     * While false, pull-up returns false without a request, until refresh or resume restores true.
     */
    public static void setLoaded(NeedAcceptFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
    }

    /**
     * The next pull-up requests this value plus one; for example, 2 leads to page 3.
     */
    public static void setPageIndex(NeedAcceptFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static ShippedOrderItem getStatusModel(NeedAcceptFragment fragment) {
        return fragment.statusModel;
    }

    public static void setStatusModel(NeedAcceptFragment fragment, ShippedOrderItem statusModel) {
        fragment.statusModel = statusModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        refreshLayout.setDelegate(this);
        // true enables pull-up loading, so onBGARefreshLayoutBeginLoadingMore gets called.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Used only by the static getStatusModel and setStatusModel in this class.
     */
    public ShippedOrderItem statusModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No root is passed, so the framework attaches the returned view to the container.
        View contentView = inflater.inflate(R.layout.allorder_activity, null);

        //findview
        initViews(contentView);

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebuilds the list and reloads from page 0.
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

        // Set after page 0 is requested, or skipped when logged out, so pull-up is allowed at
        // once.
        loaded = true;
    }

    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);

    }

    public void initDataSource() {
        pageIndex = 0;
        AllOrderStaData model = new AllOrderStaData();
        // loader has to be set before loadPage runs.
        loader = new NeedAcceptDataListener(this, model);
        loadPage(pageIndex);
    }

    public void loadPage(int newPage) {
        // Without login info no request is made, and endRefreshing stops the header so a pull-down
        // does not keep spinning.
        if(App.getInstance().getLoginInfo()==null){
            refreshLayout.endRefreshing();
            return;
        }
        // MallUtils.flag_bank selects the orders shown here. Page 1 sends "&pageindex=1".
        loader.getJsonPlain(ApiUrl.baseShopUrl()+ ApiUrl.allOrder()+"?userid="+ App.getInstance().getLoginInfo().getId()+"&pageindex="+newPage+"&status="+ MallUtils.flag_bank);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        pageIndex = 0;
        // Old rows are removed and redrawn before requesting, so page 0 is not appended to them;
        // when logged out this leaves the list empty.
        items.clear();
        orders.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);

        // Re-enables pull-up after a refresh.
        loaded = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // The login check keeps pageIndex from advancing for a page that loadPage would not
        // request. For example, if loaded is true and login info exists, pageIndex goes from 1 to
        // 2 and the method returns true; otherwise it returns false.
        if(loaded && App.getInstance().getLoginInfo()!=null){

            pageIndex += 1;
            loadPage(pageIndex);
            return true;

        }else {

            return false;
        }
    }
}
