/*
 * Binds products into grid cells showing a name, a price, an optional award label, a deduction
 * icon, a sales count and the product image. getView compares the product price with the first
 * specification's price and uses roleId to choose which price, background and label appear.
 * Products are read from the list passed to the constructor on each call, so changes to that list
 * show once the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.bean.StoreBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import java.util.List;

import app.net.AppUtils;
import app.shop.ViewHolders;

/**
 * Product grid. roleId 1 and 3 show the product price with the rank border. Other role ids show
 * the first specification's price and an award label.
 */
public class ShopGridAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference; getCount and getView read it directly, so it must not be null.
     */
    public List<StoreBean.DataBean.ProductDetailExBean> products;
    /**
     * Chooses the price display in getView: 1 and 3 take one path, every other value takes the
     * other.
     */
    public int roleId = 0;

    public ShopGridAdapter(Context context,
                           List<StoreBean.DataBean.ProductDetailExBean> products, int roleId) {
        this.context = context;
        this.products = products;
        this.roleId = roleId;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the product; callers needing the bean must index
        // products.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder;
        if (convertView == null) {
            holder = new ShopViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.shop_gird, parent, false);
            holder.imageView = (ImageView) ViewHolders.findViewCached(convertView,
                    R.id.hotImg);
            holder.nameText = (TextView) ViewHolders.findViewCached(convertView,
                    R.id.hotname);
            holder.priceText = (TextView) ViewHolders.findViewCached(convertView,
                    R.id.hotprice);
            holder.numText = (TextView) ViewHolders.findViewCached(convertView,
                    R.id.hotnum);
            holder.awardText = (TextView) ViewHolders.findViewCached(convertView,
                    R.id.award);
            holder.distpIcon = (ImageView) ViewHolders.findViewCached(convertView, R.id.showdistp);
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder) convertView.getTag();
        }

        StoreBean.DataBean.ProductDetailExBean productDetailExBean = products.get(position);
        StoreBean.DataBean.ProductDetailExBean.ProductBean productBean = productDetailExBean.getProduct();
        holder.nameText.setText(productBean.getProductName());

        // Only the first specification is read; an empty list gives 0.
        double mPrice = productDetailExBean.getSpecificationsList().isEmpty() ? 0 : productDetailExBean.getSpecificationsList().get(0).getHHRPrice();
        // When the prices differ, the other role ids label the award as "奖" +
        // subtractRounded(productPrice, mPrice) + "元".
        if (mPrice != productBean.getProductPrice()) {
            // Prices differ. Roles 1 and 3 show the product price on the rank border and hide the
            // award with INVISIBLE, which keeps its space in the layout.
            if (1 == roleId || 3 == roleId) {
                holder.awardText.setVisibility(View.INVISIBLE);
                holder.priceText.setBackground(context.getResources().getDrawable(R.drawable.textsrank_border));
                holder.priceText.setText("¥ " + productBean.getProductPrice());


            } else {
                // Concatenating a double prints its Java string form, so for other roles a product
                // price of 100 and a specification price of 90 show "¥ 90.0" with the award label
                // visible.
                holder.priceText.setText("¥ " + mPrice);
                holder.awardText.setText("奖" + AppUtils.subtractRounded(productBean.getProductPrice(), mPrice) + "元");
                holder.awardText.setVisibility(View.VISIBLE);
            }
        } else {
            // Prices are equal by exact double comparison. Roles 1 and 3 still show the product
            // price on the rank border, and other roles show the specification price on the plain
            // border. The award is removed with GONE.
            if (1 == roleId || 3 == roleId) {
                holder.priceText.setText("¥ " + productBean.getProductPrice());
                holder.priceText.setBackground(context.getResources().getDrawable(R.drawable.textsrank_border));
            } else {
                holder.priceText.setText("¥ " + mPrice);
                holder.priceText.setBackground(context.getResources().getDrawable(R.drawable.textview_border));
            }

            holder.awardText.setVisibility(View.GONE);
        }
        //如果有抵扣券返回，则显示
        double deduct = productDetailExBean.getSpecificationsList().isEmpty() ? 0 : productDetailExBean.getSpecificationsList().get(0).getDeduction();
        // A deduction above zero shows the icon; an empty specification list gives 0 and hides it.
        // Both branches set visibility, so recycled cells reset.
        if (deduct > 0) {
            holder.distpIcon.setVisibility(View.VISIBLE);
        } else {
            holder.distpIcon.setVisibility(View.GONE);
        }

        // The sale count is shown with a fixed text suffix.
        holder.numText.setText(productBean.getSaleCount() + "人付款");
        String uri = productBean.getProductImage();
        // Only the first entry of a comma-separated image value is loaded, so "a.jpg,b.jpg" loads
        // "a.jpg"; a value without commas is used whole.
        if (uri.contains(",")) {
            String[] temp = uri.split(",");
            uri = temp[0];
        }
        // Glide loads the image from the shop base URL plus the relative path into the cell's
        // image view.
        com.bumptech.glide.Glide.with(context)
                .load(ApiUrl.baseShopUrl() + uri)
                .into(holder.imageView);
        return convertView;
    }

    public class ShopViewHolder {
        public ImageView imageView;
        public ImageView distpIcon;

        public TextView nameText;
        public TextView priceText;
        public TextView numText;
        public TextView awardText;
    }
}
