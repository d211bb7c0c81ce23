/*
 * Collects a star rating and a short text review for one ordered product and submits it. initData
 * reads the order id, product id and display values from the intent extras, and init shows them.
 * The submit button checks that a rating is set and that the text is 1 to 40 characters after
 * trimming. JudgePresenter then sends the review with the logged-in user's id, and a non-null
 * reply is shown as a toast and closes the screen.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import app.mall.presenter2.JudgePresenter;
import app.core.module.shop.mall.listener.JudgeListener;
import app.mall.listener.JudgeRefreshListener;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

public class JudgeActivity extends BaseActivity implements View.OnClickListener, JudgeListener {
    public JudgePresenter judgePresenter;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public TextView name,spi, juprice, juamout;
    public ImageView jupic;
    public Button jufinish;
    public EditText input;
    public RatingBar getscore;
    /**
     * Filled from the intent extras of the same names; BuyPrice and BuyCount are read as strings
     * and shown as given.
     */
    public String OrderId, ProductName, SpecificationsName, SpecificationImage, BuyPrice, BuyCount;
    public int ProductId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, JudgeActivity.class));
    }

    @Override
    public void initContentView() {

        setContentView(R.layout.judge_activity);
    }

    @Override
    public void findViewsId() {

        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);
        name = (TextView) findViewById(R.id.name);
        spi = (TextView) findViewById(R.id.spi);
        jupic = (ImageView) findViewById(R.id.jupic);
        juprice = (TextView) findViewById(R.id.juprice);
        juamout = (TextView) findViewById(R.id.juamout);
        jufinish = (Button) findViewById(R.id.jufinish);
        input = (EditText) findViewById(R.id.input);
        getscore = (RatingBar) findViewById(R.id.getscore);
    }

    @Override
    public void bindListener() {

        ptr_index_scroll.setOnRefreshListener(new JudgeRefreshListener(this));
        jufinish.setOnClickListener(this);
    }

    @Override
    public void initData() {

        navigationbar.setTitle(getString(R.string.judge));
        Bundle bundle = getIntent().getExtras();
        //接受上一界面跳转过来传递的值
        OrderId = bundle.getString("OrderId");
        ProductId = bundle.getInt("ProductId");
        ProductName = bundle.getString("ProductName");
        SpecificationsName = bundle.getString("SpecificationsName");
        SpecificationImage = bundle.getString("SpecificationImage");
        BuyPrice = bundle.getString("BuyPrice");
        BuyCount = bundle.getString("BuyCount");

        judgePresenter = new JudgePresenter(this, this, this);
        ptr_index_scroll.setTargetView(sv_index_content);
        // Giving the root view focus keeps the review EditText from taking focus when the screen
        // opens.
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        ptr_index_scroll.autoRefresh();

        init();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jufinish:
                //上传评论数据
                float getScore = getscore.getRating();
                String getinput = input.getText().toString().trim();
                if (getscore.getProgress() == 0) {
                    Toast.makeText(context, context.getResources().getString(R.string.pfhint), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (getinput.length() == 0) {
                    Toast.makeText(context, context.getResources().getString(R.string.inputjd), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Lengths are counted on the trimmed text, so 40 characters with surrounding
                // spaces still pass.
                if (getinput.length() > 40) {
                    Toast.makeText(context, context.getResources().getString(R.string.nopass), Toast.LENGTH_SHORT).show();
                    return;
                }
                submit(getScore, getinput);
                break;
        }
    }

    public void submit(float score, String inputme) {
        // The user id comes from the login info held by App at submit time.
        judgePresenter.submitJudge(ProductId, App.getInstance().getLoginInfo().getId(), OrderId, inputme, score);
    }

    @Override
    public void judgeData(String bean) {

        // Only a non-null reply closes the screen.
        if (bean != null) {
            Toast.makeText(context, bean, Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /**
     * Nothing is shown unless ProductName is set. Price and count are written with their prefixes
     * as given, so a null BuyPrice shows as "¥null".
     */
    public void init() {
        if (ProductName != null) {

            if (ProductName != null) {
                name.setText(ProductName);
            }
            if (SpecificationsName != null) {
                spi.setText(SpecificationsName);
            }
            if (SpecificationImage != null) {
                Glide.with(context).load(ApiUrl.baseShopUrlP() + Logosplit(SpecificationImage)).placeholder(R.mipmap.defaultpic).into(jupic);
            }
            juprice.setText("¥" + BuyPrice);
            juamout.setText("x" + BuyCount);
        }
    }

}
