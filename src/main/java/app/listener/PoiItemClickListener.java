/*
 * Moves the single selection in FixOrder's place list. It clears the isselect flag at lastclick,
 * logs that place's province, city and area from poiInfos, sets the flag on the tapped row, stores
 * the new position and refreshes the adapter.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jallalix.anew.activity.FixOrder;

import java.util.List;

public class PoiItemClickListener implements AdapterView.OnItemClickListener {
    private final FixOrder fixOrder;
    private final List poiInfos;

    public PoiItemClickListener(FixOrder fixOrder, List poiInfos) {
        this.fixOrder = fixOrder;
        this.poiInfos = poiInfos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // loctionbean and poiInfos are both read at lastclick, so the two lists must stay in step,
        // index for index.
        fixOrder.loctionbean.get(fixOrder.lastclick).setIsselect(false);
        Log.i("123", ((PoiInfo) poiInfos.get(fixOrder.lastclick)).province + "__>>>>_" + ((PoiInfo) poiInfos.get(fixOrder.lastclick)).city + "___" + ((PoiInfo) poiInfos.get(fixOrder.lastclick)).area);
        fixOrder.loctionbean.get(position).setIsselect(true);
        fixOrder.lastclick = position;
        fixOrder.poiAdapter.notifyDataSetChanged();
    }
}
