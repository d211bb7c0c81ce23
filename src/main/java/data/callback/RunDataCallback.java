/*
 * Single-method listener that receives one DistMoneyData object.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.DistMoneyData;

public interface RunDataCallback {
    void runData(DistMoneyData message);
}
