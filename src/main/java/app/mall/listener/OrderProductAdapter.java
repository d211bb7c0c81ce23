/*
 * Fills each product row of the order detail screen from an order product record: image, name,
 * specification label, unit price and quantity. It borrows the activity's context and its
 * Logosplit method to build the image path. A discount price of 12.5 with a buy count of 2 shows
 * "¥12.5" and "x2".
 */
package app.mall.listener;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.OrderTailDatas;
import com.jallalix.me.module.mallact.OrderDetailActivity;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;
import com.bumptech.glide.Glide;

public class OrderProductAdapter extends LayoutListAdapter<OrderTailDatas.Products> {

  public final OrderDetailActivity activity;

  public OrderProductAdapter(OrderDetailActivity activity, Context mCtx, List<OrderTailDatas.Products> listData, int item_resource) {
    super(mCtx, listData, item_resource);
    this.activity = activity;
  }

  @Override
  public void bindItem(ImageViewHolder holder, OrderTailDatas.Products item, int position) {
    // Views are found by id on every bind, so the row layout passed to the constructor must
    // contain all five ids.
    ImageView pic = (ImageView) holder.getView().findViewById(R.id.pic);
    TextView picname = (TextView) holder.getView().findViewById(R.id.picname);
    TextView ospical = (TextView) holder.getView().findViewById(R.id.ospical);
    TextView orderprice = (TextView) holder.getView().findViewById(R.id.orderprice);
    TextView buynum = (TextView) holder.getView().findViewById(R.id.buynum);

    // 图片
    String specificationsImage = item.getSpecificationsImage();
    // A null image shows the placeholder. The URL is the shop base plus Logosplit's result.
    if (specificationsImage != null) {
      Glide.with(this.activity.context)
        .load(ApiUrl.baseShopUrlP() + this.activity.Logosplit(specificationsImage))
        .placeholder(R.mipmap.defaultpic)
        .into(pic);
    } else {
      // Calling into() on the same ImageView replaces any earlier request for it, so a reused row
      // drops the previous product's picture.
      Glide.with(this.activity.context).load((String) null).placeholder(R.mipmap.defaultpic).into(pic);
    }
    // 商品名称
    String productName = item.getProductName();
    if (productName != null) {
      picname.setText(productName);
    }
    // 商品描述
    String proDescription = item.getProDescription();
    // 具体规格
    String SpecificationsName = item.getSpecificationsName();
    if (SpecificationsName != null) {
      // The label is the localized prefix, then ": ", then the specification name.
      ospical.setText(this.activity.context.getString(R.string.specifname) + ": " + SpecificationsName);
    }
    // 单价
    orderprice.setText("\u00A5" + item.getDiscountPrice());
    // 购买数量
    buynum.setText("x" + item.getBuyCount());
  }

}
