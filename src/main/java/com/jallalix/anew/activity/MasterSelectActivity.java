/*
 * Lets the logged-in person choose whether to continue as a master or as a user, then opens the
 * matching home screen. initData sends request 14 with the user's id through RetrofitClient,
 * handled by MasterSelectCallback. Tapping master only takes effect while istrue is true; tapping
 * next stores the choice under "isselectmaster" via SPUtil and finishes this screen.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.MasterSelectCallback;
import app.net.RetrofitClient;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.util.SPUtil;

import java.util.HashMap;

//师傅选择
public class MasterSelectActivity extends BaseActivityNew {
    @BindView(R.id.master_tv)
    public TextView masterTv;
    @BindView(R.id.user_tv)
    public TextView userTv;
    @BindView(R.id.next)
    public TextView next;

    /**
     * Gate for the master choice; while it stays false, tapping master only shows a message.
     */
    public boolean istrue = false;
    /**
     * 2 means user; any value other than 2 leads to MasterMainActivity when next is pressed.
     */
    public int select = 1;//1代表师傅
    /**
     * Screen to open on next; null until a choice is tapped.
     */
    public Intent intent;

    private void getUserOrMaster() {
        HashMap map = new HashMap();
        // The login id is joined with an empty string so the map value is a String.
        map.put("userId", App.getInstance().getLoginInfo().getId() + "");

        RetrofitClient.getInstance().request(map, 14, new MasterSelectCallback(this));
    }

    @Override
    public void bindListener() {
        masterTv.setOnClickListener(this);
        userTv.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.master_select);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("选择");
        getUserOrMaster();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.master_tv:
                // With istrue false, select and intent keep their earlier values and only the
                // message is shown.
                if (istrue) {
                    select = 1;
                    intent = new Intent(this, MasterMainActivity.class);
                    masterTv.setBackgroundResource(R.drawable.selected_master);
                    userTv.setBackgroundResource(R.drawable.select_master);
                } else {
                    showMessage("你还不是师傅哦");
                }
                break;
            case R.id.user_tv:
                select = 2;
                intent = new Intent(this, IndexActivity.class);
                userTv.setBackgroundResource(R.drawable.selected_master);
                masterTv.setBackgroundResource(R.drawable.select_master);
                break;
            case R.id.next:

                // A tapped choice already set intent, so it is started as is.
                if (intent != null) {
                    SPUtil.put(false, "isselectmaster", select == 1 ? "true" : "false");
                    startActivity(intent);
                    finish();
                } else {
                    // No tap yet: select is still 1, so "true" is stored and MasterMainActivity
                    // opens, even if istrue is false.
                    SPUtil.put(false, "isselectmaster", select == 1 ? "true" : "false");
                    if (select == 2) {
                        intent = new Intent(this, IndexActivity.class);
                    } else {
                        intent = new Intent(this, MasterMainActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
