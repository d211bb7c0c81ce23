/*
 * Walks the shop verification form, reached through AuthGuard's merchant flow, against
 * LocalServer; the demo user's real-name status is set to passed in the server store before login.
 * The first submission is checked through its validation toasts, the confirm prompt, the result
 * screen, the server's stored record and the session's shopauth flag. Reopening the form through
 * the guard then loads that record into an edit form, where the type cannot change but the name
 * can.
 */
package com.jallalix.me;

import app.auth.dialog.AuthGuard;
import app.cache.UserSession;

import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.ShopAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.AuthRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shop verification, offered by the merchant guard and changed later. */
@RunWith(RobolectricTestRunner.class)
public class ShopAuthTest {
    /**
     * Started per test, so the shop record written by one test is gone for the next.
     */
    private LocalServer server;
    /**
     * The store's own user object; it is changed before login and later used to look up its shop
     * record.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Real-name verification passed before (RealNameAuthTest, ManualRealNameTest).
        user.realAuth = AuthRoutes.PASSED;
        MeRoute.forgetLogin();
        AuthRoute.forgetDatabase();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theShopFormPassesAndLaterKeepsItsType() throws Exception {
        AuthCenterActivity center = AuthRoute.authCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        // The merchant flow asks for the shop first.
        AuthGuard.startAuthFlow(center, 2);
        assertEquals("未提交店铺资料", MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv));
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        ShopAuthActivity shop = (ShopAuthActivity) MeRoute.next();
        assertEquals("认证", shop.shop_auth_tv_submit.getText().toString());

        // The toasts show the validation order: the type is checked first, and a name alone does
        // not get past the address check.
        shop.shop_auth_tv_submit.performClick();
        assertEquals("请选择认证类型", ShadowToast.getTextOfLatestToast());
        // Menu item 1 shows as the merchant type and is stored as authType 1.
        AuthRoute.pickMenu(shop.shop_auth_tv_auth_type, 1);
        assertEquals("商家", shop.shop_auth_tv_auth_type.getText().toString());
        shop.shop_auth_et_name.setText("老张家电维修");
        shop.shop_auth_tv_submit.performClick();
        assertEquals("请选择经营地址", ShadowToast.getTextOfLatestToast());
        // The first area pick is stored as three comma-joined codes, province to district, and the
        // edit form later shows their names run together.
        AuthRoute.pickFirstArea(shop.shop_auth_tv_address);
        shop.shop_auth_et_detail_address.setText("王府井大街8号");
        shop.shop_auth_tv_submit.performClick();
        assertEquals("确定提交店铺认证信息吗?", MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv));
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();

        AuthResultActivity result = (AuthResultActivity) MeRoute.next();
        assertEquals(AuthResultActivity.RESULT_SHOP, result.result_type);
        assertTrue(Launch.visibleTexts(result.getWindow().getDecorView()).contains("恭喜你,店铺认证成功"));
        Map<String, Object> record = server.auth.record(user, AuthRoutes.SHOP);
        assertEquals(AuthRoutes.PASSED, record.get("status"));
        assertEquals(1, record.get("authType"));
        assertEquals("老张家电维修", record.get("shopName"));
        assertEquals("110000,110100,110101", record.get("areaCodes"));
        // The session's user info is updated as well, with shopauth 1 once the shop passes.
        assertEquals(1, UserSession.getInstance().getUserInfo().getAuthMap().getShopauth());

        // Opened again: the record fills the form, the type stays, the name can change.
        AuthGuard.startAuthFlow(center, 3);
        ShopAuthActivity edit = (ShopAuthActivity) MeRoute.next();
        assertEquals("修改", edit.shop_auth_tv_submit.getText().toString());
        // Waits because the record is loaded from the server after the form opens.
        assertTrue(Launch.waitUntil(() -> "老张家电维修".contentEquals(edit.shop_auth_et_name.getText())));
        assertEquals("北京市北京市东城区", edit.shop_auth_tv_address.getText().toString());
        edit.shop_auth_tv_auth_type.performClick();
        assertEquals("认证类型不能修改", ShadowToast.getTextOfLatestToast());
        edit.shop_auth_et_name.setText("老张电器");
        edit.shop_auth_tv_submit.performClick();
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(MeRoute.next() instanceof AuthResultActivity);
        // Resubmitting replaces the stored name, while authType stays 1.
        assertEquals("老张电器", server.auth.record(user, AuthRoutes.SHOP).get("shopName"));
        assertEquals(1, server.auth.record(user, AuthRoutes.SHOP).get("authType"));
    }
}
