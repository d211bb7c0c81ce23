/*
 * Home page with a banner, shortcut tiles that open scheduling, order lists and order grabbing,
 * and a pull-to-refresh scroll view. Views come from ButterKnife: they are bound right after the
 * base class creates the view and released in onDestroyView. initData sends the logged-in user's
 * id through RetrofitClient with a MasterHomeCallback that holds this fragment. initbanner takes a
 * list of image paths, configures the banner and starts it.
 */
package com.jallalix.anew.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import app.fragment.listener.MasterHomeCallback;
import app.fragment.listener.MasterHomeListener;
import app.fragment.listener.MasterHomeRefreshListener;
import app.net.RetrofitClient;

import com.jallalix.anew.activity.MasterOrder;
import com.jallalix.anew.activity.RobOrder;
import com.jallalix.anew.activity.ScheduleActivity;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class MasterHomeFragment extends BaseFragmentNew implements View.OnClickListener {

    /**
     * Returned by ButterKnife.bind. onDestroyView calls unbind on it, and a second unbind would
     * throw.
     */
    public Unbinder unbinder;
    @BindView(R.id.view_offset)
    public View viewOffset;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_marquee_message)
    public TextView tvMarqueeMessage;
    @BindView(R.id.one)
    public LinearLayout one;
    @BindView(R.id.two)
    public LinearLayout two;
    @BindView(R.id.three)
    public LinearLayout three;
    @BindView(R.id.four)
    public LinearLayout four;
    @BindView(R.id.sv_index_content)
    public ScrollView svIndexContent;
    @BindView(R.id.ptr_index_scroll)
    public PtrScrollViewLayout ptrIndexScroll;
    @BindView(R.id.scrollView1)
    public LinearLayout scrollView1;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.wait)
    public RelativeLayout wait;
    @BindView(R.id.ll_rob)
    public LinearLayout llRob;
    @BindView(R.id.yuyue)
    public LinearLayout yuyue;


    @Override
    public void initContentView() {
        setContentView(R.layout.master_home);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one:
                // 排班时间
                startActivity(new Intent(getContext(), ScheduleActivity.class));
                break;
            case R.id.two:
                showMessage("暂未开放");
                break;
            case R.id.three:
                Intent i3 = new Intent(getContext(), MasterOrder.class);
                i3.putExtra("index", 1);
                startActivity(i3);
                break;
            case R.id.four:
                Intent i4 = new Intent(getContext(), MasterOrder.class);
                i4.putExtra("index", 2);
                startActivity(i4);
                break;
            case R.id.wait:
                Intent i = new Intent(getContext(), MasterOrder.class);
                i.putExtra("index", 0);
                startActivity(i);
                break;
            case R.id.ll_rob:
                startActivity(new Intent(getContext(), RobOrder.class));
                break;
            case R.id.yuyue:
                showMessage("暂未开放");
                break;
        }
    }


    @Override
    public void bindListener() {
        // Click listeners are split in two places. These five are set here, while llRob, yuyue and
        // the refresh listener are set in findViewsId, so every view handled in onClick is
        // registered in one of the two.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        wait.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first, and ButterKnife then fills the @BindView fields
        // from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The login id is turned into a string by concatenation, because the request map holds
        // only strings.
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(map, 27, new MasterHomeCallback(this));

    }

    @Override
    public void findViewsId(View mRootView) {
        // These fields come from the ButterKnife binding, so this must run after bind in
        // onCreateView or they are still null.
        llRob.setOnClickListener(this);
        yuyue.setOnClickListener(this);
        ptrIndexScroll.setOnRefreshListener(new MasterHomeRefreshListener(this));
    }

    /**
     * Each path is relative. The loader prefixes it with ApiUrl.baseShopUrl() before Glide loads
     * it, so a path p is requested as baseShopUrl() + p. Images, loader, indicator and click
     * listener are all set before start().
     */
    public void initbanner(List<String> homeboyy) {
        banner.setImages(homeboyy);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(ApiUrl.baseShopUrl() + path).into(imageView);
            }
        });
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerClickListener(new MasterHomeListener(MasterHomeFragment.this));
        banner.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears every bound view field, so no view reference outlives the
        // destroyed view.
        unbinder.unbind();
    }
}
