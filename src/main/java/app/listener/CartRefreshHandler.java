/*
 * Pull-to-refresh handler for myCart. A pull clears the select-all flag, resets the bottom select
 * icon through Glide and reloads the cart data.
 */
package app.listener;

import com.jallalix.anew.activity.myCart;
import com.jallalix.me.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CartRefreshHandler implements app.ui.refresh.RefreshListener {
    public final myCart cart;

    public CartRefreshHandler(myCart cart) {
        this.cart = cart;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        //下拉刷新
        cart.isSelectAll = false;
        // isSelectAll was just set false, so the ternary always picks R.mipmap.cart_select.
        com.bumptech.glide.Glide.with(cart.context).load(Integer.valueOf(cart.isSelectAll ? R.mipmap.cart_selected : R.mipmap.cart_select)).into(cart.selectButton);  //初始化底部状态栏的状态
        // getData runs after the flag reset, so the reloaded list starts with select-all off.
        cart.getData();
    }

    /**
     * Left empty; the reload is driven entirely by onRefreshBegin.
     */
    @Override
    public void onRefresh() {

    }
}
