/*
 * Builds the mall home page: a pull-to-refresh scroll view holding an image banner, a category
 * grid and a list of columns, each column showing its products in a nested grid. A refresh goes
 * through UserBuyRefreshListener, and MallHomePresenter hands the page data to mallhomeData, which
 * rebuilds the sections from a ColumnDatas result. initData loads nothing; the first load starts
 * when onHiddenChanged reports the fragment shown for the first time. Because the column list sits
 * inside a ScrollView, it is sized by hand to the total height of its rows.
 */
package com.jallalix.me.module.index.fragment;

import android.content.Context;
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
import com.bumptech.glide.load.Transformation;
import index.listener.UserBuyCategoryAdapter;
import index.listener.UserBuyCategoryClickListener;
import index.listener.UserBuyPageListener;
import index.listener.UserBuyProductClickListener;
import index.listener.UserBuyRefreshListener;
import index.listener.UserBuyShopListClickListener;
import app.mall.presenter.MallHomePresenter;
import app.mall.view.MallHomeView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.util.mallutil.GlideCircleTransform;
import com.jallalix.me.widget.CircleImageView;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.MyListView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要购页面
 */

public class UserBuyFragment extends BaseFragment implements MallHomeView {


    public Banner banner;
    /**
     * Banner image paths and their titles, kept as parallel lists so index i of each describes the
     * same slide.
     */
    public List<String> slideimgs;
    public List<String> slidetexts;

    public MyGridView top_gird;
    public MallHomePresenter getInforPresenter;
    public MyListView itemlist;
    public boolean isLoaded = false;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;

    @Override
    public void bindListener() {

        ptr_index_scroll.setOnRefreshListener(new UserBuyRefreshListener(this));
    }

    @Override
    public void findViewsId(View v) {

        ptr_index_scroll = (PtrScrollViewLayout) v.findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) v.findViewById(R.id.sv_index_content);

