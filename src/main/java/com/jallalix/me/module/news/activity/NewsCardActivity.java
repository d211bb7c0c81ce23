/*
 * Checks the shape of a typed identity card number and, if it passes, sends it to the card query
 * URL. ButterKnife fills the annotated fields, so findViewsId has nothing to do, and onClick is
 * bound to the query button.
 */
package com.jallalix.me.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.NewCardBean;
import com.jallalix.me.util.KeyboardUtil;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.HashMap;

import app.news.ui.NewCardCallback;
import app.news.ui.NewsCardRefreshListener;

/**
 * 身份证查询: looks up an identity card number through ApiUrl.queryCardId; NewCardCallback shows
 * the birthday, sex and issuing area.
 */
public class NewsCardActivity extends BaseActivity {

    @BindView(R.id.card_number)
    public EditText card_number;
    @BindView(R.id.card_birth)
    public TextView birth;
    @BindView(R.id.card_sex)
    public TextView sex;
    @BindView(R.id.card_area)
    public TextView dist;
    @BindView(R.id.ptr_index_scroll)
    public PtrScrollViewLayout ptr_index_scroll;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewsCardActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.news_card);
        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewsId() {
    }

    @Override
    public void initData() {
        navigationbar.setTitle("身份证查询");
    }

    @Override
    public void bindListener() {
        ptr_index_scroll.setOnRefreshListener(new NewsCardRefreshListener(this));
    }

    @OnClick(R.id.card_query)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_query:
                // Trimmed so that leading or trailing spaces do not fail the check below.
                String number = card_number.getText().toString().trim();
                // 15-digit (old) or 18-character cards; the last of 18 may be X.
                if (!number.matches("\\d{15}|\\d{17}[0-9Xx]")) {
                    // matches needs the whole string to fit, so 16 digits, or 15 digits plus X,
                    // are rejected here without a request.
                    showMessage("请输入正确的身份证号码");
                    return;
                }
                KeyboardUtil.hideSoftInput(this);
                HashMap<String, String> map = new HashMap<>();
                // Sent under the form key cardno, exactly as typed apart from the trim; a
                // lowercase x is not changed.
                map.put("cardno", number);
                new NewCardCallback(this, new NewCardBean()).postForm(ApiUrl.baseUrl() + ApiUrl.queryCardId(), map);
                break;
        }
    }
}
