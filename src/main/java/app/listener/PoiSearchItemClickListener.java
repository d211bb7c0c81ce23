/*
 * Handles a tap on a place search result in FixOrder: it sets ShowMap, replaces the search panel
 * with the map and its button, and animates the map to the chosen place's location at zoom level
 * 18.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.jallalix.anew.activity.FixOrder;

public class PoiSearchItemClickListener implements AdapterView.OnItemClickListener {
    private final FixOrder fixOrder;

    public PoiSearchItemClickListener(FixOrder fixOrder) {
        this.fixOrder = fixOrder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //这地方要做的就是用户输入地址，展示到地图上
        fixOrder.ShowMap = true;
        fixOrder.button.setVisibility(View.VISIBLE);
        fixOrder.ll_map.setVisibility(View.VISIBLE);
        fixOrder.ll_search.setVisibility(View.GONE);
        // The tapped position indexes mpoiInfos directly, so that list must hold the same results,
        // in the same order, as this list shows.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(fixOrder.mpoiInfos.get(position).location, 18f);
        fixOrder.mBaiduMap.animateMapStatus(status);//然后将用户选中的地址在地图上进行显示
    }
}
