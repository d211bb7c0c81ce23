/*
 * Shows today's fortune in a pull-to-refresh scroll view. onCreateView inflates the layout and
 * findViewsId looks up the text and image views. It then sets up the PtrScrollViewLayout, gives it
 * a TodaysRefreshHandler for this fragment and starts a delayed refresh. init builds a
 * TodaysDataCallback for this fragment and calls getData. getData posts the launch count as "cid"
 * and "today" as "type" to the same endpoint the monthly fragment uses.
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
import app.news.callback.TodaysRefreshHandler;
import app.news.callback.TodaysDataCallback;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.ConselBean;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.HashMap;

public class TodaysFragment extends Fragment {
    public Context context;
    public ImageView showpic;
    public TextView textall, healths, loves, moneys,
            colors, nums, friends, works, dest;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    /**
     * Null until init runs; getData relies on it.
     */
    public NetworkRequest<ConselBean> OkGos;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.todays_view, container, false);
        // context is set before findViewsId, which ends by starting the delayed refresh.
        context = getActivity();
        findViewsId(view);
        return view;
    }

    public void findViewsId(View view) {
        ptr_index_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) view.findViewById(R.id.sv_index_content);
        textall = (TextView) view.findViewById(R.id.textall);
        healths = (TextView) view.findViewById(R.id.healths);
        loves = (TextView) view.findViewById(R.id.loves);
        moneys = (TextView) view.findViewById(R.id.moneys);
        colors = (TextView) view.findViewById(R.id.colors);
        nums = (TextView) view.findViewById(R.id.nums);
        friends = (TextView) view.findViewById(R.id.friends);
        works = (TextView) view.findViewById(R.id.works);
        showpic = (ImageView) view.findViewById(R.id.showpic);
        dest = (TextView) view.findViewById(R.id.dest);

        // Names the scroll view that the pull gesture is measured against; it must be found first.
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        // Runs after the target view is set and before the refresh listener is attached.
        ptr_index_scroll.init();

        ptr_index_scroll.setOnRefreshListener(new TodaysRefreshHandler(this));
        // Nothing else asks for the fortune: the first load starts as a refresh, as in the other
        // fortune fragments.
        ptr_index_scroll.onRefreshDelayed();
    }

    //(ue发出请求)
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the launch count as text, so a count of 3 becomes "3".
        map.put("cid", "" + App.getInstance().launchCount);
        map.put("type", "today");
        OkGos.postForm(ApiUrl.baseUrl() + ApiUrl.consteTail(), map);
    }

    //(ue发出请求)
    public void init() {
        // Each init makes a new callback with a new ConselBean before the request is sent.
        OkGos = new TodaysDataCallback(this, new ConselBean());
        getData();
    }

}
