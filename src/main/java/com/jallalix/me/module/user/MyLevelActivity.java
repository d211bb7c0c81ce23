/*
 * Shows the logged-in user's level. initData asks UserLevelPresenter for the current user id's
 * level, and onGetUserLevelSuccess fills in the rank and the description. Two links open the
 * promotion pages.
 */
package com.jallalix.me.module.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.mine.presenter.UserLevelPresenter;
import app.user.callback.UserLevelCallback;

import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.anew.activity.ShareBenefit;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.UserLevelInfo;

/**
 * 我的中心 - 我的等级
 */
public class MyLevelActivity extends BaseActivity implements View.OnClickListener, UserLevelCallback {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLevelActivity.class));
    }

    public TextView tv_my_level_rank, tv_my_level_channel, tv_my_level_desc, tv_my_generalize;
    public UserLevelPresenter userLevelPresenter;

    @Override
    public void bindListener() {
        tv_my_level_channel.setOnClickListener(this);
        tv_my_generalize.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        tv_my_level_rank = (TextView) findViewById(R.id.tv_my_level_rank);
        tv_my_level_channel = (TextView) findViewById(R.id.tv_my_level_channel);
        tv_my_level_desc = (TextView) findViewById(R.id.tv_my_level_desc);
        tv_my_generalize = (TextView)findViewById(R.id.my_generalize);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_my_level);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("我的等级");
        userLevelPresenter = new UserLevelPresenter(this, this, this);
        // Needs a logged-in user, since the id is read straight from getLoginInfo().
        userLevelPresenter.loadUserLevel(App.getInstance().getLoginInfo().getId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_level_channel:
                // The channel label opens MyGeneralize and the my_generalize view opens
                // ShareBenefit; taps on any other view id are ignored.
                startActivity(new Intent(context, MyGeneralize.class));
                break;
            case R.id.my_generalize:
                startActivity(new Intent(context,ShareBenefit.class));
                break;
        }
    }

    @Override
    public void onGetUserLevelSuccess(UserLevelInfo ui) {
        // Example: a rank name of "VIP" is shown as "我的等级：VIP"; the description is set exactly as
        // returned.
        tv_my_level_rank.setText(String.format("我的等级：%s", ui.getRankName()));
        tv_my_level_desc.setText(ui.getDesc());
    }

}
