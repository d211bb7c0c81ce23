/*
 * Click handler that passes the click to gpsDest on the MasterLocation activity given at
 * construction; all location logic stays in that method.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.MasterLocation;

/**
 * Description:  点击确定定位
 */

public class GpsDestClickListener implements View.OnClickListener {
    public final MasterLocation locationActivity;

    public GpsDestClickListener(MasterLocation masterLocation) {
        locationActivity = masterLocation;
    }

    @Override
    public void onClick(View v) {
        locationActivity.gpsDest();

    }
}
