/*
 * Binds each row of the order-grabbing list: repair content as the name, the order amount after '¥
 * ', the creation time, a fixed prompt text, and an image loaded through Glide.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.activity.RobOrder;
import com.jallalix.anew.bean.RobBean;
import com.jallalix.me.R;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class RobOrderAdapter extends LayoutListAdapter<RobBean.DataBean> {
    public final RobOrder order;

    public RobOrderAdapter(RobOrder robOrder, Context applicationContext, List allData, int layoutId) {
        super(applicationContext, allData, layoutId);
        this.order=robOrder;
    }
    @Override
    public void bindItem(ImageViewHolder holder, RobBean.DataBean baen, int position) {
        TextView name= (TextView) holder.getView().findViewById(R.id.name);
        TextView money= (TextView) holder.getView().findViewById(R.id.money);
        TextView remark= (TextView) holder.getView().findViewById(R.id.remark);
        TextView time= (TextView) holder.getView().findViewById(R.id.time);
        ImageView imageview= (ImageView) holder.getView().findViewById(R.id.imageview);
        name.setText(baen.getRepairContent());
        money.setText("¥ "+baen.getOrderAmount());
        remark.setText("正在安排上门服务,赶快去抢单吧");
        time.setText(baen.getCreateTime());
        ////图片
        String url = baen.getImage();
        // TextUtils.isEmpty covers both null and an empty string; in either case the robmy
        // placeholder is set directly and no load is started.
        if(!TextUtils.isEmpty(url)){
            // Glide uses the RobOrder screen's context, and the same robmy image is shown if the
            // download fails.
            com.bumptech.glide.Glide.with(order.context).load(url).error(R.mipmap.robmy).into(imageview);
        }else {
            imageview.setImageResource(R.mipmap.robmy);
        }

    }
}
