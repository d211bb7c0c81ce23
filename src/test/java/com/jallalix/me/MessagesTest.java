/*
 * Runs two message scenarios under Robolectric against a fresh local server: a signed-in user
 * working through the message centre, and a master opening a notice from the master app's message
 * tab. Setup starts the server, looks up the demo user and grants the call and storage permissions
 * that the centre's actions need. Messages are seeded on the server before login, so the lists
 * fetch them when opened. The two private helpers read a message list's titles and tap one of its
 * rows.
 */
package com.jallalix.me;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.fragment.MasterMessageFragment;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.module.message.AddQQGroupActivity;
import com.jallalix.me.module.message.MessageActivity;
import com.jallalix.me.module.message.MessageDetailActivity;
import com.jallalix.me.module.message.MessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (push and platform lists, a message, the service call, the group card) and the master's messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * One server per test; stopServer shuts it down so seeded messages never leak into the other
     * test.
     */
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // CALL_PHONE lets the confirmed call start an activity instead of a permission request;
        // storage lets the group card be written to the public pictures folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The titles of the list's messages, and the list screen. */
    private static List<String> titles(MessageListActivity list) {
        // Adapter items are read in their held order, which is the order the list shows.
        List<String> titles = new ArrayList<>();
        for (MessageInfo info : list.messageListAdapter.getItems()) {
            titles.add(info.getTitle());
        }
        return titles;
    }

    /** Taps the message at position as shown in the list. */
    private static void tap(MessageListActivity list, int position) {
        // Rows are built by hand rather than read from the RecyclerView: a throwaway parent, view
        // type 0, bound to the position, then the item view is clicked.
        FrameLayout parent = new FrameLayout(list);
        RecyclerView.ViewHolder row = list.messageListAdapter.createViewHolder(parent, 0);
        list.messageListAdapter.bindViewHolder((app.adapter3.RecyclerViewHolder) row, position);
        row.itemView.performClick();
    }

    @Test
    public void theUserReadsPushAndPlatformMessagesCallsTheServiceAndSavesTheGroupCard() throws Exception {
        // The two own messages are added in order, so the later one must come first; the third
        // belongs to a new user and must be filtered out.
        server.master.addMessage(user.id, "订单已受理", "您的维修订单已受理。", null);
        server.master.addMessage(user.id, "师傅已接单", "师傅将按预约时间上门服务。", null);
        server.master.addMessage(server.store.addUser("13900000009", "111111", "别人").id, "他人消息", "不属于你", null);

        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.messto).performClick();
        MessageActivity centre = (MessageActivity) MeRoute.next();

        // Push messages: the user's own, newest first; one opens as text.
        centre.message_rl_push_message.performClick();
        MessageListActivity push = (MessageListActivity) MeRoute.next();
        // The list loads asynchronously; a count of exactly 2 also proves the other user's message
        // is excluded.
        assertTrue(Launch.waitUntil(() -> push.messageListAdapter.getItemCount() == 2));
        assertEquals(Arrays.asList("师傅已接单", "订单已受理"), titles(push));
        // Position 0 is the newest message.
        tap(push, 0);
        MessageDetailActivity detail = (MessageDetailActivity) MeRoute.next();
        assertEquals("师傅已接单", detail.message_detail_tv_title.getText().toString());
        assertEquals("师傅将按预约时间上门服务。", detail.message_detail_tv_content.getText().toString());
        // The plain-text section being visible shows the message opened as normal text.
        assertEquals(View.VISIBLE, detail.osll_normal_message.getVisibility());

        // Platform messages: the system notices everyone gets.
        centre.message_rl_plaform_message.performClick();
        // The platform list comes from the server's own notices, not from the messages added
        // above.
        MessageListActivity platform = (MessageListActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> platform.messageListAdapter.getItemCount() == 2));
        assertEquals(Arrays.asList("服务规范更新", "平台公告"), titles(platform));

        // The service line: confirm the number, then the call starts.
        centre.message_rl_push_online_service.performClick();
        // The number in the confirm prompt is the one dialled; confirming with the right button
        // starts the call.
        assertEquals("400-800-1234", MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv));
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        // The call intent is started on the application, so it is read from the application's
        // started list.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:400-800-1234", call.getDataString());

        // The group card is saved to the pictures.
        centre.message_rl_qq.performClick();
        AddQQGroupActivity group = (AddQQGroupActivity) MeRoute.next();
        // The description text begins with a newline.
        assertEquals("\n微信号:example01", group.tv_add_qq_code_desc.getText().toString());
        group.tv_add_qq_code_save.performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The card lands in a folder named after the package inside the public pictures directory;
        // exactly one file must be there.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                group.getPackageName()).listFiles();
        assertEquals(1, saved.length);
    }

    @Test
    public void aMasterOpensASystemMessageFromTheMessageTab() throws Exception {
        // Prepares the master account on the server before logging in through the master app.
        MasterRoute.master(server);
        MasterMainActivity main = MasterRoute.logIn();
        main.indexRbMessage.performClick();
        MasterMessageFragment messages = main.mastermessagefragment;
        // The system-message fragment and its adapter appear only after the tab switch and a load,
        // so all three conditions are polled.
        assertTrue(Launch.waitUntil(() -> messages.systemMessageFragment != null
                && messages.systemMessageFragment.mAdapter != null && messages.systemMessageFragment.mAdapter.getCount() == 2));
        // Row 1 holds the second notice; the click is on its rl_des area, which opens the detail
        // screen.
        View row = messages.systemMessageFragment.mAdapter.getView(1, null, messages.systemMessageFragment.refreshPtrPlvl);
        row.findViewById(R.id.rl_des).performClick();
        MessageDetailActivity detail = (MessageDetailActivity) MeRoute.next();
        assertEquals("平台公告", detail.message_detail_tv_title.getText().toString());
        assertTrue(detail.message_detail_tv_content.getText().toString().startsWith("平台将于本周日凌晨2:00"));
    }
}
