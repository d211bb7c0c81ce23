/*
 * Robolectric tests of the delivery-address screens, run against a LocalServer that is started
 * fresh for each test and stopped afterwards. Each test taps and types into the real activities
 * and then checks two things: the rows the screens show and the addresses the server stored for
 * the demo user. The first test is one long chain: the second address becomes the default, the
 * edit works on whichever row is the default, and the delete targets the row left second, so every
 * step depends on the order the step before it produced. The other two tests cover input the add
 * and edit screens refuse, and a drag on the area picker's city wheel.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;

import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.module.mallact.AddressActivity;
import com.jallalix.me.module.mallact.AddressListActivity;
import com.jallalix.me.module.mallact.EditRessActivity;
import com.jallalix.me.module.mallact.ManAddressActivity;
import com.jallalix.me.module.mallact.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.LocalServer;
import server.MallUserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses from the "me" tab: list, add, edit, delete, set default, pick one. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * A new server is made per test in startServer; the tests also read its stores directly to see
     * what the screens actually sent.
     */
    private LocalServer server;
    /**
     * The demo account's record on the server; its id keys every address lookup below.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Runs after the server is up and before any screen opens.
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills the add screen, picks the first area of the picker and saves. */
    private static void add(AddressActivity add, String name, String phone, String detail, boolean isDefault) throws Exception {
        add.persons.setText(name);
        add.tacphone.setText(phone);
        add.detailress.setText(detail);
        add.cb.setChecked(isDefault);
        // The picker is confirmed without moving a wheel, so it yields its first province, city
        // and district; the third test expects that same text after its drag.
        add.selectress.performClick();
        MallUserRoute.confirmAreaPicker();
        assertEquals("北京市北京市东城区", add.textchose.getText().toString());
        // A save only counts once its toast appears, and a successful save closes the add screen,
        // which hands control back to the list.
        assertTrue(MallUserRoute.tapForToast(add.savaress, "添加成功"));
        assertTrue(add.isFinishing());
    }

    /**
     * The text of each row of the list's inner ListView, top to bottom, including the default
     * marker and the edit and delete labels, so whole rows can be compared.
     */
    private List<String> rows(AddressListActivity list) {
        return MallUserRoute.rows(list.listview.getListview());
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultDeletedAndPicked() throws Exception {
        ActivityController<AddressListActivity> controller = MallUserRoute.openFromMe(R.id.resmine, AddressListActivity.class);
        AddressListActivity list = controller.get();
        // The first load (it starts 200 ms after the screen) has come and gone: a refresh asked for
        // while one closes is dropped.
        BankCardRoute.settle(list.listview);
        // The demo user starts with no addresses, so the first load leaves the list empty.
        assertEquals(0, list.listData.size());

        // Two addresses through the add screen; the second is asked to be the default.
        list.add.performClick();
        // SecurityRoute.next() takes the activity that list.add started, which is the add screen;
        // it is filled and saved before the second one is opened.
        add((AddressActivity) SecurityRoute.next(), "张三", "13812345678", "长安街1号", false);
        list.add.performClick();
        add((AddressActivity) SecurityRoute.next(), "李四", "18600001111", "王府井2号", true);
        BankCardRoute.settle(list.listview);
        // Pausing and resuming makes the list load again, so it can pick up what the two add
        // screens saved.
        controller.pause().resume();
        assertTrue(Launch.waitUntil(() -> list.listData.size() == 2));
        // The default row comes first even though it was added second; the default row carries
        // "[默认地址]" and every other row carries "[设为默认地址]".
        assertEquals(Arrays.asList("李四 18600001111 北京市北京市东城区王府井2号 [默认地址] 编辑 删除",
                "张三 13812345678 北京市北京市东城区长安街1号 [设为默认地址] 编辑 删除"), rows(list));

        // Zhang San becomes the default.
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(list.listview)));
        // Clears the earlier "添加成功" toasts so that only the toast caused by this checkbox can
        // satisfy the next check.
        ShadowToast.reset();
        ((CheckBox) MallUserRoute.rowView(list.listview.getListview(), 1, R.id.setdefault)).setChecked(true);
        // Checking the box in row 1 (Zhang San's) is the only step that sends the request; no save
        // button is involved.
        assertTrue(MallUserRoute.toast("设置成功"));
        // The new default moves to row 0, so the row order flips: later steps rely on Zhang San
        // being row 0 and Li Si row 1.
        assertTrue(Launch.waitUntil(() -> rows(list).get(0).startsWith("张三") && rows(list).get(0).contains("[默认地址]")));
        MallUserRoutes.Address zhang = server.mallUser.defaultAddress(user.id);
        assertEquals("张三", zhang.receiverName);

        // Editing Zhang San's address: the screen shows the stored one, then saves the changes.
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(list.listview)));
        // Row 0 is Zhang San's after the switch; its edit_layout opens the edit screen.
        MallUserRoute.rowView(list.listview.getListview(), 0, R.id.edit_layout).performClick();
        EditRessActivity edit = (EditRessActivity) SecurityRoute.next();
        // The edit screen fills its fields from the server after it opens, so the name field is
        // waited for before it is overwritten.
        assertTrue(Launch.waitUntil(() -> "张三".equals(edit.acept.getText().toString())));
        assertEquals("北京市北京市东城区", edit.resschose.getText().toString());
        edit.acept.setText("张三丰");
        edit.tailress.setText("长安街9号");
        edit.aceptphone.setText("19912345678");
        assertTrue(MallUserRoute.tapForToast(edit.editsava, "保存成功"));
        assertTrue(edit.isFinishing());
        assertEquals("长安街9号", server.mallUser.address(zhang.id).addressDetail);
        assertEquals("19912345678", server.mallUser.address(zhang.id).mobileNo);
        // The record keeps its default flag through the edit, so looking up the default now
        // returns the renamed receiver.
        assertEquals("张三丰", server.mallUser.defaultAddress(user.id).receiverName);

        // Deleting Li Si's.
        controller.pause().resume();
        // After the reload the default is still first, now shown under the edited name.
        assertTrue(Launch.waitUntil(() -> rows(list).size() == 2 && rows(list).get(0).startsWith("张三丰 ")));
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(list.listview)));
        // Row 1 is Li Si's because Zhang San moved to the top; the delete is confirmed by the
        // "删除成功" toast.
        assertTrue(MallUserRoute.tapForToast(MallUserRoute.rowView(list.listview.getListview(), 1, R.id.delete_Layout), "删除成功"));
        assertTrue(Launch.waitUntil(() -> rows(list).size() == 1));
        assertEquals(1, server.mallUser.addresses(user.id).size());

        // The checkout's picker lists what is left and hands back the tapped address.
        server.mallUser.addAddress(user.id, "王五", "13900002222", "310000", "310100", "310101", "南京东路3号", false);
        // Added straight on the server with the default flag off, so it sorts below the remaining
        // default address in the picker.
        ManAddressActivity pick = MallUserRoute.started(ManAddressActivity.class, new Intent(list, ManAddressActivity.class)).get();
        assertTrue(Launch.waitUntil(() -> pick.listData.size() == 2));
        // Row 1 is the address added on the server: the default sits above it, and the row shows
        // the area codes as names.
        assertEquals("王五 13900002222 上海市上海市黄浦区南京东路3号", MallUserRoute.rows(pick.listview.getListview()).get(1));
        WalletRoute.row(pick.listview.getListview(), 1).performClick();
        // Tapping a row closes the picker and hands the address back as a UserRessDatas under the
        // "datas" extra.
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("王五", ((UserRessDatas) result.getSerializableExtra("datas")).getReceiverName());
    }

    @Test
    public void aWrongPhoneNoAreaOrAnEmptyNameIsRefusedOnTheScreen() throws Exception {
        // This test logs in itself and starts the add screen directly, without going through the
        // list.
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        AddressActivity add = (AddressActivity) MallUserRoute.started(AddressActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddressActivity.class)).get();
        add.persons.setText("张三");
        // A number starting with 12 is refused first, with the suretele message.
        add.tacphone.setText("12345678901");
        add.detailress.setText("长安街1号");
        add.savaress.performClick();
        assertEquals(add.getString(R.string.suretele), ShadowToast.getTextOfLatestToast());
        // A 17x number passes; the missing area is what stops it.
        add.tacphone.setText("17012345678");
        add.savaress.performClick();
        // No area was picked, so the chosedp message appears and the screen stays open; nothing
        // reaches the server.
        assertEquals(add.getString(R.string.chosedp), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(server.mallUser.addresses(user.id).isEmpty());

        // The edit screen refuses an empty name before anything is sent.
        MallUserRoutes.Address a = server.mallUser.addAddress(user.id, "张三", "13812345678", "110000", "110100", "110101", "长安街1号", true);
        // The edit screen is given only the id and the default flag; the name it shows below has
        // to come from the server.
        UserRessDatas bean = new UserRessDatas();
        bean.setAddressId(a.id);
        bean.setIsDefault(1);
        Intent intent = new Intent(add, EditRessActivity.class).putExtra("dataBean", bean);
        EditRessActivity edit = MallUserRoute.started(EditRessActivity.class, intent).get();
        assertTrue(Launch.waitUntil(() -> "张三".equals(edit.acept.getText().toString())));
        edit.acept.setText("");
        // An empty name gives the pers toast, and the stored name is left unchanged.
        assertTrue(MallUserRoute.tapForToast(edit.editsava, edit.getString(R.string.pers)));
        assertFalse(edit.isFinishing());
        assertEquals("张三", server.mallUser.address(a.id).receiverName);
    }

    @Test
    public void aCityPickedBeforeTheProvinceIsOneOfThatProvince() throws Exception {
        // The add screen is reached through the list so that the picker it opens is the one the
        // app uses.
        AddressListActivity list = MallUserRoute.openFromMe(R.id.resmine, AddressListActivity.class).get();
        list.add.performClick();
        AddressActivity add = (AddressActivity) SecurityRoute.next();
        add.persons.setText("张三");
        add.tacphone.setText("13812345678");
        add.detailress.setText("长安街1号");
        add.selectress.performClick();
        // Waits until the picker dialog shows and its ok button exists, so the wheels inside it
        // can be found.
        assertTrue(Launch.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null));
        Dialog picker = ShadowDialog.getLatestDialog();

        // With 北京市 on the province wheel, the city wheel is dragged up one row (its next city, if any).
        WheelView city = (WheelView) picker.findViewById(R.id.wheel_c);
        // All three events share the down time t. The move and the lift are both one itemHeight
        // above the press, which drags the wheel up by exactly one row.
        long t = SystemClock.uptimeMillis();
        city.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        city.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 100 - city.itemHeight, 0));
        city.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 100 - city.itemHeight, 0));
        // The wheel's task is waited out before ok is pressed, so the wheel's scroll has finished.
        assertTrue(Launch.waitUntil(() -> city.task == null));
        picker.findViewById(R.id.ok).performClick();

        // The city came from the province on the province wheel, so the confirmed text is still
        // the first area's.
        assertEquals("北京市北京市东城区", add.textchose.getText().toString());
        assertTrue(MallUserRoute.tapForToast(add.savaress, "添加成功"));
        MallUserRoutes.Address saved = server.mallUser.addresses(user.id).get(0);
        // The ids saved with the address are the three codes of that same area.
        assertEquals(Arrays.asList("110000", "110100", "110101"), Arrays.asList(saved.provinceId, saved.cityId, saved.areaId));
    }
}
