/*
 * Opens MessageDetailActivity for the bound message, taking the context from the fragment reached
 * through the owning SystemMessageAdapter and handing over the whole MessageInfo.
 */
package app.fragment.listener;

import android.view.View;

import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.module.message.MessageDetailActivity;

public class SystemMessageClickListener implements View.OnClickListener {
    public final SystemMessageAdapter owner;
    public final MessageInfo messageInfo;

    public SystemMessageClickListener(SystemMessageAdapter owner, MessageInfo messageInfo) {
        this.owner = owner;
        this.messageInfo = messageInfo;
    }

    @Override
    public void onClick(View v) {
        String url = messageInfo.getUrl();
        MessageDetailActivity.start(owner.fragment.context, messageInfo);
    }
}
