/*
 * Drives the settings screen under Robolectric against a LocalServer that is started fresh for
 * each test. Each test reaches the screen by logging in as the demo user on the me tab and tapping
 * the settings icon. One test toggles the push and arrival-voice switches and checks that JPush
 * and the stored voice flag follow them, that the JPushReceiver reads a money-arrived message
 * aloud only while the flag is on, and that a newly built screen reads the saved state back. The
 * other tests publish releases on the server to check the version prompt and its download intent,
 * and confirm the log-out dialog before the stored login is cleared.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechSynthesizer;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.module.user.SettingActivity;
import com.jallalix.me.receiver.JPushReceiver;
import com.jallalix.me.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import server.SettingsRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Created in startServer and stopped in stopServer, so releases published by one test never
     * reach another.
     */
    private LocalServer server;

    /**
     * Clock rule shared with the other screen tests through BankCardRoute.
     */
    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // Runs after the server starts, so that each test begins from the same login state;
        // openSettings then logs in itself.
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Logs in as the demo user, which lands on the index screen's me tab, then taps the settings
     * icon and casts the next started activity; the cast fails if anything other than
     * SettingActivity was started.
     */
    private SettingActivity openSettings() throws Exception {
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.iv_user_center_setting).performClick();
        return (SettingActivity) MeRoute.next();
    }

    @Test
    public void switchesTurnPushAndArrivalVoiceOffAndStayOff() throws Exception {
        SettingActivity setting = openSettings();
        assertTrue(setting.sb_setting_message_tip.isChecked());
        assertTrue(setting.sb_setting_voice_tip.isChecked());

        // A tap on a switch toggles it (the switch takes no click listener).
        setting.sb_setting_message_tip.toggle();
        setting.sb_setting_voice_tip.toggle();
        // Waits instead of asserting at once, because both effects may settle after the toggle.
        // The default true passed to getBoolean makes a missing key count as on, so only a stored
        // false passes.
        assertTrue(Launch.waitUntil(() -> JPushInterface.isPushStopped(RuntimeEnvironment.getApplication())
                && !SPUtil.getBoolean(false, AppConfig.spArriveMoneyVoiceSwitchKey(), true)));
        // With the voice off, a money-arrived push is not read out.
        SpeechSynthesizer.getSpoken().clear();
        // The receiver is called directly with a custom-message intent. Idling the main looper
        // runs any work it posted before the spoken list is checked.
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), moneyArrived("到账100元"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpeechSynthesizer.getSpoken().isEmpty());

        // A second SettingActivity is built from scratch, so its switches can only show off if
        // that state was stored.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.sb_setting_message_tip.isChecked());
        assertFalse(again.sb_setting_voice_tip.isChecked());
        again.sb_setting_message_tip.toggle();
        again.sb_setting_voice_tip.toggle();
        // Here the default is false, so only a stored true passes; this mirrors the first wait.
        assertTrue(Launch.waitUntil(() -> !JPushInterface.isPushStopped(RuntimeEnvironment.getApplication())
                && SPUtil.getBoolean(false, AppConfig.spArriveMoneyVoiceSwitchKey(), false)));
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), moneyArrived("到账200元"));
        // The voiceMsg text from the payload is what gets spoken, and it is matched exactly.
        assertTrue(Launch.waitUntil(() -> SpeechSynthesizer.getSpoken().contains("到账200元")));
    }

    /** A JPush custom message that asks for the arrival to be spoken. */
    private static Intent moneyArrived(String voice) {
        // The payload is a JSON string under EXTRA_EXTRA, with speechVoice true and voiceMsg
        // holding the text. The text is concatenated without escaping, so it must not contain a
        // quote or a backslash.
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"extrasparam\":{\"speechVoice\":true,\"voiceMsg\":\"" + voice + "\"}}");
    }

    @Test
    public void versionCheckSaysUpToDateThenOffersAPublishedRelease() throws Exception {
        SettingActivity setting = openSettings();
        // The label shows the installed version name 1.0, which the first published release
        // matches.
        assertEquals("1.0", setting.setting_tv_version_name.getText().toString());
        // The release of the installed version is no update.
        server.settings.publish(new SettingsRoutes.Release(SettingsRoutes.PLATFORM_ANDROID, 1, "1.0",
                server.url + "download/app-1.0.apk", "首个版本", false));
        // With a release of code 1 and name 1.0 on the server, the check shows the up-to-date text
        // in the loading view instead of opening a prompt.
        setting.setting_ll_app_update.performClick();
        assertTrue(Launch.waitUntil(() -> "已经是最新版本".contentEquals(setting.loading.loadingText.getText())));

        // A release with code 99 and name 9.9 is newer, so the same click now opens a prompt with
        // the name in its title and the release notes as its content.
        server.settings.publish(new SettingsRoutes.Release(SettingsRoutes.PLATFORM_ANDROID, 99, "9.9",
                server.url + "download/app-9.9.apk", "修复了已知问题", false));
        setting.setting_ll_app_update.performClick();
        Dialog prompt = MeRoute.prompt();
        assertEquals("发现新版本 9.9", MeRoute.text(prompt, R.id.dialog_title));
        assertEquals("修复了已知问题", MeRoute.text(prompt, R.id.dialog_content_tv));
        // The right button accepts the update; the download is an ACTION_VIEW of the release URL,
        // read back as the application's next started activity.
        prompt.findViewById(R.id.dialog_right_tv).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url + "download/app-9.9.apk", download.getDataString());
    }

    @Test
    public void logOutAsksFirstThenForgetsTheLoginAndShowsTheLoginScreen() throws Exception {
        SettingActivity setting = openSettings();
        setting.setting_tv_exit_login.performClick();
        Dialog confirm = MeRoute.prompt();
        // The left button cancels: the dialog closes and the login info is still held.
        confirm.findViewById(R.id.dialog_left_tv).performClick();
        assertFalse(confirm.isShowing());
        assertNotNull(App.getInstance().peekLoginInfo());

        setting.setting_tv_exit_login.performClick();
        // The right button confirms: the login screen starts, settings finishes, and both the
        // in-memory login and the stored login string become empty.
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        assertSame(LoginActivity.class, MeRoute.next().getClass());
        assertTrue(setting.isFinishing());
        assertNull(App.getInstance().peekLoginInfo());
        assertEquals("", SPUtil.getString(false, AppConfig.spUserLoginInfoKey(), ""));
    }
}
