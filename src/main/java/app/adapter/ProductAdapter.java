/*
 * Fills a product grid, one cell for each ProductListBean, with the name, a price, a sale count, a
 * reward note, a deduction marker and the first product image. The mode given at construction
 * decides how prices show. Modes 1 and 3 display the product's own price. Any other mode displays
 * the first specification's HHR price and a reward text built from the difference. Cells are
 * inflated from R.layout.shop_gird, cache their views in a ProductViewHolder tag, and are rebound
 * by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.bean.GetHomeBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import app.net.AppUtils;

import java.util.List;

import static app.shop.ViewHolders.findViewCached;

public class ProductAdapter extends BaseAdapter {
    public Context context;
    public List<GetHomeBean.DataBean.ProductListBean> products;
    /**
     * Pricing mode: 1 or 3 selects the plain price display; any other value selects the
     * reduced-price display with a reward note.
     */
    public int mode;

    public ProductAdapter(Context context, List<GetHomeBean.DataBean.ProductListBean> products, int mode) {
        super();
        this.context = context;
        this.products = products;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    /**
     * Returns the position, not the bean.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder = null;
        if (convertView == null) {
            holder = new ProductViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_gird, parent, false);
            holder.image = findViewCached(convertView, R.id.hotImg);
            holder.name = findViewCached(convertView, R.id.hotname);
            holder.price = findViewCached(convertView, R.id.hotprice);
            holder.saleCount = findViewCached(convertView, R.id.hotnum);
            holder.awardText = findViewCached(convertView, R.id.award);
            holder.discountIcon = findViewCached(convertView, R.id.showdistp);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        GetHomeBean.DataBean.ProductListBean productListBean = products.get(position);
        GetHomeBean.DataBean.ProductListBean.ProductBean product = productListBean.getProduct();

        // Rows whose product is null are returned with their fields cleared.
        if (product != null) {
            holder.name.setText(product.getProductName());
            // Prices come from the first specification; an empty list gives 0.
            double hHRPrice = productListBean.getSpecificationsList().isEmpty() ? 0 : productListBean.getSpecificationsList().get(0).getHHRPrice();

            if (mode == 1 || mode == 3) {
                // 普通模式下
                holder.price.setText("¥ " + product.getProductPrice());
                holder.awardText.setVisibility(View.INVISIBLE);
                holder.price.setBackground(context.getResources().getDrawable(R.drawable.textsrank_border));
            } else {
                // 降价模式下
                holder.awardText.setText("奖" + AppUtils.subtractRounded(product.getProductPrice(), hHRPrice) + "元");
                holder.price.setText("¥ " + hHRPrice);
            }
            // The marker shows only when the first specification's deduction is positive; zero, a
            // negative value or an empty list hide it.
            double deduction = productListBean.getSpecificationsList().isEmpty() ? 0 : productListBean.getSpecificationsList().get(0).getDeduction();
            if (deduction > 0) {
                holder.discountIcon.setVisibility(View.VISIBLE);
            } else {
                holder.discountIcon.setVisibility(View.GONE);
            }
            holder.saleCount.setText(product.getSaleCount() + "人付款");
            // The image field may hold several comma-separated paths, and only the first is
            // loaded: "a.jpg,b.jpg" loads "a.jpg" under ApiUrl.baseShopUrl(). The field must be
            // non-null.
            String imageUrl = product.getProductImage();
            String imageUrls = imageUrl;
            if (imageUrl.contains(",")) {
                String[] split = imageUrl.split(",");
                imageUrls = split[0];
            }

            com.bumptech.glide.Glide.with(context).load(ApiUrl.baseShopUrl() + imageUrls).into(holder.image);
        } else {
            holder.name.setText("");
            holder.price.setText("");
            holder.saleCount.setText("");
            holder.awardText.setText("");
            holder.discountIcon.setVisibility(View.GONE);
            // Loading a null model makes Glide clear the image left on a recycled cell.
            com.bumptech.glide.Glide.with(context).load((String) null).into(holder.image);
        }
        return convertView;
    }

    public class ProductViewHolder {
        public TextView name, price, saleCount, awardText;
        public ImageView image;
        public ImageView discountIcon;
    }
}
