/*
 * Shows a five-page ViewPager of the Todays, Tomorrows, Weeks, Months and Years fragments under a
 * header, with five tab labels and a sliding marker line. initData sets the title and picks the
 * header image from App.getInstance().launchCount. It then colors the header, fills the name and
 * time from the extras passed to start, and calls View. View sizes the marker to a fifth of the
 * screen width, builds the pager and wires the tabs. Page callbacks then move the marker and
 * recolor the labels.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import app.news.ui.TabFirstClickListener;
import app.news.ui.TabFourthClickListener;
import app.news.ui.TabPagerClick;
import app.news.ui.TabSecondClickListener;
import app.news.ui.TabThirdClickListener;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.module.news.fragment.MonthsFragment;
import com.jallalix.me.module.news.fragment.TodaysFragment;
import com.jallalix.me.module.news.fragment.TomorrowsFragment;
import com.jallalix.me.module.news.fragment.WeeksFragment;
import com.jallalix.me.module.news.fragment.YearsFragment;
import com.jallalix.me.adapter.CommonFragmentAdapter;

import java.util.ArrayList;

/**
 * des:星座运势
 */
public class TabAct extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Pages in pager order; positions 0 to 4 match the labels recolored in onPageSelected.
     */
    public ArrayList<Fragment> mFragList;
    public CommonFragmentAdapter pAdapter;
    public ViewPager mViewPager;
    public ImageView mTabLine;
    /** 下划线的宽度 */
    public int mTabWidth;

    public TextView mChatText, mFoundText, mContactText, id_year, id_month;
    public Context mContext;
    public LinearLayout mChatLineLayout, forth, five;
    public RelativeLayout Layout;
    public TextView name, time;
    public ImageView loadimg;

    private void initViewPager() {
        mFragList = new ArrayList<>();
        mFragList.add(new TodaysFragment());
        mFragList.add(new TomorrowsFragment());
        mFragList.add(new WeeksFragment());
        mFragList.add(new MonthsFragment());
        mFragList.add(new YearsFragment());
        // The adapter gets this list, so its order fixes which fragment sits at each position.
        pAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), mFragList);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setAdapter(pAdapter);
    }

    //重置的方法
    private void resetTextView() {
        // Sets all five labels to black so onPageSelected can then color just the chosen one.
        mChatText.setTextColor(Color.BLACK);
        mFoundText.setTextColor(Color.BLACK);
        mContactText.setTextColor(Color.BLACK);
        id_month.setTextColor(Color.BLACK);
        id_year.setTextColor(Color.BLACK);
    }

    /**
     * The three extras are keyed Color, name and time, the same keys initData reads.
     */
    public static void start(Context context, String color, String gold, String gold_) {
        Intent intent = new Intent(context, TabAct.class);
        intent.putExtra("Color", color);
        intent.putExtra("name", gold);
        intent.putExtra("time", gold_);
        context.startActivity(intent);
    }

    public void View() {
        //获取屏幕宽度
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // Integer division: a 1080-pixel-wide screen gives 216, the width of one tab and of the
        // marker line.
        mTabWidth = outMetrics.widthPixels / 5;
        mTabLine = (ImageView) findViewById(R.id.id_tabline);
        ViewGroup.LayoutParams lp = mTabLine.getLayoutParams();
        lp.width = mTabWidth;
        mTabLine.setLayoutParams(lp);

        // The pager is built before the listener is attached, since setOnPageChangeListener needs
        // mViewPager.
        initViewPager();
        mViewPager.setOnPageChangeListener(this);
        mChatText = (TextView) findViewById(R.id.id_chat);
        mFoundText = (TextView) findViewById(R.id.id_found);
        mContactText = (TextView) findViewById(R.id.id_contact);
        id_month = (TextView) findViewById(R.id.id_month);
        id_year = (TextView) findViewById(R.id.id_year);

        mChatLineLayout = (LinearLayout) findViewById(R.id.id_ll_chat);
        LinearLayout mFoundLineLayout = (LinearLayout) findViewById(R.id.discover);
        LinearLayout mContactLineLayout = (LinearLayout) findViewById(R.id.third);
        forth = (LinearLayout) findViewById(R.id.forth);
        five = (LinearLayout) findViewById(R.id.five);
        // Each tab container gets its own listener object holding this activity.
        mChatLineLayout.setOnClickListener(new TabFirstClickListener(this));
        mFoundLineLayout.setOnClickListener(new TabSecondClickListener(this));
        mContactLineLayout.setOnClickListener(new TabThirdClickListener(this));
        forth.setOnClickListener(new TabFourthClickListener(this));
        five.setOnClickListener(new TabPagerClick(this));
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void findViewsId() {
        // Layout, loadimg, name and time are used in initData, so this lookup has to happen before
        // it.
        Layout = (RelativeLayout) findViewById(R.id.Layout);
        loadimg = (ImageView) findViewById(R.id.loadimg);
        name = (TextView) findViewById(R.id.name);
        time = (TextView) findViewById(R.id.time);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.new_tab_act);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(context.getResources().getString(R.string.contitle));
        mContext = this;
        // Values 1 to 12 each pick a header image; any other value leaves loadimg as the layout
        // set it.
        switch (App.getInstance().launchCount) {
            case 1:
                loadimg.setImageResource(R.mipmap.yangszuo);
                break;
            case 2:
                loadimg.setImageResource(R.mipmap.niuszuo);
                break;
            case 3:
                loadimg.setImageResource(R.mipmap.shuanszuo);
                break;
            case 4:
                loadimg.setImageResource(R.mipmap.xieszuo);
                break;
            case 5:
                loadimg.setImageResource(R.mipmap.lionszuo);
                break;
            case 6:
                loadimg.setImageResource(R.mipmap.sexszuo);
                break;
            case 7:
                loadimg.setImageResource(R.mipmap.chenszuo);
                break;
            case 8:
                loadimg.setImageResource(R.mipmap.txiszuo);
                break;
            case 9:
                loadimg.setImageResource(R.mipmap.shesuzuo);
                break;
            case 10:
                loadimg.setImageResource(R.mipmap.mxszuo);
                break;
            case 11:
                loadimg.setImageResource(R.mipmap.pinszuo);
                break;
            case 12:
                loadimg.setImageResource(R.mipmap.tyuszuo);
                break;
        }

        // The Color extra must be a string that Color.parseColor accepts, such as #RRGGBB, or the
        // call throws.
        String cl = getIntent().getStringExtra("Color");
        Layout.setBackgroundColor(Color.parseColor(cl));

        String guser = getIntent().getStringExtra("name");
        name.setText(guser);
        String time2 = getIntent().getStringExtra("time");
        // The time extra is shown wrapped in parentheses.
        time.setText("(" + time2 + ")");

        // Runs last, after the header is filled; it builds the pager and the tab wiring.
        View();
    }

    /**
     * Only defers to BaseActivity; no setup of its own happens here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPix) {
        // The cast needs mTabLine to sit inside a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine
                .getLayoutParams();
        Log.i("Tag", position + "," + offset + "," + offsetPix + ","
                + mTabWidth);
        // The marker follows the swipe: at position 1 with offset 0.5 and tabs 216 wide,
        // leftMargin is (1 + 0.5) × 216 = 324, halfway between tabs 1 and 2.
        lp.leftMargin = (int) ((position + offset) * mTabWidth);
        mTabLine.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        // Reset first so the previous label loses its color; positions outside 0 to 4 leave all
        // labels black.
        resetTextView();

        switch (position) {
            case 0:
                mChatText.setTextColor(Color.parseColor("#0d6fb7"));
                break;
            case 1:
                mFoundText.setTextColor(Color.parseColor("#0d6fb7"));
                break;
            case 2:
                mContactText.setTextColor(Color.parseColor("#0d6fb7"));
                break;
            case 3:
                id_month.setTextColor(Color.parseColor("#0d6fb7"));
                break;
            case 4:
                id_year.setTextColor(Color.parseColor("#0d6fb7"));
                break;
        }

    }

}
