/*
 * Service menu screen. Five tiles are bound by ButterKnife in initContentView, and bindListener
 * makes this activity the click listener of each. onClick opens a page per tile, putting the
 * logged-in user's id in the URL for the recharge and violation pages.
 */
package com.jallalix.anew.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.mallact.BusInfoActivity;
import com.jallalix.me.module.mallact.WebCargalActivity;
import com.jallalix.me.module.mallact.WebMentActivity;
import com.jallalix.me.module.repair.WashIndexActivity;

/**
 * 便民服务
 */
public class ConvenienceActivity extends BaseActivityNew implements View.OnClickListener {


    @BindView(R.id.recharge)
    public LinearLayout recharge;
    @BindView(R.id.car)
    public LinearLayout car;
    @BindView(R.id.violation)
    public LinearLayout violation;
    @BindView(R.id.business)
    public LinearLayout business;
    @BindView(R.id.online)
    public LinearLayout online;
    /**
     * Runs after initContentView, so the bound fields are set.
     */
    @Override
    public void bindListener() {
        recharge.setOnClickListener(this);
        car.setOnClickListener(this);
        violation.setOnClickListener(this);
        business.setOnClickListener(this);
        online.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.convenienceservice);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // navigationbar is found by the base class before initData runs.
        navigationbar.setTitle("便民服务");
    }

    @Override
    public void onClick(View v) {

        switch ((v.getId())){
            case R.id.recharge:  //充值
                // The query key is appended directly to the joined base and path, so for user id
                // 42 the URL ends with userid=42.
                String url = WebUrl.malldeve()+WebUrl.easycost()+"userid="+App.getInstance().getLoginInfo().getId();
                WebMentActivity.start(context, url);
                break;
            case R.id.car: //洗车
                WashIndexActivity.start(context);
                break;
            case R.id.violation: //违章查询

                // Same pattern with the car host and the key userId.
                String illegalurl = ApiUrl.BaseCarHost()+ ApiUrl.carIllega()+ "userId="+App.getInstance().getLoginInfo().getId();
                WebCargalActivity.start(context, illegalurl);
                break;
            case R.id.business: //商家
                BusInfoActivity.start(context);
                break;
            case R.id.online: //线上保险
                // The insurance page URL carries no user id.
                WebActivity.start(context, WebUrl.malldeve()+WebUrl.surance(),false,false,null);
                break;
        }
    }

}
