/*
 * Fills each earnings row of the MasterMoney screen with the order number, the amount prefixed by
 * '+', and the creation time in a readable form.
 */
package app.listener;

import android.content.Context;
import android.widget.TextView;

import com.jallalix.anew.activity.MasterMoney;
import com.jallalix.anew.bean.MasterMoneyBean;
import com.jallalix.me.R;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class MasterMoneyAdapter extends LayoutListAdapter<MasterMoneyBean.DataBean> {
    public final MasterMoney activity;

    public MasterMoneyAdapter(MasterMoney masterMoney, Context applicationContext, List allData, int layoutId) {
        super(applicationContext, allData, layoutId);
        this.activity=masterMoney;
    }

    @Override
    public void bindItem(ImageViewHolder holder, MasterMoneyBean.DataBean baen, int position) {
        TextView order_num= (TextView) holder.getView().findViewById(R.id.order_num);
        TextView order_name= (TextView) holder.getView().findViewById(R.id.order_name);
        TextView order_time= (TextView) holder.getView().findViewById(R.id.order_time);
        TextView order_money= (TextView) holder.getView().findViewById(R.id.order_money);
        order_money.setText("+"+baen.getAmount());

        String time = baen.getCreateTime();
        // Every 'T' is replaced by a space, so yyyy-MM-ddThh:mm:ss shows as yyyy-MM-dd hh:mm:ss; a
        // value without a 'T' is shown unchanged.
        if (time.contains("T")){
            time=time.replace("T"," ");
        }
        order_time.setText(time);
        order_num.setText(baen.getOrderNo());
    }
}
