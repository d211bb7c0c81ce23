/*
 * Opens a repair item's detail and checks what it shows and what it passes on to booking. The
 * first test enters from the home's recommended items and checks each item's price and materials
 * and the description page. It then checks the booking intent for the chosen item. The second test
 * opens an id the server has no items for and expects the server's message.
 */
package com.jallalix.me;

import android.content.Intent;
import android.widget.TextView;

import com.jallalix.anew.activity.AppointmentFix;
import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.fragment.getHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A repair item's detail (FixDetailActivity): its bookable items, prices, materials and description page. */
@RunWith(RobolectricTestRunner.class)
public class RepairDetailTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRecommendedServiceShowsItsItemsAndTheChosenItemIsBooked() throws Exception {
        getHomeFragment home = RepairRoute.home(server);
        // The first recommended item is the air conditioner service, classify id 101.
        assertEquals("空调维修", Launch.visibleTexts(home.hotgv).get(0));
        RepairRoute.tapRow(home.hotgv, 0);
        FixDetailActivity detail = RepairRoute.next(FixDetailActivity.class);
        assertTrue(Launch.waitUntil(() -> detail.dataBeans != null));

        assertEquals(Arrays.asList("挂机空调维修", "柜机空调维修"), Arrays.asList(detail.dataBeans.get(0).getTypeDesc(),
                detail.dataBeans.get(1).getTypeDesc()));
        // The first item is selected on load, so its price and both materials are shown.
        assertEquals("80.0", detail.money.getText().toString());
        assertEquals("上门检测，故障维修", detail.introduce.getText().toString());
        assertEquals("挂机空调维修", detail.gridAllText.getText().toString());
        assertTrue(Launch.visibleTexts(detail.tableContent).containsAll(Arrays.asList("冷媒(加氟)", "120.0", "电容", "35.0")));
        // The description page's URL carries the classify id as a query parameter.
        assertEquals(server.url + "home/ServiceDesc?classifyId=101", shadowOf(detail.webview).getLastLoadedUrl());

        // The second item: its own price and materials.
        RepairRoute.tapRow(detail.gradview, 1);
        // Selecting the second item replaces the price and leaves only its one material.
        assertEquals("120.0", detail.money.getText().toString());
        assertEquals(1, detail.tableContent.getChildCount());
        assertEquals("冷媒(加氟)", ((TextView) detail.tableContent.getChildAt(0).findViewById(R.id.name)).getText().toString());

        RepairRoute.drain();
        detail.submit.performClick();
        Intent booking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppointmentFix.class.getName(), booking.getComponent().getClassName());
        // The booking gets the selected item, 1012, and allowTime "2" as extras.
        assertEquals(1012, ((com.jallalix.anew.bean.FixDetail.DataBean) booking.getSerializableExtra("dataBean")).getId());
        assertEquals("2", booking.getStringExtra("allowTime"));
    }

    @Test
    public void aServiceWithoutItemsShowsTheServersMessage() throws Exception {
        RepairRoute.home(server);
        // 999 has no items: the server's message is toasted and dataBeans stays null.
        FixDetailActivity detail = Robolectric.buildActivity(FixDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FixDetailActivity.class).putExtra("classifyid", 999)).setup().get();
        assertTrue(Launch.waitUntil(() -> "该服务暂未开放".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(detail.dataBeans);
    }
}
