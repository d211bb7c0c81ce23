/*
 * Location callback for the index screen: each fix it receives logs its city name and passes it to
 * the home fragment.
 */
package app.listener;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jallalix.anew.activity.IndexActivity;

/**
 * 功能描述: 定位结果回调
 */
public class LocationReceiver implements BDLocationListener {

    private final IndexActivity activity;

    public LocationReceiver(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        final String city = location.getCity();
        Log.i("KHFK", city + "附加费");
        // gethomefragment must already be set on the activity when a fix arrives, since it is
        // dereferenced directly.
        activity.gethomefragment.setLocation(city);
    }
}
