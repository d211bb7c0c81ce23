/*
 * Returns the name of the tapped search result to the screen that opened the map screen, then
 * closes the map screen. The result intent carries the name as a string under "location", with the
 * activity's RESULTCODE.
 */
package app.repair.mend.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jallalix.me.module.repair.mend.BaiDuMapActivity;

import java.util.List;

/**
 * POI 项目点击监听器
 */
public class PoiItemClickListener implements AdapterView.OnItemClickListener {

    public final BaiDuMapActivity activity;
    public final List items;

    public PoiItemClickListener(BaiDuMapActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // items must be the same list, in the same order, as the adapter shows. The cast to
        // PoiInfo fails for any other element type.
        PoiInfo poiInfo = (PoiInfo) items.get(position);

        String str = poiInfo.name.toString();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("location", str);
        data.putExtras(bundle);
        activity.setResult(activity.RESULTCODE, data);

        activity.finish();
    }
}
