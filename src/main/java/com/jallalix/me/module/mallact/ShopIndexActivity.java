/*
 * Builds the mall home screen: a pull-to-refresh scroll page holding an image carousel, a category
 * grid and a list of product columns, each column showing its own nested product grid. initData
 * creates the presenter and fires an automatic refresh. The presenter answers through
 * mallhomeData, which fills the carousel lists, attaches the adapters and click listeners, and
 * stops the refresh indicator. The column list sits inside a ScrollView, so its height is computed
 * from its rows each time a new adapter is set. Image paths in the data are relative and get one
 * of the shop base URLs in front before Glide loads them.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.mall.presenter.MallHomePresenter;
import app.mall.view.MallHomeView;
import app.mall.listener.CategoryAdapter;
import app.mall.listener.CategoryItemClickListener;
import app.mall.listener.ProductItemClickListener;
import app.mall.listener.ShopIndexItemClickListener;
import app.mall.listener.ShopIndexPageListener;
import app.mall.listener.ShopIndexRefreshListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.MyListView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopIndexActivity extends BaseActivity implements View.OnClickListener, MallHomeView {


    public MallHomePresenter getInforPresenter;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public Banner banner;
    /**
     * Parallel lists for the carousel: entry n of slideimgs is an image path and entry n of
     * slidetexts is its title. They are reused across refreshes and always cleared and refilled
     * together from the same Information items, so the two stay the same length.
     */
    public List<String> slideimgs, slidetexts;
    public MyGridView top_gird;
    public MyListView itemlist;
    public boolean isLoaded;

    /**
     * Opens this screen from any Context with no extras, so all content comes from the refresh.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShopIndexActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void bindListener() {
        // Pulling the page down is handled by ShopIndexRefreshListener, which is given this
        // activity.
        ptr_index_scroll.setOnRefreshListener(new ShopIndexRefreshListener(this));
    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);
        banner = (Banner) findViewById(R.id.banner);
        top_gird = (MyGridView) this.findViewById(R.id.top_gird);
        itemlist = (MyListView) this.findViewById(R.id.itemlist);
        // Keeps focus off the nested list so it does not pull the enclosing ScrollView toward
        // itself when rows appear; initData gives focus to the root view instead.
        itemlist.setFocusable(false);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.user_buy_fragment);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.qlsc));
        slideimgs = new ArrayList<>();
        slidetexts = new ArrayList<>();
        slideimgs.clear();
        slidetexts.clear();
        // The presenter is created before autoRefresh below, so it already exists when the first
        // refresh starts.
        getInforPresenter = new MallHomePresenter(this, this, this);

        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        // Starts a refresh as soon as the screen opens, without waiting for the user to pull.
        ptr_index_scroll.autoRefresh();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Rerun on every refresh that returns slides. It resets images, style, loader, titles and
     * click listener each time before calling start().
     */
    public void initbanner(List<String> slideimgs, List<String> slidetexts) {
        //设置图片资源:url或本地资源
        banner.setImages(slideimgs);

        //设置banner样式，有无数字指示器
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);

        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Slide paths are relative, so each one is joined to ApiUrl.baseShopUrl(); a path
                // of a.jpg loads from that base followed by a.jpg.
                Glide.with(context)
                        .load(ApiUrl.baseShopUrl() + path)
                        .into(imageView);

            }
        });

        //设置指示器与轮播图的位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(slidetexts);
        // Taps on a slide go to ShopIndexPageListener, which holds this activity.
        banner.setOnBannerClickListener(new ShopIndexPageListener(this));
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Presenter callback with the home data. A non-null result stops the refresh indicator and
     * rebuilds only the sections whose lists are non-empty; a section with an empty list keeps
     * what it showed before.
     */
    @Override
    public void mallhomeData(ColumnDatas data) {
        if (data != null) {
            ptr_index_scroll.setRefreshing(false);
            /**
             * 轮播指示器
             */
            if (data.getInformation().size() > 0) {
                // Cleared first so this refresh replaces the previous slides instead of adding to
                // them.
                slideimgs.clear();
                slidetexts.clear();
                for (ColumnDatas.Information gifture : data.getInformation()) {
                    slideimgs.add(gifture.getPicUrl());
                    slidetexts.add(gifture.getPicName());

                }
                initbanner(slideimgs, slidetexts);
            }
            /**
             * 中间模块
             */
            if (data.getColumnInfo().size() > 0) {
                // A new ColumnAdapter is set on every refresh, and the list height is then
                // recomputed from its rows.
                itemlist.setOnItemClickListener(new ShopIndexItemClickListener(this));
                ColumnAdapter columnAdapter = new ColumnAdapter(data.getColumnInfo());
                itemlist.setAdapter(columnAdapter);
                setListViewHeightBasedOnChildren(itemlist);
            }
            /**
             * 顶部栏目
             */
            if (data.getCategory().size() > 0) {
                // The listener receives the whole ColumnDatas, not only the category list,
                // together with this activity.
                top_gird.setOnItemClickListener(new CategoryItemClickListener(this,data));
                top_gird.setAdapter(new CategoryAdapter(this, context, data.getCategory(), R.layout.top_gird));
            }
        }
        // Runs for every result: a null result turns the refresh indicator on or leaves it on, and
        // a non-null result leaves it off.
        ptr_index_scroll.setRefreshing(data == null);
    }


    /**
     * Sets the list height to the sum of its rows plus the dividers between them; for example, 3
     * rows of 120px with a 2px divider give 360 + 2 × 2 = 364px. It returns unchanged when no
     * adapter is set. The only caller passes a list with at least one row, so the divider term is
     * never negative there.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh, without a recycled view, only so it can be measured; these
            // views are not the ones displayed.
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 means UNSPECIFIED mode, so each row reports its natural size without a
            // width bound.
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度

        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Adapter for the column list. Each row is a column title plus a MyGridView whose
     * ProductAdapter shows that column's products.
     */
    public class ColumnAdapter extends BaseAdapter {

        public final ShopIndexActivity host = ShopIndexActivity.this;
        public List<ColumnDatas.ColumnInfo> columns;

        public ColumnAdapter(List<ColumnDatas.ColumnInfo> columns) {
            this.columns = columns;
        }

        @Override
        public int getCount() {
            return columns.size();
        }

        @Override
        public Object getItem(int i) {
            return columns.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            // A new row is inflated on every call and the passed view v is not reused, so each
            // call also builds a new ProductAdapter for its column.
            View view = LayoutInflater.from(context).inflate(R.layout.columnitem, null);
            TextView columnname = (TextView) view.findViewById(R.id.ColumnName);
            GridView mgrid = (MyGridView) view.findViewById(R.id.columngird);
            columnname.setText(columns.get(i).getColumnName());
            ProductAdapter productAdapter = new ProductAdapter(columns.get(i).getProductInfo());
            mgrid.setAdapter(productAdapter);
            List<ColumnDatas.ColumnInfo.ProductInfo> productInfos = columns.get(i).getProductInfo();
            // Product taps go to ProductItemClickListener, given this ColumnAdapter rather than
            // the activity, and the same product list the grid shows, so tap positions match list
            // indices.
            mgrid.setOnItemClickListener(new ProductItemClickListener(this, productInfos));
            return view;
        }
    }

    /**
     * Adapter for one column's product grid. It reads the name, price and relative image path from
     * each ProductInfo.
     */
    public class ProductAdapter extends BaseAdapter {
        public List<ColumnDatas.ColumnInfo.ProductInfo> products;

        public ProductAdapter(List<ColumnDatas.ColumnInfo.ProductInfo> products) {
            this.products = products;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int i) {
            return products.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i,View v, ViewGroup viewGroup) {
            v = LayoutInflater.from(context).inflate(R.layout.hot_item, null);
            ImageView imgdet = (ImageView) v.findViewById(R.id.hotImg);
            TextView textdet = (TextView) v.findViewById(R.id.hotname);
            TextView pricets = (TextView) v.findViewById(R.id.hotprice);
            // Product images use a different base, ApiUrl.baseShopUrlP(), from the carousel's
            // baseShopUrl().
            Glide.with(context)
                    .load(ApiUrl.baseShopUrlP() + products.get(i).getProductImage())
                    .into(imgdet);
            textdet.setText(products.get(i).getProductName());
            // Shows the price as returned with a yuan sign in front, so 25.5 appears as ¥25.5.
            pricets.setText("¥" + products.get(i).getProductPrice());
            return v;
        }
    }
}
