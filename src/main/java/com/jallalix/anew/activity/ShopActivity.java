/*
 * Builds a shopping screen: once ButterKnife fills the view fields, bindListener wires layout,
 * scroll and arrow-click listeners, and initData asks MallHomePresenter for home data and sends
 * two RetrofitClient requests whose handlers get this activity. Home data returns through
 * mallhomeData, which maps each information entry to an image URL and caption and passes the list
 * to createCarousel. Tapping the arrow while isclick is true opens a drop-down PopupWindow under
 * real_title with a grid of the categories in data. That popup is created once and reused.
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

import app.listener.CategoryResponseHandler;
import app.listener.CompanyListCallback;
import app.listener.ShopLayoutListener;
import app.listener.ShopScrollListener;
import app.listener.ShopTabClickListener;
import app.listener.ShopArrowResetListener;
import app.listener.NoOpClickListener;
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

public class ShopActivity extends BaseActivityNew implements View.OnClickListener, MallHomeView {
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
     * Gate for the category popup; nothing in this class sets it, so onClick does nothing until
     * outside code sets this public field to true.
     */
    public boolean isclick = false;
    public ViewTreeObserver.OnGlobalLayoutListener listener;


    /**
     * Popup grid source; never assigned here, so it is null until set from outside, and showWindow
     * uses whatever it holds at click time.
     */
    public List<CategoryBean.DataBean> data;

    @Override
    public void onClick(View view) {
        // Only the arrow id is handled; the icon switches to arrow_down before the popup opens.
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
        // A new view and CategoryAdapter are made on each open, so the grid reflects data as it is
        // at that moment.
        View v = factory.inflate(R.layout.shopclass, null);
        GridView gridview = (GridView) v.findViewById(R.id.gridview);
        CategoryAdapter adapter = new CategoryAdapter(this, data);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new ShopTabClickListener(this));
        // Focusable is true; the transparent background is applied only when the window is first
        // created and stays on the reused window.
        if (null == mPopupwinow) {
            mPopupwinow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupwinow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs on every open, including the first, so the reused window always shows the view
        // inflated above.
        mPopupwinow.setContentView(v);

        // Drops below real_title, 3 pixels to the right; a new dismiss listener holding this
        // activity is set after each show.
        mPopupwinow.showAsDropDown(real_title, 3, 0);
        mPopupwinow.setOnDismissListener(new ShopArrowResetListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shopdetailtest);
        // Must follow setContentView: binding looks the ids up in the window's decor view and
        // fails on any missing one.
        ButterKnife.bind(this);
    }

    @Override
    public void bindListener() {
        listener = new ShopLayoutListener(this);
        viewpager.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        scrollView.setCallbacks(new ShopScrollListener(this));
        arrow.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter takes this activity in all three arguments and must exist before
        // loadMallHome; its data comes back through mallhomeData.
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
        // Empty parameters with request code 9; CategoryResponseHandler receives this activity to
        // act on the reply.
        RetrofitClient.getInstance().request(params, 9, new CategoryResponseHandler(this));
    }

    public ArrayList<Map<String, String>> imageList;

    @Override
    public void mallhomeData(ColumnDatas columnDatas) {
        // Null data changes nothing; otherwise imageList is replaced, and an empty information
        // list stops before the carousel is touched. getInformation() must not return null.
        if (columnDatas != null) {
            imageList = new ArrayList<Map<String, String>>();
            if (columnDatas.getInformation().size() > 0) {
                for (ColumnDatas.Information information : columnDatas.getInformation()) {
                    Map<String, String> image1 = new HashMap<>();
                    // Example: a picUrl of a.jpg becomes ApiUrl.baseShopUrl() followed by a.jpg.
                    image1.put("imageUrl", ApiUrl.baseShopUrl() + information.getPicUrl());
                    image1.put("picname", information.getPicName());
                    imageList.add(image1);
                }
                createCarousel(imageList);
            }
        }

    }

    private void createCarousel(ArrayList<Map<String, String>> imageList) {
        // Looked up by id on each call rather than bound, so both ids must exist in the content
        // view.
        final CarouselViewPager carouselViewPager = (CarouselViewPager) findViewById(R.id.carouselViewPager);
        final CarouselIndicators carouselIndicators = (CarouselIndicators) findViewById(R.id.carouselIndicators);
        carouselIndicators.bindTitles((TextView) findViewById(R.id.picname), imageList);
        ArrayList<ImageItem> imageList1 = new ArrayList<ImageItem>();
        if (imageList != null && imageList.size() != 0) {
            for (int i = 0; i < imageList.size(); i++) {
                // String.valueOf turns a missing imageUrl into the text null rather than throwing;
                // two input maps give two ImageItems, each with its own NoOpClickListener.
                String urlAndLinkUrl = String.valueOf(imageList.get(i).get("imageUrl"));
                ImageItem item = new ImageItem(urlAndLinkUrl);
                item.setClickListener(new NoOpClickListener(this));
                imageList1.add(item);
            }
        }
        CarouselAdapter carouselAdapter = new CarouselAdapter(imageList1, getBaseContext());
        carouselViewPager.setAdapter(carouselAdapter);
        carouselViewPager.setPageChangeCall(false, carouselIndicators);
        carouselViewPager.goTimer();
    }

    private void getShopClass() {
        HashMap<String, String> params = new HashMap<>();
        // Same pattern as getCategory, with request code 8 and a CompanyListCallback.
        RetrofitClient.getInstance().request(params, 8, new CompanyListCallback(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after super.onCreate; it only succeeds if a layout holding every bound id is
        // already set.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        ((App) getApplication()).setLoginDialogShowing(false);
        super.onDestroy();
    }

    public MallHomePresenter getInforPresenter;
}
