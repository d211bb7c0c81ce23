/*
 * Displays shopping-cart products grouped by shop in a pinned-section list, with one header row
 * per shop followed by that shop's product rows. updateData passes shop data through flattenItems,
 * which builds the flat items list, marks each product's first and last position, and reports the
 * selected total to the CartCallback. getView then renders header or product rows from items.
 * Select, increase and decrease clicks are handed to listener objects that receive this adapter
 * and the row's bean. selectAll and setItemSelected recompute the total from the select flags, and
 * the selected product ids can be read back as a list or as a comma-separated string.
 */
package com.jallalix.anew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.adapter.CartDecreaseClickListener;
import app.adapter.CartIncreaseClickListener;
import app.adapter.SelectAllClickListener;
import app.adapter.SelectCompanyClickListener;
import app.network.api.CartCallback;

import com.jallalix.anew.bean.CartBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {
    /**
     * Holds the views of one cart_item row. The row contains both the shop header layout and the
     * product content layout, and getView shows one and hides the other.
     */
    static class ViewHolder {
        @BindView(R.id.select_button)
        public ImageView selectButton;
        @BindView(R.id.proImage)
        public ImageView proImage;
        @BindView(R.id.proName)
        public TextView proName;
        @BindView(R.id.proDes)
        public TextView proDes;
        @BindView(R.id.proMoney)
        public TextView proMoney;
        @BindView(R.id.jian)
        public ImageView jian;
        @BindView(R.id.num)
        public TextView num;
        @BindView(R.id.jia)
        public ImageView jia;
        @BindView(R.id.company_image)
        public ImageView companyImage;
        @BindView(R.id.company_select)
        public ImageView company_select;
        @BindView(R.id.company_name)
        public TextView companyName;
        @BindView(R.id.ll_header)
        public LinearLayout llHeader;
        @BindView(R.id.rl_content)
        public RelativeLayout rl_content;
        @BindView(R.id.last_line)
        public View last_line;
        @BindView(R.id.first_line)
        public View first_line;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public Context context;

    /**
     * The flat list the adapter renders: each shop's header bean (section type 1) followed by that
     * shop's products. It is rebuilt on every updateData.
     */
    public List<CartBean.DataBean.ShopProductBean> items = new ArrayList<>();
    // 默认值：全选
    public boolean allSelected = true;
    /**
     * Shops accumulate across updateData calls unless isUpdate is true, in which case the list is
     * replaced. items is rebuilt from this whole list.
     */
    public List<CartBean.DataBean> companies = new ArrayList<>();
    /**
     * Receives the selected total as a string rounded to two decimals each time the total is
     * recomputed.
     */
    public CartCallback priceListener;

    public CartAdapter(Context context, CartCallback priceListener) {
        this.context = context;
        this.priceListener = priceListener;
    }

    public static List<CartBean.DataBean.ShopProductBean> getItems(CartAdapter adapter) {
        return adapter.items;
    }

    public static boolean isAllSelected(CartAdapter adapter) {
        return adapter.allSelected;
    }

    public static void setAllSelected(CartAdapter adapter, boolean allSelected) {
        adapter.allSelected = allSelected;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires getItemViewType to return a value from 0 to 1 here, so the section
        // types returned below must stay in that range.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getSectionType();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CartBean.DataBean.ShopProductBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The view is inflated only when there is no convertView to recycle. The holder is kept in
        // the view tag, so later calls skip the view lookups. Both row types share this one
        // layout, so any recycled row can be reused.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.cart_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CartBean.DataBean.ShopProductBean item = getItem(position);
        boolean currentSelected = item.isSelect();
        // Header row: hide the product part, show the shop header, and draw the shop's check mark.
        if (item.getSectionType() == 1) {
            holder.rl_content.setVisibility(View.GONE);
            holder.llHeader.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(null);
            holder.companyName.setText(item.getCompanyName());
            if (currentSelected) {
                Glide.with(context).load(Integer.valueOf(currentSelected ? R.mipmap.cart_selected : R.mipmap.cart_select)).into(holder.company_select);
            } else {
                // When the header's own flag is false, it is recomputed from that shop's products
                // and written back into the header bean. The shop counts as selected only if none
                // of its products is unselected.
                boolean companySelected = isCompanySelected(item.getCompanyId());
                item.setSelect(companySelected);
                Glide.with(context).load(Integer.valueOf(companySelected ? R.mipmap.cart_selected : R.mipmap.cart_select)).into(holder.company_select);
            }
            Glide.with(context).load(item.getCompanyPic()).into(holder.companyImage);
        } else {
            holder.rl_content.setVisibility(View.VISIBLE);
            holder.llHeader.setVisibility(View.GONE);
            if (!item.isIsfirst()) {
                holder.first_line.setVisibility(View.GONE);
            } else {
                holder.first_line.setVisibility(View.GONE);
            }
            // The divider under a product is shown except below the shop's last product, using the
            // flag set in flattenItems.
            if (!item.isLast()) {
                holder.last_line.setVisibility(View.VISIBLE);
            } else {
                holder.last_line.setVisibility(View.GONE);
            }
            holder.proName.setText(item.getProductName());
            holder.proDes.setText(item.getSpecificationsName());
            holder.proMoney.setText("" + item.getSpePrice());
            holder.num.setText("" + item.getCount());
            // Only the first entry of a comma-separated image list is loaded, appended to the shop
            // base URL. A null or empty image string passes the base URL alone.
            Glide.with(context).load(ApiUrl.baseShopUrlP() + getFirstImage(item.getProductImage())).into(holder.proImage);
            Glide.with(context).load(Integer.valueOf(currentSelected ? R.mipmap.cart_selected : R.mipmap.cart_select)).into(holder.selectButton);
        }
        // Listeners are attached on every bind, for both row types, because rows are recycled.
        // Each listener captures the bean and the selection flag read at the start of this call.
        holder.company_select.setOnClickListener(new SelectCompanyClickListener(this, item, currentSelected));
        holder.selectButton.setOnClickListener(new SelectAllClickListener(this, item, currentSelected));
        holder.jian.setOnClickListener(new CartDecreaseClickListener(this, item));
        holder.jia.setOnClickListener(new CartIncreaseClickListener(this, item));
        return convertView;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == 1;
    }

    /**
     * Returns true unless some product row with this shop id has its select flag cleared. A shop
     * with no products in items yields true.
     */
    private boolean isCompanySelected(int companyId) {
        boolean result = true;
        for (int i = 0; i < items.size(); i++) {
            CartBean.DataBean.ShopProductBean item = items.get(i);
            if (item.getSectionType() != 1 && item.getCompanyId() == companyId && !item.isSelect()) {
                result = false;
                break;
            }
        }
        return result;
    }

    public String getFirstImage(String image) {
        // Example: "a.jpg,b.jpg" gives "a.jpg", and a value with no comma is returned whole.
        if (image == null || image.equals("")) {
            return "";
        } else {
            return image.split(",")[0];
        }
    }

    /**
     * 将商家列表展开为带商家分组头的条目列表，并计算选中商品的总价
     */
    private List<CartBean.DataBean.ShopProductBean> flattenItems(List<CartBean.DataBean> companies) {
        // 扁平化数据源
        List<CartBean.DataBean.ShopProductBean> products = new ArrayList<>();
        // Running total of selected products, computed as price times count in double.
        double moneys = 0;
        for (CartBean.DataBean company : companies) {
            // 获得商家的商品列表
            List<CartBean.DataBean.ShopProductBean> goods_list = company.getShopProduct();
            // Each product is stamped with its shop id and its first/last position within the shop
            // before it is copied. isCompanySelected and the dividers in getView rely on these
            // values.
            List<CartBean.DataBean.ShopProductBean> goos_list = new ArrayList<>();
            for (int i = 0; i < goods_list.size(); i++) {
                CartBean.DataBean.ShopProductBean cartGood = goods_list.get(i);
                cartGood.setCompanyId(company.getCompanyId());
                cartGood.setIsfirst(i == 0);
                cartGood.setLast(i == goods_list.size() - 1);
                if (cartGood.isSelect()) {
                    // Example: selected products at 12.5 × 2 and 3.1 × 1 add 25.0 + 3.1 = 28.1.
                    moneys = moneys + cartGood.getSpePrice() * cartGood.getCount();
                }
                goos_list.add(cartGood);
            }
            // Shops with no products are skipped entirely, so no empty header appears.
            if (goods_list.size() > 0) {
                // 为每个商家分块
                CartBean.DataBean.ShopProductBean CartGoods = new CartBean.DataBean.ShopProductBean();
                // The header is a new bean of section type 1 carrying the shop's name, id and
                // picture. When its select flag is false, getView recomputes it from the products.
                CartGoods.setCompanyName(company.getCompanyName());
                CartGoods.setCompanyImage("");
                CartGoods.setSectionType(1);
                CartGoods.setCompanyId(company.getCompanyId());
                CartGoods.setCompanyPic(company.getCompanyPic());
                products.add(CartGoods);
                products.addAll(goos_list);
            }
        }
        // new BigDecimal(double) keeps the exact binary value, and setScale then rounds half up to
        // two places. For example, 28.1 becomes "28.10".
        BigDecimal bigDecimal = new BigDecimal(moneys);
        priceListener.onCartMessage(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        return products;
    }

    /**
     * Null input is ignored. An empty list with isUpdate true clears both lists without reporting
     * a total. Otherwise the new shops replace (isUpdate) or are appended to the old ones, and
     * flattenItems reports the new total before the list is refreshed.
     */
    public void updateData(List<CartBean.DataBean> companys, boolean isUpdate) {
        if (companys == null) {
            return;
        }
        if (companys.size() == 0 && isUpdate) {
            companies.clear();
            items.clear();
        } else {
            if (isUpdate) {
                companies.clear();
            }
            companies.addAll(companys);
            items.clear();
            items.addAll(flattenItems(companies));
        }
        notifyDataSetChanged();
        // allSelected is set to true after the refresh, regardless of the select flags in the new
        // data.
        allSelected = true;
    }

    /**
     * 将所有条目设为同一选中状态，并重新计算选中商品的总价
     */
    public void selectAll(boolean select) {
        // Header rows get the same flag, so every shop header shows the same state as its
        // products.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(select);
        }
        double moneyst = 0;
        for (int j = 0; j < items.size(); j++) {
            CartBean.DataBean.ShopProductBean item = items.get(j);
            // Header rows are excluded from the sum.
            if (item.getSectionType() != 1 && item.isSelect()) {
                moneyst = moneyst + (item.getSpePrice() * (double) item.getCount());
            }
        }
        BigDecimal bigDecimal = new BigDecimal(moneyst);
        priceListener.onCartMessage(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        notifyDataSetChanged();
    }

    /**
     * Only a true value has an effect. The item's own flag is not changed here. The total is
     * recomputed from the current select flags of all product rows, then the list is redrawn and
     * allSelected is set to true.
     */
    public void setItemSelected(CartBean.DataBean.ShopProductBean item, boolean selected) {
        if (selected) {
            double moneyst = 0;
            for (int j = 0; j < items.size(); j++) {
                CartBean.DataBean.ShopProductBean item2 = items.get(j);
                if (item2.getSectionType() != 1 && item2.isSelect()) {
                    moneyst += item2.getSpePrice() * (double) item2.getCount();
                }
            }
            BigDecimal bigDecimal = new BigDecimal(moneyst);
            priceListener.onCartMessage(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            notifyDataSetChanged();
            allSelected = true;
        }
    }

    /**
     * Ids of the selected product rows, in list order. Headers are skipped.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CartBean.DataBean.ShopProductBean item = items.get(i);
            if (item.getSectionType() != 1 && item.isSelect()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Same selection as getSelectedIds, joined with commas. For example, ids 5 and 9 give "5,9",
     * and no selection gives an empty string.
     */
    public String getSelectedIdString() {
        String ids = "";
        for (int i = 0; i < items.size(); i++) {
            CartBean.DataBean.ShopProductBean item = items.get(i);
            if (item.getSectionType() != 1 && item.isSelect()) {
                if (TextUtils.isEmpty(ids)) {
                    ids = ids + item.getId();
                } else {
                    ids = ids + "," + item.getId();
                }
            }
        }
        return ids;
    }
}
