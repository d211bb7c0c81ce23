package com.jallalix.anew.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalix.anew.bean.AdsBean;
import com.jallalix.anew.bean.SearchBean;
import com.jallalix.me.R;
import com.jallalix.me.util.KeyboardUtil;
import com.jallalix.me.widget.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.HotSearchAdapter;
import app.listener.SearchEditorActionListener;
import app.listener.SearchResultCallback;
import app.listener.SearchResultClickListener;
import app.net.RetrofitClient;

/**
 * 搜索: opened from the home search bar with the home ads data (extra "data", an
 * AdsBean.DataBean) for the hint and the hot-search grid. A search goes to SearchItem (request
 * type 31); SearchResultCallback fills the result list or shows the no-content view.
 */
public class SearchActivity extends BaseActivityNew {

    @BindView(R.id.editview)
    public EditText editview;
    @BindView(R.id.tv_right)
    public TextView navigationBarIvRight;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.gridlayout)
    public MyGridView gridlayout;
    @BindView(R.id.view_offset)
    public View viewOffset;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.defalut_grid)
    public RelativeLayout defalutGrid;
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.nodata)
    public LinearLayout nodata;

    public AdsBean.DataBean data;
    /**
     * Searched when the input is empty; it is also the input's hint.
     */
    public String defaultSearchContent;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The screen has its own search bar in place of the navigation bar.
        navigationbar.setVisibility(View.GONE);
        data = (AdsBean.DataBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            defaultSearchContent = data.getDefaultSearchContent();
            editview.setHint(defaultSearchContent);
            List<SearchBean.DataBean.SearchDataItemBean> hotItems = data.getSearchDataItem();
            if (hotItems != null && hotItems.size() > 0) {
                gridlayout.setAdapter(new HotSearchAdapter(this, hotItems));
                gridlayout.setOnItemClickListener(new SearchResultClickListener(this, hotItems));
            } else {
                defalutGrid.setVisibility(View.GONE);
            }
        } else {
            defalutGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListener() {
        back.setOnClickListener(this);
        navigationBarIvRight.setOnClickListener(this);
        editview.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                String input = editview.getText().toString().trim();
                getSearch(TextUtils.isEmpty(input) ? defaultSearchContent : input);
                break;
        }
    }

    /**
     * Sends the search word; an empty word (no input and no default) only shows a hint.
     */
    public void getSearch(String word) {
        if (TextUtils.isEmpty(word)) {
            showMessage("请输入搜索内容");
            return;
        }
        KeyboardUtil.hideSoftInput(this);
        Map<String, String> map = new HashMap<>();
        map.put("keyword", word);
        RetrofitClient.getInstance().request(map, 31, new SearchResultCallback(this));
    }
}
