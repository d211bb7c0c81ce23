/*
 * Lists jokes page by page in a ListView. initData builds JokeAdapter over mdata and a
 * JokeCallback stored in OkGos, then asks for page 1. Each later gesture raises mPage and posts
 * the next page number with the page size. The adapter holds the same LinkedList as the activity,
 * so the rows it shows are whatever mdata holds.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.JokeBean;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.constants.AppConfig2;
import app.net.callback.NetworkRequest;
import app.news.ui.JokeCallback;

/**
 * 每日一笑: a paged list of jokes from ApiUrl.queryJokes. Pull down asks for the next page and
 * puts it on top (flag true), pulling up appends it; JokeCallback merges each page into mdata.
 */
public class NewJokeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public BGARefreshLayout lv;
    public ListView listview;
    /** Cleared by JokeCallback when the server has no more jokes. */
    public boolean isPull = true;
    /** True when the pending page came from pull-down, false from load-more. */
    public boolean flag = true;
    /**
     * Passed to JokeAdapter as is, not copied, so the adapter always reads the current contents.
     */
    public LinkedList<JokeBean.data> mdata = new LinkedList<>();
    public BaseAdapter mdapter;
    public NetworkRequest<JokeBean> OkGos;
    /**
     * Last page number requested; pull-down and load-more both raise it, so it only ever grows.
     */
    public int mPage = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewJokeActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.news_refresh_list);
    }

    @Override
    public void findViewsId() {
        lv = (BGARefreshLayout) findViewById(R.id.lv);
        listview = (ListView) findViewById(R.id.listview);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("每日一笑");
        lv.setDelegate(this);
        lv.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        // Built before getData, so the list is already attached when the first page arrives.
        mdapter = new JokeAdapter(mdata, context);
        listview.setAdapter(mdapter);
        // One callback serves every page; getData reuses it.
        OkGos = new JokeCallback(this, new JokeBean());
        getData(mPage);
    }

    @Override
    public void bindListener() {
    }

    public void getData(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // pageSize is AppConfig2.PAGE_SIZE on every request, so the pages keep the same size as
        // mPage rises.
        map.put("pageSize", AppConfig2.PAGE_SIZE + "");
        OkGos.postForm(ApiUrl.baseUrl() + ApiUrl.queryJokes(), map);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (isPull) {
            // flag is set before the request goes out, so it already describes this page when the
            // reply arrives.
            flag = true;
            mPage++;
            getData(mPage);
        } else {
            // After JokeCallback has cleared isPull, a gesture only closes both indicators.
            lv.endRefreshing();
            lv.endLoadingMore();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isPull) {
            flag = false;
            mPage++;
            getData(mPage);
            // Returning true keeps the load-more footer showing; the false below, with both
            // indicators ended, tells the layout that nothing was loaded.
            return true;
        }
        lv.endRefreshing();
        lv.endLoadingMore();
        return false;
    }

    public class JokeAdapter extends BaseAdapter {
        public List<JokeBean.data> items;
        public Context context;

        public JokeAdapter(List<JokeBean.data> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its inflated layout, and only its text is replaced.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.joke_item, null);
            }
            JokeBean.data joke = items.get(position);
            ((TextView) convertView.findViewById(R.id.joke_content)).setText(joke.getContent());
            return convertView;
        }
    }
}
