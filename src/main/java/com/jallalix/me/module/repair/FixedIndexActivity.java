/*
 * Shows a home screen with a pull-to-refresh scroll area that holds an image carousel, a scrolling
 * notice line and four tappable tiles. Three presenters built in initData reply through the
 * banner, home-data and notice callbacks. Each callback fills its own view and stops the refresh
 * indicator when it gets a list, or leaves it running when it gets null. The home entries kept in
 * mList feed serviceInfo, which stores the chosen entry's id and service info on the App singleton
 * before opening FixedMainActivity.
 */
package com.jallalix.me.module.repair;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.net.AppUtils;
import app.repair.listener.FixedIndexPageListener;
import app.repair.listener.FixedIndexRefreshListener;
import app.presenter.shop.DexBannerPresenter;
import app.presenter.shop.HomePresenter;
import app.presenter.shop.NoticedDataPresenter;
import data.callback.DexBannerCallback;
import data.callback.HomeDataCallback;
import data.callback.NoticedDataCallback;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.DexBannerDatas;
import com.jallalix.me.model.pairmodel.NoticedDatas;
import com.jallalix.me.model.pairmodel.PairHomeDatas;
import com.jallalix.me.module.repair.mend.FixedMainActivity;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FixedIndexActivity extends BaseActivity implements View.OnClickListener,DexBannerCallback, HomeDataCallback, NoticedDataCallback {
    public View iv_back,view_offset;
    public TextView  tv_marquee_message;
    public RelativeLayout second_image, third_image;
    public LinearLayout index_Image,foot_image;
    public Banner banner;
    /**
     * Relative picture paths for the carousel, rebuilt on each banner callback and handed to the
     * Banner.
     */
    public List<String> slideimgs;
    /**
     * Latest home entries, cleared on every homeData call, so a null or empty reply leaves it
     * empty and serviceInfo then does nothing.
     */
    public List<PairHomeDatas> mList;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public DexBannerPresenter pairBannerPresenter;
    public HomePresenter   homePresenter;
    public NoticedDataPresenter noticePresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FixedIndexActivity.class));
    }

    /**
     * Uses the views looked up in findViewsId, so that hook must run before this one.
     */
    @Override
    public void bindListener() {
        ptr_index_scroll.setOnRefreshListener(new FixedIndexRefreshListener(this));
        iv_back.setOnClickListener(this);
        index_Image.setOnClickListener(this);
        second_image.setOnClickListener(this);
        third_image.setOnClickListener(this); foot_image.setOnClickListener(this);
    }
    @Override
    public void dexBannerData(List<DexBannerDatas> banderDatas) {
        // A null list keeps the refresh indicator running, while any non-null list, even an empty
        // one, stops it here.
        ptr_index_scroll.setRefreshing(banderDatas == null);
        // Old paths are dropped even when the reply is empty, but the Banner is rebuilt only for a
        // non-empty list, so it keeps showing the previous images.
        slideimgs.clear();
        if (banderDatas != null && banderDatas.size() > 0) {
            ptr_index_scroll.setRefreshing(false);
            for (DexBannerDatas datas : banderDatas) {
                slideimgs.add(datas.getPicUrl());
            }
            initbanner(slideimgs);
        }

    }

    @Override
    public void findViewsId() {
        iv_back = findViewById(R.id.iv_back);
        view_offset = findViewById(R.id.view_offset);
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);
        banner = (Banner) findViewById(R.id.banner);
        tv_marquee_message = (TextView) findViewById(R.id.tv_marquee_message);
        index_Image = (LinearLayout) findViewById(R.id.index_Image);
        second_image = (RelativeLayout) findViewById(R.id.second_image);
        third_image = (RelativeLayout) findViewById(R.id.third_image);
        foot_image = (LinearLayout) findViewById(R.id.foot_image);
    }

    /**
     * Works like the banner callback: null keeps the indicator running, and an empty list empties
     * mList without adding anything.
     */
    @Override
    public void homeData(List<PairHomeDatas> pairHomeDatas) {
        ptr_index_scroll.setRefreshing(pairHomeDatas == null);
        mList.clear();
        if (pairHomeDatas != null && pairHomeDatas.size() > 0) {
            ptr_index_scroll.setRefreshing(false);
            mList.addAll(pairHomeDatas);
        }
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.fix_home);
    }

    /**
     * The lists and presenters must exist before any callback arrives, because the callbacks clear
     * the lists without a null check. The delayed refresh is scheduled last, after the scroll
     * target is set.
     */
    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        initOffsetViewHeight(view_offset);
        slideimgs = new ArrayList<>();
        mList = new ArrayList<>();
        pairBannerPresenter = new DexBannerPresenter(this, this, this);
        homePresenter = new HomePresenter(this,this,this);
        noticePresenter = new NoticedDataPresenter(this,this,this);
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        ptr_index_scroll.onRefreshDelayed();
    }

    /**
     * Replaces the Banner's images, loader and click listener on every call, then restarts it.
     */
    public void initbanner(List<String> slideimgs) {
        banner.setImages(slideimgs);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Paths are relative to the shop base, so a path "/a.png" is loaded from
                // ApiUrl.baseShopUrl() followed by "/a.png".
                Glide.with(context).load(ApiUrl.baseShopUrl() + path).into(imageView);
            }
        });

        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerClickListener(new FixedIndexPageListener(this));
        //开始调用的方法，启动轮播图。
        banner.start();
    }
    @Override
    public void noticedData(List<NoticedDatas> list) {
        // A null list keeps the indicator running. An empty list stops it but leaves the previous
        // marquee text in place.
        ptr_index_scroll.setRefreshing(list == null);
        if (list != null && list.size() > 0) {
            ptr_index_scroll.setRefreshing(false);
            // Two notices "A" and "<b>B</b>" give "1 . A  2 . B  ", because Html.fromHtml drops
            // the tags before toString.
            StringBuilder stringBuilder = new StringBuilder();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    stringBuilder.append((i + 1) + " . ");
                    //这里过滤html标签
                    stringBuilder.append(Html.fromHtml(list.get(i).getNoticeInfo()).toString());
                    stringBuilder.append("  ");
                }
                tv_marquee_message.setText(stringBuilder.toString());
            } else {
                tv_marquee_message.setText("目前暂无公告");
            }
            // A marquee TextView scrolls only while it is selected.
            tv_marquee_message.setSelected(true);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.index_Image:
                // Before the moment parsed by AppUtils.dateToMillis, tapping shows only a toast.
                // At or after that moment, it shows a toast and opens the first home entry.
                long timeNow = System.currentTimeMillis();
                long timeStart = AppUtils.dateToMillis("2018-09-20 00:00:00");
                if(timeNow< timeStart){
                    Toast.makeText(context, "稍后即将开放,客官请稍安勿躁", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, "稍后即将开放,客官请稍安勿躁000", Toast.LENGTH_SHORT).show();
                    serviceInfo(context, 0);
                }
                break;
            case R.id.second_image:
                Toast.makeText(this.context, this.context.getResources().getString(R.string.clickhint), Toast.LENGTH_SHORT).show();
                break;
            case R.id.third_image:
                Toast.makeText(this.context, this.context.getResources().getString(R.string.clickhint), Toast.LENGTH_SHORT).show();
                break; case R.id.foot_image:
               PlaceMainActivity.start(context);
                break;
        }
    }
    /**
     * Opens the entry at position, and does nothing while mList is empty. A position at or beyond
     * mList.size() makes get throw. The values travel on the App singleton, because
     * FixedMainActivity.start takes only a context.
     */
    public void serviceInfo(Context context,int position){
        if(mList.size()>0) {
            int pageIndex = mList.get(position).getId();
            String deviceToken = mList.get(position).getServiceInfo();
            App.getInstance().pageIndex = pageIndex;
            App.getInstance().deviceToken=deviceToken;
            FixedMainActivity.start(context);
        }
    }
}
