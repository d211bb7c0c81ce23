package com.jallalix.me;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginAccountInfo;
import com.jallalix.me.module.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.LoginAccountRepository;
import app.cache.UserSession;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password, the landing screen, the saved-account list. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        forgetLogin();
        LoginAccountRepository accounts = new LoginAccountRepository();
        for (LoginAccountInfo account : accounts.findAll()) {
            accounts.deleteById(account.getId());
        }
    }

    @After
    public void stopServer() {
        server.stop();
        forgetLogin();
    }

    /**
     * The app caches the stored login and user details in statics, which outlive a test's
     * application (and its preferences): drop them, so no test starts logged in as another left it.
     */
    static void forgetLogin() {
        App.loginInfo = null;
        UserSession.userInfo = null;
    }

    /** Types phone and password into the login form, taps 登录 and follows the screens it opens. */
    static Activity logIn(LoginActivity login, String phone, String password) throws Exception {
        login.login_et_phone.setText(phone);
        login.login_et_password.setText(password);
        login.login_tv_login.performClick();
        return Launch.follow(login);
    }

    static LoginActivity loginScreen() throws Exception {
        return (LoginActivity) Launch.follow(Launch.startLauncher());
    }

    @Test
    public void usersLandOnTheHomeScreenAndAreOfferedOnTheSavedAccountList() throws Exception {
        server.store.addUser("13900000002", "abcdef", "审核中的师傅").masterStatus = 1;

        Activity home = logIn(loginScreen(), LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        assertTrue(String.valueOf(home), home instanceof IndexActivity);
        assertEquals(LocalServer.DEMO_PHONE, App.getInstance().peekLoginInfo().getPhone());
        assertEquals(server.store.userByPhone(LocalServer.DEMO_PHONE).token, App.getInstance().peekLoginInfo().getToken());

        // Log out (as SettingActivity does) and log in with a master whose application is in review.
        App.getInstance().setLoginInfo(null);
        LoginActivity login = (LoginActivity) Launch.follow(home);
        home = logIn(login, "13900000002", "abcdef");
        assertTrue(String.valueOf(home), home instanceof IndexActivity);
        assertEquals("13900000002", App.getInstance().peekLoginInfo().getPhone());

        // The next login screen offers both accounts, the latest first; a row fills the phone field.
        App.getInstance().setLoginInfo(null);
        login = (LoginActivity) Launch.follow(home);
        assertEquals(View.VISIBLE, login.login_iv_more_account.getVisibility());
        login.login_iv_more_account.performClick();
        ListView list = login.login_account_lv;
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((LoginAccountInfo) list.getAdapter().getItem(i)).getAccount());
        }
        assertEquals(Arrays.asList("13900000002", LocalServer.DEMO_PHONE), shown);
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.tv_login_account).performClick();
        assertEquals(LocalServer.DEMO_PHONE, login.login_et_phone.getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        // The row's delete icon forgets that account.
        login.login_iv_more_account.performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_login_account_delete).performClick();
        assertEquals(1, new LoginAccountRepository().count());
        assertEquals(LocalServer.DEMO_PHONE, new LoginAccountRepository().findAll().get(0).getAccount());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = loginScreen();
        login.login_et_phone.setText(LocalServer.DEMO_PHONE);
        login.login_et_password.setText("999999");
        login.login_tv_login.performClick();
        // The loading dialog turns into the server's refusal (and closes two seconds later).
        assertTrue(Launch.waitUntil(() -> login.loading.dialog.isShowing()
                && "密码错误".equals(login.loading.loadingText.getText().toString())));
        assertSame(login, Launch.follow(login));
        assertFalse(login.loading.dialog.isShowing());
        assertNull(App.getInstance().peekLoginInfo());
        assertNull(server.store.userByPhone(LocalServer.DEMO_PHONE).token);
    }

    @Test
    public void aShortPhoneOrPasswordIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = loginScreen();
        assertSame(login, logIn(login, "1380000000", LocalServer.DEMO_PASSWORD));
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        assertSame(login, logIn(login, LocalServer.DEMO_PHONE, "12345"));
        assertEquals("密码至少包含6个字符", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.store.userByPhone(LocalServer.DEMO_PHONE).token);
    }

    @Test
    public void theLoginScreenOpenedWithoutGuidePagesOnAFirstLaunchShowsTheForm() throws Exception {
        // The first-launch flag is still unset and no adv_url extra is given (as when another
        // screen sends the user to log in): the guide is skipped and the form shows.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertSame(login, Launch.follow(login));
        assertEquals(View.VISIBLE, login.ll_login_content.getVisibility());
        assertEquals(View.GONE, login.rl_guide_content.getVisibility());
    }
}
