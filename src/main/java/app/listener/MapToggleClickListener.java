/*
 * Click handler that acts only while FixOrder is in map state: it hides the map and its button,
 * shows the search panel and clears acStateIsMap. In search state a click does nothing.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.FixOrder;

public class MapToggleClickListener implements View.OnClickListener {
    private final FixOrder fixOrder;

    public MapToggleClickListener(FixOrder fixOrder) {
        this.fixOrder = fixOrder;
    }

    @Override
    public void onClick(View v) {
        if (fixOrder.acStateIsMap) {
            fixOrder.ll_map.setVisibility(View.GONE);
            fixOrder.button.setVisibility(View.GONE);
            fixOrder.ll_search.setVisibility(View.VISIBLE);
            fixOrder.acStateIsMap = false;
        }
    }
}
