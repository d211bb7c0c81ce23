/*
 * One product row inside an order group of the order list. createView inflates item_order_middle
 * and fills it from the held goods: spec image, name, spec label, discount price and buy count.
 * The clickable area opens the order's detail through OpenDetailListener, which reads the context
 * and the order through the static accessors here.
 */
package app.mall.order.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.model.mall.OrderGoods;

public class OrderGoodsItem implements ListItem {

    public OrderGoods goods;
    public Context context;
    public Order order;

    public OrderGoodsItem(Context context, OrderGoods goods, Order order) {

        this.context = context;
        this.goods = goods;
        this.order = order;

    }

    @Override
    public View createView(Context context, View convertView, LayoutInflater inflater) {
        // convertView is not reused: a fresh view is inflated on every call from the context
        // argument, while Glide and the string lookup use the stored context.
        View view = LayoutInflater.from(context).inflate(getLayout(), null);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.click);
        ImageView image = (ImageView) view.findViewById(R.id.pic);
        TextView picName = (TextView) view.findViewById(R.id.picname);
        TextView pical = (TextView) view.findViewById(R.id.ospical);
        TextView orderprice = (TextView) view.findViewById(R.id.orderprice);
        TextView buynum = (TextView) view.findViewById(R.id.buynum);

        String specificationsImage = goods.getSpecificationsImage();
        // Only the first comma-separated image is loaded, prefixed with the shop base URL; with no
        // spec image, the image view is left untouched.
        if (specificationsImage != null) {
            Glide.with(this.context).load(ApiUrl.baseShopUrlP() + firstImage(specificationsImage)).placeholder(R.mipmap.defaultpic).into(image);
        }

        linearLayout.setOnClickListener(new OpenDetailListener(this));

        String productName = goods.getProductName();
        if (productName != null) {
            picName.setText(productName);
        }

        goods.getProDescription();

        String specifName = goods.getSpecificationsName();
        if (specifName != null) {
            pical.setText(this.context.getString(R.string.specifname) + ": " + specifName);
        }

        // The discount price is shown here, not the buy price.
        orderprice.setText("¥"  + goods.getDiscountPrice());

        buynum.setText("x" + goods.getBuyCount());

        return view;
    }

    public OrderGoods getGoods() {
        return goods;
    }

    /**
     * Returns the text before the first comma: "a.jpg,b.jpg" gives "a.jpg", and a string without
     * commas comes back whole.
     */
    public String firstImage(String items) {
        if (items.equals("")) {
            return "";
        }
        String[] array = items.split(",");
        return array[0];
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_middle;
    }

    public static Context getContext(OrderGoodsItem instance) {
        return instance.context;
    }

    public static Order getOrder(OrderGoodsItem instance) {
        return instance.order;
    }
}
