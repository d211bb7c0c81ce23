/*
 * Binds product cells for a grid. Each recycled cell keeps its views in a ProductViewHolder tag,
 * and getView fills in the name, price, award, sales count, tag icon and image from one DataBean.
 * The price shown and the award depend on the roleId fixed at construction, and the alternative
 * price comes from the first specification when there is one. Only the first entry of a
 * comma-separated image field is loaded through Glide, appended to the shop base URL.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.bean.ProductGridBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import app.net.AppUtils;
import app.shop.ViewHolders;

import java.util.List;

/**
 * Grid of products. roleId decides which price is shown and whether the award text is shown.
 */
public class  ProductGridAdapter extends BaseAdapter {
    public List<ProductGridBean.DataBean> products;
    public Context context;
    public int roleId;

    public ProductGridAdapter(Context context, List<ProductGridBean.DataBean> products, int roleId) {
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ProductViewHolder holder = null;
        // With no recycled cell, a new one is inflated and its views are cached in a holder set as
        // the tag; otherwise the holder is read from the tag.
        if (view == null) {
            holder = new ProductViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.shop_gird, parent, false);
            holder.hotImage = ViewHolders.findViewCached(view, R.id.hotImg);
            holder.hotName = ViewHolders.findViewCached(view, R.id.hotname);
            holder.hotPrice = ViewHolders.findViewCached(view, R.id.hotprice);
            holder.hotNum = ViewHolders.findViewCached(view, R.id.hotnum);
            holder.award = ViewHolders.findViewCached(view, R.id.award);
            holder.distributionTag = ViewHolders.findViewCached(view, R.id.showdistp);

            view.setTag(holder);
        } else {
            holder = (ProductViewHolder) view.getTag();
        }
        ProductGridBean.DataBean datebean = products.get(position);
        ProductGridBean.DataBean.ProductBean productBean = datebean.getProduct();
        holder.hotName.setText(productBean.getProductName());
        double price = productBean.getProductPrice();
        List<ProductGridBean.DataBean.SpecificationsListBean> specificationlist = datebean.getSpecificationsList();
        // Stays 0 when the product has no specifications, so the branch for other role ids then
        // shows "¥ 0.0".
        double hhrprice = 0;
        if (specificationlist.size() > 0) {
            ProductGridBean.DataBean.SpecificationsListBean listBean = specificationlist.get(0);
            hhrprice = listBean.getHHRPrice();
        }
        // Role ids 1 and 3 show the base price and hide the award. For example, a price of 12 shows
        // "¥ 12.0".
        if (roleId == 1 || roleId == 3) {
            holder.hotPrice.setText("¥ " + price);
            holder.award.setVisibility(View.INVISIBLE);
            holder.hotPrice.setBackground(context.getResources().getDrawable(R.drawable.textsrank_border));
        } else {
            // Other role ids show the first specification's price, and the award is the base price
            // minus that price. For example, 99.0 and 89.5 give 9.5 before subtractRounded rounds
            // it. With no specifications, the award equals the whole base price.
            holder.hotPrice.setText("¥ " + hhrprice);
            holder.award.setText("奖" + AppUtils.subtractRounded(price, hhrprice) + "元");
        }
        //设置店铺标签是否显示
        if (specificationlist.size() > 0 && datebean.getSpecificationsList().get(0).getDeduction() > 0) {
            holder.distributionTag.setVisibility(View.VISIBLE);
        } else {
            holder.distributionTag.setVisibility(View.GONE);
        }
        // The sales count is followed by the payer suffix; a count of 25 shows "25人付款".
        holder.hotNum.setText(productBean.getSaleCount()+"人付款");
        String productImage = productBean.getProductImage();
        // The image field may list several names separated by commas and only the first is used,
        // so "a.jpg,b.jpg" loads "a.jpg" after the shop base URL.
        if (productImage.contains(",")) {
            productImage = productImage.split(",")[0];
        }
        com.bumptech.glide.Glide.with(context).load(ApiUrl.baseShopUrl()+productImage).into(holder.hotImage);
        return view;
    }

    public class ProductViewHolder {
        public ImageView hotImage, distributionTag;
        public TextView hotName, hotPrice, hotNum, award;
    }
}
