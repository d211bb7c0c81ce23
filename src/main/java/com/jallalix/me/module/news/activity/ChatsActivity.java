/*
 * Shows a paged article list with pull-down and load-more gestures. getData posts the page and
 * page size as a form to the list URL through OkGos, a ChatsCallback built once in initData, so
 * initData must run before either gesture. mPage, flag and isPull hold the paging state: flag
 * records which gesture asked for the pending page, and while isPull is false both gestures just
 * close their indicators.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.ChatsBean;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.constants.AppConfig2;
import app.net.callback.NetworkRequest;
import app.news.ui.ChatsCallback;
import app.news.ui.ChatsItemClick;

/**
 * 聊天贴图 (selected articles): a paged list from ApiUrl.chatsList; a row opens the article in
 * the web screen with share data (ChatsItemClick). ChatsCallback merges each page into mdata.
 */
public class ChatsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public BGARefreshLayout lv;
    public ListView listview;
    public boolean isPull = true;
    public boolean flag = true;
    public LinkedList<ChatsBean.data.result.list> mdata = new LinkedList<>();
    public NewsAdapter mdapter;
    public NetworkRequest<ChatsBean> OkGos;
    /**
     * Page number of the last request; it starts at 1, and each gesture raises it by one before
     * asking.
     */
    public int mPage = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChatsActivity.class));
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
        navigationbar.setTitle("聊天贴图");
        lv.setDelegate(this);
        // The true argument lets the refresh layout show a load-more footer.
        lv.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        OkGos = new ChatsCallback(this, new ChatsBean());
        getData(mPage);
    }

    @Override
    public void bindListener() {
        listview.setOnItemClickListener(new ChatsItemClick(this));
    }

    public void getData(int page) {
        HashMap<String, String> map = new HashMap<>();
        // The server pages by these two form fields, and pageSize is the same AppConfig2.PAGE_SIZE
        // on every call.
        map.put("page", page + "");
        map.put("pageSize", AppConfig2.PAGE_SIZE + "");
        OkGos.postForm(ApiUrl.baseUrl() + ApiUrl.chatsList(), map);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down also asks for the next page number rather than page 1; flag true marks the
        // reply as coming from this gesture.
        if (isPull) {
            flag = true;
            mPage++;
            getData(mPage);
        } else {
            // With paging stopped, both indicators are closed so the layout does not stay in its
            // loading state.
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
            // True tells the layout that a load is under way; the false below tells it that none
            // was started.
            return true;
        }
        lv.endRefreshing();
        lv.endLoadingMore();
        return false;
    }

    /**
     * Wraps the activity's list without copying it.
     */
    public class NewsAdapter extends BaseAdapter {
        public List<ChatsBean.data.result.list> items;
        public Context context;

        public NewsAdapter(List<ChatsBean.data.result.list> items, Context context) {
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
            // Rows are reused: a recycled view keeps its inflated layout, and every field,
            // including image visibility, is set again for the new item.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.chats_item, null);
            }
            ChatsBean.data.result.list item = items.get(position);
            ((TextView) convertView.findViewById(R.id.chats_title)).setText(item.getTitle());
            ((TextView) convertView.findViewById(R.id.chats_source)).setText(item.getSource());
            ImageView img = (ImageView) convertView.findViewById(R.id.chats_img);
            // Items without a first image hide the image view rather than leave a stale picture
            // from a reused row.
            if (TextUtils.isEmpty(item.getFirstImg())) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getFirstImg()).placeholder(R.mipmap.defaultpic).into(img);
            }
            return convertView;
        }
    }
}
