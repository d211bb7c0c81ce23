/*
 * Shows cart products for order confirmation as a flat list in which each company's products
 * follow a pinned header row. setGroups stores the grouped data, and flattenGroups turns it into
 * displayItems, putting a header with section type 1 before each non-empty group; every other
 * method reads displayItems. One row layout shows either the header part or the product part, and
 * each row's EditText writes its remark back into the item whose position is in its tag. selectAll
 * and setItemSelected total price times count over product rows, round to two places and pass the
 * text to the CartCallback.
 */
package com.jallalix.anew.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.adapter.CheckedChangeListener;
import app.adapter.DecreaseClickListener;
import app.adapter.IncreaseClickListener;
import app.network.api.CartCallback;

import com.jallalix.anew.bean.CartBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SureOrderAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {


    public Context context;
    /**
     * Set to true by setGroups and setItemSelected, and read and written from outside through the
     * static helpers.
     */
    public boolean allSelected = true;
    /**
     * Receives the rounded total as text each time a total is computed.
     */
    public CartCallback priceListener;
    public List<CartBean.DataBean.ShopProductBean> displayItems = new ArrayList<>();  // 扁平化列表
    public List<CartBean.DataBean> cartGroups = new ArrayList<>();  // 原始分组数据

    public SureOrderAdapter(Context context, CartCallback priceListener) {
        this.context = context;
        this.priceListener = priceListener;
    }

    public static boolean isAllSelected(SureOrderAdapter adapter) {
        return adapter.allSelected;
    }

    /**
     * Returns the live list itself as a raw List, so the caller's changes show in the adapter.
     */
    public static List itemsOf(SureOrderAdapter adapter) {
        return adapter.displayItems;
    }

    /**
     * Returns the value it stored so callers can use the assignment inside an expression.
     */
    public static boolean setAllSelected(SureOrderAdapter adapter, boolean allSelected) {
        adapter.allSelected = allSelected;
        return allSelected;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs getItemViewType to lie between 0 and 1 here; header rows return 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getSectionType();
    }

    @Override
    public int getCount() {
        return displayItems.size();
    }

    @Override
    public CartBean.DataBean.ShopProductBean getItem(int position) {
        return displayItems.get(position);
    }

    public List<CartBean.DataBean.ShopProductBean> getItems() {
        return displayItems;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Returns the text before the first comma, for example "a.jpg,b.jpg" gives "a.jpg"; null or ""
     * gives "".
     */
    public String firstSegment(String input) {
        if (input == null || input.equals("")) {
            return "";
        }
        String[] parts = input.split(",");
        return parts[0];
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sureorder_item, null);
            holder = new ViewHolder(view);
            // The watcher is added only when a row is inflated, so a recycled EditText keeps
            // exactly one watcher instead of gaining another on every bind.
            holder.buyerWord.addTextChangedListener(new BuyerWordWatcher(holder));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CartBean.DataBean.ShopProductBean item = getItem(i);
        if (1 == item.getSectionType()) {// 如果是顶部分割，直接隐藏了item。是显示外层shopTitle
            holder.rl_content.setVisibility(View.GONE);
            holder.llHeader.setVisibility(View.VISIBLE);
            // Clears any click listener a recycled row may still hold.
            view.setOnClickListener(null);
            holder.nameShop.setText(item.getCompanyName());


        } else {
            holder.rl_content.setVisibility(View.VISIBLE);
            holder.llHeader.setVisibility(View.GONE);
            holder.cpname.setText(item.getProductName());
            holder.specip.setText(item.getSpecificationsName());
            holder.cprice.setText(item.getSpePrice() + "");
            holder.integralNum.setText(item.getIntegral()+"");
            holder.surenum.setText(item.getCount() + "");
            // The image URL is the shop base URL followed by the first entry of the
            // comma-separated image list.
            Glide.with(context).load(ApiUrl.baseShopUrlP() + firstSegment(item.getProductImage())).into(holder.imgview);

        }
        // The position is kept on the EditText so the holder's one watcher knows which item
        // receives the remark; the field then shows that item's own remark.
        holder.buyerWord.setTag(i);
        // The tag must already hold i here, because setText fires the watcher, which stores the
        // text on the item at the tag position; with a stale tag this remark would be copied onto
        // the item the row showed before.
        holder.buyerWord.setText(item.getRemark());
        // The new listener is set before setChecked, so a state change caused by binding reaches
        // this item's listener and not the previous item's.
        holder.issend.setOnCheckedChangeListener(new CheckedChangeListener(this, item));
        holder.issend.setChecked(item.isCheck());
        // Fresh decrease and increase listeners carry the item that this row shows now.
        holder.enjian.setOnClickListener(new DecreaseClickListener(this, item));
        holder.surejia.setOnClickListener(new IncreaseClickListener(this, item));
        return view;
    }

    static class ViewHolder {

        @BindView(R.id.pims)
        public ImageView pims;
        @BindView(R.id.name_shop)
        public TextView nameShop;
        @BindView(R.id.imgview)
        public ImageView imgview;
        @BindView(R.id.cpname)
        public TextView cpname;
        @BindView(R.id.specip)
        public TextView specip;
        @BindView(R.id.cprice)
        public TextView cprice;
        @BindView(R.id.enjian)
        public ImageView enjian;
        @BindView(R.id.surenum)
        public TextView surenum;
        @BindView(R.id.surejia)
        public ImageView surejia;
        @BindView(R.id.dicount)
        public TextView dicount;
        @BindView(R.id.issend)
        public CheckBox issend;
        @BindView(R.id.integral_num)
        public TextView integralNum;
        @BindView(R.id.buyer_word)
        public EditText buyerWord;
        @BindView(R.id.ll_header)
        public RelativeLayout llHeader;
        @BindView(R.id.rl_content)
        public LinearLayout rl_content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns false as soon as one product of the company is unselected; header rows are skipped,
     * and a company with no products counts as fully selected.
     */
    private boolean isCompanyFullySelected(int companyId) {
        for (int i = 0; i < displayItems.size(); i++) {
            CartBean.DataBean.ShopProductBean item = displayItems.get(i);
            // 跳过其他公司的商品
            if (item.getSectionType() != 1 && item.getCompanyId() == companyId) {
                // 如果有一个商品未选中，则公司未全选
                if (!item.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * The flag is set on every row, headers included, but only product rows add to the total.
     * Example: 12.5 × 2 plus 3.0 × 1 gives "28.00".
     */
    public void selectAll(boolean isSelect) {
        for (int i = 0; i < displayItems.size(); i++) {
            CartBean.DataBean.ShopProductBean item = displayItems.get(i);
            item.setSelect(isSelect);
        }
        double price = 0.00;

        for (int i = 0; i < displayItems.size(); i++) {
            CartBean.DataBean.ShopProductBean item = displayItems.get(i);
            if (item.getSectionType() != 1) {  // 只计算非头部的商品
                if (item.isSelect()) {
                    price += item.getSpePrice() * item.getCount();
                }
            }

        }
        // new BigDecimal(double) keeps the exact binary value, and HALF_UP to two places gives the
        // shown text; for example, a sum of 0.30000000000000004 prints as "0.30".
        BigDecimal b = new BigDecimal(price);
        priceListener.onCartMessage(b.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        notifyDataSetChanged();


    }


    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Header rows (type 1) are the ones that stay pinned at the top while scrolling.
        return viewType == 1;
    }

    /**
     * Joins the ids of selected product rows with commas, for example "5,9", or returns "" if none
     * is selected; the isEmpty check keeps a leading comma off the first id.
     */
    public String getSelectedIds() {
        String str = "";
        for (int i = 0; i < displayItems.size(); i++) {
            CartBean.DataBean.ShopProductBean item = displayItems.get(i);
            if (item.getSectionType() != 1) {  // 只计算非头部的商品
                if (item.isSelect()) {
                    if (TextUtils.isEmpty(str)) {
                        str = str + item.getId();
                    } else {
                        str = str + "," + item.getId();
                    }

                }
            }

        }
        return str;
    }

    /**
     * null is ignored. An empty list with refresh clears both lists; otherwise refresh clears only
     * the groups, new groups are appended, and displayItems is rebuilt from all groups, so every
     * group keeps exactly one header.
     */
    public void setGroups(List<CartBean.DataBean> groups, boolean refresh) {
        if (groups == null) {
            return;
        }
        if (groups.size() == 0 && refresh) {
            cartGroups.clear();
            displayItems.clear();
        } else {
            if (refresh) {
                cartGroups.clear();
            }
            cartGroups.addAll(groups);
            displayItems.clear();
            displayItems.addAll(flattenGroups(cartGroups));
        }
        notifyDataSetChanged();
        allSelected = true;
    }

    /**
     * Example: group A with 2 products and group B with none gives [header A, a1, a2], with a1
     * marked first and a2 marked last, and B left out. A group with one product marks it both
     * first and last. The products are changed in place, and each group's product list must be
     * non-null.
     */
    private List<CartBean.DataBean.ShopProductBean> flattenGroups(List<CartBean.DataBean> groups) {
        List<CartBean.DataBean.ShopProductBean> result = new ArrayList<>();

        for (CartBean.DataBean group : groups) {
            List<CartBean.DataBean.ShopProductBean> shopProducts = group.getShopProduct();
            List<CartBean.DataBean.ShopProductBean> tempList = new ArrayList<>();

            // 给每个商品添加companyId和其他标识
            for (int i = 0; i < shopProducts.size(); i++) {
                CartBean.DataBean.ShopProductBean item = shopProducts.get(i);
                item.setCompanyId(group.getCompanyId());
                item.setIsfirst(i == 0);
                item.setLast(i == shopProducts.size() - 1);
                tempList.add(item);
            }

            if (shopProducts.size() > 0) {
                // 创建头部
                CartBean.DataBean.ShopProductBean headerItem = new CartBean.DataBean.ShopProductBean();
                headerItem.setCompanyName(group.getCompanyName());
                headerItem.setCompanyImage("");
                headerItem.setSectionType(1);
                headerItem.setCompanyId(group.getCompanyId());

                result.add(headerItem);
                result.addAll(tempList);
            }
        }
        return result;
    }

    /**
     * Only a checked state acts: the total then covers every product row without reading its
     * select flag, and an unchecked state changes nothing.
     */
    public void setItemSelected(CartBean.DataBean.ShopProductBean shopProduct, boolean isChecked) {
        if (isChecked) {
            double price = 0.00;
            for (int i = 0; i < displayItems.size(); i++) {
                CartBean.DataBean.ShopProductBean item = displayItems.get(i);
                if (item.getSectionType() != 1) {  // 只计算非头部的商品
                    price += item.getSpePrice() * item.getCount();
                }

            }

            BigDecimal b = new BigDecimal(price);
            priceListener.onCartMessage(b.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            notifyDataSetChanged();
            allSelected = true;
        }
    }

    /**
     * Each holder owns one watcher, which reads the row's current position from the EditText tag
     * on every change.
     */
    private class BuyerWordWatcher implements TextWatcher {
        private ViewHolder holder;

        private BuyerWordWatcher(ViewHolder holder) {
            super();
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag is the Integer set in getView before setText, so it always points at the
            // item the row shows.
            int pos = (Integer) holder.buyerWord.getTag();
            CartBean.DataBean.ShopProductBean item = displayItems.get(pos);
            // Keeping the remark on the item lets it survive row recycling; getView writes it back
            // into the field.
            item.setRemark(s.toString());
        }
    }
}
