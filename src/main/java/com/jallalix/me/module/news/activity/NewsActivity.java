/*
 * Builds a tabbed news screen once the channel list arrives. initData requests the channels, and
 * NewsChannelCallback passes them to onItem. onItem fills channels, titles, fragments and the tab
 * strip in one loop, so position i means the same channel in all four. Swipes and taps are kept in
 * step through selectTab: the page listener calls it on a swipe, and one NewsTabClick, given this
 * activity, is created per tab.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.anew.adapter.FragmentAdapter;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.news.ChanItem;
import com.jallalix.me.module.news.fragment.NewsFragment;
import com.jallalix.me.util.DensityUtil;
import com.jallalix.net.common.ApiParams;

import java.util.ArrayList;
import java.util.List;

import app.net.json.ApiRequestBuilder;
import app.news.ui.NewsChannelCallback;
import app.news.ui.NewsTabClick;

/**
 * 每日新闻: one tab and one NewsFragment page per news channel. The channels come from
 * ApiUrl.chanItems (NewsChannelCallback calls onItem); each page loads its channel's articles by
 * channel code.
 */
public class NewsActivity extends BaseActivity {

    public HorizontalScrollView tabScroll;
    /** The tab strip; child index i is page i (NewsTabClick relies on it). */
    public LinearLayout mRadioGroup_content;
    public ViewPager mViewPager;
    /**
     * Copy of the last non-empty channel list; onItem replaces it in full.
     */
    public List<ChanItem> channels = new ArrayList<>();
    /**
     * Pages in tab order, handed to FragmentAdapter together with titles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewsActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.news_activity);
    }

    @Override
    public void findViewsId() {
        tabScroll = (HorizontalScrollView) findViewById(R.id.news_tab_scroll);
        mRadioGroup_content = (LinearLayout) findViewById(R.id.news_tabs);
        mViewPager = new ViewPager(this);
        // A pager of fragments needs its own id.
        mViewPager.setId(View.generateViewId());
        ((LinearLayout) findViewById(R.id.news_pager_box)).addView(mViewPager,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initData() {
        navigationbar.setTitle("每日新闻");
        new ApiRequestBuilder()
                .setTag(this)
                .setKey(this)
                .setUrl(ApiUrl.chanItems())
                // The request is posted with a body, which must not be null even when empty.
                .setParams(new ApiParams())
                .setDataTypes(ResponseArray.class, ChanItem.class)
                .build()
                .enqueue(new NewsChannelCallback(this));
    }

    @Override
    public void bindListener() {
        // A swipe updates the tab highlight and the strip's scroll; tab taps go the other way
        // through NewsTabClick.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * Builds the tabs and pages from the channel list; the first channel is shown.
     */
    public void onItem(List<ChanItem> items) {
        // With no channels the user is told, and the existing tabs and pages are left as they are.
        if (items == null || items.isEmpty()) {
            showMessage("暂无新闻频道");
            return;
        }
        // Every list and the strip are cleared first, so a second call replaces the tabs instead
        // of adding to them.
        channels.clear();
        channels.addAll(items);
        fragments.clear();
        titles.clear();
        mRadioGroup_content.removeAllViews();
        // 14dp of side padding per tab, converted to pixels for this screen.
        int padding = DensityUtil.dp2px(context, 14);
        for (int i = 0; i < channels.size(); i++) {
            ChanItem channel = channels.get(i);
            titles.add(channel.getName());
            NewsFragment fragment = new NewsFragment();
            Bundle args = new Bundle();
            // Each page learns its channel only through the "chancode" argument.
            args.putString("chancode", channel.getChancode());
            fragment.setArguments(args);
            fragments.add(fragment);

            TextView tab = new TextView(context);
            tab.setText(channel.getName());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new NewsTabClick(this));
            mRadioGroup_content.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Set after the loop, once fragments and titles hold every channel.
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        mViewPager.setCurrentItem(0);
        // Called directly, so the first tab is highlighted even if the page listener does not
        // fire.
        selectTab(0);
    }

    /**
     * Marks tab position as selected and scrolls the strip so that it is visible.
     */
    public void selectTab(int position) {
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            // Every child is cast to TextView, so the strip must hold only the tabs that onItem
            // adds.
            TextView tab = (TextView) mRadioGroup_content.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(getResources().getColor(selected ? R.color.main_color : R.color.text_color));
        }
        // An out-of-range position gives null, and the scroll is skipped.
        View current = mRadioGroup_content.getChildAt(position);
        if (current != null) {
            // Centres the tab where possible: with a left of 600, a width of 100 and a 400px
            // strip, the scroll goes to 600 - 150 = 450; tabs near the start clamp to 0.
            tabScroll.smoothScrollTo(Math.max(0, current.getLeft() - (tabScroll.getWidth() - current.getWidth()) / 2), 0);
        }
    }
}
