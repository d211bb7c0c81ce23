/*
 * Shows one message passed in the intent, either as a web page or as plain title and body text.
 * initData reads the MessageInfo extra. For type 0 it embeds an AgentWeb view in
 * ll_webview_content and loads the message URL, and for any other type it fills the text layout
 * instead. Each lifecycle, key and result hook below forwards to AgentWeb only when the web view
 * was created, because mAgentWeb stays null for text messages.
 */
package com.jallalix.me.module.message;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.message.ui.DetailTitleListener;

import com.just.library.AgentWeb;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.MessageInfo;

public class MessageDetailActivity extends BaseActivity{

    public AgentWeb mAgentWeb;
    public LinearLayout ll_webview_content;
    public MessageInfo messageInfo;
    public TextView message_detail_tv_title;
    public TextView  message_detail_tv_content;
    public View osll_normal_message;

    /**
     * The extra key must match the one read in initData, and the MessageInfo travels as a
     * Serializable.
     */
    public static void start(Context context, MessageInfo messageInfo){
        Intent intent = new Intent(context,MessageDetailActivity.class);
        intent.putExtra("messageInfo",messageInfo);
        context.startActivity(intent);
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void findViewsId() {
        osll_normal_message = findViewById(R.id.osll_normal_message);
        message_detail_tv_title = findViewById(R.id.message_detail_tv_title);
        message_detail_tv_content = findViewById(R.id.message_detail_tv_content);
        ll_webview_content = findViewById(R.id.ll_webview_content);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    public void initData() {
        // Precondition: the screen is opened through start(), so the extra is present before its
        // type is read on the next line.
        messageInfo = (MessageInfo) getIntent().getSerializableExtra("messageInfo");
        if(messageInfo.getMessageType() == 0){
            ll_webview_content.setVisibility(View.VISIBLE);
            // The web view fills its parent and uses strict security and the default progress bar.
            // Received page titles go to DetailTitleListener, so the fixed detail title from the
            // other branch is not set here, and go() starts loading the message URL.
            mAgentWeb = AgentWeb.with(this)//传入Activity
                    .setAgentWebParent(ll_webview_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                    .useDefaultIndicator()// 使用默认进度条
                    .defaultProgressBarColor() // 使用默认进度条颜色
                    .setSecutityType(AgentWeb.SecurityType.strict)
                    .setReceivedTitleCallback(new DetailTitleListener(this))
                    .createAgentWeb()
                    .ready()
                    .go(messageInfo.getUrl());
        }else{
            navigationbar.setTitle(getString(R.string.message_detail_title));
            osll_normal_message.setVisibility(View.VISIBLE);
            message_detail_tv_title.setText(messageInfo.getTitle());
            message_detail_tv_content.setText(messageInfo.getContent());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets AgentWeb complete file choosers opened from the page, and for text messages there
        // is nothing to forward.
        if (mAgentWeb != null)
            mAgentWeb.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if(null != mAgentWeb){
            // The web view is torn down before the activity's own destroy runs.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first. If there is no web view or it declines the key, the default
        // handling applies, and otherwise returning true consumes the key.
        if (mAgentWeb == null || !mAgentWeb.handleKeyEvent(keyCode, event)){
            return super.onKeyDown(keyCode, event);
        }else{
            return true;
        }
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            // The web view is paused and resumed together with the activity, but only when this
            // screen shows a web message.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
}
