/*
 * Drives a shopping screen with an image carousel and a category drop-down: after ButterKnife
 * fills the view fields, bindListener registers layout, scroll and arrow-click listeners, and
 * initData requests home data from MallHomePresenter plus two RetrofitClient calls whose handlers
 * receive this activity. mallhomeData converts the returned information entries into URL and
 * caption maps for createCarousel. When isclick is true, the arrow opens a PopupWindow, created
 * once and reused, that shows the categories in data; onDestroy dismisses it if it is still
 * showing.
 */
package com.jallalix.anew.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ShopCategoryCallback;
import app.listener.CompanyLogoCallback;
import app.listener.ShopLayoutListener2;
import app.listener.ShopScrollCallback;
import app.listener.ShopPopupItemClickListener;
import app.listener.ArrowResetListener;
import app.listener.NoopDetailClickListener;
import app.adapter.CategoryAdapter;
import app.net.RetrofitClient;
import app.ui.dialog.ImageItem;
import app.mall.view.MallHomeView;
import app.mall.presenter.MallHomePresenter;

import com.jallalix.anew.bean.CategoryBean;
import com.jallalix.anew.view.CarouselAdapter;
import com.jallalix.anew.view.CarouselIndicators;
import com.jallalix.anew.view.CarouselViewPager;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.anew.view.CustomViewpager;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.ColumnDatas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailTest extends BaseActivityNew implements View.OnClickListener, MallHomeView {
    @BindView(R.id.tablayout_holder)
    public TabLayout tablayoutHolder;
    @BindView(R.id.viewpager)
    public CustomViewpager viewpager;
    @BindView(R.id.tablayout_real)
    public TabLayout tablayoutReal;
    @BindView(R.id.holder_rl)
    public RelativeLayout holderRl;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.real_rl)
    public RelativeLayout realRl;
    @BindView(R.id.real_title)
    public RelativeLayout real_title;
    @BindView(R.id.integral_grad)
    public LinearLayout integralGrad;
    @BindView(R.id.scrollView)
    public CustomScrollView scrollView;
    /**
     * Nothing here sets this true, so the arrow does nothing until outside code flips this public
     * field.
     */
    public boolean isclick = false;
    public ViewTreeObserver.OnGlobalLayoutListener listener;


    /**
     * Never assigned in this class; showWindow hands its current value, null by default, to
     * CategoryAdapter.
     */
    public List<CategoryBean.DataBean> data;
    public String[] tabTxt = {"客厅", "卧室", "餐厅", "书房", "阳台", "儿童房"};

    @Override
    public void onClick(View view) {
        // Other ids fall through untouched; for the arrow the icon becomes arrow_down just before
        // the popup opens.
        switch (view.getId()) {
            case R.id.arrow:
                if (isclick) {
                    arrow.setImageResource(R.mipmap.arrow_down);
                    showWindow();
                }
                break;
        }
    }

    public PopupWindow mPopupwinow;

    private void showWindow() {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fresh view and adapter on every open, so later changes to data appear the next time the
        // popup shows.
        View v = factory.inflate(R.layout.shopclass, null);
        GridView gridview = (GridView) v.findViewById(R.id.gridview);
        CategoryAdapter adapter = new CategoryAdapter(this, data);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new ShopPopupItemClickListener(this));
        // The first open passes the view to the constructor, so only reopens need setContentView.
        // Focusable is true and the transparent background is set once, at creation.
        if (null == mPopupwinow) {
            mPopupwinow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupwinow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            mPopupwinow.setContentView(v);
        }

        // Anchored under real_title, 3 pixels right; each show installs a new ArrowResetListener
        // for this activity as the dismiss listener.
        mPopupwinow.showAsDropDown(real_title, 3, 0);
        mPopupwinow.setOnDismissListener(new ArrowResetListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shopdetailtest);
        // Binding resolves ids through the window's decor view, so it must come after
        // setContentView; a missing id fails the bind.
        ButterKnife.bind(this);
    }

    @Override
    public void bindListener() {
        listener = new ShopLayoutListener2(this);
        viewpager.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        scrollView.setCallbacks(new ShopScrollCallback(this));
        arrow.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Created with this activity in all three arguments before loadMallHome is called; results
        // return through the mallhomeData callback.
        getInforPresenter = new MallHomePresenter(this, this, this);
        setTitleString("优选购物");
        getInforPresenter.loadMallHome();
        viewpager.resetHeight(this);
        getShopClass();
        getCategory();

    }

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();


    private void getCategory() {
        HashMap<String, String> params = new HashMap<>();
        // Request code 9 with empty parameters; ShopCategoryCallback gets this activity.
        RetrofitClient.getInstance().request(params, 9, new ShopCategoryCallback(this));
    }

    public ArrayList<Map<String, String>> imageList;

    @Override
    public void mallhomeData(ColumnDatas columnDatas) {
        // Null data is ignored; otherwise imageList is rebuilt, and the carousel is only built
        // when the information list, which must not be null, is non-empty.
        if (columnDatas != null) {
            imageList = new ArrayList<Map<String, String>>();
            if (columnDatas.getInformation().size() > 0) {
                for (ColumnDatas.Information information : columnDatas.getInformation()) {
                    Map<String, String> image1 = new HashMap<>();
                    // Example: picUrl x.png yields ApiUrl.baseShopUrl() + x.png, while picname is
                    // stored as given.
                    image1.put("imageUrl", ApiUrl.baseShopUrl() + information.getPicUrl());
                    image1.put("picname", information.getPicName());
                    imageList.add(image1);
                }
                createCarousel(imageList);
            }
        }

    }

    private void createCarousel(ArrayList<Map<String, String>> imageList) {
        // Found by id on every call, not bound, so the content view must contain both ids.
        final CarouselViewPager carouselViewPager = (CarouselViewPager) findViewById(R.id.carouselViewPager);
        final CarouselIndicators carouselIndicators = (CarouselIndicators) findViewById(R.id.carouselIndicators);
        // The indicators get the caption TextView and the full maps; the adapter below receives
        // only URLs.
        carouselIndicators.bindTitles((TextView) findViewById(R.id.picname), imageList);
        ArrayList<ImageItem> imageList1 = new ArrayList<ImageItem>();
        if (imageList != null && imageList.size() != 0) {
            for (int i = 0; i < imageList.size(); i++) {
                // A missing imageUrl becomes the text null through String.valueOf; three maps, for
                // instance, give three ImageItems with separate NoopDetailClickListener instances.
                String urlAndLinkUrl = String.valueOf(imageList.get(i).get("imageUrl"));
                ImageItem item = new ImageItem(urlAndLinkUrl);
                item.setClickListener(new NoopDetailClickListener(this));
                imageList1.add(item);
            }
        }
        CarouselAdapter carouselAdapter = new CarouselAdapter(imageList1, getBaseContext());
        carouselViewPager.setAdapter(carouselAdapter);
        carouselViewPager.setPageChangeCall(false, carouselIndicators);
        // The timer starts last, after the adapter and page-change callback are set.
        carouselViewPager.goTimer();
    }


    private void getShopClass() {
        HashMap<String, String> params = new HashMap<>();
        // Request code 8 with empty parameters; CompanyLogoCallback gets this activity.
        RetrofitClient.getInstance().request(params, 8, new CompanyLogoCallback(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Second bind after super.onCreate; it only succeeds if a layout with every bound id is
        // already in place.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        ((App) getApplication()).setLoginDialogShowing(false);
        // A popup still on screen is dismissed before the activity goes away; a null or hidden one
        // is skipped.
        if (mPopupwinow != null && mPopupwinow.isShowing()) {
            mPopupwinow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Null until initData assigns it.
     */
    public MallHomePresenter getInforPresenter;
}
