/*
 * Shows one history event chosen by the "id" extra that start puts on the intent. initData reads
 * the id and calls init, which posts it as a form to the detail URL with a new HistTailCallback on
 * each call. HistRefreshListener is given this activity for the pull-down.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.HistTail;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.HashMap;

import app.news.ui.HistRefreshListener;
import app.news.ui.HistTailCallback;

/**
 * 那年今日 detail: one history event (extra "id") from ApiUrl.histDetail; HistTailCallback fills
 * the title, summary and HTML content. Pulling down reloads it.
 */
public class HistDetail extends BaseActivity {

    public PtrScrollViewLayout ptr_index_scroll;
    public TextView title;
    public TextView desp;
    public TextView content;
    public String id;

    /**
     * The id must be set here, because initData reads only this extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HistDetail.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.hist_detail);
    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        title = (TextView) findViewById(R.id.hist_title);
        desp = (TextView) findViewById(R.id.hist_desp);
        content = (TextView) findViewById(R.id.hist_content);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("那年今日");
        id = getIntent().getStringExtra("id");
        init();
    }

    @Override
    public void bindListener() {
        ptr_index_scroll.setOnRefreshListener(new HistRefreshListener(this));
    }

    public void init() {
        HashMap<String, String> map = new HashMap<>();
        // A missing extra is sent as an empty id rather than null.
        map.put("id", id == null ? "" : id);
        new HistTailCallback(this, new HistTail()).postForm(ApiUrl.baseUrl() + ApiUrl.histDetail(), map);
    }
}
