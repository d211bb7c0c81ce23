/*
 * Shows a paged list of the logged-in user's messages in a pull-to-refresh list. initData starts a
 * first-page request. UserMessageCallback receives the reply, and UserMessageRefreshListener
 * drives further loads; both are given this fragment. Results are gathered in allbeans, and
 * setAdapter shows them, building the adapter once and then only signalling changes. The
 * ButterKnife binding is made in onCreateView and undone in onDestroyView.
 */
package com.jallalix.anew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.layout.LayoutListAdapter;
import app.fragment.listener.UserMessageAdapter;
import app.fragment.listener.UserMessageCallback;
import app.fragment.listener.UserMessageRefreshListener;
import app.net.ApiClient;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户消息界面
 *
 */

public class UserMessageFragment extends BaseFragmentNew {
    /**
     * Filled by ButterKnife in onCreateView, so it is null before that call and after
     * onDestroyView.
     */
    @BindView(R.id.refresh_ptr_plvl)
    public PtrListViewLayout refreshPtrPlvl;
    public Unbinder unbinder;
    /**
     * Holds every page loaded so far; it is cleared only when a load starts from the first page.
     */
    public List<MessageInfo> allbeans = new ArrayList<>();
    /**
     * Page number sent with the next request; getData resets it to 1 for a first load and
     * otherwise sends it unchanged.
     */
    public int pageNo = 1;
    public LayoutListAdapter mAdapter;

    @Override
    public void bindListener() {

    }

    /**
     * Builds the query and sends it without waiting. When isfirst is true, the old results and
     * page are discarded first. A call with isfirst false therefore fetches whatever page pageNo
     * holds now.
     */
    public final void getData(boolean isfirst) {
        Map<String, String> pararms = new HashMap<>();

        if (isfirst) {
            allbeans.clear();
            pageNo = 1;
        }

        // Request type 13 is sent both as a parameter and as the request kind; pages hold ten
        // items.
        pararms.put("type", "13");
        pararms.put("pageNo", pageNo + "");
        pararms.put("pageSize", "10");
        // Needs a logged-in user; the id is turned into a string by concatenation.
        pararms.put("userId",  App.getInstance().getLoginInfo().getId() + "");

        ApiClient.getInstance().requestByType(pararms, 13, new UserMessageCallback(UserMessageFragment.this));


    }

    @Override
    public void findViewsId(View view) {
        // Refresh and load-more events go to a listener that holds this fragment, so it can call
        // back into getData.
        refreshPtrPlvl.setOnLoadingListener(new UserMessageRefreshListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.system_message);
    }

    @Override
    public void initData() {
        getData(true);
    }

    /**
     * 设置数据源
     */
    public void setAdapter(List<MessageInfo> myOrderFragments) {
        // Only the first call uses the list it is given. Later calls just notify, so the caller
        // must keep changing that same list instance, or the new data is not shown.
        if (mAdapter == null) {
            mAdapter = new UserMessageAdapter(UserMessageFragment.this, context, myOrderFragments, R.layout.message_item);
            refreshPtrPlvl.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView( inflater, container, savedInstanceState);
        // Kept so that onDestroyView can null the bound fields; without it the view would stay
        // reachable after destruction.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs once per view; unbinding a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
