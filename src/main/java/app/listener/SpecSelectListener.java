/*
 * Applies a spec picked in the product spec popup. It marks the row in the spec adapter and
 * records the choice, its index and its data on the product detail. It then fills the popup's
 * image, price, struck-through original price, stock and spec name from that spec. The price shown
 * depends on roleId.
 */
package app.listener;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.bean.ByProIdNewDatas;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import java.math.BigDecimal;
import java.util.List;

/**
 * 功能描述: spec item click listener
 */
public class SpecSelectListener implements AdapterView.OnItemClickListener {
    private final ShopDetail.SpecPopupWindow popup;
    private final ShopDetail detail;
    private final List items;
    private final Activity context;
    private final ImageView image;
    private final TextView price;
    private final TextView oldPrice;
    private final TextView stock;
    private final TextView specName;

    public SpecSelectListener(ShopDetail.SpecPopupWindow popup, ShopDetail detail, List items, Activity context, ImageView image, TextView price, TextView oldPrice, TextView stock, TextView specName) {
        this.popup = popup;
        this.detail = detail;
        this.items = items;
        this.context = context;
        this.image = image;
        this.price = price;
        this.oldPrice = oldPrice;
        this.stock = stock;
        this.specName = specName;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        popup.shopDetail.nAdapter.setSelectedIndex(position);
        popup.shopDetail.nAdapter.notifyDataSetChanged();

        // select and selectindex are set before the null check below, so they change even when the
        // entry at that position is null.
        popup.shopDetail.select = true;
        popup.shopDetail.selectindex = position;
        popup.shopDetail.data = (ByProIdNewDatas.ByProIdNtata.SpecificationsListBean) items.get(position);
        if (popup.shopDetail.data == null) {
            return;
        }
        String imgUrl = popup.shopDetail.data.getSpecificationsImage();
        if (imgUrl != null) {
            // The image is loaded only when the spec has one, from the shop base URL joined with
            // Logosplit's result for that path, with a default picture while it loads.
            com.bumptech.glide.Glide.with(context)
                    .load(ApiUrl.baseShopUrlP() + popup.shopDetail.Logosplit(imgUrl))
                    .placeholder(R.mipmap.defaultpic)
                    .into(image);
        }
        // Role ids 1, 4, 5, 6 and 3 each pick one price field; any other roleId leaves sale at
        // 0.00.
        double sale = 0.00;
        switch (popup.shopDetail.roleId) {
            case 1:
                sale = popup.shopDetail.data.getPrice();
                break;
            case 4:
                sale = popup.shopDetail.data.getTGSPrice();
                break;
            case 5:
                sale = popup.shopDetail.data.getDLSPrice();
                break;
            case 6:
                sale = popup.shopDetail.data.getHHRPrice();
                break;
            case 3:
                sale = popup.shopDetail.data.getNormalPrice();

                break;

        }
        //实际售价
        popup.shopDetail.selectMoney = sale;
        BigDecimal bigDecimal = new BigDecimal(sale);

        //精确2位小数，四舍五入
        double x = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Concatenating a double prints Java's shortest form, so 12.50 shows as ￥12.5 and 3.00
        // shows as ￥3.0.
        price.setText("￥" + x);

        //原价
        if (x != popup.shopDetail.data.getPrice()) {
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText("¥" + popup.shopDetail.data.getPrice());
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线;
        } else {
            oldPrice.setVisibility(View.GONE);
        }

        String specificationName = popup.shopDetail.data.getSpecificationsName();

        // Stock is always rewritten, but the spec name is replaced only when the spec has one, so
        // a null name leaves the earlier text in place.
        stock.setText("库存" + popup.shopDetail.data.getStockCount() + "件");

        if (specificationName != null) {
            specName.setText(specificationName);
        }
    }
}
