/*
 * Switches the map screen from its map panel to its search panel and keeps the shared acStateIsMap
 * flag in step with which panel is visible.
 */
package app.repair.mend.listener;

import android.view.View;

import com.jallalix.me.module.repair.mend.BaiDuMapActivity;

/**
 * 地图搜索显示点击监听器
 */
public class MapSearchShowClickListener implements View.OnClickListener {

    public final BaiDuMapActivity activity;

    public MapSearchShowClickListener(BaiDuMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap while the search panel is already showing does nothing.
        if (activity.acStateIsMap) {
            activity.ll_map.setVisibility(View.GONE);
            activity.ll_search.setVisibility(View.VISIBLE);
            activity.acStateIsMap = false;
        }
    }
}
