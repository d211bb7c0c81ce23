/*
 * Shows the monthly fortune in a pull-to-refresh scroll view. onCreateView inflates the layout and
 * findViews looks up the text and image views. It then sets up the PtrScrollViewLayout, gives it a
 * MonthsRefreshHandler for this fragment and starts a delayed refresh. init builds a
 * MonthsDataCallback for this fragment and calls getData. getData posts the launch count as "cid"
 * and "month" as "type" to the constellation endpoint.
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
import app.news.callback.MonthsRefreshHandler;
import app.news.callback.MonthsDataCallback;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.ConselMonths;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.HashMap;

public class MonthsFragment extends Fragment {
    public Context context;
    public ImageView showpic;
    public TextView all,all_info,heals,heal_info,love,love_info,mon,
            mon_info,work,work_info;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    /**
     * Null until init runs; getData relies on it.
     */
    public NetworkRequest<ConselMonths> OkGos;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.months_view, container, false);
        // context is set before findViews, which ends by starting the delayed refresh.
        context = getActivity();
        findViews(view);
        return view;
    }

    public void findViews(View view){
        ptr_index_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) view.findViewById(R.id.sv_index_content);
        all = (TextView) view.findViewById(R.id.all);
        all_info = (TextView) view.findViewById(R.id.all_info);
        heals = (TextView) view.findViewById(R.id.heals);
        heal_info = (TextView) view.findViewById(R.id.heal_info);
        love = (TextView) view.findViewById(R.id.love);
        love_info = (TextView) view.findViewById(R.id.love_info);
        mon = (TextView) view.findViewById(R.id.mon);
        mon_info = (TextView) view.findViewById(R.id.mon_info);
        work = (TextView) view.findViewById(R.id.work);
        work_info = (TextView) view.findViewById(R.id.work_info);
        showpic = (ImageView) view.findViewById(R.id.showpic);

        // Names the scroll view that the pull gesture is measured against; it must be found before
        // this call.
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        // The root view becomes focusable and takes focus.
        ptr_index_scroll.getRootView().requestFocus();
        // Runs after the target view is set and before the refresh listener is attached.
        ptr_index_scroll.init();

        ptr_index_scroll.setOnRefreshListener(new MonthsRefreshHandler(this));
        // Nothing else asks for the fortune: the first load starts as a refresh, as in the other
        // fortune fragments.
        ptr_index_scroll.onRefreshDelayed();
    }

    //(ue发出请求)
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        // cid is the app's launch count as text: a count of 5 is sent as "5".
        map.put("cid", ""+ App.getInstance().launchCount);
        map.put("type", "month");
        OkGos.postForm(ApiUrl.baseUrl()+ ApiUrl.consteTail(), map);
    }

    //(ue发出请求)
    public void init() {
        // Each init makes a new callback with a new ConselMonths before sending the request.
        OkGos = new MonthsDataCallback(this, new ConselMonths());
        getData();
    }

}
