package com.jallalix.me;

import android.app.Activity;

import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.activity.MasterSelectActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.RepairRoutes;


/**
 * The route the repair master's jobs share: a master logs in (having chosen the master screen
 * before) and lands on the master main screen; repair orders as users book and pay them.
 */
final class MasterRoute {
    static final String PHONE = "13900000002";
    static final String PASSWORD = "112233";
    static final String CITY = "武汉市";

    private MasterRoute() {
    }

    /** A user who applied and passed as a master serving CITY: air conditioners (101) and pipes (103). */
    static LocalServer.User master(LocalServer server) {
        LocalServer.User master = server.store.addUser(PHONE, PASSWORD, "李师傅");
        server.repairMaster.addMaster(master, CITY, 101, 103);
        return master;
    }

    /**
     * Logs the master in on the login screen (a log-in always asks which screen to use), chooses
     * the master screen and returns it.
     */
    static MasterMainActivity logIn() throws Exception {
        MeRoute.forgetLogin();
        SPUtil.put(true, AppConfig.spIsFirstLauncherKey(), false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.login_et_phone.setText(PHONE);
        login.login_et_password.setText(PASSWORD);
        login.login_tv_login.performClick();
        Activity select = MeRoute.next();
        if (!(select instanceof MasterSelectActivity)) {
            throw new AssertionError("the login opened " + select + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        MasterSelectActivity choose = (MasterSelectActivity) select;
        Launch.waitUntil(() -> choose.istrue);
        choose.masterTv.performClick();
        choose.next.performClick();
        return (MasterMainActivity) MeRoute.next();
    }

    /** Texts of a list row's visible text views (a row the adapter made is not attached, so not "shown"). */
    static java.util.List<String> rowTexts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return texts;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(rowTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Rows of a list as its adapter makes them, each row's texts joined by spaces (empty footers left out). */
    static java.util.List<String> rows(android.widget.ListView list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        android.widget.ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            String row = String.join(" ", rowTexts(adapter.getView(i, null, list)));
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A repair order of the item (repair.json details) the demo user booked in the city and paid in advance (status 2 待受理). */
    static RepairRoutes.RepairOrder paidOrder(LocalServer server, int item, String content, String city, String repairTime) {
        LocalServer.User user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        RepairRoutes.RepairOrder order = server.repair.addOrder(user.id);
        order.typeDetailId = item;
        order.repairContent = content;
        order.contacts = "王女士";
        order.mobileNo = LocalServer.DEMO_PHONE;
        order.provinceId = "湖北省";
        order.cityId = city;
        order.areaId = "洪山区";
        order.repairAddress = city + "洪山区珞喻路1号";
        order.latitude = 30.51;
        order.longitude = 114.41;
        order.repairTime = repairTime;
        order.remark = "请带好工具";
        order.orderAmount = 80;
        order.prepaidAmount = 30;
        order.status = 2;
        return order;
    }
}
