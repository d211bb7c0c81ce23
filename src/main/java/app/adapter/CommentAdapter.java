/*
 * Renders user comments, each with an avatar, a name, a date, the comment text and an optional
 * customer-service reply. Each row is inflated from R.layout.commentlist, and the
 * CommentViewHolder constructor finds its views once. The holder is stored as the row's tag and
 * reused when the list recycles the row. Each bind reads the bean at the given position, so row
 * content follows the comments list.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.anew.bean.CommentBean;
import com.jallalix.me.R;
import com.jallalix.me.widget.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    public Context context;
    public List<CommentBean.DataBean> comments;
    public LinearLayout container;

    public CommentAdapter(Context context, List<CommentBean.DataBean> comments) {
        super();
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.commentlist, null);
            holder = new CommentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        CommentBean.DataBean dataBean = comments.get(position);
        // createTime must be non-null. A value of the form datepartTtimepart is cut at its first
        // T, so only the part before it is shown; a value without a T is shown whole.
        String dataCreateTime = dataBean.getCreateTime();
        String dataTime = dataCreateTime;
        if (dataCreateTime.contains("T")) {
            dataTime = dataCreateTime.substring(0, dataCreateTime.indexOf("T"));
        }
        holder.userName.setText(dataBean.getCommentUserName());
        holder.createTime.setText(dataTime);
        holder.comment.setText(dataBean.getComment());

        // Visibility is set on both branches because a recycled row may still show the reply of an
        // earlier bean. An empty or null reply hides the view; otherwise it is shown with the
        // 客服回复： prefix.
        if (!TextUtils.isEmpty(dataBean.getReply())) {
            holder.reply.setVisibility(View.VISIBLE);
            holder.reply.setText("客服回复：" + dataBean.getReply());
        } else {
            Log.i("ghhghg", dataBean.getCreateTime() + "到底了查看" + dataBean.getCommentUserName());
            holder.reply.setVisibility(View.GONE);
        }

        // Glide loads the avatar address from the bean into the circular image view.
        com.bumptech.glide.Glide.with(context).load(dataBean.getUserLogo()).into(holder.avatar);
        return convertView;
    }

    class CommentViewHolder {
        public CircleImageView avatar;       // 用户头像
        public TextView userName;            // 用户名
        public TextView createTime;          // 评论时间
        public TextView comment;             // 评论内容
        public TextView reply;               // 客服回复
        public TextView grade;               // 等级名称
        // 获取控件
        public CommentViewHolder(View view) {
            // 获取控件
            avatar = view.findViewById(R.id.civ_user_center_head);
            userName = view.findViewById(R.id.name);
            createTime = view.findViewById(R.id.time);
            comment = view.findViewById(R.id.content);
            reply = view.findViewById(R.id.back_content);
            grade = view.findViewById(R.id.grade_name);
        }
    }
}
