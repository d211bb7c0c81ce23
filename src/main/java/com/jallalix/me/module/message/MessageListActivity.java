/*
 * Shows a paged, pull-to-refresh list of messages of one type for the logged-in user. initData
 * builds the request object and the adapter, and bindListener then wires the loading listener and
 * item clicks and starts an automatic refresh, so initData must run first. loadData asks for the
 * current page, and resultMessageList takes the answer, feeds the adapter and advances pageNo.
 */
package com.jallalix.me.module.message;

import android.content.Context;
import android.content.Intent;

import app.adapter2.MessageAdapter;
import app.message.ui.MessageItemClick;
import app.message.ui.MessageListRefreshListener;
import app.message.ui.api.MessageListRequest;
import app.message.ui.callback.MessageListView;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.widget.refresh.PtrRecycleryViewLayout;

import java.util.List;

public class MessageListActivity extends BaseActivity implements MessageListView {

    public PtrRecycleryViewLayout message_ptr;
    /**
     * Holds the next page to request; it starts at 1 and grows only after a non-empty page
     * arrives.
     */
    public int pageNo = 1;
    public MessageListRequest messageListPresenter;
    public MessageAdapter messageListAdapter;
    public int messageType;

    public static void start(Context context,int messageType){
        Intent intent = new Intent(context,MessageListActivity.class);
        intent.putExtra("messageType",messageType);
        context.startActivity(intent);
    }


    @Override
    public void bindListener() {
        message_ptr.setOnLoadingListener(new MessageListRefreshListener(this));
        messageListAdapter.setListener(new MessageItemClick(this));
        // Runs after the loading listener is set, so that listener is already in place when the
        // first refresh starts.
        message_ptr.autoRefresh();
    }

    @Override
    public void findViewsId() {
        message_ptr = findViewById(R.id.message_ptr);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_message_list);
    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, and only the value 1 selects the push-message title.
        messageType = getIntent().getIntExtra("messageType",0);
        navigationbar.setTitle(1 == messageType?getString(R.string.push_message_title):"平台消息");
        messageListPresenter = new MessageListRequest(this,this,this);
        messageListAdapter = new MessageAdapter();
        message_ptr.setAdapter(messageListAdapter);
    }


    @Override
    public void resultMessageList(List<MessageInfo> messageInfos) {
        // The second argument is true only when this answer belongs to page 1, which marks it as
        // the first page.
        messageListAdapter.setItems(messageInfos,pageNo == 1);
        if(null != messageInfos && messageInfos.size() > 0){
            // Example: a refresh sets pageNo to 1, and 10 items arrive flagged as the first page.
            // pageNo then becomes 2, so the next load asks for page 2, and an empty answer later
            // leaves pageNo at 2.
            pageNo++;
        }
        // Passes true when the answer is null or empty, and false when items arrived.
        message_ptr.setRefreshing(null == messageInfos||messageInfos.size() == 0);
    }

    public final void loadData(boolean isRefresh) {
        // A refresh restarts at page 1, while loading more reuses pageNo, which already points
        // past the last non-empty page received.
        pageNo = isRefresh?1:pageNo;
        // Requires stored login info, because the user id for the request is read from it.
        messageListPresenter.requestMessageList(App.getInstance().getLoginInfo().getId(),
                pageNo,messageType);
    }
}
