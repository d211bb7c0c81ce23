/*
 * Drives a two-level cart list: each group is a company, and its children are the products stored
 * in shopProducts under that company's id. Row views are recycled through holders kept in view
 * tags, and every bind attaches new listener objects that capture the current positions. Spec
 * editing runs through shared mutable fields: loadSpecifs fetches a product's specs, SpecifPopup
 * shows them, taps set selectedPosition, and prepareUpdate and updateCart send the chosen spec id
 * with the count read from currentHolder. These fields hold one editing session at a time, so the
 * popup, selection and currentHolder must all refer to the same child.
 */
package app.shop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.module.shop.mall.listener.SpecifListener;

import app.net.request.RequestBuilder;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.CompanyInfo;
import com.jallalix.me.model.mall.ExpanCartDatas.ShopProduct;
import com.jallalix.me.model.mall.SpecifDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandableCartAdapter extends BaseExpandableListAdapter implements SpecifListener {
    /**
     * Sets the group order; each entry's company id is the key used to find its products in
     * shopProducts.
     */
    public List<CompanyInfo> companies;
    /**
     * Keyed by company id, not by group position; every company in companies needs an entry, or
     * getChildrenCount throws NullPointerException on the missing list.
     */
    public Map<Integer, List<ShopProduct>> shopProducts;
    public Context context;
    public CheckListener checkListener;
    public CartActionListener actionListener;

    /**
     * Reports check changes either for a whole company group or for one product inside it.
     */
    public interface CheckListener {
        void checkGroup(int groupPosition, boolean isChecked);
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface CartActionListener {
        void childDelete(int groupPosition, int childPosition);
        void doUpdate(int groupPosition, int childPosition, View parentView, boolean isEdit);
        void doDecrease(int groupPosition, int childPosition, View parentView, boolean isEdit);
        void doIncrease(int groupPosition, int childPosition, View parentView, boolean isEdit);
    }

    public ExpandableCartAdapter(List<CompanyInfo> companies, Map<Integer, List<ShopProduct>> shopProducts, Context context) {
        this.companies = companies;
        this.shopProducts = shopProducts;
        this.context = context;
    }

    // 供外部獲取數據的方法
    public List<CompanyInfo> getCompanies() { return companies; }
    public Map<Integer, List<ShopProduct>> getShopProducts() { return shopProducts; }
    public Context getContext() { return context; }

    @Override
    public int getGroupCount() { return companies.size(); }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Maps the group position to a company id, e.g. group 0 holding company 17 returns
        // shopProducts.get(17).size().
        int companyId = companies.get(groupPosition).getCompanyId();
        return shopProducts.get(companyId).size();
    }

    @Override
    public Object getGroup(int groupPosition) { return companies.get(groupPosition); }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the company's whole product list, not a single product; callers index it with
        // childPosition themselves, as bindChild does.
        int companyId = companies.get(groupPosition).getCompanyId();
        return shopProducts.get(companyId);
    }

    @Override
    public long getGroupId(int groupPosition) { return groupPosition; }

    @Override
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }

    @Override
    public boolean hasStableIds() { return false; }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        // A new row is inflated once and its looked-up views cached in a holder tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            groupHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myitem_cart_group, parent, false);
            bindGroupViews(groupHolder, convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // Runs for new and recycled views alike, so every bound field is overwritten from the
        // current company.
        bindGroup(groupPosition, groupHolder);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // currentHolder is overwritten on every child bind, so after drawing it refers to the
            // last row bound; setCurrentHolder can repoint it before the spec flow reads it.
            currentHolder = new ProductViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemshopcat_product, parent, false);
            bindChildViews(currentHolder, convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ProductViewHolder) convertView.getTag();
        }
        bindChild(groupPosition, childPosition, currentHolder);
        return convertView;
    }

    /**
     * Children are not selectable, so taps are handled only by the listeners placed on views
     * inside each row.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }

    private void bindGroupViews(GroupViewHolder holder, View view) {
        holder.groupCheckBox = (CheckBox) view.findViewById(R.id.groupcheck);
        holder.shopIcon = (ImageView) view.findViewById(R.id.shop_icon);
        holder.shopName = (TextView) view.findViewById(R.id.shop_name);
    }

    private void bindGroup(final int groupPosition, GroupViewHolder holder) {
        final CompanyInfo companyInfo = (CompanyInfo) getGroup(groupPosition);
        String name = companyInfo.getCompanyName();
        // A null name leaves whatever text the recycled view showed before.
        if (name != null) holder.shopName.setText(name);
        holder.groupCheckBox.setOnClickListener(new CompanyCheckListener(this, companyInfo, groupPosition));
        // Check state is taken from the model on every bind, so recycled rows don't keep an old
        // check; setChecked does not fire the click listener set above.
        holder.groupCheckBox.setChecked(companyInfo.getChoosed());
    }

    private void bindChildViews(ProductViewHolder holder, View view) {
        holder.checkBox = (CheckBox) view.findViewById(R.id.singlecheck);
        holder.image = (ImageView) view.findViewById(R.id.image);
        holder.goodsName = (TextView) view.findViewById(R.id.goods_name);
        holder.goodsSize = (TextView) view.findViewById(R.id.goodsize);
        holder.priceView = (TextView) view.findViewById(R.id.price);
        holder.reduceButton = (ImageView) view.findViewById(R.id.reduct);
        holder.increaseButton = (ImageView) view.findViewById(R.id.increast);
        holder.buyNumView = (TextView) view.findViewById(R.id.buyNum);
        holder.godNumView = (TextView) view.findViewById(R.id.godNum);
        holder.editImage = (ImageView) view.findViewById(R.id.editimgs);
        holder.firstLayout = (LinearLayout) view.findViewById(R.id.first_layout);
        holder.secondLayout = (LinearLayout) view.findViewById(R.id.second_layout);
        holder.completeView = (TextView) view.findViewById(R.id.comple);
        holder.specView = (TextView) view.findViewById(R.id.spec);
    }

    /**
     * 綁定子項數據與事件
     */
    private void bindChild(final int groupPosition, final int childPosition, final ProductViewHolder holder) {
        // getChild hands back the company's list, which is then indexed by childPosition to reach
        // this product.
        final ShopProduct product = (ShopProduct) ((List<?>) getChild(groupPosition, childPosition)).get(childPosition);
        int productId = product.getProductId();
        String productName = product.getProductName();
        String specName = product.getSpecificationsName();
        double price = product.getSpePrice();
        String productRemark = product.getProductDescription(); // 產品備注
        // Stored in the shared productImage field, so it holds the image of whichever child was
        // bound last.
        productImage = product.getProductImage();

        // 加載圖片
        if (productImage != null) {
            // Only the first comma-separated path is loaded, e.g. "a.jpg,b.jpg" loads the base URL
            // plus "a.jpg".
            com.bumptech.glide.Glide.with(context).load(ApiUrl.baseShopUrlP() + firstPart(productImage))
                    .placeholder(R.mipmap.defaultpic).into(holder.image);
        }

        // 顯示名稱+備注
        if (productName != null) {
            holder.goodsName.setText(productName + "   " + productRemark);
        }

        // 顯示規格
        if (specName != null) {
            holder.goodsSize.setText(context.getResources().getString(R.string.specifname) + ":" + specName);
        }

        // 綁定減購買數量按鈕事件
        holder.reduceButton.setOnClickListener(new DecreaseClickListener(this, groupPosition, childPosition, holder));

        // 綁定加購買數量按鈕事件
        holder.increaseButton.setOnClickListener(new IncreaseClickListener(this, groupPosition, childPosition, holder));

        // 商品選中事件
        holder.checkBox.setChecked(product.getChoosed());
        // New listener objects on each bind capture this product, holder and these positions,
        // replacing those from the row's earlier use.
        holder.checkBox.setOnClickListener(new ProductCheckListener(this, product, holder, groupPosition, childPosition));

        // The double is concatenated directly, so a price of 9.9 shows as "￥9.9".
        holder.priceView.setText("￥" + price);

        // 購買數量
        holder.buyNumView.setText(product.getCount() + "");
        // Both count views start from the product count; updateCart later sends godNumView's text
        // as the new count.
        holder.godNumView.setText(product.getCount() + "");

        // 「完成」按鈕點擊事件
        holder.completeView.setOnClickListener(new ExpandClickListener(this, holder, groupPosition, childPosition));

        // 編輯圖標點擊事件
        holder.editImage.setOnClickListener(new ToggleTextListener(this, holder, specName));

        // 「規格」按鈕點擊事件
        holder.specView.setOnClickListener(new SpecifClickListener(this, groupPosition, childPosition));
    }

    /**
     * 解析增減後的購買數量
     */
    public int parseCount(String currentCount, boolean isIncrease) {
        // Null or empty input gives 1. Otherwise "3" becomes 4 on increase or 2 on decrease, while
        // "1" stays 1 on decrease. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (currentCount != null && !currentCount.equals("")) {
            int count = Integer.parseInt(currentCount);
            if (count == 1 && !isIncrease) {
                return count; // 1個時減無效
            }
            count = isIncrease ? (count + 1) : (count - 1);
            return count;
        }
        return 1; // 默認1個
    }

    public String productImage;
    public View contentView;
    /**
     * Filled by prepareUpdate just before updateCart sends it.
     */
    public int specificationsId; // 規格ID
    public SpecifPopup popup;
    /**
     * Indexed by selectedPosition in prepareUpdate and EnsureClickListener, so it must be the same
     * list, in the same order, as the one shown in the popup grid.
     */
    public List<SpecifDatas> specifs;
    public SpecifAdapter specifAdapter;
    public ProductViewHolder currentHolder = null; // 當前操作的子項ViewHolder

    /**
     * 加載商品規格列表（網絡請求）
     */
    public void loadSpecifs(int productId, final int groupPosition, final int childPosition) {
        RequestBuilder requestBuilder = new RequestBuilder();
        // The product id goes in the proId query parameter. The response is parsed as a
        // ResponseArraySet of SpecifDatas and passed to SpecifCallback together with the
        // positions, so the result can be tied back to this child.
        requestBuilder.setUrl(ApiUrl.specifList() + "?proId=" + productId).setDataTypes(ResponseArraySet.class, SpecifDatas.class).build()
                .enqueue(new SpecifCallback(this, groupPosition, childPosition));
    }

    /**
     * 規格彈窗適配器
     */
    public class SpecifAdapter extends BaseAdapter {
        public List<SpecifDatas> specifs;
        /**
         * Index highlighted in the grid, where -1 highlights nothing; it is separate from the
         * adapter-level selectedPosition used for the update.
         */
        public int selectedPosition = -1;

        public SpecifAdapter(List<SpecifDatas> specifs) {
            this.specifs = specifs;
        }

        public void setSelected(int position) {
            selectedPosition = position;
        }

        @Override
        public int getCount() { return specifs.size(); }

        @Override
        public Object getItem(int position) { return specifs.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is ignored, so the white text
            // of a selected cell never carries over to another cell.
            convertView = View.inflate(getContext(), R.layout.popwindgird, null);
            SpecifDatas product = specifs.get(position);
            LinearLayout itemBg = (LinearLayout) convertView.findViewById(R.id.itembg);
            TextView specNameView = (TextView) convertView.findViewById(R.id.item);

            // 選中項背景變色
            if (position == selectedPosition) {
                itemBg.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shapeselect_spcigird));
                specNameView.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                itemBg.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_spcigird));
            }

            String specName = product.getSpecificationsName();
            if (specName != null) specNameView.setText(specName);
            return convertView;
        }
    }

    /** 彈窗關閉按鈕點擊監聽 */
    public View.OnClickListener clickListener = new PopupDismissListener(this);

    /**
     * Index into specifs picked in the popup; -1 means none, and prepareUpdate then falls back to
     * the product's own spec id.
     */
    public int selectedPosition = -1; // 當前選中的規格索引
    public boolean specifChosen = false; // 是否有選中的規格
    /**
     * Keeps the last confirmed spec name, which EnsureClickListener shows again when no new spec
     * is picked.
     */
    public String selectedSpecName; // 選中的規格名稱

    /**
     * 規格彈窗
     */
    public class SpecifPopup extends PopupWindow {
        /**
         * Builds the popup from the product at the given positions and from the spec list. The
         * same list goes to the grid adapter and to the item-click listener, so grid positions
         * match list indexes.
         */
        public SpecifPopup(Context context, View.OnClickListener clickListener, final int groupPosition, final int childPosition, final List<SpecifDatas> list) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Stored in the adapter's contentView field, which PopupTouchListener reads to find
            // pop_layout, so each new popup replaces it.
            contentView = inflater.inflate(R.layout.dialog_select_spc, null);
            TextView costView = (TextView) contentView.findViewById(R.id.cost);
            TextView storeView = (TextView) contentView.findViewById(R.id.store);
            TextView specView = (TextView) contentView.findViewById(R.id.sizecolor);
            ImageView image = (ImageView) contentView.findViewById(R.id.pic);
            Button ensureBtn = (Button) contentView.findViewById(R.id.ensure);

            ShopProduct child = (ShopProduct) ((List) getChild(groupPosition, childPosition)).get(childPosition);
            if (child != null) {
                String productImage = child.getProductImage();
                if (productImage != null) {
                    com.bumptech.glide.Glide.with(getContext()).load(ApiUrl.baseShopUrlP() + firstPart(productImage))
                            .placeholder(R.mipmap.defaultpic).into(image);
                }
                costView.setText("￥" + child.getSpePrice());
                // Price and stock first show the product's own values, until a spec tap replaces
                // them.
                storeView.setText("库存" + child.getCount() + "件");
            }

            ensureBtn.setOnClickListener(new EnsureClickListener(this, ExpandableCartAdapter.this));

            ImageView shutBtn = (ImageView) contentView.findViewById(R.id.popshut);
            GridView gridview = (GridView) contentView.findViewById(R.id.pop_gird);
            gridview.setOnItemClickListener(new PopupItemClickListener(this, ExpandableCartAdapter.this, list, image, costView, storeView, specView));

            // Replaces the adapter's specifAdapter, which PopupItemClickListener calls setSelected
            // on, so the listener always works on this popup's grid.
            specifAdapter = new SpecifAdapter(list);
            gridview.setAdapter(specifAdapter);

            // The close icon uses the adapter-wide clickListener rather than one built per popup.
            shutBtn.setOnClickListener(clickListener);
            this.setContentView(contentView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable lets the popup take input focus away from the window beneath it.
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            this.setBackgroundDrawable(dw);

            contentView.setOnTouchListener(new PopupTouchListener(this, ExpandableCartAdapter.this));
        }
    }

    /**
     * 轉交 editChild 處理
     */
    private void refreshChild(final int groupPosition, final int childPosition) {
        editChild(groupPosition, childPosition);
    }

    /**
     * 編輯子項（加載規格列表）
     */
    public void editChild(final int groupPosition, final int childPosition) {
        final ShopProduct product = (ShopProduct) ((List<?>) getChild(groupPosition, childPosition)).get(childPosition);
        int productId = product.getProductId();
        // Only starts the spec request; what happens with the response is decided by
        // SpecifCallback.
        loadSpecifs(productId, groupPosition, childPosition);
    }

    /**
     * 確定規格ID並更新購物車
     */
    public void prepareUpdate(final int groupPosition, final int childPosition) {
        final ShopProduct product = (ShopProduct) ((List<?>) getChild(groupPosition, childPosition)).get(childPosition);
        // For example, selectedPosition 2 sends specifs.get(2).getId(), while -1 keeps
        // product.getSpecificationsId().
        if (selectedPosition != -1) {
            specificationsId = specifs.get(selectedPosition).getId(); // 選中規格ID
        } else {
            specificationsId = product.getSpecificationsId(); // 無選中，用原規格ID
        }
        // The product id, not a cart row id, is sent as "id".
        updateCart(product.getProductId()); // 更新購物車
    }

    /**
     * 更新購物車網絡請求
     */
    public void updateCart(int productId) {
        // Built as ApiParams but held as a HashMap, then cast back for setParams.
        HashMap params = new ApiParams();
        params.put("id", productId);
        params.put("specificationsid", specificationsId + "");
        // The count is read from currentHolder's view, so currentHolder must be the row being
        // updated when this runs.
        params.put("count", currentHolder.godNumView.getText().toString().trim());

        // The server reply is parsed as BaseDatamall and handled by MessageCallback.
        new RequestBuilder().setUrl(ApiUrl.updateCart())
                .setParams((ApiParams) params)
                .setDataType(BaseDatamall.class)
                .setHeaders(new HttpHeader().with("post", "post"))
                .build()
                .enqueue(new MessageCallback(this));
    }

    public String firstPart(String pic) {
        // pic must not be null, and callers check that first. "a,b" gives "a", a value without
        // commas comes back whole, and "" gives "".
        if (pic.equals("")) return "";
        String[] pics = pic.split(",");
        return pics[0];
    }

    // ========== ViewHolder 內部類 ==========
    static class GroupViewHolder {
        public CheckBox groupCheckBox;
        public ImageView shopIcon;
        public TextView shopName;
    }

    static class ProductViewHolder {
        public CheckBox checkBox;
        public ImageView image;
        public TextView goodsName;
        public TextView goodsSize;
        public TextView priceView;
        public ImageView reduceButton;  // 減按鈕
        public ImageView increaseButton;  // 加按鈕
        public TextView buyNumView;
        public TextView godNumView;
        public ImageView editImage;  // 編輯圖標
        public LinearLayout firstLayout;
        public LinearLayout secondLayout;
        public TextView completeView;  // 完成按鈕
        public TextView specView;  // 規格顯示
    }

    public CheckListener getCheckListener() { return checkListener; }
    public void setCheckListener(CheckListener listener) { checkListener = listener; }
    public CartActionListener getActionListener() { return actionListener; }
    public void setActionListener(CartActionListener listener) { actionListener = listener; }
    /**
     * Lets callers point the spec flow at the row actually being edited.
     */
    public void setCurrentHolder(ProductViewHolder holder) { currentHolder = holder; }
    public void setCompanies(List<CompanyInfo> companies) { this.companies = companies; }
    public void setShopProducts(Map<Integer, List<ShopProduct>> products) { this.shopProducts = products; }
    public void setContext(Context context) { this.context = context; }
    public ProductViewHolder getCurrentHolder() { return currentHolder; }

    @Override
    public void specifData(List<SpecifDatas> specifs) { /* 可選實現 */ }
}
