/*
 * Base class for an auto-playing carousel: a ViewPager fills the layout, InnerBannerAdapter builds
 * each page from mDatas through the subclass's createItemView, and an optional indicator view is
 * pinned to the bottom centre. Callers fill the data with setSource and the chained setters, then
 * call startScroll, which installs the adapter and indicator and starts the timer; setSource alone
 * does not refresh the pager. Automatic scrolling runs on a single-thread scheduled executor,
 * which is shut down on touch down and on detach and restarted on touch up or cancel. Page changes
 * from any source update currentPosition and the indicator.
 */
package com.jallalix.me.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ui.banner.handlers.BannerHandler;
import ui.banner.handlers.BannerStartRunnable;

/**
 * 轮播图基类: a ViewPager over a data list, with an optional indicator bar at the bottom and
 * optional automatic scrolling every period seconds. Subclasses make the page view for each item.
 *
 * @param <E> 数据类型
 * @param <T> 子类类型, returned by the chained setters
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    /** 轮播图点击回调 */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** 轮播图点击回调 (named form used by the home page) */
    public interface BannerItemClickListener extends OnItemClickListener {
    }

    public ViewPager viewPager;
    /**
     * Holds its own copy of the data. setSource replaces these contents rather than keeping the
     * caller's list.
     */
    public final List<E> mDatas = new ArrayList<>();
    /** 当前显示的位置 */
    public int currentPosition;
    /** 自动滚动间隔, 秒 */
    public long period = 5;
    public boolean autoScrollEnable = true;
    public boolean indicatorShow = true;
    /**
     * True while an executor is scheduled. goOnScroll checks it so that repeated calls do not
     * stack timers.
     */
    public boolean isAutoScrolling;

    private ScheduledExecutorService stse;
    private final Handler scrollHandler = new BannerHandler(this);
    private OnItemClickListener onItemClickListener;
    private View indicatorView;

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Keeps currentPosition and the indicator in step with both swipes and timed scrolls.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                setCurrentIndicator(position);
            }
        });
    }

    /** 创建每一页的视图 */
    public abstract View createItemView(E item, int position);

    /** 创建指示器视图, null for none */
    public View onCreateIndicator() {
        return null;
    }

    /** 更新指示器的选中位置 */
    public void setCurrentIndicator(int position) {
    }

    /**
     * Unchecked cast that lets the setters chain with the subclass type. It holds as long as each
     * subclass passes itself as T, as ShopMallBanner does.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** 设置数据源 */
    public T setSource(List<E> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        return self();
    }

    /** 设置滚动间隔, 秒 */
    public T setPeriod(long period) {
        this.period = period;
        return self();
    }

    public T setAutoScrollEnable(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
        return self();
    }

    public T setIndicatorShow(boolean indicatorShow) {
        this.indicatorShow = indicatorShow;
        return self();
    }

    public void setOnItemClickL(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** 显示数据并开始滚动 */
    public void startScroll() {
        // A fresh adapter on each call, so the pager rebuilds every page from the current mDatas.
        viewPager.setAdapter(new InnerBannerAdapter(this));
        currentPosition = 0;
        // Drops the indicator left by an earlier startScroll before a new one is built for the
        // current data.
        if (indicatorView != null) {
            removeView(indicatorView);
            indicatorView = null;
        }
        if (indicatorShow) {
            indicatorView = onCreateIndicator();
            if (indicatorView != null) {
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(ALIGN_PARENT_BOTTOM);
                params.addRule(CENTER_HORIZONTAL);
                addView(indicatorView, params);
                // New indicator views may start without the selection shown, so page 0 is marked
                // here.
                setCurrentIndicator(0);
            }
        }
        goOnScroll();
    }

    /** 继续滚动 */
    public void goOnScroll() {
        // No timer when autoscroll is off, when there are fewer than two pages, or when one is
        // already running.
        if (!autoScrollEnable || mDatas.size() < 2 || isAutoScrolling) {
            return;
        }
        // Shuts down any leftover executor before a new one is created.
        pauseScroll();
        stse = Executors.newSingleThreadScheduledExecutor();
        // Runs first after period seconds, then every period seconds. period must be positive,
        // because scheduleAtFixedRate rejects zero or negative periods with
        // IllegalArgumentException.
        stse.scheduleAtFixedRate(new BannerStartRunnable(this), period, period, TimeUnit.SECONDS);
        isAutoScrolling = true;
    }

    /** 暂停滚动 */
    public void pauseScroll() {
        if (stse != null) {
            // shutdownNow interrupts a running task and drops pending ones. The field is nulled so
            // that the next goOnScroll builds a new executor.
            stse.shutdownNow();
            stse = null;
        }
        isAutoScrolling = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The banner holds still while it is touched and goes on once the finger is lifted.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pauseScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                goOnScroll();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the executor when the view leaves the window, so that scheduled tasks do not
        // outlive the banner on screen.
        pauseScroll();
    }

    /**
     * These static accessors give code outside the class access to the private click listener and
     * scroll handler.
     */
    public static OnItemClickListener getOnItemClickListener(BaseBanner banner) {
        return banner.onItemClickListener;
    }

    public static Handler getScrollHandler(BaseBanner banner) {
        return banner.scrollHandler;
    }

    /** 滚动到position的下一页, after the last page back to the first */
    public static void scrollToNextItem(BaseBanner banner, int position) {
        int count = banner.mDatas.size();
        // With empty data there is nothing to scroll to, and the modulo below would divide by
        // zero.
        if (count == 0) {
            return;
        }
        // Wraps around: with three pages, position 2 gives next 0. The jump back to page 0 is made
        // without animation, and any other step is smooth-scrolled.
        int next = (position + 1) % count;
        banner.viewPager.setCurrentItem(next, next != 0);
    }

    /**
     * 轮播图页面适配器
     */
    public static class InnerBannerAdapter extends PagerAdapter {
        public final BaseBanner outerBanner;

        public InnerBannerAdapter(BaseBanner outerBanner) {
            this.outerBanner = outerBanner;
        }

        @Override
        public int getCount() {
            return outerBanner.mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison matches a page to its key.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built fresh on each instantiation and removed in destroyItem; nothing is
            // cached or reused.
            View itemView = outerBanner.createItemView(outerBanner.mDatas.get(position), position);
            // Each page gets a click listener built from this adapter and the page position.
            itemView.setOnClickListener(new ui.banner.handlers.BannerItemClickListener(this, position));
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
