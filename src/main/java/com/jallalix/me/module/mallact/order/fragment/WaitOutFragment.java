/*
 * Pages through the orders selected by MallUtils.flag_alipay, with pull-down refresh and pull-up
 * loading around a ListView. onCreate keeps the context, onCreateView finds the views, and
 * onActivityCreated makes this fragment the refresh delegate. onResume then builds new lists and
 * an adapter and requests page 0 through a WaitOutDataListener given this fragment. When login
 * info is missing, loadPage stops the refresh header and sends nothing, and load-more declines.
 * The listener works on this fragment's lists, adapter and page state through the public fields
 * and static bridges.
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
import app.mall.order.item.PendingSendOrderItem;
import app.mall.order.callback.WaitOutDataListener;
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
 * 	待收货
 */
public class WaitOutFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Found in initViews; loadPage can call endRefreshing on it, so views must be set up first.
     */
    public BGARefreshLayout refreshLayout;

    /**
     * A new one is made by each initDataSource and used by loadPage.
     */
    public NetworkRequest<AllOrderStaData> loader;
    public MixedItemAdapter adapter;
    /**
     * Replaced on every resume; older references point at a discarded list.
     */
    public List<ListItem> items;
    public List<AllOrderStaData.Data> orders;
    /**
     * Set from getActivity() in onCreate and used later for the adapter and refresh header.
     */
    public Context context;

    /**
     * Zero-based; resume and refresh reset it, and each accepted pull-up adds one.
     */
    public int pageIndex;
    // whether loading the next page is allowed
    public boolean loaded;

    public ListView listView;

    /**
     * Static bridges let the data listener and the status rows reach this fragment's members.
     */
    public static BGARefreshLayout getRefreshLayout(WaitOutFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<AllOrderStaData.Data> getOrders(WaitOutFragment fragment) {
        return fragment.orders;
    }

    public static MixedItemAdapter getAdapter(WaitOutFragment fragment) {
        return fragment.adapter;
    }

    public static List<ListItem> getItems(WaitOutFragment fragment) {
        return fragment.items;
    }

    public static Context getContext(WaitOutFragment fragment) {
        return fragment.context;
    }

    /**
     * A false value makes pull-up return false with no request, until refresh or resume sets true
     * again.
     */
    public static void setLoaded(WaitOutFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
    }

    /**
     * The following load-more asks for this value plus one, so 5 leads to page 6.
     */
    public static void setPageIndex(WaitOutFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static PendingSendOrderItem getStatusModel(WaitOutFragment fragment) {
        return fragment.statusModel;
    }

    public static void setStatusModel(WaitOutFragment fragment, PendingSendOrderItem statusModel) {
        fragment.statusModel = statusModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        refreshLayout.setDelegate(this);
        // Passing true enables pull-up loading, which drives onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Only the two static bridges read or write it in this class.
     */
    public PendingSendOrderItem statusModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a root, so the framework attaches the view to the container.
        View contentView = inflater.inflate(R.layout.allorder_activity, null);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on each resume, earlier pages are dropped and loading restarts from
        // page 0.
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

        // Set once the first request is sent or skipped, so pull-up is available immediately.
        loaded = true;
    }

    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);

    }

    public void initDataSource() {
        pageIndex = 0;
        AllOrderStaData model = new AllOrderStaData();
        // Must be assigned before loadPage, which sends through loader.
        loader = new WaitOutDataListener(this, model);
        loadPage(pageIndex);
    }

    public void loadPage(int newPage) {
        // Ending the refresh here keeps a pull-down from spinning when there is no login to build
        // the query from.
        if(App.getInstance().getLoginInfo()==null){
            refreshLayout.endRefreshing();
            return;
        }
        // MallUtils.flag_alipay chooses which orders this tab shows. Page 4 appends "&pageindex=4".
        loader.getJsonPlain(ApiUrl.baseShopUrl()+ ApiUrl.allOrder()+"?userid="+ App.getInstance().getLoginInfo().getId()+"&pageindex="+newPage+"&status="+ MallUtils.flag_alipay);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        pageIndex = 0;
        // Emptying and redrawing before the request keeps the reloaded page 0 from stacking on old
        // rows.
        items.clear();
        orders.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);

        // Allows pull-up again after a refresh.
        loaded = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Checking login here keeps pageIndex from moving past a page that loadPage would skip.
        // For example, with pageIndex 3, loaded true and login info present, page 4 is requested
        // and the method returns true; otherwise it returns false.
        if(loaded && App.getInstance().getLoginInfo()!=null){

            pageIndex += 1;
            loadPage(pageIndex);
            return true;

        }else {

            return false;
        }
    }
}
