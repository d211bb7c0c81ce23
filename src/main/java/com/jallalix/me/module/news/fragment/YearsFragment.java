/*
 * Yearly horoscope screen: onCreateView inflates years_fragment, and findViews stores a title, a
 * description and head/info text pairs for career, money, health and love. It also hooks a
 * YearsRefreshHandler holding this fragment into the pull-to-refresh layout. init builds a
 * YearsDataCallback around this fragment and a new ConselYears, then calls getData, which posts
 * the launch count and the type "year" to the horoscope endpoint. The callback must be created
 * first, because getData dereferences OkGos.
 */
package com.jallalix.me.module.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.net.callback.NetworkRequest;
import app.news.callback.YearsDataCallback;
import app.news.callback.YearsRefreshHandler;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.ConselYears;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 年运势
 *
 */
public class YearsFragment extends Fragment {
    /** The context. */
    public Context context;

    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;

    /**
     * Each section has a heading view and a body view, for example career and career_info, all
     * assigned in findViews.
     */
    public TextView title, shuom, infos, career, career_info, money_head, money_info, heal, heal_info, loves, loves_info;

    /* The show pic. */
    public ImageView showpic;

    /**
     * Typed to ConselYears; created in init and null until init runs.
     */
    public NetworkRequest<ConselYears> OkGos;

    /**
     * 发送获取星座运势
     */
    public void getData() {
        Map<String, String> mapBody = new HashMap<>();

        // cid carries the launch count as a String, as with the other fortune screens.
        mapBody.put("cid", App.getInstance().launchCount + "");
        // The type value "year" selects the yearly data from the same endpoint.
        mapBody.put("type", "year");
        // 年接口数据
        OkGos.postForm(ApiUrl.baseUrl() + ApiUrl.consteTail(), mapBody);

    }

    public void findViews(View view) {
        ptr_index_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) view.findViewById(R.id.sv_index_content);
        title = (TextView) view.findViewById(R.id.title);
        shuom = (TextView) view.findViewById(R.id.shuom);
        infos = (TextView) view.findViewById(R.id.infos);
        career = (TextView) view.findViewById(R.id.career);
        career_info = (TextView) view.findViewById(R.id.career_info);
        money_head = (TextView) view.findViewById(R.id.money_head);
        money_info = (TextView) view.findViewById(R.id.money_info);
        heal = (TextView) view.findViewById(R.id.heal);
        heal_info = (TextView) view.findViewById(R.id.heal_info);
        loves = (TextView) view.findViewById(R.id.loves);
        loves_info = (TextView) view.findViewById(R.id.loves_info);
        showpic = (ImageView) view.findViewById(R.id.showpic);
        // Ties the ScrollView to the refresh layout, then makes the root view focusable in touch
        // mode and requests focus for it.
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        // Schedules a delayed refresh before the YearsRefreshHandler is attached on the next line.
        ptr_index_scroll.onRefreshDelayed();
        ptr_index_scroll.setOnRefreshListener(new YearsRefreshHandler(YearsFragment.this));
    }

    /**
     * The on create view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // years_fragment must define each id used in findViews.
        View view = inflater.inflate(R.layout.years_fragment, container, false);
        context = getActivity();
        findViews(view);
        return view;
    }

    public void init() {
        // The callback receives this fragment and an empty ConselYears, and getData then fires the
        // request at once.
        OkGos = new YearsDataCallback(this, new ConselYears());
        getData();
    }

}
