package com.jallalix.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.jallalix.anew.activity.FixOrder;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.fragment.getHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route the repair jobs share: the demo user's main screen, its home tab, and what opens from there. */
final class RepairRoute {
    private RepairRoute() {
    }

    /** The home tab of the main screen of the demo user (logged in), once its services have loaded. */
    static getHomeFragment home(LocalServer server) throws Exception {
        IndexActivity index = IndexTabsTest.open(server.store.userByPhone(LocalServer.DEMO_PHONE));
        getHomeFragment home = index.gethomefragment;
        assertTrue(IndexTabsTest.settle(() -> home.mList.size() > 0 && home.itemList != null && home.itemList.size() > 0
                && home.data != null));
        drain();
        assertTrue(IndexTabsTest.settle(() -> !Launch.visibleTexts(home.hotgv).isEmpty()));
        return home;
    }

    /**
     * An order of the user for the bookable item at the given status, as booking leaves
     * it and the master's work moves it on: contact 张三, tomorrow 10:00.
     */
    static server.RepairRoutes.RepairOrder order(LocalServer server, LocalServer.User user, int typeDetailId, int status) {
        com.alibaba.fastjson.JSONObject item = server.repair.detail(typeDetailId);
        server.RepairRoutes.RepairOrder order = server.repair.addOrder(user.id);
        order.typeDetailId = typeDetailId;
        order.repairContent = item.getString("TypeDesc");
        order.contacts = "张三";
        order.mobileNo = "13912345678";
        order.provinceId = "湖北省";
        order.cityId = "武汉市";
        order.areaId = "洪山区";
        order.repairAddress = "光谷广场 1号楼101";
        order.repairTime = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L)) + " 10:00";
        order.orderAmount = item.getDoubleValue("Price");
        order.prepaidAmount = item.getDoubleValue("PrepaidAmount");
        order.repairAmount = order.orderAmount;
        order.actualAmount = order.orderAmount;
        order.status = status;
        return order;
    }

    /** Forgets activities started so far. */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }
    }

    /** The activity the app starts next (from anywhere), built and set up. */
    static <T extends Activity> T next(Class<T> expected) throws Exception {
        Activity next = MeRoute.next();
        if (!expected.isInstance(next)) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + next.getClass().getSimpleName()
                    + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return expected.cast(next);
    }

    /** The activity that from started for a result last, built and set up, with the request kept. */
    static <T extends Activity> T nextForResult(Activity from, Class<T> expected, ShadowActivity.IntentForResult[] request) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started == null || !expected.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " for a result; last toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
        request[0] = started;
        return Robolectric.buildActivity(expected, started.intent).setup().get();
    }

    /** Hands the result that the finished screen set back to the screen that asked for it. */
    static void returnResult(Activity from, ShadowActivity.IntentForResult request, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * On the map screen (FixOrder) that the form started for a result, the location permissions
     * granted, confirms the nearby place found at the device's position (光谷广场, 武汉市 洪山区,
     * 湖北省) and hands the picked address back to the form.
     */
    static void pickPlace(Activity form) throws InterruptedException {
        System.setProperty("app.location", "30.593,114.305,武汉市,湖北省,洪山区,光谷广场");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE);
            ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
            FixOrder map = nextForResult(form, FixOrder.class, request);
            assertTrue(Launch.waitUntil(() -> !map.loctionbean.isEmpty()));
            map.button.performClick();
            returnResult(form, request[0], map);
        } finally {
            System.clearProperty("app.location");
        }
    }

    /** Taps row i of a list or grid the way a user does. */
    static void tapRow(AdapterView<?> list, int i) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        View row = adapter.getView(i, null, list);
        list.performItemClick(row, i, adapter.getItemId(i));
    }

    /** The text of view textId in each row of a list or grid, as its adapter draws the rows. */
    static java.util.List<String> rowTexts(AdapterView<?> list, int textId) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts.add(((android.widget.TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Intent of the next started activity without building it, or null. */
    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
