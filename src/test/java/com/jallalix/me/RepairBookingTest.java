/*
 * Books a repair for the demo user through each screen that feeds the order, then checks the order
 * the server stored and the prepayment. Setup gives the demo user a pay password and a balance,
 * and bookingForm reaches the booking form through item 101's detail screen. Sub-screens are
 * opened for a result through RepairRoute, which stores each request in a one-slot array. Each
 * result is later handed back to the screen that asked for it. The other tests cover the time
 * screen, day choice, the address form's checks, and editing and deleting addresses. The server's
 * repair data and the user object it stores are the shared state the asserts read.
 */
package com.jallalix.me;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallalix.anew.activity.AddAddress;
import com.jallalix.anew.activity.AddAddressDetail;
import com.jallalix.anew.activity.Addremark;
import com.jallalix.anew.activity.AppointmentFix;
import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.activity.FixSubmitActivity;
import com.jallalix.anew.activity.SelectTimeActivity;
import com.jallalix.anew.activity.UseCupActivity;
import com.jallalix.anew.view.NumberAddSubView;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dialog.PromptDialog;
import app.listener.PayPasswordPopup;
import server.LocalServer;
import server.RepairRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book a repair: service address, time, remark, materials, coupon, submit and prepay. */
@RunWith(RobolectricTestRunner.class)
public class RepairBookingTest {
    private LocalServer server;
    /**
     * The server's own stored demo user: the final balance assert reads the same object, so
     * changes the app causes on the server show up here.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        user.payPassword = "123456";
        // The balance is in hundredths: paying 260.0 leaves 100000 - 26000.
        user.balance = 100000;
        // Runs after the server data is set and before any screen is built.
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The booking form of the first air-conditioner item (its detail screen has its own test). */
    private AppointmentFix bookingForm() throws Exception {
        // The home is opened first for its side effects; its return value is not needed here.
        RepairRoute.home(server);
        FixDetailActivity detail = Robolectric.buildActivity(FixDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FixDetailActivity.class).putExtra("classifyid", 101)).setup().get();
        // The detail has to load its data before submit can build the booking.
        assertTrue(Launch.waitUntil(() -> detail.dataBean != null));
        detail.submit.performClick();
        return RepairRoute.next(AppointmentFix.class);
    }

    private static boolean toast(String text) throws InterruptedException {
        return Launch.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBookedRepairIsOrderedWithItsDetailsAndPrepaidFromTheBalance() throws Exception {
        // Gives the user coupon 1, which is the single coupon the coupon screen later lists with a
        // 10.0 deduction.
        server.mallUser.receive(user.id, 1);
        AppointmentFix fix = bookingForm();
        // Each nextForResult call overwrites slot 0. A request that is needed after a deeper
        // screen has opened is copied out first, as fromForm and fromList are.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];

        // No address yet: nothing is booked.
        fix.btnAppointment.performClick();
        assertTrue(toast("请先选择地址"));

        // A new service address, its place picked on the map screen.
        fix.reLocation.performClick();
        AddAddress addresses = RepairRoute.nextForResult(fix, AddAddress.class, request);
        ShadowActivity.IntentForResult fromForm = request[0];
        // The user starts with no saved address, so the list loads empty.
        assertTrue(Launch.waitUntil(() -> addresses.data != null && addresses.data.isEmpty()));
        addresses.btnAddress.performClick();
        AddAddressDetail form = RepairRoute.nextForResult(addresses, AddAddressDetail.class, request);
        ShadowActivity.IntentForResult fromList = request[0];
        form.name.setText("张三");
        form.phonenum.setText("13912345678");
        form.addlocation.performClick();
        RepairRoute.pickPlace(form);
        form.locationDetail.setText("1号楼101");
        form.btnSave.performClick();
        assertTrue(Launch.waitUntil(form::isFinishing));
        // The address is saved on the server before the form's result is handed back to the list.
        assertEquals(1, server.repair.addresses(user.id).size());
        // Uses fromList, because request[0] no longer holds the list's request once other screens
        // have been opened.
        RepairRoute.returnResult(addresses, fromList, form);
        assertTrue(Launch.waitUntil(() -> addresses.data.size() == 1 && addresses.mAdapter != null));
        RepairRoute.tapRow(addresses.listview, 0);
        // The list was opened from the booking form, so its result goes back with fromForm, saved
        // when the list opened.
        RepairRoute.returnResult(fix, fromForm, addresses);
        // The shown address is the picked place and the typed detail joined by a space.
        assertEquals("光谷广场 1号楼101", fix.tvLocation.getText().toString());

        // No time yet: nothing is booked.
        fix.btnAppointment.performClick();
        assertTrue(toast("请选择服务时间"));

        // Tomorrow's first free time.
        fix.serviceTime.performClick();
        SelectTimeActivity times = RepairRoute.nextForResult(fix, SelectTimeActivity.class, request);
        // Child 1 of the date row is the second day, tomorrow; child 0 is today.
        times.integralGrad.getChildAt(1).performClick();
        int slot = 0;
        // Skips the slots that cannot be chosen; this relies on the day having at least one free
        // slot, or get runs past the list.
        while (!times.showTimeBeans.get(slot).isClickable()) {
            slot++;
        }
        RepairRoute.tapRow(times.addgridview, slot);
        times.buttonConmit.performClick();
        RepairRoute.returnResult(fix, request[0], times);
        String when = fix.timeset.getText().toString();
        // The form shows date and time separated by two spaces; the stored order has them
        // collapsed to one.
        assertTrue(when, when.matches("\\d{4}-\\d{2}-\\d{2}  \\d{2}:\\d{2}"));

        // A photo of the fault from the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The last cell of the photo grid is the add cell, so its index is size - 1.
        RepairRoute.tapRow(fix.addgridview, fix.addMaps.size() - 1);
        fix.dialog.findViewById(R.id.btn_gallery).performClick();
        // Captures the album request so a result can be delivered to it.
        ShadowActivity.IntentForResult album = shadowOf(fix).getNextStartedActivityForResult();
        // A real 120x90 PNG is written to the cache so the returned Uri points at a readable image
        // file.
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "album/fault.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        picked.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(image, "png", picked);
        shadowOf(fix).receiveResult(album.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        assertEquals(1, fix.filepath.size());

        // A remark: an empty one is refused.
        fix.addMessage.performClick();
        Addremark remark = RepairRoute.nextForResult(fix, Addremark.class, request);
        // An empty remark is refused with a toast and the screen stays open.
        remark.feedBackTvSubmit.performClick();
        assertTrue(toast("请输入备注内容哦"));
        remark.feedBackCeet.setText("下午在家");
        remark.feedBackTvSubmit.performClick();
        RepairRoute.returnResult(fix, request[0], remark);
        assertEquals("下午在家", fix.usremark.getText().toString());

        // Two of the first material.
        ((NumberAddSubView) fix.llContent.getChildAt(0).findViewById(R.id.addsubview)).addButton.performClick();
        ((NumberAddSubView) fix.llContent.getChildAt(0).findViewById(R.id.addsubview)).addButton.performClick();
        // Each tap on the add button raises the count by one, so two taps give 2.
        assertEquals(2, fix.selectBeans.get(0).getSelectNum());

        // The user's coupon.
        fix.useCupLayout.performClick();
        UseCupActivity coupons = RepairRoute.nextForResult(fix, UseCupActivity.class, request);
        // Only the coupon given at the start of the test is listed.
        assertTrue(Launch.waitUntil(() -> coupons.allData.size() == 1));
        RepairRoute.tapRow(coupons.refreshPtrPlvl.getListview(), 0);
        coupons.submit.performClick();
        RepairRoute.returnResult(fix, request[0], coupons);
        assertEquals("抵扣10.0元", fix.cpvate.getText().toString());

        fix.btnAppointment.performClick();
        FixSubmitActivity confirm = RepairRoute.next(FixSubmitActivity.class);
        // Materials 2 x 120 + prepaid 30, less the coupon's 10.
        assertEquals("260.0", confirm.money.getText().toString());
        assertEquals("光谷广场 1号楼101", confirm.serviceAddress.getText().toString());
        // While the service is closed, the server's message is shown and nothing is ordered.
        server.repair.open = false;
        confirm.submit.performClick();
        PromptDialog closed = MeRoute.prompt();
        assertEquals("服务暂未开通", MeRoute.text(closed, R.id.dialog_content_tv));
        closed.findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(server.repair.orders(user.id).isEmpty());
        server.repair.open = true;
        confirm.submit.performClick();
        // The payment window opens only once the order is placed, and it must list its payment
        // methods before one can be picked.
        assertTrue(Launch.waitUntil(() -> confirm.window != null && confirm.window.isShowing()
                && confirm.window.listLayout.getChildCount() > 0));

        List<RepairRoutes.RepairOrder> orders = server.repair.orders(user.id);
        assertEquals(1, orders.size());
        RepairRoutes.RepairOrder order = orders.get(0);
        // Status 1 before payment; the prepayment below moves it to 2.
        assertEquals(1, order.status);
        // 1011 is the detail's first item, booked because bookingForm taps no other item;
        // RepairDetailTest books the second one as 1012.
        assertEquals(1011, order.typeDetailId);
        assertEquals("张三", order.contacts);
        assertEquals("光谷广场 1号楼101", order.repairAddress);
        // Collapses the form's two spaces so the shown time matches the stored time.
        assertEquals(when.replaceAll("\\s+", " "), order.repairTime);
        assertEquals("下午在家", order.remark);
        assertEquals(2, order.materials.get(0).get("materialNum"));
        assertEquals(10.0, order.deductionMoney, 0.001);
        // The order's image name has to resolve to a photo the server received.
        assertTrue(order.image, server.repair.photo(order.image) != null);
        assertEquals("260.0", confirm.window.priceView.getText().toString());

        // Prepaid from the balance with the pay password; the order's detail opens.
        for (int i = 0; i < confirm.window.listLayout.getChildCount(); i++) {
            // Picks the balance option by its label; the loop does not stop, so every row with
            // that label is clicked.
            if ("余额支付".equals(((TextView) confirm.window.listLayout.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                confirm.window.listLayout.getChildAt(i).performClick();
            }
        }
        RepairRoute.drain();
        confirm.window.getContentView().findViewById(R.id.submit).performClick();
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(latest instanceof PayPasswordPopup);
        // Keys one to six enter 123456, the pay password set in startServer.
        int[] keys = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six};
        for (int key : keys) {
            ((PayPasswordPopup) latest).contentView.findViewById(key).performClick();
        }
        RepairOrderTail tail = RepairRoute.next(RepairOrderTail.class);
        assertEquals(order.orderId, tail.orderid);
        assertEquals(2, order.status);
        // 260.0 paid from the balance is 26000 in hundredths.
        assertEquals(100000 - 26000, user.balance);
    }

    @Test
    public void confirmingBeforeChoosingATimeAsksForOne() throws Exception {
        AppointmentFix fix = bookingForm();
        fix.serviceTime.performClick();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SelectTimeActivity times = RepairRoute.nextForResult(fix, SelectTimeActivity.class, request);

        // Confirming with no slot chosen shows the toast and keeps the time screen open.
        times.buttonConmit.performClick();
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        assertFalse(times.isFinishing());
    }

    @Test
    public void tappingAnotherDayChoosesItAndDropsThePreviousOne() throws Exception {
        AppointmentFix fix = bookingForm();
        fix.serviceTime.performClick();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SelectTimeActivity times = RepairRoute.nextForResult(fix, SelectTimeActivity.class, request);

        // Tapping a second day unchecks the first, so only the last day tapped stays checked.
        times.integralGrad.getChildAt(1).performClick();
        times.integralGrad.getChildAt(2).performClick();
        assertTrue(times.datebeans.get(2).isChecked());
        assertFalse(times.datebeans.get(1).isChecked());
        assertFalse(times.datebeans.get(0).isChecked());
    }

    @Test
    public void anAddressNeedsANameAValidPhoneAPlaceAndItsDetail() throws Exception {
        AppointmentFix fix = bookingForm();
        fix.reLocation.performClick();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        AddAddress addresses = RepairRoute.nextForResult(fix, AddAddress.class, request);
        addresses.btnAddress.performClick();
        AddAddressDetail form = RepairRoute.nextForResult(addresses, AddAddressDetail.class, request);

        // Saving checks in this order: name, phone present, phone valid, place picked, detail
        // entered; each tap shows the first failing check.
        form.btnSave.performClick();
        assertTrue(toast("请输入姓名"));
        form.name.setText("张三");
        form.btnSave.performClick();
        assertTrue(toast("请输入手机号码"));
        form.phonenum.setText("1391234");
        form.btnSave.performClick();
        // A 7-digit number fails the validity check, whose message is read from the string
        // resource.
        assertTrue(toast(form.getString(R.string.suretele)));
        form.phonenum.setText("13912345678");
        form.btnSave.performClick();
        assertTrue(toast("请选择服务地址"));
        form.addlocation.performClick();
        RepairRoute.pickPlace(form);
        form.btnSave.performClick();
        assertTrue(toast("请输入详细地址"));
        // No failed save reached the server.
        assertTrue(server.repair.addresses(user.id).isEmpty());
    }

    @Test
    public void aServiceAddressIsChangedAndDeletedFromTheList() throws Exception {
        // Two stored addresses, the first marked as default; the booking form shows the default
        // one.
        server.repair.addAddress(user.id, "张三", "13912345678", "湖北省", "武汉市", "洪山区", "光谷广场 1号楼101", true);
        server.repair.addAddress(user.id, "李四", "13700000000", "湖北省", "武汉市", "江夏区", "藏龙岛 8号", false);
        AppointmentFix fix = bookingForm();
        assertTrue(Launch.waitUntil(() -> "光谷广场 1号楼101".equals(fix.tvLocation.getText().toString())));
        fix.reLocation.performClick();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        AddAddress addresses = RepairRoute.nextForResult(fix, AddAddress.class, request);
        assertTrue(Launch.waitUntil(() -> addresses.data != null && addresses.data.size() == 2));

        // Change the second one's contact.
        addresses.mAdapter.getView(1, null, addresses.listview).findViewById(R.id.edit_layout).performClick();
        AddAddressDetail edit = RepairRoute.nextForResult(addresses, AddAddressDetail.class, request);
        assertEquals("李四", edit.name.getText().toString());
        edit.name.setText("王五");
        edit.btnSave.performClick();
        assertTrue(Launch.waitUntil(edit::isFinishing));
        RepairRoute.returnResult(addresses, request[0], edit);
        assertTrue(Launch.waitUntil(() -> "王五".equals(addresses.data.get(1).getContacts())));
        // The edit changed the server's second address, not a new one.
        assertEquals("王五", server.repair.addresses(user.id).get(1).contacts);

        // Delete the first one: the other becomes the default.
        addresses.mAdapter.getView(0, null, addresses.listview).findViewById(R.id.edit_layout).performClick();
        AddAddressDetail delete = RepairRoute.nextForResult(addresses, AddAddressDetail.class, request);
        // The navigation bar's right text starts the delete, and the prompt's right button
        // confirms it.
        delete.navigationbar.getRightTextView().performClick();
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(Launch.waitUntil(delete::isFinishing));
        RepairRoute.returnResult(addresses, request[0], delete);
        assertTrue(Launch.waitUntil(() -> addresses.data.size() == 1));
        assertEquals(1, server.repair.addresses(user.id).size());
        // After the default address is deleted, the one left is marked as default.
        assertTrue(server.repair.addresses(user.id).get(0).isDefault);
    }
}
