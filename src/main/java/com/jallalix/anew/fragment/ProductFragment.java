/*
 * Shows a grid of products for one category. The category id comes from the arguments made by
 * getInstance. initData reads the user's rank id, sets the item click listener and requests the
 * first page. The scroll listener and item listener are separate classes given this fragment, so
 * they share its fields such as pageindex, Alldata, totalCount and the scroll-position fields.
 * parentScrollView is supplied by the host through setParentScrollView.
 */
package com.jallalix.anew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.ProductGridAdapter;
import app.fragment.listener.ProductGridCallback;
import app.fragment.listener.ProductItemClickListener;
import app.fragment.listener.ProductScrollListener;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.ProductGridBean;
import com.jallalix.anew.view.ShopGridview;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseFragment {
    @BindView(R.id.gridview)
    public ShopGridview gridview;

    public int pageindex = 0;
    public int id;
    public int totalCount;
    public int getLastVisiblePosition = 0;
    public int lastVisiblePositionY = 0;
    public ScrollView parentScrollView;

    public Unbinder unbinder;
    public int roleId;

    /**
     * Sends the current pageindex, so paging depends on callers changing pageindex first. Category
     * 7 on page 0 sends categoryid "7", pageindex "0" and order "0" with request code 10.
     */
    public final void getDate(int categoryid) {
        Map<String, String> params = new HashMap<>();
        params.put("categoryid", "" + categoryid);
        params.put("pageindex", "" + pageindex);
        params.put("order", "0");
        RetrofitClient.getInstance().request(params, 10, new ProductGridCallback(this));
    }

    /**
     * The position is stored under the key "postion", and onCreateView reads it back with the same
     * spelling, so the two must stay matched.
     */
    public static ProductFragment getInstance(int id, int position) {
        ProductFragment sf = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("postion", position);
        sf.setArguments(bundle);
        return sf;
    }
    /**
     * Stores the enclosing ScrollView for listeners that receive this fragment.
     */
    public void setParentScrollView(ScrollView scrollView){
        this.parentScrollView=scrollView;
    }
    public int lastTop = -1;
    public List<ProductGridBean.DataBean> Alldata = new ArrayList<>();

    public ProductGridAdapter adapter;

    @Override
    public void findViewsId(View view) {
        List<ProductGridBean.DataBean> list = new ArrayList<>();
        gridview.setOnScrollListener(new ProductScrollListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.product_fragment);
    }

    @Override
    public void initData() {
        // Falls back to 1 when no "urankId" is stored.
        roleId = SPUtil.getInt(true, "urankId", 1);
        // Requires arguments; create the fragment through getInstance so that "id" is present.
        id = getArguments().getInt("id");
        gridview.setOnItemClickListener(new ProductItemClickListener(this));
        getDate(id);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        int position = getArguments().getInt("postion");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void bindListener() {
    }
}
