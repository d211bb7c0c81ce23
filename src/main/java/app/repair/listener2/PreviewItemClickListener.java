/*
 * Click handler for one cell of FootOrderFragment's image grid. It opens RolloutPreviewActivity on
 * the fragment's data, starting at this cell's position.
 */
package app.repair.listener2;

import android.content.Intent;
import android.view.View;

import com.jallalix.me.module.repair.RolloutPreviewActivity;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class PreviewItemClickListener implements View.OnClickListener {
    private final FootOrderFragment.ImageGridAdapter adapter;
    /**
     * Captured when the listener is created, so it stays the same even if the list shifts later.
     */
    private final int position;

    public PreviewItemClickListener(FootOrderFragment.ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.handler();
        Intent intent = new Intent(adapter.fragment.context, RolloutPreviewActivity.class);
        // The data and the index travel under the keys data and index, which the preview screen
        // must read by the same names.
        intent.putExtra("data", adapter.fragment.data);
        intent.putExtra("index", position);
        adapter.fragment.context.startActivity(intent);
    }
}
