/*
 * Tests the repair home's city choice with the located city fixed through a system property that
 * is set before each test and cleared after. cities opens the city list for a result and waits for
 * its data. The test chooses an open city, which becomes the home's city. It then uses current
 * location to return to the located city. The request array carries each list's request so its
 * result can be handed back to the home's activity.
 */
package com.jallalix.me;

import android.app.Activity;

import com.jallalix.anew.activity.SelectFixAddress;
import com.jallalix.anew.fragment.getHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The repair home's city choice (SelectFixAddress): an open city becomes the home's city,
 * a city not yet served only shows as not open, and "current location" goes back to the located city.
 * (The home's banners, categories, recommended items and notices are IndexTabsTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class RepairHomeTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // The property gives latitude, longitude and city; the home is expected to show that city
        // as its location.
        System.setProperty("app.location", "30.593,114.305,武汉市");
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        // Cleared so the fixed location cannot leak into other test classes.
        System.clearProperty("app.location");
        server.stop();
    }

    /**
     * Opens the city list from the home's location view and waits until its data has loaded.
     */
    private static SelectFixAddress cities(getHomeFragment home, ShadowActivity.IntentForResult[] request) throws Exception {
        home.getView().findViewById(R.id.loc).performClick();
        SelectFixAddress select = RepairRoute.nextForResult(home.getActivity(), SelectFixAddress.class, request);
        assertTrue(Launch.waitUntil(() -> select.data != null));
        return select;
    }

    @Test
    public void anOpenCityBecomesTheHomesCityAndCurrentLocationGoesBack() throws Exception {
        getHomeFragment home = RepairRoute.home(server);
        assertTrue(Launch.waitUntil(() -> "武汉市".equals(home.loction.getText().toString())));
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];

        SelectFixAddress select = cities(home, request);
        assertEquals("武汉市", select.address.getText().toString());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < select.data.size(); i++) {
            // Each row is compared as name plus remark, so both the order and the open state are
            // checked.
            names.add(select.data.get(i).getName() + " " + select.data.get(i).getRemark());
        }
        assertEquals(Arrays.asList("武汉市 已开通", "十堰市 已开通", "襄阳市 未开通", "宜昌市 未开通"), names);

        // A city not yet served: shown as chosen, but the screen stays.
        RepairRoute.tapRow(select.listview, 2);
        assertEquals("襄阳市", select.address.getText().toString());
        assertFalse(select.isFinishing());

        // Row 1 is open, so its result goes back to the home, which takes the city.
        RepairRoute.tapRow(select.listview, 1);
        RepairRoute.returnResult((Activity) home.getActivity(), request[0], select);
        assertEquals("十堰市", home.loction.getText().toString());

        // Back to where the user is.
        SelectFixAddress again = cities(home, request);
        // The list opens with the home's current city.
        assertEquals("十堰市", again.address.getText().toString());
        // Current location returns the located city from the property.
        again.currentLoc.performClick();
        RepairRoute.returnResult((Activity) home.getActivity(), request[0], again);
        assertEquals("武汉市", home.loction.getText().toString());
    }
}
