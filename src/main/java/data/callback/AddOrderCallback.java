/*
 * Single-method listener through which callers hand back one AddOrderDatas result.
 */
package data.callback;

import com.jallalix.me.model.mall.AddOrderDatas;

public interface AddOrderCallback {
    void addOrder(AddOrderDatas message);
}
