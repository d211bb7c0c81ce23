package com.jallalix.me;

import android.Manifest;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.repair.PlaceMainActivity;
import com.jallalix.me.module.repair.WashIndexActivity;

import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.LocalServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the errand and car-wash tests: the logged-in main screen and its entries. */
final class ErrandRoute {
    private ErrandRoute() {
    }

    /** The main screen as the demo user (logged in already), with camera and storage allowed. */
    static IndexActivity index(LocalServer server) {
        IndexActivity index = IndexTabsTest.open(server.store.userByPhone(LocalServer.DEMO_PHONE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return index;
    }

    /** Opens the errand screen from the home tab's errand entry. */
    static PlaceMainActivity openErrand(LocalServer server) throws Exception {
        IndexActivity index = index(server);
        assertTrue(Launch.waitUntil(() -> index.gethomefragment != null && index.gethomefragment.foot_image != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }
        index.gethomefragment.foot_image.performClick();
        return (PlaceMainActivity) MeRoute.next();
    }

    /** Opens the car-wash screen from the life tab's car-wash entry. */
    static WashIndexActivity openWash(LocalServer server) throws Exception {
        IndexActivity index = index(server);
        index.findViewById(R.id.index_rb_user_buy).performClick();
        assertTrue(Launch.waitUntil(() -> index.userBuyFragment != null && index.userBuyFragment.che != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }
        index.userBuyFragment.che.performClick();
        return (WashIndexActivity) MeRoute.next();
    }

    /** The list of the status tab shown in a tab host's fragment_content, once it is of type and shows count rows. */
    static ListView tab(android.app.Activity host, Class<? extends android.app.Fragment> type, int count) throws Exception {
        ListView[] view = new ListView[1];
        assertTrue(Launch.waitUntil(() -> {
            android.app.Fragment shown = host.getFragmentManager().findFragmentById(R.id.fragment_content);
            view[0] = !type.isInstance(shown) || shown.getView() == null ? null : (ListView) shown.getView().findViewById(R.id.listview);
            return view[0] != null && rows(view[0]).size() == count;
        }));
        return view[0];
    }

    /** Runs the main looper with the clock for about ms milliseconds. */
    static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The texts of each row of a list, one string per row. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            return rows;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(String.join(" ", WalletRoute.texts(adapter.getView(i, null, list))));
        }
        return rows;
    }

    /** The row view of position, as the list would show it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A picture file of one colour (a photo the user picks). */
    static File picture(String name, Color color) throws Exception {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
