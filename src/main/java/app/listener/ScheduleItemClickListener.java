/*
 * Opens MasterOrderDetail for a tapped schedule row, passing the row's order number under the id
 * extra. The clicked index is used directly on activity.Alldata, so that list must hold rows in
 * the same order the list view shows them.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.activity.ScheduleActivity;
import com.jallalix.anew.bean.ScheduleBean;

/**
 * 描述:日程列表条目点击进入订单详情
 */

public class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    public final ScheduleActivity activity;

    public ScheduleItemClickListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ScheduleBean.DataBean item = activity.Alldata.get(i);
        String orderNo = item.getOrderNo();
        Intent intent = new Intent(activity.context, MasterOrderDetail.class);
        intent.putExtra("id", orderNo);
        activity.context.startActivity(intent);
    }
}
