/*
 * Drives the message screens end to end against the test backend. Each test sets up users or
 * applications through direct posts, logs in through stored preferences, builds screens with
 * Robolectric and waits on the main looper for network results. The server's recorded parameters
 * and state then confirm what the app sent.
 */
package com.example.gaowen38.ui.activity.IMConversarion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.ui.fragment.MessageChatFragment;
import com.example.gaowen38.view.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/** Messages and friends, the IM unread dot, and the community join requests among the system notices. */
public class MessageJobsTest extends BackendTest {

    @Test
    public void messagesFromActivitiesTabChatWithFriendAndUnreadDot() throws IOException {
        // The friend's name ends with the last four digits of their 11-digit phone, so names
        // differ between runs.
        String phone = newUser(null), friend = newUser(null), fid = userId(friend), name = "阿泽" + friend.substring(7);
        post("userInformation/update", "token", token(friend), "nickName", name, "userIconUrl", server.url() + "/media/avatar.png");
        // Following the friend is the new user's only relation, and the friend tab later expects
        // exactly one row.
        post("insertUserFollow", "token", token(phone), "followedUser", fid);
        loginAs(phone);
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        View dot = main.get().findViewById(R.id.home_toolbar_vtwo_home_new_revision_yuan_message);
        click(main.get().findViewById(R.id.home_toolbar_vtwo_home_new_revision_message));
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MassegeActivity.class.getName(), open.getComponent().getClassName());
        // Main is paused and stopped, as it would be when another screen opens, and is restarted
        // later to check its dot.
        main.pause().stop();

