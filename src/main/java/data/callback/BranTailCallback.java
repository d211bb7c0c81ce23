/*
 * Single-method listener that receives one BranTail model object.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.BranTail;

public interface BranTailCallback {
    void branTail(BranTail model);
}
