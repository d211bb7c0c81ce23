/*
 * Single-method listener that receives one RunOrderInfo model object.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.RunOrderInfo;

public interface RunInfoCallback {
    void RunInfo(RunOrderInfo model);
}
