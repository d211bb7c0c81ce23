/*
 * Weekly horoscope screen, built the same way as the tomorrow screen: onCreateView inflates
 * weeks_view, and findViews caches the widgets, including the four section containers for health,
 * work, love and money. It also attaches a WeeksRefreshHandler holding this fragment to the
 * pull-to-refresh layout. init creates the WeeksDataCallback, which holds this fragment and a new
 * ConselWork, and then calls getData, which posts the launch count and the type "week" through it.
 * getData cannot run before init, since OkGos is null until then.
 */
package com.jallalix.me.module.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.net.callback.NetworkRequest;
import app.news.callback.WeeksDataCallback;
import app.news.callback.WeeksRefreshHandler;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.ConselWork;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 周运势
 */
public class WeeksFragment extends Fragment {
    /**
     * The context.
     */
    public Context context;

    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;

    /**
     * Text views for the weekly sections, filled in by findViews; they are public and the fragment
     * itself is passed to the callback and the refresh handler.
     */
    public TextView loved, mes, money, health, works, work_title, job;
    public ImageView showpic;
    /**
     * Outer containers for the health, love, money and job sections, separate from the text views
     * they hold.
     */
    public RelativeLayout heal_out, love_out, money_out, job_out;
    public TextView love_head;
    /**
     * Typed to ConselWork, so the reply is built into the ConselWork instance that init supplies.
     */
    public NetworkRequest<ConselWork> OkGos;

    /**
     * 发送获取星座运势
     */
    public void getData() {
        Map<String, String> mapBody = new HashMap<>();

        // The launch count is sent as the cid, converted to a String by concatenation.
        mapBody.put("cid", App.getInstance().launchCount + "");
        // "week" is the only value that differs from the tomorrow and year requests, which use the
        // same URL and cid.
        mapBody.put("type", "week");
        // 周接口数据
        OkGos.postForm(ApiUrl.baseUrl() + ApiUrl.consteTail(), mapBody);
    }

    public void findViews(View view) {
        ptr_index_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) view.findViewById(R.id.sv_index_content);
        // 健康
        heal_out = (RelativeLayout) view.findViewById(R.id.heal_out);
        health = (TextView) view.findViewById(R.id.health);
        // 工作/学业
        job_out = (RelativeLayout) view.findViewById(R.id.job_out);
        job = (TextView) view.findViewById(R.id.job);
        // 情感
        love_out = (RelativeLayout) view.findViewById(R.id.love_out);
        love_head = (TextView) view.findViewById(R.id.love_head);
        loved = (TextView) view.findViewById(R.id.loved);
        showpic = (ImageView) view.findViewById(R.id.showpic);
        // 财运
        money_out = (RelativeLayout) view.findViewById(R.id.money_out);
        mes = (TextView) view.findViewById(R.id.mes);
        money = (TextView) view.findViewById(R.id.money);
        work_title = (TextView) view.findViewById(R.id.work_title);
        works = (TextView) view.findViewById(R.id.works);

        // Gives the ScrollView to the refresh layout, then makes the root view focusable in touch
        // mode and requests focus for it.
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        // Starts a delayed refresh right after setup; the handler that reacts to refreshes is set
        // on the following line.
        ptr_index_scroll.onRefreshDelayed();
        ptr_index_scroll.setOnRefreshListener(new WeeksRefreshHandler(WeeksFragment.this));
    }

    /**
     * The on create view.
     *
     * @param inflater    the inflater
     * @param container   the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // weeks_view must contain every id that findViews looks up.
        View view = inflater.inflate(R.layout.weeks_view, container, false);
        context = getActivity();
        findViews(view);
        return view;
    }


    public void init() {
        // A new ConselWork is created on each init call, so each call replaces the previous
        // request object before sending.
        OkGos = new WeeksDataCallback(this, new ConselWork());
        getData();
    }

}
