/*
 * Handles a tap on a search result in the map screen. It checks whether the place lies inside the
 * polygon held in mPoints. If it does not, the handler switches back to the map panel and starts a
 * reverse geocode at the nearest point on that boundary. In both cases it returns the place name
 * under "location" with RESULTCODE and closes the screen.
 */
package app.repair.mend.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.jallalix.me.module.repair.mend.BaiDuMapActivity;

import java.util.List;

/**
 * POI 选择项目点击监听器
 */
public class PoiSelectItemClickListener implements AdapterView.OnItemClickListener {

    public final BaiDuMapActivity activity;
    public final List items;

    public PoiSelectItemClickListener(BaiDuMapActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // 获取点击的坐标地址，然后获取到此坐标
        LatLng ll = ((PoiInfo) items.get(position)).location;
        String str = ((PoiInfo) items.get(position)).name;

        boolean isContains = SpatialRelationUtil.isPolygonContainsPoint(activity.mPoints, ll);

        if (!isContains) {
            activity.ll_map.setVisibility(View.VISIBLE);
            activity.ll_search.setVisibility(View.GONE);
            activity.acStateIsMap = true;

            LatLng nearestPoint = SpatialRelationUtil.getNearestPointFromLine(activity.mPoints, ll);
            // getNearestPointFromLine can return null, and then no reverse geocode is started.
            if (nearestPoint != null) {
                activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(nearestPoint));
            }
        }

        // The returned name is the tapped place's own name whether or not it was inside the
        // polygon. The nearest point is not written into the result.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("location", str);
        data.putExtras(bundle);
        activity.setResult(activity.RESULTCODE, data);

        activity.finish();
    }
}
