/*
 * Shows the finish page after a WeChat payment, with the navigation bar hidden. The back button
 * and the back, close and confirm controls all follow the same path: read the payment callback
 * stored on the App instance, report success to it if one is set, then close the screen. This
 * class reports success without checking any payment result.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.listener.PayWindow;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;

public class WeChatFinish extends BaseActivity implements View.OnClickListener {
    public View view_offset;
    public View iv_back;
    public TextView tv_close, sure;

    public static void start(Context context) {
        Intent starter = new Intent(context, WeChatFinish.class);
        context.startActivity(starter);
    }

    @Override
    public void bindListener() {
        iv_back.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        view_offset=  findViewById(R.id.view_offset);
        iv_back = findViewById(R.id.iv_back);
        tv_close = (TextView) findViewById(R.id.tv_close);
        sure= (TextView) findViewById(R.id.sure);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.chat_finish);
    }

    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        initOffsetViewHeight(view_offset);
    }

    @Override
    public void onBackPressed() {
        // The callback lives on the App instance and can be null when no payment flow has set one;
        // in that case the screen just closes.
        PayWindow.PayCallback callback = App.getInstance().getCallback();
        if (callback != null) {
            Log.i("djjdjjd","微信支付成功");
            callback.onPayResult(true);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // All three ids share one branch; any other view using this listener does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.sure:
            case R.id.tv_close:
                PayWindow.PayCallback callback = App.getInstance().getCallback();
                if (callback != null) {
                    Log.i("djjdjjd","微信支付成功");
                    callback.onPayResult(true);
                }
                finish();
                break;
        }
    }


}
