/*
 * Single-method listener that receives a list of UnionsData entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.UnionsData;

import java.util.List;

public interface UnionsDataCallback {
    void unionsData(List<UnionsData> message);
}
