/*
 * Receives the list of orders loaded by AllOrderPresenter.
 */
package app.mall.view;

import com.jallalix.me.model.mall.AllOrderData;

import java.util.List;

public interface AllOrderView {
    void showOrders(List<AllOrderData> list);
}
