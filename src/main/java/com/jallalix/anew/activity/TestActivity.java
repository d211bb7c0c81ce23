/*
 * Shows one long fixed text in a collapsible text view. initContentView sets the layout and binds
 * the view, and initData then passes the text to that view.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalix.anew.view.CollapsibleTextView;
import com.jallalix.me.R;

public class TestActivity extends BaseActivityNew {

    @BindView(R.id.desc_collapse_tv)
    public CollapsibleTextView descCollapseTv;
    /**
     * Literal handed unchanged to setDesc in initData with the NORMAL buffer type.
     */
    public String s ="但发斯蒂芬的佛教啊哦啊二等奖发了恐惧似懂非懂，爱递交奇怪阿尔发票奥支付到上世纪的阿斯顿发送到撒旦法大的事发的爱的色放的阿斯顿发阿斯顿发阿萨德发的多发点";
    @Override
    public void bindListener() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.textactivity);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Needs descCollapseTv already bound; if it is still null this call throws a
        // NullPointerException.
        descCollapseTv.setDesc(s, TextView.BufferType.NORMAL);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
