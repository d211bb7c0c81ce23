/*
 * Shows system messages in a paged pull-to-refresh list. getData builds the request for the
 * current page and sends it with a SystemMessageCallback bound to this fragment. With isShow true,
 * it first clears the collected messages and resets to page 1. setAdapter attaches an adapter over
 * the given list once and afterwards only notifies it of changes. The view is bound in
 * onCreateView and unbound in onDestroyView.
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
import app.fragment.listener.SystemMessageAdapter;
import app.fragment.listener.SystemMessageCallback;
import app.fragment.listener.SystemMessageRefreshListener;
import app.net.ApiClient;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMessageFragment extends BaseFragmentNew {


    @BindView(R.id.refresh_ptr_plvl)
    public PtrListViewLayout refreshPtrPlvl;
    /**
     * Messages collected across pages; getData(true) clears it.
     */
    public List<MessageInfo> allbeans=new ArrayList<>();
    /**
     * Page to request next; getData(true) resets it to 1.
     */
    public int pageNo=1;
    public LayoutListAdapter mAdapter;


    public Unbinder unbinder;


    @Override
    public void initContentView() {
        setContentView(R.layout.system_message);
    }

    @Override
    public void findViewsId(View view) {
        // Uses refreshPtrPlvl, which is only set once the view has been bound.
        refreshPtrPlvl.setOnLoadingListener(new SystemMessageRefreshListener(this));
    }


    @Override
    public void initData() {
        // The first load starts from page 1 with an empty list.
        getData(true);
    }

    @Override
    public void bindListener() {
    }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view = super.onCreateView(inflater, container, savedInstanceState);
                unbinder = ButterKnife.bind(this, view);
                return view;
            }

            @Override
            public void onDestroyView() {
                super.onDestroyView();
                unbinder.unbind();
                // Dropped so that a recreated view gets a fresh adapter attached to its new list
                // view, instead of only notifying the old one.
                mAdapter = null;
            }

    /**
     * The parameter shadows the field. After the first call, the adapter keeps the list it was
     * built with, so later calls only show changes made to that same list object.
     */
    public void setAdapter( List<MessageInfo> allbeans){
        if (mAdapter == null){
            mAdapter = new SystemMessageAdapter(this,context,allbeans,R.layout.message_item);
            refreshPtrPlvl.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }
    public final void  getData(boolean isShow){
        Map<String, String> params = new HashMap<>();
        if (isShow){
            allbeans.clear();
            pageNo = 1;
        }
        // The fixed type and request-type values, and the page size of 10, are sent unchanged for
        // every page.
        params.put("type", "12");
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        params.put("userId", App.getInstance().getLoginInfo().getId() + "");
        ApiClient.getInstance().requestByType(params, 13, new SystemMessageCallback(this));
    }
}
