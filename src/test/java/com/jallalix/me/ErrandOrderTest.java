/*
 * Drives the errand order screen end to end under Robolectric, against a local server started
 * before and stopped after each test. Each test reaches the form through form(), which seeds a
 * default address when the demo user has none and waits until the pick-up name shows. The tests
 * then use deliverTo, type and pick to choose a district, fill the recipient fields and attach
 * album photos. Results are read from the server's stored errand orders and pending payments, so
 * the checks cover what the form sent and not only what the screen shows.
 */
package com.jallalix.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.jallalix.me.model.pic.RolloutInfo;
import com.jallalix.me.module.mallact.AddressListActivity;
import com.jallalix.me.module.repair.PlaceMainActivity;
import com.jallalix.me.module.repair.RolloutPreviewActivity;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import server.ErrandRoutes;
import server.LocalServer;
import server.PayRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An errand (跑腿) delivery order: pick-up site, delivery district, fee, photos, submit, pay. */
@RunWith(RobolectricTestRunner.class)
public class ErrandOrderTest {
    /**
     * Started per test and queried through its store, mallUser, errand and pay parts for the
     * outcome of each flow.
     */
    private LocalServer server;
    /**
     * The demo user looked up by phone in the server; its id keys the address, order and payment
     * lookups.
     */
    private LocalServer.User user;

    /**
     * Shared rule from BankCardRoute, applied around every test in this class.
     */
    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // Paired with stopServer, so each test gets a server of its own.
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Clears any remembered login; ErrandRoute.index then opens the main screen as the demo
        // user.
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the errand screen and waits for the user's pick-up site to fill the form. */
    private FootOrderFragment form() throws Exception {
        // Seeds only when no default exists, so a second call to form() in the same test (as in
        // the missing-site test) does not add a second address.
        if (server.mallUser.defaultAddress(user.id) == null) {
            // The default delivery address, as the address screens store it.
            server.mallUser.addAddress(user.id, "张三", "13800000000", "420000", "420300", "420302", "人民北路12号", true);
        }
        // openErrand drains earlier started-activity records before tapping the entry, so
        // MeRoute.next returns the errand screen.
        PlaceMainActivity place = ErrandRoute.openErrand(server);
        FootOrderFragment form = place.fixFragment;
        // The pick-up fields fill asynchronously from the default address; waiting on the
        // consignee name makes the later field checks read loaded data.
        assertTrue(Launch.waitUntil(() -> form.pike_text != null && "张三".equals(form.pike_text.getText().toString())));
        return form;
    }

    /** Picks the delivery district at position in the district popup and confirms it. */
    private static void deliverTo(FootOrderFragment form, int position) throws Exception {
        // Cleared first, so the wait below sees the popup this click opens and not one left over
        // from an earlier pick.
        form.popWindow = null;
        form.select_area.performClick();
        assertTrue(Launch.waitUntil(() -> form.popWindow != null && form.popWindow.isShowing()));
        GridView grid = (GridView) form.popView.findViewById(R.id.distgird);
        // Position doubles as the item id; the tests use 1 for a cross-district pick and 2 for an
        // unserved district.
        grid.performItemClick(null, position, position);
        // performClick returns true only when a click listener is set, so this also checks that
        // the popup's confirm button is wired.
        assertTrue(form.popView.findViewById(R.id.submit).performClick());
    }

    /**
     * Fills recipient name, phone and street, and always sets the same remark, which the first
     * test expects back on the stored order.
     */
    private static void type(FootOrderFragment form, String name, String phone, String address) {
        form.revers.setText(name);
        form.inphone.setText(phone);
        form.tail_dz.setText(address);
        form.mark.setText("易碎物品");
    }

