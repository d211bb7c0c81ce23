/*
 * Lists share records, one row each with profit amount, rank name, phone, time, a verification
 * icon and a user name, and offers a confirmation dialog before acting on a row's phone number.
 * Each row is inflated once and then reused, with its ViewHolder kept in the view's tag.
 * updateData is the only method here that changes the rows: a refresh replaces them, otherwise new
 * rows are appended, and every change ends with notifyDataSetChanged. The static helpers give
 * listener classes access to the context and to the private dialog method.
 */
package com.jallalix.anew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.DialClickListener;
import app.adapter.DismissListener;
import app.adapter.PhoneClickListener;
import app.dialog.PromptDialog;

import com.jallalix.anew.bean.ShareBean;
import com.jallalix.me.R;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseAdapter {

    public Context context;
    /**
     * Backing list for getCount, getItem and getView; positions index straight into it.
     */
    public List<ShareBean.DataBean.ListBean> items = new ArrayList<>();
 /**
  * When false, names of verified users are masked to their first character followed by "**".
  */
 public boolean showFullName;
    public ShareAdapter(Context context,boolean showFullName) {
        this.context = context;
        this.showFullName=showFullName;
    }

    /**
     * Lets listener classes outside this adapter open the private confirmation dialog.
     */
    public static void openCallDialog(ShareAdapter adapter, String phone) {
        adapter.showCallDialog(phone);
    }

    public static Context contextOf(ShareAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids move with the rows whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.share_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated.
            holder = (ViewHolder) view.getTag();
        }
        ShareBean.DataBean.ListBean bean=items.get(i);


        // Appending "" turns the numeric amount into text for setText.
        holder.money.setText(bean.getProfitAmount() + "");
        holder.name.setText(bean.getRankName());
        holder.phone.setText(bean.getPhone());
        holder.text3.setText(bean.getCreateTime());
        // An auth value of 1 selects the verified icon and the optional masking; any other value
        // shows the full name.
        if(bean.getAuthRealName() == 1){
            holder.imageview.setImageResource(R.mipmap.icon_aready_auth);
            if(showFullName) {
                holder.text_name.setText(bean.getUserName());
            }else {
                // Example: "Zhang" becomes "Z**"; substring(0, 1) needs a name of at least one
                // character.
                holder.text_name.setText(bean.getUserName().substring(0, 1) + "**");
            }
        }else{
            holder.imageview.setImageResource(R.mipmap.icon_no_auth);
            holder.text_name.setText(bean.getUserName());
        }
        // A new listener is set on every bind because a recycled row may now show a different
        // bean.
        holder.search.setOnClickListener(new PhoneClickListener(this,bean));

        return view;
    }

    /**
     * The right button gets a DialClickListener holding this adapter and the number, and the left
     * button a DismissListener holding this adapter; the message asks the user to confirm calling
     * the number.
     */
    private void showCallDialog(String phone) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title) //弹窗的标题
                .setMessage("确定要拨打" + phone + "?")
                .setRightButton("确定", new DialClickListener(this, phone)
                )
                .setLeftButton("取消", new DismissListener(this))
                .create()
                .show();
    }


    /**
     * Its fields are filled through ButterKnife by the generated binding class.
     */
    class ViewHolder {

        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.phone)
        public TextView phone;
        @BindView(R.id.search)
        public TextView search;
        @BindView(R.id.text1)
        public TextView text1;
        @BindView(R.id.text_name)
        public TextView text_name;
        @BindView(R.id.text3)
        public TextView text3;
        @BindView(R.id.money)
        public TextView money;
        @BindView(R.id.imageview)
        public ImageView imageview;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Cases: null or empty with refresh clears the rows; null without refresh does nothing;
     * otherwise refresh clears first and then the list is appended. Example: with 3 rows, adding 2
     * gives 5, or 2 with refresh. An empty list without refresh adds nothing but still notifies.
     */
    public void updateData(List<ShareBean.DataBean.ListBean> list, boolean refresh) {
        if ((list == null || list.size() == 0) && refresh) {
            items.clear();
            notifyDataSetChanged();
        } else {
            if (list == null) {
                return;
            }
            if (refresh) {
                items.clear();
            }

            items.addAll(list);
            notifyDataSetChanged();

        }
    }

}