        ActivityController<MassegeActivity> msg = Robolectric.buildActivity(MassegeActivity.class, open).setup();
        TabLayout tabs = msg.get().findViewById(R.id.message_and_friend_tab);
        assertEquals("消息", tabs.getTabAt(0).getText().toString());
        Fragment chats = msg.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageChatFragment).findFirst().get();
        assertNotNull(chats.getChildFragmentManager().findFragmentByTag("ConversationListFragment"));
        // Rong's user cache starts without the friend and fills only after the app fetches the
        // profile. The last otherTotal request must carry that friend's id.
        assertEquals(null, RongIM.getInstance().getUserInfo(fid));
        await(() -> RongIM.getInstance().getUserInfo(fid) != null);
        assertEquals(name, RongIM.getInstance().getUserInfo(fid).getName());
        assertEquals(fid, server.params("otherTotal").get(server.params("otherTotal").size() - 1).get("userId"));

        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) msg.get().findViewById(R.id.message_and_friend_viewpager)).getCurrentItem());
        RecyclerView friends = msg.get().findViewById(R.id.rl_fragment_friend_recycler);
        await(() -> friends.getChildCount() == 1);
        assertEquals(name, ((TextView) friends.getChildAt(0).findViewById(R.id.guanzhu_nikename)).getText().toString());
        click(friends.getChildAt(0));
        Uri chat = shadowOf(msg.get()).getNextStartedActivity().getData();
        // Clicking a friend opens a private Rong conversation addressed by id, with the nickname
        // as its title. The URI is decoded so the Chinese title compares as text.
        assertEquals("rong://com.example.gaowen38/conversation/private?targetId=" + fid + "&title=" + name, Uri.decode(chat.toString()));

        msg.pause().stop();
        main.restart().resume();
        // The dot is hidden on return, and a received message whose receive call returns true must
        // light it.
        assertEquals(View.GONE, dot.getVisibility());
        assertTrue(RongIM.receive(new Message(), 0));
        await(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void captainApprovesJoinRequestFromSystemNotices() throws IOException {
        String applicant = newUser(null);
        post("insertCommunityAndCommunityRole", "token", token(applicant), "communityId", "2", "applyBase", "想学拍照");
        String uid = userId(applicant);
        loginAs("13800000002");
        Intent fromIm = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.example.gaowen38/subconversationlist?type=system"));
        // Both checks go through the package manager, so they test the manifest: the system-notice
        // URI opens the dynamic sub-list screen, and Rong's arrival broadcast reaches
        // SealNotificationReceiver.
        assertEquals(SubConversationListDynamicActivtiy.class.getName(), context().getPackageManager().resolveActivity(fromIm, 0).activityInfo.name);
        Intent push = new Intent("io.rong.push.intent.MESSAGE_ARRIVED").setPackage(context().getPackageName());
        assertEquals(SealNotificationReceiver.class.getName(), context().getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        SubConversationListDynamicActivtiy sub = Robolectric.buildActivity(SubConversationListDynamicActivtiy.class, fromIm).setup().get();
        // The sub-list screen only forwards: it finishes during setup, and the intent it starts
        // opens the system notice pager.
        assertTrue(sub.isFinishing());
        Intent open = shadowOf(sub).getNextStartedActivity();
        MyRongSystemPagerActivity sys = Robolectric.buildActivity(MyRongSystemPagerActivity.class, open).setup().get();
        RecyclerView list = sys.rongPagerRecycler;
        await(() -> list.getChildCount() > 0);
        int rows = list.getAdapter().getItemCount();
        View row = list.getChildAt(0);
        // The newest notice row names the applicant's request to join community 2, the photography
        // club.
        assertTrue(((TextView) row.findViewById(R.id.rong_massge_sysytem_massge)).getText().toString().endsWith(" 申请加入摄影社"));
        click(row.findViewById(R.id.rong_massge_system_item_yes));
        // Approval updates the row in place: the no button shows the approved text, yes disappears
        // and the row count stays the same.
        await(() -> "已同意".equals(((TextView) list.getChildAt(0).findViewById(R.id.rong_massge_system_item_no)).getText().toString()));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rong_massge_system_item_yes).getVisibility());
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(uid, server.params("getCACR").get(server.params("getCACR").size() - 1).get("userId"));
        // The server stores the approved member with status 1; the rejection test below expects -1
        // for the same kind of row.
        assertEquals(1, member(2, uid).get("memberStatus").getAsInt());
    }

    @Test
    public void guideTabDotLightsAndItsMenuOpensMessages() {
        loginAs(newUser(null));
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        click(main.get().findViewById(R.id.rd_finance));
        // The full pause, stop, restart and resume cycle on the guide tab happens before the
        // message arrives, so the dot must react after a resume.
        main.pause().stop().restart().resume();
        View dot = main.get().findViewById(R.id.home_new_revision_yuan);
        assertTrue(RongIM.receive(new Message(), 0));
        await(() -> dot.getVisibility() == View.VISIBLE);
        click(main.get().findViewById(R.id.home_new_revision_saoyisao));
        // The menu is read from the latest popup Robolectric recorded; its own dot mirrors the
        // tab's dot.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.pop_yuan).getVisibility());
        click(menu.findViewById(R.id.pop_message));
        assertEquals(MassegeActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // Opening messages from the menu clears both dots.
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.pop_yuan).getVisibility());
    }

    @Test
    public void rejectedRequestKeepsApplicantOut() throws IOException {
        String applicant = newUser(null), uid = userId(applicant);
        post("insertCommunityAndCommunityRole", "token", token(applicant), "communityId", "2", "applyBase", "路过");
        loginAs("13800000002");
        RecyclerView list = Robolectric.buildActivity(MyRongSystemPagerActivity.class).setup().get().rongPagerRecycler;
        await(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.rong_massge_system_item_no));
        await(() -> "已拒绝".equals(((TextView) list.getChildAt(0).findViewById(R.id.rong_massge_system_item_no)).getText().toString()));
        // The reject call sends memberStatus as the string -1, and the stored member ends at -1.
        assertEquals("-1", server.params("updateMemberStatus").get(server.params("updateMemberStatus").size() - 1).get("memberStatus"));
        assertEquals(-1, member(2, uid).get("memberStatus").getAsInt());
    }

    /**
     * Returns the first comma-separated field of the server's login string unchanged, as the posts
     * in this class send it.
     */
    private static String token(String phone) {
        return server.login(phone).split(",")[0];
    }

    /**
     * Strips the userId: prefix from the second field, leaving the bare id the server stores for
     * members.
     */
    private static String userId(String phone) {
        return server.login(phone).split(",")[1].substring("userId:".length());
    }

    /**
     * Scans the server's members array for a matching community id and user id, comparing the user
     * id as a string. Fails the test when no entry matches.
     */
    private static JsonObject member(int communityId, String uid) {
        for (JsonElement e : server.state("members").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("communityId").getAsInt() == communityId && uid.equals(m.get("userId").getAsString())) return m;
        }
        throw new AssertionError("no member " + uid);
    }
}
