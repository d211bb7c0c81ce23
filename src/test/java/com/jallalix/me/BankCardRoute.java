package com.jallalix.me;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.auth.BankCardActivity;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.MenuDialog;
import in.srain.cube.views.ptr.PtrFrameLayout;
import server.LocalServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The route the bank-card jobs share: a user whose real-name check has passed logs in, opens the
 * "me" tab and its bank-card entry.
 */
final class BankCardRoute {
    static final String NAME = "张三";
    static final String CERT_ID = "110101199001011234";

    private BankCardRoute() {
    }

    /**
     * A rule that moves the app's clock on with real time through each test of a class. The
     * pull-to-refresh layouts' header scrolls while a list loads, a view that posts itself again at
     * once until the scroll's time is up: with the clock standing still, one run of the main looper
     * (as Launch.waitUntil and building an activity do) would never end.
     */
    static TestRule clock() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                Thread clock = new Thread(() -> {
                    while (true) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            return;
                        }
                        ShadowSystemClock.advanceBy(Duration.ofMillis(5));
                    }
                });
                clock.setDaemon(true);
                clock.start();
                try {
                    base.evaluate();
                } finally {
                    clock.interrupt();
                    clock.join();
                }
            }
        };
    }

    /**
     * True when the pull-to-refresh layout is at rest (not loading, header back at the top): only
     * then does it start the next refresh that a tap asks for.
     */
    static boolean settled(PtrFrameLayout ptr) {
        return !ptr.isRefreshing() && ptr.getContentView().getTop() == ptr.getPaddingTop();
    }

    /** Waits, as a user does, until a refresh asked for (it starts 200 ms later) has come and gone. */
    static void settle(PtrFrameLayout ptr) throws InterruptedException {
        assertTrue(Launch.waitUntil(() -> settled(ptr)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(Launch.waitUntil(() -> settled(ptr)));
    }

    /** Gives the user a passed real-name check (name and ID number), as the verification leaves it. */
    static void realNamePassed(LocalServer server, LocalServer.User user) {
        user.realAuth = 1;
        user.userName = NAME;
        server.security.setCertId(user, CERT_ID);
    }

    /** Logs the demo user in and opens the bank cards from the "me" tab (its debit tab). */
    static BankCardActivity openBankCards() throws Exception {
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.tv_user_center_bank_card).performClick();
        return (BankCardActivity) MeRoute.next();
    }

    /** The rows the card list shows: bank name, number and label, one string a row. */
    static List<String> rows(BankCardActivity cards) {
        List<String> rows = new ArrayList<>();
        ListView list = cards.ptr_list.getListview();
        for (int i = 0; i < cards.bankCardListAdapter.getCount(); i++) {
            View row = cards.bankCardListAdapter.getView(i, null, list);
            rows.add(text(row, R.id.bank_list_iv_bank_name) + " " + text(row, R.id.bank_list_iv_bank_id)
                    + " " + text(row, R.id.tv_bank_remark));
        }
        return rows;
    }

    /** Taps a row of the card list. */
    static void tapRow(BankCardActivity cards, int position) {
        cards.bankCardListAdapter.getView(position, null, cards.ptr_list.getListview()).performClick();
    }

    /** Picks an item of the menu dialog that shows. */
    static void pickFromMenu(int position) {
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof MenuDialog);
        ListView items = menu.findViewById(R.id.menu_dialog_mlv);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
