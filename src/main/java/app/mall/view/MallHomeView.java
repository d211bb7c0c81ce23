/*
 * Callback that receives the ColumnDatas for the mall home screen.
 */
package app.mall.view;

import com.jallalix.me.model.mall.ColumnDatas;

public interface MallHomeView {
    void mallhomeData(ColumnDatas data);
}
