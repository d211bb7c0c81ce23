/*
 * Single-method listener that receives a list of RepairTypeDatas entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.RepairTypeDatas;

import java.util.List;

public interface RepairTypeCallback {
    void typeData(List<RepairTypeDatas> model);
}
