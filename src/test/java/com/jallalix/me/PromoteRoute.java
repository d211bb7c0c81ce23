package com.jallalix.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jallalix.anew.activity.IndexActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.LocalServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the share, level, channel, record and ranking tests. */
final class PromoteRoute {
    private PromoteRoute() {
    }

    /** Registers phone on the server with inviter's invitation code, as the register screen does. */
    static LocalServer.User invite(LocalServer server, String phone, String inviterPhone) throws Exception {
        post(server, "sendVerify", new FormBody.Builder().add("phone", phone).add("bizType", "0").add("platform", "2").build());
        post(server, "register", new FormBody.Builder().add("phone", phone)
                .add("password", Base64.getEncoder().encodeToString("654321".getBytes(StandardCharsets.UTF_8)))
                .add("verifyCode", server.register.code(phone)).add("reCode", inviterPhone).build());
        return server.store.userByPhone(phone);
    }

    private static void post(LocalServer server, String path, FormBody form) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url + path).post(form).build()).execute()) {
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }

    /** Posts a gateway operation as the app does (form fields), returning the reply's text. */
    static String gateway(LocalServer server, String method, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("method", method).add("version", "1.0.2");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url + "gateway")
                .post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    /** A paid level order of user for productId (the pay itself is the pay routes' job). */
    static String paidOrder(LocalServer server, LocalServer.User user, long productId) throws Exception {
        String reply = gateway(server, "product.create.order", "userId", String.valueOf(user.id), "productType", "2",
                "productId", String.valueOf(productId), "payTradeWay", "40");
        String orderNo = com.alibaba.fastjson.JSON.parseObject(reply).getJSONObject("data").getString("orderNo");
        assertTrue(server.promote.paid(orderNo));
        return orderNo;
    }

    static String page(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** Logs phone in (password 654321 unless the demo user) and shows the "me" tab. */
    static IndexActivity meTab(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return MeRoute.meTab(phone, LocalServer.DEMO_PHONE.equals(phone) ? LocalServer.DEMO_PASSWORD : "654321");
    }

    /** Builds the activity of a started intent. */
    static Activity build(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of each row a recycler adapter binds, one string per row. */
    @SuppressWarnings("unchecked")
    static List<String> recyclerRows(android.support.v7.widget.RecyclerView.Adapter adapter, android.view.ViewGroup parent) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(String.join(" ", WalletRoute.texts(holder.itemView)));
        }
        return rows;
    }

    /** The row views the list's adapter makes, one per position. */
    static List<View> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }
}
