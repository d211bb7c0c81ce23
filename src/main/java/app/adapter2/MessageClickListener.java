/*
 * Forwards a click on a MessageAdapter row to the adapter's ItemCallback with the message and
 * position.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.MessageInfo;

public class MessageClickListener implements View.OnClickListener {
    private final MessageAdapter adapter;
    private final MessageInfo info;
    private final int position;

    public MessageClickListener(MessageAdapter adapter, MessageInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback is read at click time and skipped when null.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(info, position);
        }
    }
}
