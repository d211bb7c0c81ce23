/*
 * List item click listener holding a SueedCoup activity; its onItemClick body is empty, so tapping
 * a row triggers nothing here.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.SueedCoup;

public class CoupItemClickListener implements AdapterView.OnItemClickListener {
    public final SueedCoup coup;

    public CoupItemClickListener(SueedCoup c) {
        this.coup = c;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
