/*
 * Shows the constellation list in a grid. initData builds the adapter over mdata and asks the
 * server for the list, and ConsteListCallback receives the reply. Pull-to-refresh and cell taps go
 * to listeners that are handed this activity. The adapter and those callbacks share mdata, the
 * grid and the refresh layout through public fields.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.ConsteList;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.news.ui.ConsteItemClickListener;
import app.news.ui.ConsteListCallback;
import app.news.ui.ConsteRefreshListener;

/**
 * 星座运势: the twelve constellations from ApiUrl.queryConstel in a grid; a cell opens that
 * constellation's fortune tabs (ConsteItemClickListener). Pulling down reloads the list.
 */
public class NewsConsteActivity extends BaseActivity {

    public PtrScrollViewLayout ptr_index_scroll;
    public GridView gvinfo;
    /**
     * The adapter keeps this very list, so anything added to mdata shows after
     * notifyDataSetChanged. Replacing the list object would cut the adapter off from it.
     */
    public List<ConsteList.data> mdata = new ArrayList<>();
    public BaseAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewsConsteActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.news_conste);
    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        gvinfo = (GridView) findViewById(R.id.gvinfo);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("星座运势");
        mAdapter = new ConsteAdapter(mdata, context);
        // The first load starts here, once the adapter exists.
        init();
    }

    @Override
    public void bindListener() {
        ptr_index_scroll.setOnRefreshListener(new ConsteRefreshListener(this));
        gvinfo.setOnItemClickListener(new ConsteItemClickListener(this));
    }

    /**
     * Asks for the constellation list; ConsteListCallback fills the grid.
     */
    public void init() {
        // The request carries no form fields: an empty map is posted.
        new ConsteListCallback(this, new ConsteList()).postForm(ApiUrl.baseUrl() + ApiUrl.queryConstel(),
                new HashMap<String, String>());
    }

    public class ConsteAdapter extends BaseAdapter {
        public List<ConsteList.data> items;
        public Context context;

        public ConsteAdapter(List<ConsteList.data> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The size follows the shared list, so it is zero while nothing has loaded.
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions; the rows carry no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the grid has none to reuse. A reused row gets both texts
            // set again below, so no old constellation is left in it.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.conste_item, null);
            }
            ConsteList.data item = items.get(position);
            ((TextView) convertView.findViewById(R.id.conste_name)).setText(item.getName());
            ((TextView) convertView.findViewById(R.id.conste_date)).setText(item.getIntervalDate());
            return convertView;
        }
    }
}
