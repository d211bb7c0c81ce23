/*
 * Screen contract that receives a list of ProductProfitInfo entries to display.
 */
package app.withdraw.view;

import com.jallalix.me.model.entity.ProductProfitInfo;

import java.util.List;

public interface ProductProfitView {

    void showProductProfits(List<ProductProfitInfo> list);
}
