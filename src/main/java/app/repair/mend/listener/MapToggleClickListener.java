/*
 * Back-style handler for the map screen. From the search panel it returns to the map panel and
 * sets acStateIsMap. From the map panel it closes the screen with result code 1.
 */
package app.repair.mend.listener;

import android.view.View;

import com.jallalix.me.module.repair.mend.BaiDuMapActivity;

/**
 * 地图/搜索切换点击监听器
 */
public class MapToggleClickListener implements View.OnClickListener {

    public final BaiDuMapActivity activity;

    public MapToggleClickListener(BaiDuMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is the same flag that MapSearchShowClickListener clears, so the two handlers
        // together move from search to map and then to exit.
        if (!activity.acStateIsMap) {
            // 显示地图
            activity.ll_map.setVisibility(View.VISIBLE);
            activity.ll_search.setVisibility(View.GONE);
            activity.acStateIsMap = true;
        } else {
            // 返回上一页
            activity.setResult(1);
            activity.finish();
        }
    }
}