    /** Picks photos from the album through the add cell of the photo grid. */
    private static void pick(FootOrderFragment form, File... photos) throws Exception {
        // Counted first, so the wait at the end holds whether or not the grid already had photos.
        int before = form.nlist.size();
        // Tapping grid position 0 opens the choose dialog read next; its album button starts the
        // picker for a result.
        form.img_gird.performItemClick(null, 0, 0);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.btn_pic).performClick();
        // The cast is needed because the started-for-result record is kept on the activity's
        // shadow.
        ShadowActivity shadow = shadowOf((Activity) form.getActivity());
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertNotNull(album);
        // The first photo seeds the ClipData and the rest are appended as items, giving a
        // multi-select reply; photos must hold at least one file or photos[0] throws.
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(photos[0]));
        for (int i = 1; i < photos.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Answering the recorded request with RESULT_OK hands the clip back as if the album had
        // returned it.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, picked);
        // For example, 0 entries before and two files means the wait ends once nlist holds 2.
        assertTrue(Launch.waitUntil(() -> form.nlist.size() == before + photos.length));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderWithTwoPhotosAcrossDistrictsIsPlacedAndPaidByWeChat() throws Exception {
        FootOrderFragment form = form();
        // Pick-up phone, region and street all come from the seeded default address.
        assertEquals("13800000000", form.picknumber.getText().toString());
        assertEquals("湖北省十堰市茅箭区", form.edit_part1.getText().toString());
        assertEquals("人民北路12号", form.useress.getText().toString());

        // 张湾区: across districts, so the base fee plus the cross-district fee.
        deliverTo(form, 1);
        String yuan = form.getString(R.string.yuan);
        // The fee arrives asynchronously after the district pick, so the test waits for the amount
        // followed by the yuan suffix.
        assertTrue(Launch.waitUntil(() -> ("12.0" + yuan).equals(form.money.getText().toString())));
        assertEquals("张湾区", form.choress.getText().toString());
        // Base 8.00 plus cross-district 4.00 gives the 12.0 shown above and the 12.00 expected on
        // the stored order.
        assertEquals("跨区配送8.00元+4.00元", form.dest_text.getText().toString());
        type(form, "王五", "13900000002", "北京路8号");

        // Two photos from the album through the add cell of the photo grid.
        pick(form, ErrandRoute.picture("a.jpg", Color.RED), ErrandRoute.picture("b.jpg", Color.BLUE));
        // Two photos and the add cell; a photo opens full screen.
        assertEquals(3, form.nAdapt.getCount());
        // getView(1) builds the cell of the second photo; tapping its image starts the preview
        // screen.
        form.nAdapt.getView(1, null, form.img_gird).findViewById(R.id.img).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RolloutPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the tapped index and the full photo list, whose second url must
        // equal nlist's second entry.
        assertEquals(1, preview.getIntExtra("index", -1));
        assertEquals(form.nlist.get(1), ((List<RolloutInfo>) preview.getSerializableExtra("data")).get(1).url);

        // No balance: the pay popup offers WeChat, which the order goes to after it is placed.
        form.send.performClick();
        // pop is the pay popup and busView holds its buttons; sub submits the order.
        assertTrue(Launch.waitUntil(() -> form.pop != null && form.pop.isShowing()));
        form.busView.findViewById(R.id.sub).performClick();
        // Waiting for a pending payment lets the order checks below run only after the submit has
        // reached the pay step.
        assertTrue(Launch.waitUntil(() -> !server.pay.pending().isEmpty()));

        List<ErrandRoutes.Order> orders = server.errand.orders(user.id);
        assertEquals(1, orders.size());
        ErrandRoutes.Order order = orders.get(0);
        assertEquals(order.orderNo, form.OrderNo);
        assertEquals("王五", order.consignee);
        assertEquals("13900000002", order.contactNumber);
        // Only the suffix of district plus typed street is fixed; the message argument shows the
        // actual address if the check fails.
        assertTrue(order.contactAddress, order.contactAddress.endsWith("张湾区北京路8号"));
        // The pick-up address is the seeded region text joined directly to the street.
        assertEquals("湖北省十堰市茅箭区人民北路12号", order.pickupAddress);
        assertEquals("易碎物品", order.remark);
        // compareTo, unlike equals, ignores BigDecimal scale, so 12.0 and 12.00 both match.
        assertEquals(0, new BigDecimal("12.00").compareTo(order.price));
        assertEquals(2, order.images.size());
        // The second stored image key resolves to a photo the server holds.
        assertNotNull(server.errand.photo(order.images.get(1)));
        assertEquals(ErrandRoutes.UNPAID, order.status);
        PayRoutes.Pending pay = server.pay.pending().get(0);
        assertEquals(order.orderNo, pay.orderNo);
        assertEquals(PayRoutes.WECHAT, pay.way);
        // The amount is a double, compared within 0.001.
        assertEquals(12.0, pay.amount, 0.001);
    }

    @Test
    public void aPhotoIsSentOnceWhenTheOrderIsSentAgainAfterClosingThePayPopup() throws Exception {
        FootOrderFragment form = form();
        type(form, "王五", "13900000002", "北京路8号");
        pick(form, ErrandRoute.picture("a.jpg", Color.RED));
        form.send.performClick();
        assertTrue(Launch.waitUntil(() -> form.pop != null && form.pop.isShowing()));
        // The user closes the pay popup, then sends again and submits.
        form.busView.findViewById(R.id.pot).performClick();
        form.send.performClick();
        // No null check here: the first send already created the popup.
        assertTrue(Launch.waitUntil(() -> form.pop.isShowing()));
        form.busView.findViewById(R.id.sub).performClick();
        assertTrue(Launch.waitUntil(() -> !server.pay.pending().isEmpty()));
        // One picked photo gives one stored image, although send was pressed twice.
        assertEquals(1, server.errand.orders(user.id).get(0).images.size());
    }

    @Test
    public void withoutAPickUpSiteTheAddressesOpen() throws Exception {
        // No address is seeded before opening, so the screen shows the set-address prompt instead
        // of filling the form.
        PlaceMainActivity place = ErrandRoute.openErrand(server);
        Dialog prompt = MeRoute.prompt();
        assertNotNull(prompt);
        assertEquals(place.getString(R.string.setress), MeRoute.text(prompt, R.id.dialog_content_tv));
        // The prompt's right button leads to the address list.
        prompt.findViewById(R.id.dialog_right_tv).performClick();
        Intent addresses = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), addresses.getComponent().getClassName());
        // Once an address is set there, the errand screen fills the form with it.
        form();
    }

    @Test
    public void aDistrictWithoutServiceIsRefusedBeforeAnyOrder() throws Exception {
        FootOrderFragment form = form();
        // 郧阳区 is not served: the fee reply says so and the prompt offers another district.
        deliverTo(form, 2);
        Dialog prompt = MeRoute.prompt();
        assertNotNull(prompt);
        // The fee reply for an unserved district surfaces as the noacpt prompt text.
        assertEquals(form.getString(R.string.noacpt), MeRoute.text(prompt, R.id.dialog_content_tv));
        // Confirming reopens the district popup so another district can be picked.
        prompt.findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(Launch.waitUntil(() -> form.popWindow.isShowing()));
        // The refusal happens before submit, so no order exists for the user.
        assertTrue(server.errand.orders(user.id).isEmpty());
    }

    @Test
    public void aWrongPhoneNumberIsRefusedByTheServer() throws Exception {
        FootOrderFragment form = form();
        // A seven-digit phone still opens the pay popup; the refusal comes back as a toast only
        // after submit.
        type(form, "王五", "1390000", "北京路8号");
        form.send.performClick();
        assertTrue(Launch.waitUntil(() -> form.pop != null && form.pop.isShowing()));
        form.busView.findViewById(R.id.sub).performClick();
        assertTrue(Launch.waitUntil(() -> "请填写正确的手机号码".equals(ShadowToast.getTextOfLatestToast())));
        // Neither an order nor a pending payment is created for the refused number.
        assertTrue(server.errand.orders(user.id).isEmpty());
        assertTrue(server.pay.pending().isEmpty());
    }
}
