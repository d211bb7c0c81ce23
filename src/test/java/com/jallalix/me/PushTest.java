/*
 * Checks how the app reacts to push messages and notifications, using the JPush PushService entry
 * points the tests call directly and a SpeechSynthesizer that records each text it reads out.
 * Messages carry JSON extras built by extras(); whether one is spoken depends on its speechVoice
 * flag and on the voice switch in settings. A notification is posted, then opened by its returned
 * id, which restarts the launcher screen. Two tests first flip a switch on the settings screen and
 * then send the same money message to show it dropped or kept silent. The main looper is idled
 * after each step so queued work on it has run before assertions.
 */
package com.jallalix.me;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import com.iflytek.cloud.SpeechSynthesizer;
import com.jallalix.me.module.launcher.WelcomeLauActivity;
import com.jallalix.me.module.user.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush messages reach the app's receivers; money arrivals are read out; a tapped notification opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() {
        server = LocalServer.start();
        app = RuntimeEnvironment.getApplication();
        // Push is resumed before each test and again after it, so every test starts with delivery
        // on.
        JPushInterface.resumePush(app);
        // The list of spoken texts is reached through a static call, so it is emptied here to make
        // each test count from zero.
        SpeechSynthesizer.getSpoken().clear();
    }

    @After
    public void tearDown() {
        JPushInterface.resumePush(app);
        server.stop();
    }

    /** Extras of a custom message as the app's server sends them through JPush. */
    private static String extras(boolean speak, String voice) {
        // voice is spliced into the JSON as is, so callers pass text without quotes or
        // backslashes.
        return "{\"extrasparam\":{\"messageType\":1,\"title\":\"到账通知\",\"speechVoice\":" + speak
                + ",\"voiceMsg\":\"" + voice + "\"}}";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void moneyArrivalsAreSpokenAndATappedNotificationRestartsTheApp() throws Exception {
        assertTrue(PushService.message(app, "收款", extras(true, "钱包到账100元")));
        assertTrue(PushService.message(app, "收款", extras(true, "钱包到账250.5元")));
        // Speech may complete off the main thread, so the test waits for both texts before idling
        // and checking their order.
        assertTrue(Launch.waitUntil(() -> SpeechSynthesizer.getSpoken().size() >= 2));
        idle();
        // The two texts are spoken in the order their messages arrived.
        assertEquals(Arrays.asList("钱包到账100元", "钱包到账250.5元"), SpeechSynthesizer.getSpoken());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The returned id is the handle openNotification needs to tap this notification.
        int id = PushService.notification(app, "系统公告", "新版本已发布", "{}");
        idle();
        assertEquals(1, shadowOf(manager).size());
        assertTrue(PushService.openNotification(app, id));
        idle();
        // Tapping removes the notification it opened.
        assertEquals(0, shadowOf(manager).size());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeLauActivity.class.getName(), started.getComponent().getClassName());
        // The launcher screen is started with FLAG_ACTIVITY_CLEAR_TASK, so opening the
        // notification restarts the app's task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Opening a notification adds no speech to the two earlier texts.
        assertEquals(2, SpeechSynthesizer.getSpoken().size());
    }

    @Test
    public void voiceSwitchOffInSettingsKeepsArrivalsSilent() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Toggling the voice switch from its default turns spoken arrivals off; the message itself
        // is still accepted below.
        setting.sb_setting_voice_tip.toggle();
        idle();
        assertTrue(PushService.message(app, "收款", extras(true, "钱包到账100元")));
        idle();
        assertTrue(SpeechSynthesizer.getSpoken().isEmpty());
    }

    @Test
    public void messagesNotMarkedForVoiceOrWithoutExtrasAreNotSpoken() {
        assertTrue(PushService.message(app, "公告", extras(false, "不要朗读")));
        // An empty extras string and extras without extrasparam are still accepted, just never
        // spoken.
        assertTrue(PushService.message(app, "公告", ""));
        assertTrue(PushService.message(app, "公告", "{\"other\":1}"));
        idle();
        assertTrue(SpeechSynthesizer.getSpoken().isEmpty());
    }

    @Test
    public void pushSwitchOffInSettingsDropsMessagesAndNotifications() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With the push switch off, message returns false and notification returns 0 in place of
        // an id.
        setting.sb_setting_message_tip.toggle();
        idle();
        assertFalse(PushService.message(app, "收款", extras(true, "钱包到账100元")));
        assertEquals(0, PushService.notification(app, "系统公告", "新版本已发布", "{}"));
        idle();
        assertTrue(SpeechSynthesizer.getSpoken().isEmpty());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
