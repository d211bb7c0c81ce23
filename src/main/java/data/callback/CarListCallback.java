/*
 * Single-method listener that receives a list of CarListDatas entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.CarListDatas;

import java.util.List;

public interface CarListCallback {
    void carList(List<CarListDatas> model);
}
