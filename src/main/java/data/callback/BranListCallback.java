/*
 * Single-method listener that receives a list of BranLists entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.BranLists;

import java.util.List;

public interface BranListCallback {
    void branList(List<BranLists> model);
}
