package com.jallalix.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MyWallet;

import java.util.ArrayList;
import java.util.List;

import server.BankCardRoutes;
import server.LocalServer;

/** Shared steps of the wallet, withdraw and bill tests. */
final class WalletRoute {
    static final String CARD_NO = "6225880212345678";

    private WalletRoute() {
    }

    /**
     * The demo user as one who may withdraw: a passed real-name check, the pay password 135790
     * and a settlement card (all before logging in, as the app reads them at login).
     */
    static LocalServer.User readyUser(LocalServer server) {
        LocalServer.User user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        user.realAuth = 1;
        user.payPassword = "135790";
        server.bankCards.bind(user, BankCardRoutes.DEBIT, server.bankCards.bankOf(CARD_NO), CARD_NO, user.phone);
        return user;
    }

    /** Logs the demo user in and opens the wallet from the "me" tab. */
    static MyWallet openWallet() throws Exception {
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.rl_money).performClick();
        return (MyWallet) MeRoute.next();
    }

    /** The texts of each row the list's adapter shows, one string per row (the footer left out). */
    static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            String row = String.join(" ", texts(adapter.getView(i, null, list)));
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The row view of position, as the list would show it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Texts of the text views that are not hidden (in or out of a window). */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
