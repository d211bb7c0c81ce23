/*
 * Click handler for one photo in the appointment screen's photo grid that opens the preview
 * screen. It first calls the activity's handler(), then passes the activity's data and the tapped
 * index, so the preview can start on that photo.
 */
package app.repair.mend.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.me.module.repair.RolloutPreviewActivity;
import com.jallalix.me.module.repair.mend.AppointMentActivity;

/**
 * 预览图片点击监听器
 */
public class PreviewImageClickListener implements View.OnClickListener {

    public final AppointMentActivity.PhotoAdapter host;
    public final int position;

    public PreviewImageClickListener(AppointMentActivity.PhotoAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // handler() is called before data is read into the intent.
        host.activity.handler();
        Intent intent = new Intent(host.activity.context, RolloutPreviewActivity.class);
        intent.putExtra("data", host.activity.data);
        intent.putExtra("index", position);
        host.activity.context.startActivity(intent);
    }
}
