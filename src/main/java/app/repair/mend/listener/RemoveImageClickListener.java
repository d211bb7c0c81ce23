/*
 * Removes the photo at its bound position from the appointment screen's nlist and redraws the grid
 * through nAdapt.
 */
package app.repair.mend.listener;

import android.view.View;

import com.jallalix.me.module.repair.mend.AppointMentActivity;

/**
 * 移除图片点击监听器
 */
public class RemoveImageClickListener implements View.OnClickListener {

    public final AppointMentActivity.PhotoAdapter host;
    public final int position;

    public RemoveImageClickListener(AppointMentActivity.PhotoAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is created, so it must still match nlist when the
        // tap comes. The redraw after removal binds new listeners with updated positions.
        host.activity.nlist.remove(position);
        host.activity.nAdapt.notifyDataSetChanged();
    }
}
