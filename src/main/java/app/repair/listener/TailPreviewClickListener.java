/*
 * Click handler for one image in RunOrderTail's adapter that opens RolloutPreviewActivity. It
 * passes along the tail's data, the tapped position and the paths string.
 */
package app.repair.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.me.module.repair.RunOrderTail;
import com.jallalix.me.module.repair.RolloutPreviewActivity;

public class TailPreviewClickListener implements android.view.View.OnClickListener {

    public final RunOrderTail.RunOrderTailAdapter adapter;
    public final int position;
    public final String paths;

    public TailPreviewClickListener(RunOrderTail.RunOrderTailAdapter adapter, int position, String paths) {
        this.adapter = adapter;
        this.position = position;
        this.paths = paths;
    }

    @Override
    public void onClick(View arg0) {
        // The context comes from the adapter through a static accessor and is used again below to
        // start the activity.
        Intent intent = new Intent(RunOrderTail.RunOrderTailAdapter.getContext(adapter), RolloutPreviewActivity.class);
        // The extra keys "data", "index" and "paths" must match what RolloutPreviewActivity reads.
        intent.putExtra("data", adapter.tail.data);
        // position and paths are fixed when the listener is built, so each image needs its own
        // listener instance.
        intent.putExtra("index", position);
        intent.putExtra("paths", paths);
        RunOrderTail.RunOrderTailAdapter.getContext(adapter).startActivity(intent);
    }

}