        banner = (Banner) v.findViewById(R.id.banner);
        top_gird = (MyGridView) v.findViewById(R.id.top_gird);
        itemlist = (MyListView) v.findViewById(R.id.itemlist);
        // With the list not focusable and the root view requesting focus in initData, focus does
        // not start on the column list.
        itemlist.setFocusable(false);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.user_buy_fragment);
    }

    @Override
    public void initData() {
        slideimgs = new ArrayList<>();
        slidetexts = new ArrayList<>();
        slideimgs.clear();
        slidetexts.clear();
        getInforPresenter = new MallHomePresenter(this, this, this);

        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
    }


    /**
     * 方便fragment懒加载
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // initData never sets isLoaded, so the first load depends on this call arriving with
            // hidden false. Later showings do not reload.
            if (!isLoaded) {
                ptr_index_scroll.onRefreshDelayed();
                isLoaded = true;
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void mallhomeData(ColumnDatas columnDatas) {
        // A null result skips every section and ends with refreshing passed true. A non-null one
        // passes false both here and at the end. Each section list is sized directly, so the
        // presenter must supply non-null lists.
        if (columnDatas != null) {
          ptr_index_scroll.setRefreshing(false);
            // A section is rebuilt only when its list is non-empty. An empty list keeps whatever
            // that section showed from the previous result.
            if (columnDatas.getInformation().size() > 0) {
                slideimgs.clear();
                slidetexts.clear();
                for (ColumnDatas.Information information : columnDatas.getInformation()) {
                    // Both lists are filled in step, so index i pairs an image with its title.
                    // They are cleared before each fill, so a refresh replaces the slides.
                    slideimgs.add(information.getPicUrl());
                    slidetexts.add(information.getPicName());
                }
                initbanner(slideimgs, slidetexts);
            }
            /*
             * 卡信息栏
             * */
            if (columnDatas.getColumnInfo().size() > 0) {
                itemlist.setOnItemClickListener(new UserBuyShopListClickListener(this));
                ColumnListAdapter columnListAdapter = new ColumnListAdapter(columnDatas.getColumnInfo());
                itemlist.setAdapter(columnListAdapter);
                // This must follow setAdapter, because the height is computed from the adapter
                // just set. Without it, the list inside the ScrollView is not given the height of
                // all its rows.
                setListViewHeightBasedOnChildren(itemlist);
            }
            /*
             * 卡种类
             * */
            if (columnDatas.getCategory().size() > 0) {
                // The category listener receives the whole ColumnDatas, not only the category
                // list.
                top_gird.setOnItemClickListener(new UserBuyCategoryClickListener(this, columnDatas));
                top_gird.setAdapter(new UserBuyCategoryAdapter(this, context, columnDatas.getCategory(), R.layout.top_gird));
            }
        }
        ptr_index_scroll.setRefreshing(columnDatas==null);
    }

    /*
     * 图片轮播
     * */
    public void initbanner(List<String> images, List<String> titles) {
        // images and titles are the shared slideimgs and slidetexts lists. start is called after
        // every setting, so the banner runs with the new images, loader, titles and click
        // listener.
        banner.setImages(images);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The path arrives as an Object and is joined by string concatenation, so a path p
                // loads from baseShopUrl() followed by p.toString().
                Glide.with(context).load(ApiUrl.baseShopUrl() + path).into(imageView);
            }
        });
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setBannerTitles(titles);
        banner.setOnBannerClickListener(new UserBuyPageListener(this));
        banner.start();
    }

    /**
     * Adapter for one column's products; ColumnListAdapter creates one per row. Each getView
     * inflates a new view and ignores convertView, so no item view is reused.
     */
    public class ProductGridAdapter extends BaseAdapter {
        public List<ColumnDatas.ColumnInfo.ProductInfo> productInfos;

        public ProductGridAdapter(List<ColumnDatas.ColumnInfo.ProductInfo> productInfos) {

            this.productInfos = productInfos;
        }

        @Override
        public int getCount() {
            return productInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return productInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(context).inflate(R.layout.column_gird, null);
            CircleImageView iv_image = (CircleImageView) convertView.findViewById(R.id.iv_image);//卡面
            TextView itemtext = (TextView) convertView.findViewById(R.id.itemtext);//卡名称
            // Product images use the baseShopUrlP prefix, a different base from the banner's, and
            // are loaded through GlideCircleTransform.
            Glide.with(context).load(ApiUrl.baseShopUrlP() + productInfos.get(position).getProductImage()).bitmapTransform(new Transformation[]{new GlideCircleTransform(context)}).into(iv_image);
            itemtext.setText(productInfos.get(position).getProductName());
            return convertView;
        }
    }

    public class ColumnListAdapter extends BaseAdapter {
        public List<ColumnDatas.ColumnInfo> columnInfos;
        /**
         * Lets code that is handed this adapter reach the enclosing fragment.
         */
        public final UserBuyFragment fragment = UserBuyFragment.this;

        public ColumnListAdapter(List<ColumnDatas.ColumnInfo> columnInfos) {
            this.columnInfos = columnInfos;
        }

        @Override
        public int getCount() {
            return columnInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return columnInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(context).inflate(R.layout.columnitem, null);
            TextView hotname = (TextView) convertView.findViewById(R.id.ColumnName);
            GridView columngird = (GridView) convertView.findViewById(R.id.columngird);
            hotname.setText(columnInfos.get(position).getColumnName());
            ProductGridAdapter adapter = new ProductGridAdapter(columnInfos.get(position).getProductInfo());
            columngird.setAdapter(adapter);
            List<ColumnDatas.ColumnInfo.ProductInfo> productInfos = columnInfos.get(position).getProductInfo();
            // Here this is the ColumnListAdapter, not the fragment. The listener gets that adapter
            // together with the row's product list.
            columngird.setOnItemClickListener(new UserBuyProductClickListener(this, productInfos));
            return convertView;
        }
    }

    /**
     * Sums the measured heights of every row the adapter builds, adds the dividers between rows,
     * and sets the result as the list's layout height.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED for width and height, so each row
            // reports its natural size. With ColumnListAdapter, each call inflates a fresh row and
            // a new product grid adapter.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 200 px with a 2 px divider give 600 + 2 × 2 = 604 px. The only
        // caller runs this after a non-empty column list, so count - 1 is at least 0.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
