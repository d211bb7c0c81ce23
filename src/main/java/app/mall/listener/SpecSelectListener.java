/*
 * Applies a spec choice in ShopDetailActivity's spec popup. It marks the tapped row as selected in
 * nAdapter and stores select, selectindex and the chosen SpecifDatas on detailRef.activity, where
 * the rest of the activity can read them. It then fills the image, price, original price, stock
 * and name views from that spec. The views and the specs list are passed in by the popup, and a
 * null spec leaves them unchanged.
 */
package app.mall.listener;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.SpecifDatas;
import com.jallalix.me.module.mallact.ShopDetailActivity;

import java.math.BigDecimal;
import java.util.List;

public class SpecSelectListener implements AdapterView.OnItemClickListener {
    public final ShopDetailActivity.SpecifPopupWindow detailRef;
    public final ShopDetailActivity activity;
    public final List specs;
    public final Activity hostActivity;
    public final ImageView specImage;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView stockText;
    public final TextView nameText;

    public SpecSelectListener(ShopDetailActivity.SpecifPopupWindow detailRef, ShopDetailActivity activity,
                              List specs, Activity hostActivity, ImageView specImage,
                              TextView priceText, TextView oldPriceText, TextView stockText,
                              TextView nameText) {
        this.detailRef = detailRef;
        this.activity = activity;
        this.specs = specs;
        this.hostActivity = hostActivity;
        this.specImage = specImage;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.stockText = stockText;
        this.nameText = nameText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is set before notifyDataSetChanged so that the redraw shows the new highlight.
        detailRef.activity.nAdapter.setSelectedIndex(position);
        detailRef.activity.nAdapter.notifyDataSetChanged();
        detailRef.activity.select = true;
        detailRef.activity.selectindex = position;
        // Each item of the raw specs list is cast to SpecifDatas, so the list must hold only that
        // type, in the same order as the rows.
        detailRef.activity.data = (SpecifDatas) specs.get(position);
        if (detailRef.activity.data != null) {
            String Imgurl = detailRef.activity.data.getSpecificationsImage();
            if (Imgurl != null) {
                // The image path goes through the activity's Logosplit before it is appended to
                // ApiUrl.baseShopUrlP(). The defaultpic placeholder shows until the image loads.
                String b_url = detailRef.activity.Logosplit(Imgurl);
                com.bumptech.glide.Glide.with(hostActivity).load(ApiUrl.baseShopUrlP() + b_url).placeholder(R.mipmap.defaultpic).into(specImage);
            }
            String name = detailRef.activity.data.getSpecificationsName();
            // The shown price is the spec price times the activity's UserDeduction, rounded half
            // up to two places. For example, 99.99 times 0.9 gives about 89.991, which is shown as
            // 89.99.
            BigDecimal b = new BigDecimal(detailRef.activity.data.getPrice() * detailRef.activity.UserDeduction);
            double price = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            priceText.setText("￥" + price + "");
            // When the rounded price differs from the spec price, the spec price is shown struck
            // through. A deduction of 1 on a price with at most two decimals gives equal values,
            // so the old-price view is hidden.
            if (price != detailRef.activity.data.getPrice()) {
                oldPriceText.setVisibility(View.VISIBLE);
                oldPriceText.setText("¥" + detailRef.activity.data.getPrice() + "");
                oldPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                oldPriceText.setVisibility(View.GONE);
            }
            stockText.setText("库存" + detailRef.activity.data.getStockCount() + "件");

            if (name != null) {
                nameText.setText(name);
            }
        }
    }
}
