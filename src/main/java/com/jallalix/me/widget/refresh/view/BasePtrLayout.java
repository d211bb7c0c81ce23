/*
 * An abstract pull-to-refresh container built on the cube ptr classic frame layout, whose
 * subclasses supply the adapter, their own child views and the no-more footer text. Every
 * constructor runs init, which installs a HeaderView as both header and UI handler, sets the pull
 * behaviour, and gives a BasePtrHandler this layout. The listeners and target view sit in public
 * fields, which the static getters also read from a passed layout. autoRefresh waits 200 ms
 * through a RefreshCheckTask, which reaches the parent's autoRefresh only through runSuperDelayed.
 * Every finishing method ends in the parent's refreshComplete().
 */
package com.jallalix.me.widget.refresh.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.ui.refresh.RefreshListener;
import app.ui.refresh.RefreshStartListener;
import app.widget.refresh.internal.BasePtrHandler;
import app.widget.refresh.internal.RefreshCheckTask;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class BasePtrLayout<T> extends PtrClassicFrameLayout {

    /**
     * 刷新和加载更多监听事件定义
     */
    public RefreshStartListener refreshListener = null;
    /**
     * Both listeners start null and stay null until their setters run, so code reading them
     * through the static getters must allow for null.
     */
    public RefreshListener loadingListener = null;
    /**
     * 头部指示箭头等状态改变参考的主体显示View
     */
    public View targetView = null;

    public BasePtrLayout(Context context) {
        super(context);
        init();
    }

    public BasePtrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePtrLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置适配器
     */
    public abstract void setAdapter(T adapter);

    /**
     * 初始化子类的视图
     */
    public abstract void initViews();

    /**
     * 设置没有更多时自定义的footer显示提示
     *
     * @param footerStr
     */
    public abstract void setNoMoreFooterText(String footerStr);

    /**
     * 设置刷新监听
     *
     * @param listener
     */
    public void setOnRefreshListener(RefreshStartListener listener) {
        this.refreshListener = listener;
    }

    /**
     * 设置加载更多监听
     *
     * @param listener
     */
    public void setOnLoadingListener(RefreshListener listener) {
        this.loadingListener = listener;
    }


    /**
     * 设置指示箭头等状态参考的主体显示View
     */
    public void setTargetView(View mTargetView) {
        this.targetView = mTargetView;
    }

    /**
     * 初始化刷新控件属性
     */
    private void init() {
        initViews();
        HeaderView headerView = new HeaderView(getContext());
        setHeaderView(headerView);
        // The header is registered as a UI handler as well as set as the header view; only the
        // registration brings it the prepare, begin, complete, reset and position callbacks.
        addPtrUIHandler(headerView);
        // 阻尼系数
        setResistance(2.5f);
        // The refresh threshold is the header height times this ratio, so a 120 px header must be
        // pulled 120 px of content offset before a refresh can start.
        setRatioOfHeaderHeightToRefresh(1.0f);
        setDurationToClose(500);
        setDurationToCloseHeader(1000);

        // The handler gets this layout itself, which is how the static getters below can be used
        // to reach the listeners and target view.
        setPtrHandler(new BasePtrHandler(BasePtrLayout.this));
    }

    /**
     * 延迟200毫秒后再交给父类处理
     */
    @Override
    public void autoRefresh() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new RefreshCheckTask(BasePtrLayout.this), 200);
    }

    public void setRefreshing(boolean refreshing) {
        super.refreshComplete();
    }

    /**
     * The screens call the delayed auto refresh and the end of a load under these names; the flag
     * is "nothing (more) came", as for setRefreshing(boolean).
     */
    public void onRefreshDelayed() {
        autoRefresh();
    }

    public void refresh() {
        autoRefresh();
    }

    public void refreshComplete(boolean noData) {
        setRefreshing(noData);
    }

    public void showEmptyView(boolean noData) {
        setRefreshing(noData);
    }

    public void loadComplete(boolean noMore) {
        setRefreshing(noMore);
    }

    public void finishLoading(boolean noMore) {
        setRefreshing(noMore);
    }

    public void finishLoadMore(boolean noMore) {
        setRefreshing(noMore);
    }

    public void setNoMoreData(boolean noMore) {
        setRefreshing(noMore);
    }

    public static View getTargetView(BasePtrLayout basePtr) {
        return basePtr.targetView;
    }

    public static RefreshStartListener getOnRefreshListener(BasePtrLayout basePtr) {
        return basePtr.refreshListener;
    }

    public static RefreshListener getOnLoadingListener(BasePtrLayout basePtr) {
        return basePtr.loadingListener;
    }

    /**
     * 供延迟任务调用父类的处理
     */
    public static void runSuperDelayed(BasePtrLayout basePtr) {
        // This static bridge exists because super.autoRefresh() can only be invoked from inside this class.
        // The delayed task lives in another package and reaches it only through here.
        basePtr.callSuperDelayed();
    }

    private void callSuperDelayed() {
        // This calls the library's autoRefresh directly; calling the overridden autoRefresh here
        // would post another 200 ms task instead of refreshing.
        super.autoRefresh();
    }

}
