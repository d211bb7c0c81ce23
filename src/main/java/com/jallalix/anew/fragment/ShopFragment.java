/*
 * Builds a shop home screen with an image carousel, a grid of at most eight companies and a
 * category popup that opens from an arrow. initData starts three loads: a rank-id request, the
 * MallHomePresenter load that returns through mallhomeData to build the carousel, and a company
 * request whose callback hands its list to CompDatas. CompDatas fills the grid and only then
 * requests the categories that showWindow later displays. Listener objects in
 * app.fragment.listener receive this fragment and take the network results and the scroll, layout
 * and click events.
 */
package com.jallalix.anew.fragment;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import butterknife.Unbinder;

import app.adapter.CategoryAdapter;
import app.fragment.listener.ArrowDismissListener;
import app.fragment.listener.CategoryCallback;
import app.fragment.listener.CompanyCallback;
import app.fragment.listener.NoOpClickListener;
import app.fragment.listener.PopupItemClickListener;
import app.fragment.listener.RankIdCallback;
import app.fragment.listener.ShopItemClickListener;
import app.fragment.listener.ShopLayoutListener;
import app.fragment.listener.ShopScrollListener;
import app.net.RetrofitClient;
import app.ui.dialog.ImageItem;
import app.mall.presenter.MallHomePresenter;
import app.mall.view.MallHomeView;
import app.shop.CompanyAdapter;

