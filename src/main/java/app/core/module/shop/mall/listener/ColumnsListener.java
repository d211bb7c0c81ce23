/*
 * Callback that delivers a List of ColumnsDatas through its columnsData method.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.pairmodel.ColumnsDatas;

import java.util.List;

public interface ColumnsListener {
    void columnsData(List<ColumnsDatas> data);
}
