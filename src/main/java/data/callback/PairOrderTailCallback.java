/*
 * Single-method listener that receives one PairOrderTail model object.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.PairOrderTail;

public interface PairOrderTailCallback {
    void taildata(PairOrderTail model);
}
