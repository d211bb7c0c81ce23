/*
 * Walks a repair master through two paid repair orders: the waiting list, one order's detail,
 * accepting it, its map and route guidance, confirming the charge with a photo, and refusing the
 * other order. Each test starts a local server with the master user from MasterRoute, grants
 * location, camera, storage and phone-state permissions, and stops the server afterwards. Order
 * state is checked on the server's own RepairOrder objects. Their status reads 3 after accepting,
 * 4 after confirming, and 2 for a refused order that no other master takes. Two short tests cover
 * refusing when the reason list fails to load and refusing an order that is already accepted.
 */
package com.jallalix.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.navi.ui.RouteGuideController;

import com.jallalix.anew.activity.Addremark;
import com.jallalix.anew.activity.FixpicActivity;
import com.jallalix.anew.activity.MasterAffirmOrder;
import com.jallalix.anew.activity.MasterLocation;
import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.activity.MasterOrder;
import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.activity.gps.GpsGuideActivity;
import com.jallalix.anew.activity.rejectOrder;
import com.jallalix.anew.fragment.MasterOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.LocalServer;
import server.RepairMasterRoutes;
import server.RepairRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The master's orders, on repair orders users booked: the list, an order's detail,
 * accepting, the map and navigating there, confirming the charge with a photo, and refusing.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterOrderTest {
    private LocalServer server;
    /**
     * The master created by MasterRoute.master; acceptance and refusal are checked against its id.
     */
    private LocalServer.User master;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        master = MasterRoute.master(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Grants the permissions as PackageManager.checkPermission reports them (MasterLocation asks
     * it): requested by the package (the manifest does not declare them yet) and granted.
     */
    private static void grantToPackage(String... permissions) {
        // Edits the package info that Robolectric keeps for the app, which is what
        // PackageManager.checkPermission reads.
        android.content.pm.PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // requestedPermissions can be null, in which case the list starts empty.
        List<String> requested = new ArrayList<>(info.requestedPermissions == null
                ? Collections.<String>emptyList() : Arrays.asList(info.requestedPermissions));
        for (String permission : permissions) {
            // Skipping permissions already listed keeps each one in the array only once.
            if (!requested.contains(permission)) {
                requested.add(permission);
            }
        }
        info.requestedPermissions = requested.toArray(new String[0]);
        // The flags array must match requestedPermissions index for index, so it is rebuilt at the
        // new size with every entry marked granted.
        info.requestedPermissionsFlags = new int[requested.size()];
        Arrays.fill(info.requestedPermissionsFlags, android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED);
    }

    /** Opens the order of the row that shows it in the list. */
    private static MasterOrderDetail open(MasterOrderFragment list, String orderId) throws Exception {
        // The index in alldata is the row's position in the adapter. Clicking that row's view
        // opens the detail as the next activity; an id with no row fails the test.
        for (int i = 0; i < list.alldata.size(); i++) {
            if (orderId.equals(list.alldata.get(i).getOrderId())) {
                list.adapter.getView(i, null, list.listview).performClick();
                return (MasterOrderDetail) MeRoute.next();
            }
        }
        throw new AssertionError("no row of " + orderId);
    }

    @Test
    public void theMasterAcceptsAndConfirmsOneOrderAndRefusesTheOther() throws Exception {
        // Both orders are paid and booked in the master's city; the list shows the pipe order
        // first.
        RepairRoutes.RepairOrder aircon = MasterRoute.paidOrder(server, 1011, "空调不制冷", MasterRoute.CITY, "2026-12-20T14:00:00");
        RepairRoutes.RepairOrder pipe = MasterRoute.paidOrder(server, 1031, "水管漏水", MasterRoute.CITY, "2026-12-21T09:30:00");

        MasterMainActivity main = MasterRoute.logIn();
        main.indexRbMy.performClick();
        assertTrue(Launch.waitUntil(() -> main.mastermyfragment != null && main.mastermyfragment.myOrder != null));
        main.mastermyfragment.myOrder.performClick();
        MasterOrder orders = (MasterOrder) MeRoute.next();
        MasterOrderFragment waiting = orders.fragments.get(0);
        // Both orders reach the waiting tab, which is the first of the fragments.
        assertTrue(Launch.waitUntil(() -> waiting.alldata.size() == 2));
        assertTrue(MasterRoute.rows(waiting.listview).get(0),
                MasterRoute.rows(waiting.listview).get(0).startsWith(pipe.orderId + " 待受理"));
        assertTrue(MasterRoute.rows(waiting.listview).get(1).contains("空调不制冷"));

        // The detail of the air conditioner order; the master accepts it.
        MasterOrderDetail detail = open(waiting, aircon.orderId);
        // The description joins the fault text and the order id with a dash.
        assertTrue(Launch.waitUntil(() -> ("空调不制冷-" + aircon.orderId).equals(detail.orderdes.getText().toString())));
        assertEquals("待受理", detail.orderState.getText().toString());
        assertEquals("王女士 " + LocalServer.DEMO_PHONE, detail.name.getText().toString());
        detail.addOrder.performClick();
        assertEquals("确认接单吗？", MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv));
        // The right button confirms acceptance. The order's status then becomes 3, and a success
        // prompt stays open until its centre button is tapped.
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(Launch.waitUntil(() -> aircon.status == 3 && "接单成功".equals(ShadowToast.getTextOfLatestToast())));
        MeRoute.prompt().findViewById(R.id.dialog_center_tv).performClick();
        assertTrue(Launch.waitUntil(() -> "待维修".equals(detail.orderState.getText().toString())));
        // Once the order is accepted, the accept bar hides and the confirm bar shows.
        assertEquals(View.GONE, detail.jjiedan.getVisibility());
        assertEquals(View.VISIBLE, detail.llAffirm.getVisibility());

        // The service address on the map; navigating there plans the route and opens guidance.
        detail.reLocation.performClick();
        MasterLocation map = (MasterLocation) MeRoute.next();
        assertEquals(aircon.repairAddress, map.tvaddress.getText().toString());
        // External storage reported as mounted, plus both permissions granted to the package, let
        // the navigation tap plan a route and start GpsGuideActivity.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        grantToPackage(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        map.butNavi.performClick();
        ActivityController<GpsGuideActivity> guide = MallUserRoute.started(GpsGuideActivity.class);
        assertEquals("导航:算路成功准备进入导航", ShadowToast.getTextOfLatestToast());
        assertFalse(guide.get().isFinishing());
        assertTrue(RouteGuideController.getInstance().dialog.isShowing());
        // The guidance screen is taken through pause, stop and destroy before the test goes on.
        guide.pause().stop().destroy();

        // Confirming the charge: labour, materials, a remark and a photo.
        detail.affirmOrder.performClick();
        MasterAffirmOrder affirm = (MasterAffirmOrder) MeRoute.next();
        ShadowActivity shadow = shadowOf((Activity) affirm);
        // Labour 100 and materials 20; without a remark, the submit only toasts.
        affirm.editview.setText("100");
        affirm.materialcost.setText("20");
        affirm.btnAppointment.performClick();
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());
        affirm.addMessage.performClick();
        ShadowActivity.IntentForResult remarkStart = shadow.getNextStartedActivityForResult();
        Addremark remark = Robolectric.buildActivity(Addremark.class, remarkStart.intent).setup().get();
        remark.feedBackCeet.setText("更换电容一个");
        remark.feedBackTvSubmit.performClick();
        // Hands the remark screen's result code and intent back to the confirm form as its
        // activity result.
        shadow.receiveResult(remarkStart.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        affirm.addgridview.performItemClick(null, 0, 0);
        affirm.dialog.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        File picked = AuthRoute.pictureFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/capacitor.jpg"), Color.GREEN);
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        affirm.btnAppointment.performClick();
        // Confirming sets status 4 and closes the form; actualAmount is 100 + 20 = 120.
        assertTrue(Launch.waitUntil(() -> aircon.status == 4 && affirm.isFinishing()));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(120, aircon.actualAmount, 0.001);
        assertEquals("更换电容一个", aircon.personRemark);
        // personImage is a full URL; cutting off the server's base URL gives the stored photo's
        // key.
        assertNotNull(server.repairMaster.photo(aircon.personImage.substring(server.url.length())));

        // Back on the detail: the balance is due; the master's photo opens.
        detail.getData();
        assertTrue(Launch.waitUntil(() -> "支付尾款".equals(detail.orderState.getText().toString())));
        // The amount shows as the double 120.0.
        assertEquals("120.0", detail.masterMoney.getText().toString());
        detail.masterImg.performClick();
        FixpicActivity photos = (FixpicActivity) MeRoute.next();
        // The single photo from confirming gives a single image view.
        assertEquals(1, photos.llImageview.getChildCount());

        // Refusing the pipe order: a reason must be chosen and written.
        MasterOrderDetail other = open(waiting, pipe.orderId);
        other.reject.performClick();
        // The refuse screen is started for result from the detail and built from that intent.
        ShadowActivity.IntentForResult refuseStart = shadowOf((Activity) other).getNextStartedActivityForResult();
        rejectOrder refuse = Robolectric.buildActivity(rejectOrder.class, refuseStart.intent).setup().get();
        // The server's reason list has four entries.
        assertTrue(Launch.waitUntil(() -> refuse.texts != null && refuse.texts.size() == 4));
        refuse.btnAppointment.performClick();
        assertEquals("请选择拒单理由", ShadowToast.getTextOfLatestToast());
        // Position 1 is chosen, but a chosen reason alone is not enough: a written reason is also
        // required.
        refuse.lv.performItemClick(null, 1, 1);
        refuse.btnAppointment.performClick();
        assertEquals("请填写拒单理由", ShadowToast.getTextOfLatestToast());
        refuse.editView.setText("今天已排满");
        refuse.btnAppointment.performClick();
        assertTrue(Launch.waitUntil(refuse::isFinishing));
        assertEquals("拒单成功", ShadowToast.getTextOfLatestToast());
        RepairMasterRoutes.Refusal refusal = server.repairMaster.refusals().get(0);
        assertEquals(pipe.orderId, refusal.orderId);
        // The stored remark joins the chosen reason and the typed text with four dashes.
        assertEquals("距离太远----今天已排满", refusal.remark);
        // No other master serves the order: it waits in the order square.
        assertEquals(0, pipe.repairPersonnelId);
        // With no master on it, the pipe order is back to status 2 with master id 0.
        assertEquals(2, pipe.status);

        // The lists now: nothing waits, the accepted order is in hand.
        waiting.getData(false);
        orders.fragments.get(1).getData(false);
        assertTrue(Launch.waitUntil(() -> orders.fragments.get(1).alldata.size() == 1));
        assertEquals(aircon.orderId, orders.fragments.get(1).alldata.get(0).getOrderId());
        assertTrue(Launch.waitUntil(() -> waiting.alldata.size() == 1 && waiting.alldata.get(0).getOrderId() == null));
    }

    @Test
    public void confirmingWithoutTheReasonListAsksForAReason() throws Exception {
        RepairRoutes.RepairOrder order = MasterRoute.paidOrder(server, 1011, "空调不制冷", MasterRoute.CITY, "2026-12-20T14:00:00");
        // The server fails the reason list.
        server.route("api/RepairPerson/SubRefuseOrderText", p -> LocalServer.shop(LocalServer.FAIL, "系统繁忙", null, 0));
        MasterRoute.logIn();
        rejectOrder refuse = Robolectric.buildActivity(rejectOrder.class,
                new Intent(RuntimeEnvironment.getApplication(), rejectOrder.class).putExtra("id", order.orderId)).setup().get();
        refuse.btnAppointment.performClick();
        assertEquals("请选择拒单理由", ShadowToast.getTextOfLatestToast());
        // The screen stays open and no refusal is stored.
        assertFalse(refuse.isFinishing());
        assertTrue(server.repairMaster.refusals().isEmpty());
    }

    @Test
    public void anOrderAlreadyTakenCannotBeRefused() throws Exception {
        RepairRoutes.RepairOrder order = MasterRoute.paidOrder(server, 1011, "空调不制冷", MasterRoute.CITY, "2026-12-20T14:00:00");
        // The order is already accepted by this master, with status 3.
        order.repairPersonnelId = master.id;
        order.status = 3;
        MasterRoute.logIn();
        rejectOrder refuse = Robolectric.buildActivity(rejectOrder.class,
                new Intent(RuntimeEnvironment.getApplication(), rejectOrder.class).putExtra("id", order.orderId)).setup().get();
        assertTrue(Launch.waitUntil(() -> refuse.texts != null && refuse.texts.size() == 4));
        refuse.lv.performItemClick(null, 0, 0);
        refuse.editView.setText("临时有事");
        refuse.btnAppointment.performClick();
        // The server refuses with a toast that accepted orders cannot be refused, and the order
        // keeps its master.
        assertTrue(Launch.waitUntil(() -> "已接单的订单不能拒单".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(master.id, order.repairPersonnelId);
        assertTrue(server.repairMaster.refusals().isEmpty());
    }
}
