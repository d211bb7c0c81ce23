/*
 * Shows a second paged list of the user's wash orders, requested with status
 * MallUtils.flag_alipay; its rows get no click listeners. Each onResume rebuilds the list, the
 * adapter and a WashCompListCallback presenter, then requests page 0. Pull-to-refresh resets to
 * page 0, and load-more advances pageIndex while canLoadMore is true. WashCompListCallback reaches
 * the fragment's fields through the static accessors.
 */
package com.jallalix.me.module.repair.washorder;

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

import app.mall.listener.MallUtils;
import app.net.callback.NetworkRequest;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import repair.wash.listener.WashCompListCallback;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.WashOrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * 清洗订单界面
 */
public class WashCompFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Host activity, set in onCreate and passed to every new adapter.
     */
    public Context context;
    /**
     * The adapter holds this same object, so clearing it and notifying the adapter empties the
     * rows. It is replaced on every resume.
     */
    public List<WashOrderList.Data> orders;//订单数据列表,
    public CompOrderAdapter adapter;
    public NetworkRequest presenter;
    public BGARefreshLayout refreshLayout;//分页加载
    /**
     * Checked by load-more. It is reset to true by initData and by refresh, and can be changed
     * through setCanLoadMore.
     */
    public boolean canLoadMore;
    /**
     * Zero-based index; load-more increments it before each request, so the request after page 0
     * is for page 1.
     */
    public int pageIndex; //页码
    public ListView listView;//订单列表

    // Static field accessors, used by WashCompListCallback
    public static BGARefreshLayout getRefreshLayout(WashCompFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<WashOrderList.Data> getOrders(WashCompFragment fragment) {
        return fragment.orders;
    }

    public static CompOrderAdapter getAdapter(WashCompFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(WashCompFragment fragment) {
        return fragment.listView;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static boolean setCanLoadMore(WashCompFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static int setPageIndex(WashCompFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * Runs after onCreateView has found refreshLayout. It makes this fragment the delegate and
     * turns on the load-more footer through the true flag.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
    }

    /**
     * Returning false means there is nothing more to load; returning true means the next page has
     * been requested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (canLoadMore) {
            pageIndex++;
            requestPage(pageIndex);
            return true;
        }
        return false;
    }

    /**
     * Clears the shared list and the rows before requesting page 0, so the new first page is not
     * appended to old data. canLoadMore is reopened afterwards.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 0;
        orders.clear();
        adapter.notifyDataSetChanged();
        requestPage(pageIndex);//加载第一页
        this.canLoadMore = true;
    }


    /**
     * 第一次创建调用
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the root element of the XML are not
        // applied.
        View rootView = inflater.inflate(R.layout.totalorder, null);
        initViews(rootView);

        return rootView;
    }


    /**
     * Runs on each resume. It rebuilds the list, adapter and presenter and requests the first
     * page.
     */
    @Override
    public void onResume() {
        initData();
        super.onResume();
    }

    public void initData() {
        //初始化订单列表适配器
        orders = new ArrayList<>();
        orders.clear();
        adapter = new CompOrderAdapter(orders, context);
        // Attached at once, so an empty first page does not leave the old rows on screen.
        listView.setAdapter(adapter);
        //初始化网路请求类
        pageIndex = 0;
        // initPresenter requests the current pageIndex rather than a fixed page 0, so the reset
        // just above is what makes this the first page.
        initPresenter();

        canLoadMore = true;//允许分页，还有数据可加载
    }

    /**
     * Only finds the views. It is called from onCreateView, before onActivityCreated uses
     * refreshLayout.
     */
    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);

    }

    public void initPresenter() {

        // A fresh callback with an empty WashOrderList is built on each resume. It must exist
        // before requestPage uses presenter.
        presenter = new WashCompListCallback(this, new WashOrderList());

        requestPage(pageIndex);//加载第一页订单数据

    }


    /**
     * 分页请求加载
     */
    public void requestPage(int pageIndex) {
        // Builds the query by concatenation; for page 1 it carries pageindex=1, the pagesize from
        // MallUtils.pageSize and status=MallUtils.flag_alipay. The parameter shadows the field,
        // and getLoginInfo() must not be null.
        String url = ApiUrl.baseShopUrl() + ApiUrl.washOrderList() + "userid=" + App.getInstance().getLoginInfo().getId() + "&pageindex=" + pageIndex + "&pagesize=" + MallUtils.pageSize + "&status=" + MallUtils.flag_alipay;
        presenter.getJsonPlain(url);
    }

    /**
     * 订单列表适配器
     */
    public class CompOrderAdapter extends BaseAdapter {
        // 数据源
        public List<WashOrderList.Data> orders;
        // 上下文
        public Context context;

        /**
         * As an inner class, each adapter is tied to the fragment that creates it. It holds the
         * caller's list by reference.
         */
        public CompOrderAdapter(List<WashOrderList.Data> orders, Context context) {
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
            // Ids are positions, so they shift when rows are inserted or removed.
            return position;
        }

        /**
         * 绘制列表
         *
         * @param position    项目位置
         * @param convertView 视图
         * @param parent      父容器
         * @return 渲染后的列表项目视图
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // For a new row, inflates the layout and caches its views once. For a recycled
            // convertView, reads the holder from its tag instead.
            View view;
            CompViewHolder holder;
            // 视图绘制和缓存
            if (convertView == null) {
                holder = new CompViewHolder();
                view = View.inflate(context, R.layout.washed_order_list, null);

                // 订单编号
                holder.orderNoText = (TextView) view.findViewById(R.id.ordenum);
                // 订单状态
                holder.statusText = (TextView) view.findViewById(R.id.stated);
                // 服务商家
                holder.shopText = (TextView) view.findViewById(R.id.out_shop);
                // 服务地点
                holder.addressText = (TextView) view.findViewById(R.id.sited);
                // 要洗的车的类型
                holder.carTypeText = (TextView) view.findViewById(R.id.type);
                // 金额
                holder.priceText = (TextView) view.findViewById(R.id.money);
                //下单时间
                holder.timeText = (TextView) view.findViewById(R.id.timely);
                //取消订单
                holder.cancelText = (TextView) view.findViewById(R.id.cell);
                //电话
                holder.phoneText = (TextView) view.findViewById(R.id.tele);
                //支付
                holder.payText = (TextView) view.findViewById(R.id.payed);
                // 设置缓存支架标记
                view.setTag(holder);
            } else {

                holder = (CompViewHolder) convertView.getTag();
                view = convertView;
            }
            // 获取订单对象
            WashOrderList.Data order = orders.get(position);
            // 订单号
            String orderNo = order.getOrderId();
            if (orderNo != null) {
                holder.orderNoText.setText(context.getResources().getString(R.string.number_fixed) + orderNo);
            }
            String wxname = order.getBusinessName();
            if (wxname != null) {
                holder.shopText.setText(context.getResources().getString(R.string.washed) + wxname);
            }
            //服务地点
            String site = order.getBusinessAddress();
            if (site != null) {
                holder.addressText.setText(context.getResources().getString(R.string.ressed) + site);
            }
            //要洗的车的类型
            int cartype = order.getCarType();
            // Codes 1 to 3 each pick a car-type label; any other code leaves the text unchanged.
            switch (cartype) {
                case 1:
                    holder.carTypeText.setText(context.getResources().getString(R.string.ctyped) + context.getResources().getString(R.string.sedacar));
                    break;
                case 2:
                    holder.carTypeText.setText(context.getResources().getString(R.string.ctyped) + context.getResources().getString(R.string.anycar));
                    break;
                case 3:
                    holder.carTypeText.setText(context.getResources().getString(R.string.ctyped) + context.getResources().getString(R.string.purcar));
                    break;
                default:
                    break;
            }
            //金额
            holder.priceText.setText(context.getResources().getString(R.string.amit) + order.getOrderPrice() + context.getResources().getString(R.string.yuan));//金额

            //手机号
            String phone = order.getMobileNo();
            if (phone != null) {
                holder.phoneText.setText(context.getResources().getString(R.string.teles) + phone);
            }

            //下单时间
            String dingTime = order.getCreateTime();
            if (dingTime != null) {
                // Every T becomes a space, so a yyyy-MM-ddTHH:mm:ss value is shown as yyyy-MM-dd
                // HH:mm:ss.
                if (dingTime.contains("T")) {
                    dingTime = dingTime.replace("T", " ");
                    holder.timeText.setText(context.getResources().getString(R.string.placetime) + dingTime);
                } else {
                    holder.timeText.setText(context.getResources().getString(R.string.placetime) + dingTime);
                }
            }

            /**
             * 1待付款，2已完成
             */
            int status = order.getStatus();
            // Status 1 shows the cancel and pay labels, and status 2 hides them. Other statuses
            // change nothing, and no click listeners are set here.
            switch (status) {
                case 1:
                    holder.statusText.setText(context.getResources().getString(R.string.nopay));
                    holder.cancelText.setVisibility(View.VISIBLE);
                    holder.payText.setVisibility(View.VISIBLE);
                    holder.cancelText.setText(context.getResources().getString(R.string.cellorder));
                    holder.payText.setText(context.getResources().getString(R.string.btn_pay));
                    break;
                case 2:
                    holder.statusText.setText(context.getResources().getString(R.string.has_finished));

                    holder.cancelText.setVisibility(View.GONE);
                    holder.payText.setVisibility(View.GONE);
                    break;
            }


            return view;
        }

        /* 订单项目视图支架 */
        class CompViewHolder {
            /**
             * One TextView per row field, each looked up once when the row is inflated.
             */
            public TextView orderNoText,
                    statusText,
                    shopText,// 服务商家
                    addressText,//服务地点
                    carTypeText,//要洗的车的类型
                    priceText,//金额
                    timeText,//下单时间
                    cancelText, //取消订单
                    phoneText, //电话
                    payText; //支付
        }
    }
}
