/*
 * Stores each located city on GetHome and shows it in the location view, but only while the home
 * fragment is the current one and the city is known.
 */
package app.listener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jallalix.anew.activity.GetHome;

public class HomeLocationListener implements BDLocationListener {
    public final GetHome home;

    public HomeLocationListener(GetHome home) {
        this.home = home;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The city field is written even when it is null or the home fragment is hidden, so later
        // readers see the latest fix.
        home.city = location.getCity();
        if (home.city != null && home.lastFragment == home.gethomefragment) {
            home.location.setText(home.city);
        }
    }
}
