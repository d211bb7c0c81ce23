/*
 * Fills the product detail labels when a product tag is selected: the type name, the original and
 * present prices in yuan, the amount to pay, and the description.
 */
package app.product.buy;

import app.widget.flow.TagAdapter;

import com.jallalix.me.model.entity.ProductInfo;
import com.jallalix.me.module.product.activity.ProductDetailActivity;
import com.jallalix.me.util.MoneyConveterUtil;

public class ProductInfoBinder implements TagAdapter.OnSelectedListener<ProductInfo> {

    public final ProductDetailActivity activity;

    public ProductInfoBinder(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(ProductInfo item) {
        activity.tv_product_typeName.setText(item.getTypeName());
        // Both prices pass through conveterToYuan before formatting. The tip reads "original price
        // X yuan, now only Y yuan".
        activity.tv_product_detail_price_tip.setText(
                String.format("原价%s元现在只要%s元", MoneyConveterUtil.conveterToYuan(item.getOriginalPrice()), MoneyConveterUtil.conveterToYuan(item.getPresentPrice()))
        );

        activity.tv_product_detail_pay_price.setText(
                String.format("支付金额: %s元", MoneyConveterUtil.conveterToYuan(item.getPresentPrice()))
        );

        activity.tv_product_detail_remark.setText(item.getDescription());
    }
}
