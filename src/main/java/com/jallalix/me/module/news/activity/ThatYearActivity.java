/*
 * Shows a refreshable list of history entries, each with a picture, title, date and description.
 * initData sets the title bar, hands the refresh gestures of the BGARefreshLayout to this
 * activity, attaches the item click handler and then calls init. init builds a ThatYearCallback
 * around this activity and posts the first request. The refresh and load-more callbacks share the
 * mPage counter and the flag field, and only send requests while isPull is true.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import app.net.callback.NetworkRequest;
import app.news.ui.ThatYearItemClick;
import app.news.ui.ThatYearCallback;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.HistBean;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ThatYearActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.listview)
    public ListView listview;

    @BindView(R.id.lv)
    public BGARefreshLayout lv;
    /**
     * While this stays false, neither gesture sends a request. Both callbacks only call lv.endRefreshing() and
     * lv.endLoadingMore().
     */
    public boolean isPull = false;

    public NetworkRequest<HistBean> OkGos;
    /**
     * Row data for the adapter; initData creates it as a new empty list.
     */
    public LinkedList<HistBean.data.result> mdata;
    public NewsAdapter mdapter;
    /**
     * Page counter: starts at 0, and each refresh or load-more that sends a request adds one to
     * it.
     */
    public int mPage;
    /**
     * Set to true by a refresh and false by a load-more, so it records which gesture sent the
     * latest request.
     */
    public boolean flag = true;


    /**
     * Starts this activity from any context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ThatYearActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.thatyear);
        // Binding must follow setContentView, because ButterKnife looks the listview and lv ids up
        // in the views just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewsId() {

    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        // navigationbar and context are not declared here and come from BaseActivity.
        navigationbar.setTitle(context.getResources().getString(R.string.thatyear));
        lv.setDelegate(this);
        // The true argument turns on the load-more footer, so both delegate callbacks below can
        // fire.
        BGANormalRefreshViewHolder mRefreshViewHolder = new BGANormalRefreshViewHolder(context,true);
        lv.setRefreshViewHolder(mRefreshViewHolder);
        mdata = new LinkedList<>();
        mdata.clear();
        listview.setOnItemClickListener(new ThatYearItemClick(this));
        // init runs last, once the delegate, refresh header and click listener are in place,
        // because it starts the first request.
        init();
    }

    /**
     * Adapter over HistBean result items. Rows are recycled through the view tag, so each row view
     * is inflated and bound only once.
     */
    public class NewsAdapter extends BaseAdapter {
        public List<HistBean.data.result> items;
        public Context context;

        public NewsAdapter(List<HistBean.data.result> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            // items must not be null, or the list's first count call throws.
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A new row is inflated and its holder stored in the tag. A recycled row gets its
            // holder back from the tag without new view lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.years_view_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HistBean.data.result content = items.get(position);
            String pic = content.getPic();
            // A null URL leaves the image view untouched. An empty URL hides it, and a non-empty
            // URL goes to Glide.with(context).
            if (pic != null) {
                if (pic.length() > 0) {
                    holder.img.setVisibility(View.VISIBLE);
                    Glide.with(context).load(pic).into(holder.img);
                } else {
                    holder.img.setVisibility(View.GONE);
                }
            }

            String title = content.getTitle();
            // A null title skips setText, so a recycled row keeps the title it showed before; the
            // description below works the same way.
            if (title != null) {
                holder.title.setText(title);
            }
            // Joins year, month and day with three string resources between them. For year 1969,
            // month 7 and day 20 the text is "1969", the nians string, "7", the mons string, "20"
            // and the days string, in that order.
            holder.times.setText(content.getYear()+context.getResources().getString(R.string.nians)+content.getMonth()+context.getResources().getString(R.string.mons)+content.getDay()+context.getResources().getString(R.string.days));
            String desc = content.getDes();
            if (desc != null) {
                holder.desc.setText(desc);
            }

            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind through the generated
         * ThatYearActivity$NewsAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {
            @BindView(R.id.img)
            public ImageView img;
            @BindView(R.id.titles)
            public TextView title;
            @BindView(R.id.times)
            public TextView times;
            @BindView(R.id.desc)
            public TextView desc;

            public ViewHolder(View view) {
                butterknife.ButterKnife.bind(this, view); //绑定控件
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout a load is under way; the else branch ends both
        // indicators and returns false, so the footer stops at once.
        if (isPull){
            flag = false;
            mPage++;
            getData(mPage);
            return true;
        }
        else {
            lv.endRefreshing();
            lv.endLoadingMore();
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Also moves mPage forward, so after the first request with page 0 a refresh asks with 1
        // and a later load-more with 2.
        if (isPull){
            flag = true;
            mPage++;
            getData(mPage);
        }else {
            lv.endRefreshing();
            lv.endLoadingMore();
        }
    }

    /**
     * OkGos must have been set by init first, or this call throws a NullPointerException.
     */
    public void getData(int pager) {
        HashMap<String, String> map = new HashMap<>();
        OkGos.postForm(ApiUrl.baseUrl() + ApiUrl.queryHist(), map);
    }


    public void init() {
        // A fresh HistBean goes to each new callback, and the callback also gets this activity.
        OkGos = new ThatYearCallback(this, new HistBean());
        // The first request uses mPage as it stands, 0 on a new activity.
        getData(mPage);
    }

}
