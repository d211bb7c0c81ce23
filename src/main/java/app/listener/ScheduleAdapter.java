/*
 * Binds each ScheduleBean.DataBean row of the schedule list: repair content goes to the name view
 * and repair address to the description view. Time formatting and the status marker are delegated
 * to the ScheduleActivity through setText and setstatus, which is why the adapter holds that
 * activity.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jallalix.anew.activity.ScheduleActivity;
import com.jallalix.anew.bean.ScheduleBean;
import com.jallalix.me.R;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

import java.util.List;

/**
 * 描述:日程表页面adapter
 */

public class ScheduleAdapter extends LayoutListAdapter<ScheduleBean.DataBean> {
    public final ScheduleActivity activity;

    public ScheduleAdapter(ScheduleActivity activity, Context context, List items, int res) {
        super(context, items, res);
        this.activity = activity;
    }

    @Override
    public void bindItem(ImageViewHolder viewHolder, ScheduleBean.DataBean item, final int position) {
        TextView name = (TextView) viewHolder.getView().findViewById(R.id.name);
        TextView des = (TextView) viewHolder.getView().findViewById(R.id.des);
        TextView time = (TextView) viewHolder.getView().findViewById(R.id.time);
        // A plain View, not a TextView, is looked up here and passed to setstatus as the status
        // marker.
        View iv = viewHolder.getView().findViewById(R.id.view);

        name.setText(item.getRepairContent());
        des.setText(item.getRepairAddress());

        String repairTime = item.getRepairTime();
        activity.setText(repairTime, time);
        activity.setstatus(item.getStatus(), iv);
    }
}
