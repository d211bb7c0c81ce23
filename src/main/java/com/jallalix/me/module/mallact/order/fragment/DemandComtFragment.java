/*
 * Lists orders filtered by MallUtils.flag_mode4 in a ListView under a pull-to-refresh layout, one
 * page per request. The lifecycle sets things up in order: onCreate stores the context,
 * onCreateView finds the views, and onActivityCreated registers this fragment as the refresh
 * delegate. onResume then builds new lists and an adapter and requests page 0 through a
 * DemandComtDataListener that receives this fragment. Pull-down resets to page 0, and pull-up
 * advances one page while loaded is true. The public fields and static bridges are the state that
 * the listener shares with this class.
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
import app.mall.order.item.OrderItemBase;
import app.mall.order.callback.DemandComtDataListener;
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
 * 	已完成
 */
public class DemandComtFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Looked up in initViews; it must exist before onActivityCreated uses it.
     */
    public BGARefreshLayout refreshLayout;

    /**
     * Replaced on each initDataSource; every loadPage call goes through the current instance.
     */
    public NetworkRequest<AllOrderStaData> loader;
    public MixedItemAdapter adapter;
    /**
     * Rebuilt on every resume; holders of the previous list no longer see what the adapter shows.
     */
    public List<ListItem> items;
    public List<AllOrderStaData.Data> orders;
    /**
     * The hosting activity, captured in onCreate and used later for the adapter and refresh
     * header.
     */
    public Context context;

    /**
     * Zero-based; resume and refresh put it back to 0, and an accepted pull-up raises it by one.
     */
    public int pageIndex;
    // whether loading the next page is allowed
    public boolean loaded;

    public ListView listView;

    /**
     * Static bridges let the data listener and the status rows reach this fragment's members.
     */
    public static BGARefreshLayout getRefreshLayout(DemandComtFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<AllOrderStaData.Data> getOrders(DemandComtFragment fragment) {
        return fragment.orders;
    }

    public static MixedItemAdapter getAdapter(DemandComtFragment fragment) {
        return fragment.adapter;
    }

    public static List<ListItem> getItems(DemandComtFragment fragment) {
        return fragment.items;
    }

    public static Context getContext(DemandComtFragment fragment) {
        return fragment.context;
    }

    /**
     * Setting false blocks pull-up loading until refresh or resume sets loaded back to true.
     */
    public static void setLoaded(DemandComtFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
    }

    /**
     * The next load-more requests this value plus one.
     */
    public static void setPageIndex(DemandComtFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static OrderItemBase getStatusModel(DemandComtFragment fragment) {
        return fragment.statusModel;
    }

    public static void setStatusModel(DemandComtFragment fragment, OrderItemBase statusModel) {
        fragment.statusModel = statusModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        refreshLayout.setDelegate(this);
        // The true argument enables pull-up loading, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Touched only through getStatusModel and setStatusModel within this class.
     */
    public OrderItemBase statusModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the container is ignored; the returned view is attached by the
        // framework.
        View contentView = inflater.inflate(R.layout.allorder_activity, null);

         //findview
        initViews(contentView);

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so switching back to this tab reloads from page 0 and discards
        // earlier pages.
        initAdapter();
    }

    public void initAdapter() {
        items = new ArrayList<>();
        items.clear();
        orders = new ArrayList<>();
        orders.clear();

        // The adapter is constructed with the new items list.
        adapter = new MixedItemAdapter(context, items);
        listView.setAdapter(adapter);
        initDataSource();

        // Set only after the first request is sent, so pull-up works straight away.
        loaded = true;
    }

    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);

    }

    public void initDataSource() {
        pageIndex = 0;
        AllOrderStaData model = new AllOrderStaData();
        // Assigned before loadPage, which depends on loader being non-null.
        loader = new DemandComtDataListener(this, model);
        loadPage(pageIndex);
    }

    public void loadPage(int newPage) {
        // MallUtils.flag_mode4 filters this tab's orders. Page 3 sends "&pageindex=3". Login info
        // must be present, since getId() is called on it unchecked.
        loader.getJsonPlain(ApiUrl.baseShopUrl()+ ApiUrl.allOrder()+"?userid="+ App.getInstance().getLoginInfo().getId()+"&pageindex="+newPage+"&status="+MallUtils.flag_mode4);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Clearing and redrawing first means the reloaded page 0 starts from an empty list instead
        // of appending to old rows.
        pageIndex = 0;
        items.clear();
        orders.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);

        // Turns load-more back on after a refresh.
        loaded = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // A true return starts the footer loading, so pageIndex 0 becomes 1 and page 1 is fetched.
        // A false return means no request is made and pageIndex keeps its value.
        if(loaded){

            pageIndex += 1;
            loadPage(pageIndex);
            return true;

        }else {

            return false;
        }
    }
}
