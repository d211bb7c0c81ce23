/*
 * Shows one company's page: its header views, a five-star rating row and a grid of its products,
 * loaded page by page from the network. getData reads the company id from the launching intent and
 * sends it with the current page index to RetrofitClient. It hands the response to a
 * StoreDetailCallback built on this activity. The listener objects created in initData and
 * bindListener all receive this activity, so they share its public views, the product list, the
 * page counter and the adapter through its fields.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ShopGridAdapter;
import app.listener.ScrollLoadListener;
import app.listener.StoreDetailCallback;
import app.listener.StoreDetailLayoutListener;
import app.listener.StoreProductClickListener;
import app.listener.StoreScrollListener;
import app.listener.StoreTabLayoutListener;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.StoreBean;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.me.R;
import com.jallalix.me.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司详情
 */
public class StoreDetail extends BaseActivityNew {
    /**
     * Sent as pageIndex, and read each time getData runs, so whatever value it holds at that
     * moment is what the server receives.
     */
    public int currentIndex=0;
    @BindView(R.id.imageview)
    public ImageView imageview;
    @BindView(R.id.store_name)
    public TextView storeName;
    @BindView(R.id.jianjie)
    public TextView jianjie;
    @BindView(R.id.mygridview)
    public GridView mygridview;
    @BindView(R.id.star_1)
    public ImageView star1;
    @BindView(R.id.star_2)
    public ImageView star2;
    @BindView(R.id.star_3)
    public ImageView star3;
    @BindView(R.id.star_4)
    public ImageView star4;
    @BindView(R.id.star_5)
    public ImageView star5;
    @BindView(R.id.tablayout_holder)
    public LinearLayout tablayoutHolder;
    @BindView(R.id.tablayout_real)
    public LinearLayout tablayoutReal;
    @BindView(R.id.scrollView)
    public CustomScrollView scrollView;
    /**
     * Filled with the five star views in initData; setstar indexes it from 0 to 4, so it must hold
     * them before any rating is shown.
     */
    public List<ImageView> imageViews=new ArrayList<>();
    public List<StoreBean.DataBean.ProductDetailExBean> AllproductList = new ArrayList<>();
    public int roleId;
    public int lastVisiblePositionY = 0;
    public int getLastVisiblePosition = 0;
    public ShopGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.storedetail);
        ButterKnife.bind(this);
    }

    // 请求商家的商品数据
    public final void getData(){
        // If the intent carries no "id" extra, -1 is used and sent as companyId "-1".
        int id=getIntent().getIntExtra("id",-1);

        Log.i("GGGGGG",id+"---");
        Map<String, String> ss = new HashMap<>();
        ss.put("companyId", id+"");
        ss.put("order", " ");
        ss.put("sort", "0");
        ss.put("pageIndex", currentIndex+ "");
        RetrofitClient.getInstance().request(ss, 11, new StoreDetailCallback(StoreDetail.this));
    }
    @Override
    public void initData() {
        setTitleString("商家");
        imageViews.add(star1);
        imageViews.add(star2);
        imageViews.add(star3);
        imageViews.add(star4);
        imageViews.add(star5);
        // Defaults to 1 when no "urankId" value is stored.
        roleId = SPUtil.getInt(true, "urankId", 1);//用户角色
        mygridview.setOnScrollListener(new ScrollLoadListener(StoreDetail.this));
        mygridview.setOnItemClickListener(new StoreProductClickListener(StoreDetail.this));
        getData();
    }

    @Override
    public void bindListener() {
        tablayoutHolder.getViewTreeObserver().addOnGlobalLayoutListener(new StoreTabLayoutListener(StoreDetail.this));
        // Unlike the tab listener, this one is kept in the public listener field, so other code
        // can reach the same instance later.
        listener=new StoreDetailLayoutListener(StoreDetail.this);
        mygridview.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        scrollView.setCallbacks(new StoreScrollListener(StoreDetail.this));

    }

    public ViewTreeObserver.OnGlobalLayoutListener listener;


    @Override
    public void onClick(View v) {

    }
   // 设置星星数
    public final void setstar(int num){
        // Lights the first num stars and dims the rest: num 3 gives three five_star and two
        // five_star_un, num 0 or below dims all five, and 5 or above lights all five.
        for(int i=0;i<5;i++){
            if(i<num){
                imageViews.get(i).setImageResource(R.mipmap.five_star);
            }else{
                imageViews.get(i).setImageResource(R.mipmap.five_star_un);
            }
        }
    }

}
