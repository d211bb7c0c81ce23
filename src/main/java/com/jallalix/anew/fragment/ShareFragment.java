/*
 * Shows a pull-to-refresh list of shared items and loads it from the API one page at a time.
 * getInstance stores an "id" argument, which initData reads to choose the adapter mode and
 * loadData sends as the "level" field. bindListener attaches the refresh listener and starts a
 * delayed refresh, and loadData (also reached through searchText) passes its response to
 * ShareListCallback. ButterKnife binds the annotated views in onCreateView and releases them in
 * onDestroyView.
 */
package com.jallalix.anew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.fragment.listener.ShareListCallback;
import app.fragment.listener.ShareRefreshListener;
import app.net.ApiClient;

import com.jallalix.anew.adapter.ShareAdapter;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.HashMap;
import java.util.Map;

public class ShareFragment extends BaseFragmentNew {
    public ShareAdapter adapter;

    /**
     * Both values go into the argument bundle so they survive re-creation of the fragment; only
     * "id" is read back in this class.
     */
    public static ShareFragment getInstance(int id,int position) {
        ShareFragment sf = new ShareFragment();
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putInt("postion",position);
        sf.setArguments(b);
        return sf;
    }


    public int pageindex = 0;
    public int id;
    /**
     * Page sent with each request; it starts at 1 and every refresh sets it back to 1.
     */
    public int pageNo=1;
    @BindView(R.id.refresh_ptr_plvl)
    public PtrListViewLayout refreshPtrPlvl;
    public int totalCount;
    @BindView(R.id.test)
    public TextView test;
    public ScrollView vp;
    public Unbinder unbinder;

    /**
     * A refresh sends page 1, while a non-refresh call sends pageNo unchanged (pageNo 3 stays 3).
     * Numbers become strings through concatenation, and a null keyword is stored as a null value,
     * which HashMap allows. The call reads the user id from App's login info.
     */
    public final void loadData(boolean isRefresh, String keyword) {
        pageNo = isRefresh ? 1 : pageNo;
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", "" + App.getInstance().getLoginInfo().getId());
        maps.put("level", "" + id);
        maps.put("keyword",keyword);
        maps.put("pageNo", "" + pageNo);
        maps.put("pageSize", "" + 10);
        ApiClient.getInstance().requestByType(maps, 7, new ShareListCallback(this));
    }

    @Override
    public void bindListener() {
        refreshPtrPlvl.setOnLoadingListener(new ShareRefreshListener(this));
        refreshPtrPlvl.onRefreshDelayed();
    }

    @Override
    public void initContentView() {
         setContentView(R.layout.share_fragment);
    }
    @Override
    public void findViewsId(View view) {

    }
    @Override
    public void initData() {
        id = getArguments().getInt("id");
        // Only id 1 builds the adapter with the true flag; any other id gets false.
        if(id==1){
            adapter = new ShareAdapter(context,true);
        }else{
            adapter = new ShareAdapter(context,false);
        }
        refreshPtrPlvl.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater,container,savedInstanceState);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the base view is destroyed.
        unbinder.unbind();

    }

    /**
     * A search always restarts from page 1 with the new keyword.
     */
    public void searchText(String loadkey) {
        loadData(true,loadkey);
    }
}