import com.jallalix.anew.bean.CategoryBean;
import com.jallalix.anew.bean.CompanyBean;
import com.jallalix.anew.view.CarouselAdapter;
import com.jallalix.anew.view.CarouselIndicators;
import com.jallalix.anew.view.CarouselViewPager;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.anew.view.CustomViewpager;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment implements MallHomeView, View.OnClickListener {

    @BindView(R.id.carouselViewPager)
    public CarouselViewPager carouselViewPager;
    @BindView(R.id.picname)
    public TextView picname;
    @BindView(R.id.carouselIndicators)
    public CarouselIndicators carouselIndicators;
    @BindView(R.id.tablayout_holder)
    public TabLayout tablayoutHolder;
    @BindView(R.id.flag)
    public ImageView flag;
    @BindView(R.id.holder_rl)
    public RelativeLayout holderRl;
    @BindView(R.id.tablayout_real)
    public TabLayout tablayoutReal;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.real_title)
    public RelativeLayout realTitle;
    @BindView(R.id.viewpager)
    public CustomViewpager viewpager;
    @BindView(R.id.real_rl)
    public RelativeLayout realRl;
    @BindView(R.id.scrollView)
    public CustomScrollView scrollView;
    @BindView(R.id.dipgird)
    public MyGridView dipgird;
    @BindView(R.id.DipLayout)
    public LinearLayout DipLayout;

    /**
     * Receives this fragment as its view; its load result arrives in mallhomeData.
     */
    public MallHomePresenter getInforPresenter;
    public ArrayList<Map<String, String>> imageList;
    /**
     * Category list shown in the popup grid; nothing in this class assigns it.
     */
    public List<CategoryBean.DataBean> data;
    /**
     * Grid data; created in initData so CompDatas can append to it.
     */
    public List<CompanyBean.DataBean> mDataBean;
    public List<String> titles=new ArrayList<>();

    public List<Fragment> fragments = new ArrayList<>();

    public Unbinder unbinder;

    public ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * Created on the first showWindow call and reused afterwards.
     */
    public PopupWindow mPopupwinow;

    public CompanyAdapter homeAdapter;

    /**
     * Gate for the arrow click; it starts false and is public, and this class never sets it.
     */
    public boolean isclick=false;

    /**
     * Sends the logged-in user's id with request type 35 and passes the result to RankIdCallback.
     */
    private void GetRankId(){
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId",App.getInstance().getLoginInfo().getId()+"");
        RetrofitClient.getInstance().request(maps, 35, new RankIdCallback(this));
    }

    /**
     * A null or empty list still installs an adapter, with no pages. Every page gets a
     * NoOpClickListener, and the indicators are tied to the picname TextView so they can show each
     * image's title.
     */
    private void createCarousel(ArrayList<Map<String, String>> imagelist) {
        carouselIndicators.bindTitles(picname,imagelist);
        ArrayList<ImageItem> carouselItems = new ArrayList<>();
        if(imagelist!=null&&imagelist.size()!=0){
            for(int i=0;i<imagelist.size();i++){
                String url=String.valueOf(imagelist.get(i).get("imageUrl"));
                ImageItem imageItem = new ImageItem(url);
                imageItem.setClickListener(new NoOpClickListener(this));
                carouselItems.add(imageItem);
            }
        }
        CarouselAdapter carouseAdapter = new CarouselAdapter(carouselItems, getContext());
        carouselViewPager.setAdapter(carouseAdapter);
        carouselViewPager.setPageChangeCall(false, carouselIndicators);
        // Runs after the adapter and page-change callback are set, so the timer starts on pages
        // that already exist.
        carouselViewPager.goTimer();

    }
    /**
     * Sends an empty parameter map; CategoryCallback handles the result.
     */
    private void getCategory(){
        HashMap<String, String> maps = new HashMap<>();
        RetrofitClient.getInstance().request(maps,9, new CategoryCallback(this));
    }

    private void getShopClass(){
        HashMap<String, String> maps = new HashMap<>();
        RetrofitClient.getInstance().request(maps, 8,new CompanyCallback(this));
    }


    /**
     * Inflates fresh popup content and a new CategoryAdapter over data on every call. The window
     * itself is built only once, as a focusable, full-width, content-high window with a
     * transparent background. It opens below realTitle, shifted 3 pixels right.
     */
    private void showWindow() {
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindow =layoutInflater.inflate(R.layout.shopclass, null);

        GridView gridview=(GridView)popupWindow.findViewById(R.id.gridview);
        gridview.setAdapter(new CategoryAdapter(getContext(),data));
        gridview.setOnItemClickListener(new PopupItemClickListener(this));

        if (mPopupwinow==null){
            mPopupwinow = new PopupWindow(popupWindow,ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT,true);
            mPopupwinow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mPopupwinow.showAsDropDown(realTitle,3,0);
        // Set again on every showing; the same listener type replaces the previous one.
        mPopupwinow.setOnDismissListener(new ArrowDismissListener(this));
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow:
                // Swaps the arrow icon before the popup opens.
                if(isclick){
                    arrow.setImageResource(R.mipmap.arrow_down);
                    //设置弹框
                    showWindow();
                }
                break;
        }
    }


    /**
     * Copies at most the first eight companies: a list of 12 adds items 0 to 7, and a list of 5
     * adds all 5. It appends to mDataBean without clearing it, so a second call adds to the grid's
     * existing items. The category request starts only after the grid adapter is set.
     */
    public void CompDatas(List<CompanyBean.DataBean> bean) {
        if(bean.size()>8){
            for (int i=0;i<8;i++){
                mDataBean.add(bean.get(i));
            }
        }else{
            mDataBean.addAll(bean);
        }
         homeAdapter = new CompanyAdapter(context,mDataBean);
        dipgird.setAdapter(homeAdapter);
        homeAdapter.notifyDataSetChanged();
        getCategory();
    }

    @Override
    public void bindListener() {
        Log.i("zzz","初始化"+222+"--进来"+55+"--");
         // The layout listener is kept in a field, while the scroll and item listeners are not.
         listener = new ShopLayoutListener(this);
        viewpager.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        scrollView.setCallbacks(new ShopScrollListener(this));
        // Sends arrow taps to onClick.
        arrow.setOnClickListener(this);
        dipgird.setOnItemClickListener(new ShopItemClickListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shopdetailtest);
        Log.i("zzz","初始化加载---");
    }

    @Override
    public void findViewsId(View view) {
    }

    @Override
    public void initData() {
        mDataBean= new ArrayList<>();
        mDataBean.clear();
        // These requests start in this order; the category request waits for CompDatas.
        GetRankId();
        getInforPresenter = new MallHomePresenter(this, this, this);
        getInforPresenter.loadMallHome();
        // Sizes the pager from the activity, which must be attached at this point.
        viewpager.resetHeight(getActivity());
        getShopClass();
    }

    @Override
    public void mallhomeData(ColumnDatas bean) {
        // A null result is ignored. Each information item gives one map holding the shop base URL
        // plus its picture path, and its name. With three items the carousel gets three pages, and
        // with none no carousel is built.
        if (bean != null) {
            imageList = new ArrayList<>();
            if(bean.getInformation().size()>0){
                Map<String, String> maps;
                for (ColumnDatas.Information data:bean.getInformation()) {
                    maps = new HashMap<>();
                    maps.put("imageUrl",ApiUrl.baseShopUrl()+data.getPicUrl());
                    maps.put("picname",data.getPicName());
                    imageList.add(maps);
                }
                createCarousel(imageList);
            }else{
//                首页轮播图为空
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater,container,savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((App)getActivity().getApplication()).setLoginDialogShowing(false);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
