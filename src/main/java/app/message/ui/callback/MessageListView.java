/*
 * Receiver for a loaded page of messages from MessageListRequest.
 */
package app.message.ui.callback;

import com.jallalix.me.model.entity.MessageInfo;

import java.util.List;

public interface MessageListView {
     void resultMessageList(List<MessageInfo> data);
}
