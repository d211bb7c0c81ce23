/*
 * Opens the message detail screen for a tapped list item, passing the list activity's context and
 * the selected MessageInfo; the position is not needed because the item itself arrives.
 */
package app.message.ui;

import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.module.message.MessageDetailActivity;
import com.jallalix.me.module.message.MessageListActivity;

import app.adapter.callback.ItemCallback;

public class MessageItemClick implements ItemCallback<MessageInfo> {
    public final MessageListActivity activity;

    public MessageItemClick(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MessageInfo data, int position) {
        MessageDetailActivity.start(activity.context, data);
    }
}
