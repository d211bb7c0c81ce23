/*
 * Searches dream interpretations. The user types a keyword, and onClick checks it, hides the
 * keyboard and posts it as the form field "name"; DreamBeanCallback gets the reply. The views come
 * from ButterKnife, bound in initContentView, so findViewsId has nothing to do. The adapter wraps
 * mList itself, so whatever fills that list is shown once the adapter is notified.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.DreamBean;
import com.jallalix.me.util.KeyboardUtil;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.news.ui.DreamBeanCallback;
import app.news.ui.DreamRefreshHandler;

/**
 * 周公解梦: looks up a dream keyword through ApiUrl.queryDream; DreamBeanCallback shows the
 * interpretations in the list, or the no-result message.
 */
public class NewsDreamActivity extends BaseActivity {

    @BindView(R.id.dream_et)
    public EditText dream_et;
    @BindView(R.id.dream)
    public LinearLayout dream;
    @BindView(R.id.list_view)
    public ListView list_view;
    @BindView(R.id.ptr_index_scroll)
    public PtrScrollViewLayout ptr_index_scroll;

    public List<DreamBean.data> mList = new ArrayList<>();
    /**
     * Holds the DreamAdapter built in initData; it is null before that.
     */
    public BaseAdapter mdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewsDreamActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.news_dream);
        // This must follow setContentView, because the bound views are looked up in the layout
        // just set, and initData and bindListener then use them.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewsId() {
    }

    @Override
    public void initData() {
        navigationbar.setTitle("周公解梦");
        mdapter = new DreamAdapter(mList, context);
        // list_view is already bound here, so the adapter is set before any search; it starts
        // empty.
        list_view.setAdapter(mdapter);
    }

    @Override
    public void bindListener() {
        ptr_index_scroll.setOnRefreshListener(new DreamRefreshHandler(this));
    }

    @OnClick(R.id.dream_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dream_search:
                // Spaces around the text are dropped, so "  snake " is sent as "snake", and a text
                // of only spaces counts as empty.
                String keyword = dream_et.getText().toString().trim();
                // An empty keyword only shows a prompt; no request is made.
                if (TextUtils.isEmpty(keyword)) {
                    showMessage("请输入梦见的内容");
                    return;
                }
                KeyboardUtil.hideSoftInput(this);
                HashMap<String, String> map = new HashMap<>();
                map.put("name", keyword);
                new DreamBeanCallback(this, new DreamBean()).postForm(ApiUrl.baseUrl() + ApiUrl.queryDream(), map);
                break;
        }
    }

    public class DreamAdapter extends BaseAdapter {
        public List<DreamBean.data> items;
        public Context context;

        public DreamAdapter(List<DreamBean.data> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            // Counts the shared mList, so an empty result gives an empty list.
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
            if (convertView == null) {
                // A row is inflated only when there is none to reuse. Both texts are set on every
                // call, so a reused row never keeps an older dream.
                convertView = View.inflate(context, R.layout.dream_item, null);
            }
            DreamBean.data item = items.get(position);
            ((TextView) convertView.findViewById(R.id.dream_name)).setText(item.getName());
            ((TextView) convertView.findViewById(R.id.dream_content)).setText(item.getContent());
            return convertView;
        }
    }
}
