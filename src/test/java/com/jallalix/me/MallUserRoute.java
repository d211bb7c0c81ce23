package com.jallalix.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jallalix.anew.activity.IndexActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.LocalServer;

/**
 * The route the favourites, address and coupon jobs share: the demo user logs in, opens the "me"
 * tab and taps one of its entries; the screen it opens is built under a controller so that a test
 * can bring it back to the front (its onResume reloads the list).
 */
final class MallUserRoute {
    private MallUserRoute() {
    }

    /** Logs the demo user in and taps the "me" tab's entry of id; the screen it starts. */
    static <T extends Activity> ActivityController<T> openFromMe(int id, Class<T> screen) throws Exception {
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(id).performClick();
        return started(screen);
    }

    /** Builds the screen of that class that the app started last. */
    static <T extends Activity> ActivityController<T> started(Class<T> screen) throws Exception {
        Intent intent = SecurityRoute.nextIntent();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Builds the screen of that class from an intent, as a screen that starts it would. */
    static <T extends Activity> ActivityController<T> started(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps the view and waits for a toast with that text (toasts shown before are forgotten). */
    static boolean tapForToast(View view, String text) throws InterruptedException {
        ShadowToast.reset();
        view.performClick();
        return toast(text);
    }

    /** Waits for a toast with that text. */
    static boolean toast(String text) throws InterruptedException {
        return Launch.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The rows of the list, as WalletRoute reads them. */
    static List<String> rows(ListView list) {
        return WalletRoute.rows(list);
    }

    /** A view of a row as the list's adapter makes it. */
    static View rowView(ListView list, int position, int id) {
        return WalletRoute.row(list, position).findViewById(id);
    }

    /** Confirms the area picker that shows (its first province, city and district). */
    static void confirmAreaPicker() throws InterruptedException {
        Launch.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.ok).performClick();
    }
}
