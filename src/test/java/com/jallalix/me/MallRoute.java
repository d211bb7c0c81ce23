package com.jallalix.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.mallact.OrderListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

import static org.junit.Assert.assertTrue;

/** Shared steps of the mall tests (browse, product detail, cart, checkout, orders, reviews). */
final class MallRoute {
    private MallRoute() {
    }

    /** The demo user, logged in as the app keeps it (the stored login). */
    static LocalServer.User logIn(LocalServer server) {
        LocalServer.User user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        LoginInfo info = new LoginInfo();
        info.setId(user.id);
        info.setAccount(user.phone);
        info.setPhone(user.phone);
        info.setToken("token-" + user.id);
        App.getInstance().setLoginInfo(info);
        return user;
    }

    /** Opens the main screen as the logged-in user and shows its mall tab once its stores are in. */
    static IndexActivity mallTab(LocalServer.User user) throws Exception {
        IndexActivity index = IndexTabsTest.open(user);
        index.findViewById(R.id.index_rb_shop_mall).performClick();
        assertTrue(IndexTabsTest.settle(() -> index.shopMallFragemt != null && index.shopMallFragemt.dipgird != null
                && index.shopMallFragemt.dipgird.getAdapter() != null && index.shopMallFragemt.dipgird.getAdapter().getCount() == 3));
        return index;
    }

    /** Opens the main screen as the logged-in user and shows its "me" tab. */
    static IndexActivity meTab(LocalServer.User user) throws Exception {
        IndexActivity index = IndexTabsTest.open(user);
        index.findViewById(R.id.index_rb_user_center).performClick();
        assertTrue(Launch.waitUntil(() -> index.findViewById(R.id.cart_shop) != null && index.findViewById(R.id.cart_shop).isShown()));
        return index;
    }

    /** Opens the product detail as a store page's product tile does. */
    static ShopDetail openProduct(int productId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetail.class).putExtra("proId", productId);
        ShopDetail detail = Robolectric.buildActivity(ShopDetail.class, intent).setup().get();
        assertTrue(Launch.waitUntil(() -> detail.kdata != null && detail.SpefList != null && !detail.SpefList.isEmpty()));
        return detail;
    }

    /** Runs the main looper (answers arrive on it) for about ms milliseconds. */
    static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Launch.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The texts of each row the adapter view's adapter shows, one string per row. */
    static java.util.List<String> rows(AdapterView<?> view) {
        ListAdapter adapter = (ListAdapter) view.getAdapter();
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(String.join(" ", WalletRoute.texts(adapter.getView(i, null, view))));
        }
        return rows;
    }

    /** Taps the item at position of an adapter view. */
    static void tapItem(AdapterView<?> view, int position) {
        ListAdapter adapter = (ListAdapter) view.getAdapter();
        view.performItemClick(adapter.getView(position, null, view), position, adapter.getItemId(position));
    }

    /** Waits for the activity the app starts next and builds it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws Exception {
        return (T) MeRoute.next();
    }

    /** The me tab's mall orders (OrderListActivity). */
    static OrderListActivity orders(LocalServer.User user) throws Exception {
        meTab(user).findViewById(R.id.order_list).performClick();
        return next();
    }

    /** Taps an order-list tab button and returns its fragment once it shows. */
    static <T extends android.app.Fragment> T tab(OrderListActivity list, int button, Class<T> type) throws Exception {
        list.findViewById(button).performClick();
        assertTrue(Launch.waitUntil(() -> type.isInstance(list.getFragmentManager().findFragmentById(R.id.fragment_content))));
        return type.cast(list.getFragmentManager().findFragmentById(R.id.fragment_content));
    }
}
