/*
 * Binds each MessageInfo in SystemMessageFragment's list to a row: title, push time and content go
 * into three TextViews, and the rl_des container gets a SystemMessageClickListener. The adapter
 * passes itself to that listener, so a click can reach the fragment's context through it.
 */
package app.fragment.listener;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.anew.fragment.SystemMessageFragment;
import com.jallalix.me.R;
import com.jallalix.me.model.entity.MessageInfo;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class SystemMessageAdapter extends LayoutListAdapter<MessageInfo> {
    public final SystemMessageFragment fragment;

    public SystemMessageAdapter(SystemMessageFragment fragment, Context context, List data, int layoutId) {
        super(context, (List<MessageInfo>)data, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ImageViewHolder holder, MessageInfo messageInfo, final int position) {
        TextView message = (TextView) holder.getView().findViewById(R.id.message);
        TextView time = (TextView) holder.getView().findViewById(R.id.time);
        TextView remark = (TextView) holder.getView().findViewById(R.id.remark);
        RelativeLayout rlDes = (RelativeLayout) holder.getView().findViewById(R.id.rl_des);
        message.setText(messageInfo.getTitle());
        time.setText(messageInfo.getPushTime());
        remark.setText(messageInfo.getContent());
        // Set on every bind, replacing any earlier listener on this view, so a click always
        // carries the MessageInfo just bound at this position.
        rlDes.setOnClickListener(new SystemMessageClickListener(SystemMessageAdapter.this, messageInfo));
    }
}
