/*
 * Shows a ranking list of one type in a pull-to-refresh recycler layout. newInstance stores the
 * type, and onCreate reads it before the view is built. onCreateView inflates the layout, attaches
 * RankListAdapter, registers RankRefreshListener and starts an automatic refresh. getData sends
 * the type, page size and page number with request code 18, and RankListCallback receives the
 * result.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.RankListAdapter;
import app.fragment.listener.RankListCallback;
import app.fragment.listener.RankRefreshListener;
import app.net.ApiClient;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrRecycleryViewLayout;

import java.util.HashMap;
import java.util.Map;

public class RankFragment extends Fragment {
    public PtrRecycleryViewLayout refresh_ptr_mpfl;
    public RankListAdapter billRecordPinnedListAdapter;
    public String type;
    /**
     * Starts at 1, and getData resets it to 1 when isclear is true.
     */
    public int pageNo=1;

    /**
     * With isclear false, the current pageNo is sent unchanged, so callers advance it before
     * loading a further page.
     */
    public final void getData(boolean isclear) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("pageSize", "10");
        if(isclear){
            pageNo=1;
        }
        params.put("pageNo", "" + pageNo);
        ApiClient.getInstance().requestByType(params, 18, new RankListCallback(this));
    }


    public static RankFragment newInstance(String type) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that type is set before onCreateView starts the first load.
        type = getArguments().getString("type");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void Listener() {
        refresh_ptr_mpfl.setOnLoadingListener(new RankRefreshListener(this));
        // The listener is set before autoRefresh, so the refresh this starts has a listener to
        // handle it.
        refresh_ptr_mpfl.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ranks_fragment, null);
        refresh_ptr_mpfl = view.findViewById(R.id.refresh_ptr_mpfl);
        init();
        return view;
    }

    /**
     * The adapter is attached before Listener starts the refresh, so results have an adapter to
     * fill.
     */
    public void init() {
        billRecordPinnedListAdapter = new RankListAdapter();
        refresh_ptr_mpfl.setAdapter(billRecordPinnedListAdapter);
        Listener();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
