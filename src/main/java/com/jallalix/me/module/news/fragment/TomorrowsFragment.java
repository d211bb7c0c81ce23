/*
 * Tomorrow's horoscope screen: onCreateView inflates the layout, and findViewsId caches each
 * widget in a public field and wires the pull-to-refresh layout to a TomorrowsRefreshHandler that
 * holds this fragment. init must run before getData, because it creates the TomorrowsDataCallback
 * that getData posts through. getData sends a form with the launch count and the type "tomorrow"
 * to the horoscope endpoint, and the callback, which also holds this fragment, handles the reply.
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
import app.news.callback.TomorrowsDataCallback;
import app.news.callback.TomorrowsRefreshHandler;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.ConselBean;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 明日运势
 */
public class TomorrowsFragment extends Fragment {
    /* The context. */
    public Context context;

    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;

    /**
     * Text fields for the fortune sections; they are assigned in findViewsId, so they stay null
     * until onCreateView has run.
     */
    public TextView textall, healths, loves, moneys, colors,nums, friends, works, dest;

    /* The show pic. */
    public ImageView showpic;

    /**
     * Request object that getData posts through; init assigns it, and it is null before then.
     */
    public NetworkRequest<ConselBean> OkGos;

    /**
     * 初始化视图
     */
    public void findViewsId(View view) {
        ptr_index_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) view.findViewById(R.id.sv_index_content);
        // 总运
        textall = (TextView) view.findViewById(R.id.textall);
        healths = (TextView) view.findViewById(R.id.healths);
        loves = (TextView) view.findViewById(R.id.loves);
        // 财运
        moneys = (TextView) view.findViewById(R.id.moneys);
        // 幸运色
        colors = (TextView) view.findViewById(R.id.colors);
        // 幸运数字
        nums = (TextView) view.findViewById(R.id.nums);
        friends = (TextView) view.findViewById(R.id.friends);
        // 工作
        works = (TextView) view.findViewById(R.id.works);
        showpic = (ImageView) view.findViewById(R.id.showpic);
        dest = (TextView) view.findViewById(R.id.dest);

        // Hands the ScrollView to the refresh layout and makes the root view focusable in touch
        // mode and focused.
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        // Triggers a delayed refresh on the layout as soon as the views are found; the refresh
        // listener is attached on the next line.
        ptr_index_scroll.onRefreshDelayed();
        ptr_index_scroll.setOnRefreshListener(new TomorrowsRefreshHandler(TomorrowsFragment.this));
    }

    /**
     * 发送获取星座运势
     */
    public void getData() {
        Map<String, String> mapBody = new HashMap<>();

        // Appending the empty string turns launchCount into the String value the map requires.
        mapBody.put("cid", App.getInstance().launchCount + "");
        mapBody.put("type", "tomorrow");

        // 明日接口数据
        OkGos.postForm(ApiUrl.baseUrl() + ApiUrl.consteTail(), mapBody);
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
        // Reuses the todays_view layout, so every id looked up in findViewsId must exist in it;
        // attachToRoot is false because the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.todays_view, container, false);
        context = getActivity();
        findViewsId(view);
        return view;
    }

    public void init() {
        // A fresh ConselBean is given to the callback, and the request is sent immediately
        // afterwards.
        OkGos = new TomorrowsDataCallback(this, new ConselBean());
        getData();
    }

}
