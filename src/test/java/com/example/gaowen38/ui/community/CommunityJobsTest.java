/*
 * Drives the community screens end to end against BackendTest's server. Each test logs in, builds
 * real activities through Robolectric, waits for asynchronous answers with await, and then checks
 * four things: the views, the next started Intent, the parameters the app sent and the server's
 * stored state. Screens are opened through open(), which records each controller so closeScreens
 * can tear it down after the test. Helpers such as community() and newUser() make fresh accounts
 * and communities through the same request paths the app calls. The fixed screen qualifiers give
 * row() a known viewport, since row() only sees laid-out children.
 */
package com.example.gaowen38.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.RemoteSchoolAssociationBean;
import com.example.gaowen38.ui.activity.CommunicationActivity;
import com.example.gaowen38.ui.activity.SocietyDetailsPageActivity;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.LoginActivity;
import com.example.gaowen38.view.activity.ReleaseDyNamicActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The community hub, a school's communities, a community's detail, apply, invite, members, notice. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommunityJobsTest extends BackendTest {

    /**
     * Every controller built by open(), kept so closeScreens can take each screen through pause,
     * stop and destroy after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Runs after every test, failed ones included, so no screen from one test stays resumed
        // into the next.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /**
     * The hot list and the joined list come from separate requests, /selectHotCommunity and
     * /myCommunity, so the await needs both; each request is checked for the stored token. The hot
     * list holds one item more than the server's communities array. Tapping the joined entry, a
     * hot row or the first banner page must each start the detail screen with the community id.
     * The school tab reloads the list from page "0", and a school row hands its id and bean in a
     * Bundle under "bundle".
     */
    @Test
    public void hubShowsBannerCommunitiesSchoolsAndMineAndOpensThem() {
        loginAs("13800000001");
        CommunicationActivity hub = open(CommunicationActivity.class, new Intent(context(), CommunicationActivity.class));
        RecyclerView list = hub.findViewById(R.id.mCommunication_Recycler);
        RecyclerView mine = hub.findViewById(R.id.mAdd_Communication);
        await(() -> row(list, "摄影社") != null && mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        assertEquals(server.state("communities").getAsJsonArray().size() + 1, list.getAdapter().getItemCount());
        assertEquals(SPUtils.getTokens(context())[1], last("/myCommunity").get("token"));
        assertEquals(SPUtils.getTokens(context())[1], last("/selectHotCommunity").get("token"));
        assertEquals("篮球社", ((TextView) mine.getChildAt(0).findViewById(R.id.m_add_name)).getText().toString());
        click(mine.getChildAt(0).findViewById(R.id.m_add_image));
        assertEquals("1", next(hub, SocietyDetailsPageActivity.class).getStringExtra("id"));
        click(row(list, "摄影社"));
        assertEquals("2", next(hub, SocietyDetailsPageActivity.class).getStringExtra("id"));
        // The banner's first child is taken as its pager, and the pager's first page must lead to
        // community "1".
        ViewGroup pager = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.hot_mass_organization_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        assertEquals("1", next(hub, SocietyDetailsPageActivity.class).getStringExtra("id"));

        click(hub.findViewById(R.id.hot_school_association));
        // The school tab replaces the rows of the same RecyclerView, so the same list is searched
        // again, this time for a school name.
        await(() -> row(list, "北京大学") != null);
        assertEquals("0", last("/selectSchoolList").get("page"));
        click(row(list, "北京大学"));
        Bundle bundle = next(hub, UniversityAssociationActivity.class).getBundleExtra("bundle");
        assertEquals("1", bundle.getString("id"));
        assertEquals("北京大学", ((RemoteSchoolAssociationBean.DataBean) bundle.getSerializable("data")).getSchoolName());
        // Switching back must bring the community rows into the same list again before the search
        // button is tried.
        click(hub.findViewById(R.id.hot_organizations));
        await(() -> row(list, "摄影社") != null);
        click(hub.findViewById(R.id.mSearch));
        next(hub, SearchCommunityActivity.class);
    }

    /**
     * Builds one community the user joined (applied, then let in by its captain inside
     * community()) and one where the user's application stays at memberStatus "0". The joined list
     * must count only the first, so a pending row showing up would make the count 2.
     */
    @Test
    public void myCommunitiesLeaveOutPendingApplications() {
        String user = newUser(), joined = community(newUser(), user), pending = community(newUser());
        post("/insertCommunityAndCommunityRole", "token", token(user), "communityId", pending, "memberStatus", "0", "applyBase", "");
        loginAs(user);
        CommunicationActivity hub = open(CommunicationActivity.class, new Intent(context(), CommunicationActivity.class));
        RecyclerView mine = hub.findViewById(R.id.mAdd_Communication);
        await(() -> mine.getAdapter() != null);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals(communityRow(joined).get("communityName").getAsString(), text(mine.getChildAt(0), R.id.m_add_name));
        click(mine.getChildAt(0).findViewById(R.id.m_add_image));
        assertEquals(joined, next(hub, SocietyDetailsPageActivity.class).getStringExtra("id"));
    }

    /**
     * An empty search is refused with a toast. A search for "摄影" must return exactly one row and
     * send the typed text as selectContent. A search with no match must toast and also empty the
     * list instead of keeping the previous result.
     */
    @Test
    public void searchFindsCommunitiesByNameAndOpensOne() {
        loginAs("13800000002");
        SearchCommunityActivity search = open(SearchCommunityActivity.class, new Intent(context(), SearchCommunityActivity.class));
        RecyclerView list = search.findViewById(R.id.search_community_recycler);
        click(search.findViewById(R.id.search_community_sousuo));
        assertEquals("请输入社团名称", ShadowToast.getTextOfLatestToast());
        type(search, R.id.search_community_edit, "摄影");
        click(search.findViewById(R.id.search_community_sousuo));
        await(() -> row(list, "摄影社") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("摄影", last("/selectCommunityIndex").get("selectContent"));
        click(row(list, "摄影社"));
        assertEquals("2", next(search, SocietyDetailsPageActivity.class).getStringExtra("id"));
        type(search, R.id.search_community_edit, "无此社团");
        click(search.findViewById(R.id.search_community_sousuo));
        awaitToast("没有找到相关社团");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Reaches the school screen the way a user does: the Intent the hub started is fed into
     * open(), so the extras come from the app rather than from the test.
     */
    @Test
    public void schoolListsItsCommunitiesAndOpensDetailOrApply() {
        loginAs("13800000001");
        CommunicationActivity hub = open(CommunicationActivity.class, new Intent(context(), CommunicationActivity.class));
        RecyclerView hubList = hub.findViewById(R.id.mCommunication_Recycler);
        click(hub.findViewById(R.id.hot_school_association));
        await(() -> row(hubList, "北京大学") != null);
        click(row(hubList, "北京大学"));
        UniversityAssociationActivity school = open(UniversityAssociationActivity.class, next(hub, UniversityAssociationActivity.class));
        RecyclerView list = school.findViewById(R.id.community_details_recycler);
        await(() -> row(list, "摄影社") != null && row(list, "篮球社") != null);
        assertEquals("1", last("/selectSchoolCommunity").get("communitySchool"));
        // Child 0 of the school list is a header showing the school name; the community rows
        // follow it.
        assertEquals("北京大学", ((TextView) list.getChildAt(0).findViewById(R.id.my_university_association_header_name)).getText().toString());
        View basketball = row(list, "篮球社");
        // The member count shown must equal the number of memberStatus 1 rows for community 1 in
        // server state, so pending applicants are not counted.
        assertEquals(String.valueOf(members(1, 1).size()), ((TextView) basketball.findViewById(R.id.university_community_member_numbe)).getText().toString());
        click(basketball);
        assertEquals("1", next(school, SocietyDetailsPageActivity.class).getStringExtra("id"));
        // The join button inside a row starts the apply screen, unlike a tap on the row body,
        // which starts the detail screen.
        click(row(list, "摄影社").findViewById(R.id.university_community_join));
        assertEquals("2", next(school, ApplyFforActivity.class).getStringExtra("id"));
    }

    /**
     * Adds one community post (contentType "2" with the communityId) before login, so the detail
     * list holds a header row plus that post. As captain, the user sees "已加入" and can open the
     * composer, the invite screen, the member list and the notice editor. The menu offers
     * dissolving, which must finish the screen, remove the community row and leave no joined
     * members.
     */
    @Test
    public void captainSeesPostsAndMembersOpensComposerInviteNoticeAndDissolves() {
        String captain = newUser(), member = newUser();
        String cid = community(captain, member);
        post("/insertUserActivity", "token", token(captain), "contentType", "2", "communityId", cid, "content", "周末约球", "contentPosition", "北京·海淀区",
                "contentUrl", server.url() + "/media/comm1.png");
        loginAs(captain);
        SocietyDetailsPageActivity detail = open(SocietyDetailsPageActivity.class, startIntent(SocietyDetailsPageActivity.class, cid));
        RecyclerView list = detail.findViewById(R.id.community_details_recycler);
        // More than one child means the header and at least one post row are bound.
        await(() -> list.getAdapter() != null && list.getChildCount() > 1);
        View header = list.getChildAt(0);
        // Names come from the helpers: community() names the community after the captain's last
        // four digits, and newUser() names each user the same way.
        assertEquals("社团" + captain.substring(7), text(header, R.id.university_association_header_name));
        // community() lets in only one member, so the expected 2 includes the captain.
        assertEquals("人数 2", text(header, R.id.university_association_header_number_of_people));
        assertEquals("已加入", text(header, R.id.community_header_join));
        assertTrue(has(list.getChildAt(1).findViewById(R.id.mContent), "周末约球"));
        assertEquals("用户" + captain.substring(7), text(list.getChildAt(1), R.id.mNickName));
        RecyclerView grid = header.findViewById(R.id.community_datils_headerrecycler_view);
        // The header grid must hold exactly three cells; the third is the one that opens the
        // invite screen.
        assertEquals(3, grid.getChildCount());

        click(detail.findViewById(R.id.community_datils_is));
        Intent compose = next(detail, ReleaseDyNamicActivity.class);
        assertEquals("2", compose.getStringExtra("contentType"));
        assertEquals(cid, compose.getStringExtra("communityId"));
        click(grid.getChildAt(2));
        assertEquals(cid, next(detail, CommunityInvited.class).getStringExtra("id"));
        click(header.findViewById(R.id.more_chengyuan));
        assertEquals(cid, next(detail, CommunityMoreMenberActivity.class).getStringExtra("id"));

        // menu() is called again before the exit tap, so that tap goes to a popup that was just
        // shown and checked to be showing.
        View menu = menu(detail);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.communityto_amend_notice).getVisibility());
        assertEquals("解散社团", text(menu, R.id.communityto_exit));
        click(menu.findViewById(R.id.communityto_amend_notice));
        assertEquals(cid, next(detail, UpdateCommunityActivity.class).getStringExtra("id"));
        click(menu(detail).findViewById(R.id.communityto_exit));
        // Dissolving answers asynchronously, so the test waits for the finish before reading the
        // toast and the server's rows.
        await(detail::isFinishing);
        assertEquals("解散成功", ShadowToast.getTextOfLatestToast());
        assertEquals(cid, last("/deleteCommunity").get("communityId"));
        assertNull(communityRow(cid));
        // Dissolving must also drop every joined (status 1) membership of the community, not only
        // the community row.
        assertTrue(members(Integer.parseInt(cid), 1).isEmpty());
    }

    /**
     * A logged-in non-member sees "加入", and the join button opens the apply screen. Posting, the
     * more menu and the member list are each refused with a toast and start nothing. The member
     * then sees the menu without the notice entry and with the leave label, and leaving takes the
     * joined count from 2 to 1.
     */
    @Test
    public void strangerIsAskedToJoinAndMemberLeaves() {
        String captain = newUser(), member = newUser(), stranger = newUser();
        String cid = community(captain, member);
        loginAs(stranger);
        SocietyDetailsPageActivity detail = open(SocietyDetailsPageActivity.class, startIntent(SocietyDetailsPageActivity.class, cid));
        RecyclerView list = detail.findViewById(R.id.community_details_recycler);
        await(() -> list.getChildCount() > 0);
        View header = list.getChildAt(0);
        assertEquals("加入", text(header, R.id.community_header_join));
        click(header.findViewById(R.id.community_header_join));
        assertEquals(cid, next(detail, ApplyFforActivity.class).getStringExtra("id"));
        click(detail.findViewById(R.id.community_datils_is));
        assertEquals("您还没有此加入社团", ShadowToast.getTextOfLatestToast());
        // The next tap shows the same text, so the latest toast is cleared first; otherwise the
        // old toast would pass the assertion even if the tap showed nothing.
        ShadowToast.reset();
        click(detail.findViewById(R.id.community_datils_gengduo_tv));
        assertEquals("您还没有此加入社团", ShadowToast.getTextOfLatestToast());
        click(header.findViewById(R.id.more_chengyuan));
        assertEquals(context().getString(R.string.more_status), ShadowToast.getTextOfLatestToast());
        // None of the three refused taps may queue an activity start; the apply screen's start was
        // already taken by next().
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Logging in again switches the stored account for the second screen; the stranger's
        // screen stays open until closeScreens.
        loginAs(member);
        SocietyDetailsPageActivity mine = open(SocietyDetailsPageActivity.class, startIntent(SocietyDetailsPageActivity.class, cid));
        await(() -> ((RecyclerView) mine.findViewById(R.id.community_details_recycler)).getChildCount() > 0);
        click(((RecyclerView) mine.findViewById(R.id.community_details_recycler)).getChildAt(0).findViewById(R.id.more_chengyuan));
        assertEquals(cid, next(mine, CommunityMoreMenberActivity.class).getStringExtra("id"));
        View menu = menu(mine);
        assertEquals(View.GONE, menu.findViewById(R.id.communityto_amend_notice).getVisibility());
        assertEquals("退出社团", text(menu, R.id.communityto_exit));
        click(menu.findViewById(R.id.communityto_exit));
        await(mine::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, members(Integer.parseInt(cid), 1).size());
    }

    /**
     * Stores a token the server rejects. The hub must toast and show a dialog. The detail screen
     * must show a dialog of its own, detected by the latest dialog changing. It must also send the
     * stored value without its "token:" prefix, as the "lost" assertion expects, and never set an
     * adapter.
     */
    @Test
    public void lostTokenOnHubAndDetailOffersTheLogin() {
        loginAs("13800000001");
        SPUtils.put(context(), "token", "token:lost");
        CommunicationActivity hub = open(CommunicationActivity.class, new Intent(context(), CommunicationActivity.class));
        awaitToast("token失效，请重新登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        SocietyDetailsPageActivity detail = open(SocietyDetailsPageActivity.class, startIntent(SocietyDetailsPageActivity.class, "1"));
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("lost", last("/selectCommunityDetails").get("token"));
        assertNull(((RecyclerView) detail.findViewById(R.id.community_details_recycler)).getAdapter());
    }

    /**
     * Submitting finishes the screen at once, before the server answers, which is why isFinishing
     * is checked before the toast is awaited. The request carries memberStatus "0" and the typed
     * words, leaving one pending row. A second submit for the same community, with no text, gets a
     * different toast.
     */
    @Test
    public void applyToJoinSendsTheWordsAndRefusesASecondApply() {
        String captain = newUser(), applicant = newUser();
        String cid = community(captain);
        loginAs(applicant);
        ApplyFforActivity apply = open(ApplyFforActivity.class, startIntent(ApplyFforActivity.class, cid));
        ((AnFQNumEditText) apply.findViewById(R.id.dynamic_dynamic_edit)).getEditext().setText("我也爱打球");
        click(apply.findViewById(R.id.dynamic_aetails_submit));
        assertTrue(apply.isFinishing());
        awaitToast("申请成功，请等待审核");
        Map<String, String> sent = last("/insertCommunityAndCommunityRole");
        assertEquals(cid, sent.get("communityId"));
        assertEquals("0", sent.get("memberStatus"));
        assertEquals("我也爱打球", sent.get("applyBase"));
        assertEquals(1, members(Integer.parseInt(cid), 0).size());

        ApplyFforActivity again = open(ApplyFforActivity.class, startIntent(ApplyFforActivity.class, cid));
        click(again.findViewById(R.id.dynamic_aetails_submit));
        awaitToast("申请已提交，请等待审核");
    }

    /**
     * The captain follows three users, one of them already a member, and all three appear as
     * invite rows. Ticking the friend and the member and sending must finish the screen at once
     * and send one /inviteCommunity request per ticked row; the unticked user gets none. The count
     * taken before the send lets subList pick out just the two new requests.
     */
    @Test
    public void inviteSendsOneRequestPerTickedFriendAndShowsEachAnswer() {
        String captain = newUser(), member = newUser(), friend = newUser(), other = newUser();
        String cid = community(captain, member);
        for (String f : new String[]{member, friend, other}) post("/insertUserFollow", "token", token(captain), "followedUser", id(f));
        loginAs(captain);
        CommunityInvited invite = open(CommunityInvited.class, startIntent(CommunityInvited.class, cid));
        RecyclerView list = invite.findViewById(R.id.recycler_member);
        await(() -> list.getChildCount() == 3);
        click(row(list, "用户" + friend.substring(7)));
        assertTrue(((CheckBox) row(list, "用户" + friend.substring(7)).findViewById(R.id.community_invite_checkBox)).isChecked());
        click(row(list, "用户" + member.substring(7)));
        int before = server.params("/inviteCommunity").size();
        click(invite.findViewById(R.id.sende_commite));
        assertTrue(invite.isFinishing());
        // Both answers are checked with showedToast, which looks at every toast shown, because the
        // two responses can come back in either order and only one of them can be the latest.
        await(() -> ShadowToast.showedToast("邀请成功") && ShadowToast.showedToast("对方已是该社团成员1"));
        List<Map<String, String>> sent = server.params("/inviteCommunity").subList(before, before + 2);
        assertTrue(sent.stream().allMatch(p -> cid.equals(p.get("communityId"))));
        assertTrue(sent.stream().anyMatch(p -> id(friend).equals(p.get("id"))));
        assertTrue(sent.stream().noneMatch(p -> id(other).equals(p.get("id"))));
    }

    /**
     * A third user applies but is not let in. The list must show only the two joined users, each
     * with its role label, and the request must name the community.
     */
    @Test
    public void memberListShowsJoinedMembersWithTheirRoles() {
        String captain = newUser(), member = newUser(), pending = newUser();
        String cid = community(captain, member);
        post("/insertCommunityAndCommunityRole", "token", token(pending), "communityId", cid, "memberStatus", "0", "applyBase", "");
        loginAs(member);
        CommunityMoreMenberActivity more = open(CommunityMoreMenberActivity.class, startIntent(CommunityMoreMenberActivity.class, cid));
        RecyclerView list = more.findViewById(R.id.community_member_recycler);
        await(() -> list.getChildCount() == 2);
        assertEquals(cid, last("/selectCACRList").get("communityId"));
        assertEquals("社长", text(row(list, "用户" + captain.substring(7)), R.id.community_member_statu));
        assertEquals("成员", text(row(list, "用户" + member.substring(7)), R.id.community_member_statu));
        assertNull(row(list, "用户" + pending.substring(7)));
    }

    /**
     * A commit with the notice field empty must send no /updateCommunity for this community. After
     * text is typed, the commit finishes the screen and names the user id returned by loginAs as
     * communityCaptain. The server must then store the text as communityBase.
     */
    @Test
    public void captainEditsTheNotice() {
        String captain = newUser();
        String cid = community(captain);
        String uid = loginAs(captain);
        UpdateCommunityActivity edit = open(UpdateCommunityActivity.class, startIntent(UpdateCommunityActivity.class, cid));
        click(edit.findViewById(R.id.uapdate_commit));
        assertTrue(server.params("/updateCommunity").stream().noneMatch(p -> cid.equals(p.get("id"))));
        type(edit, R.id.update_notice_content, "本周六停训");
        click(edit.findViewById(R.id.uapdate_commit));
        await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(uid, last("/updateCommunity").get("communityCaptain"));
        assertEquals("本周六停训", communityRow(cid).get("communityBase").getAsString());
    }

    /**
     * A member's edit is rejected: the screen still finishes, with the failure toast, and
     * communityBase keeps its empty value. With a rejected token the screen instead starts
     * LoginActivity, and the stored token is emptied.
     */
    @Test
    public void noticeEditRefusedForMemberAndLostTokenGoesToLogin() {
        String captain = newUser(), member = newUser();
        String cid = community(captain, member);
        loginAs(member);
        UpdateCommunityActivity edit = open(UpdateCommunityActivity.class, startIntent(UpdateCommunityActivity.class, cid));
        type(edit, R.id.update_notice_content, "我来改");
        click(edit.findViewById(R.id.uapdate_commit));
        await(edit::isFinishing);
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", communityRow(cid).get("communityBase").getAsString());

        SPUtils.put(context(), "token", "token:lost");
        UpdateCommunityActivity lost = open(UpdateCommunityActivity.class, startIntent(UpdateCommunityActivity.class, cid));
        type(lost, R.id.update_notice_content, "我来改");
        click(lost.findViewById(R.id.uapdate_commit));
        await(lost::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        next(lost, LoginActivity.class);
        assertEquals("", SPUtils.getToken(context()));
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so views are laid out
        // before the test reads them. Recording the controller is what lets closeScreens destroy
        // it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent next(Activity from, Class<?> screen) {
        // Takes one started Intent off the activity's record, so a later call won't see the same
        // start; it fails with the expected screen's name when nothing was started.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), i);
        // The Intent must name its target component; one without a component makes getComponent()
        // return null here.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private static View menu(Activity detail) {
        click(detail.findViewById(R.id.community_datils_gegnduo_image));
        // The popup lives in its own window, outside the activity's view tree, so it is found as
        // the application's latest PopupWindow.
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    private static View row(RecyclerView list, String text) {
        // Scans only the list's attached children, not the adapter, so a row that is not laid out
        // is reported as null. Returns the first child holding a TextView with exactly the text.
        for (int k = 0; k < list.getChildCount(); k++) if (has(list.getChildAt(k), text)) return list.getChildAt(k);
        return null;
    }

    private static boolean has(View v, String text) {
        // Matches the whole text only: "摄影" does not match a row reading "摄影社".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (has(((ViewGroup) v).getChildAt(k), text)) return true;
        return false;
    }

    private static String text(View root, int id) {
        // Throws NullPointerException if the id is absent and ClassCastException if the view is
        // not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        // Only the latest toast counts, so a toast of another text shown before the poll would
        // hide the wanted one.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Map<String, String> last(String path) {
        List<Map<String, String>> l = server.params(path);
        // Fails with the path in the message when the app never called it.
        assertFalse("no request to " + path, l.isEmpty());
        // With repeated calls, only the newest call's parameters are returned.
        return l.get(l.size() - 1);
    }

    private static List<JsonElement> members(int communityId, int status) {
        List<JsonElement> out = new ArrayList<>();
        // memberStatus 0 marks an application waiting for the captain and 1 a joined member, as
        // community() and the apply tests use them.
        for (JsonElement m : server.state("members").getAsJsonArray()) {
            JsonObject o = m.getAsJsonObject();
            if (o.get("communityId").getAsInt() == communityId && o.get("memberStatus").getAsInt() == status) out.add(m);
        }
        return out;
    }

    private static JsonObject communityRow(String id) {
        // Returns null once the community is deleted, which the dissolve test relies on.
        for (JsonElement c : server.state("communities").getAsJsonArray()) if (id.equals(c.getAsJsonObject().get("id").getAsString())) return c.getAsJsonObject();
        return null;
    }

    /** A new community "社团&lt;captain's last 4 digits&gt;" with the members joined (applied, let in by the captain). */
    private static String community(String captain, String... members) {
        String cid = String.valueOf(server.addCommunity(id(captain), "社团" + captain.substring(7)));
        for (String m : members) {
            // Each member goes through the app's own flow: apply with status 0, look up the
            // membership row, then have the captain approve it.
            post("/insertCommunityAndCommunityRole", "token", token(m), "communityId", cid, "memberStatus", "0", "applyBase", "");
            // The /getCACR lookup must come after the application, since it reads the new row's id
            // from data.id; that id is what the captain's status change names.
            String cacr = JsonParser.parseString(post("/getCACR", "userId", id(m), "communityId", cid)).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
            // Setting status 1 with the captain's token turns the pending row into a joined
            // member.
            post("/updateMemberStatus", "token", token(captain), "CACRid", cacr, "memberStatus", "1");
        }
        return cid;
    }

    /** A new user named "用户&lt;last 4 digits&gt;". */
    private static String newUser() {
        // newUser(null) comes from the base test class; this overload only adds the nickname that
        // the row lookups by "用户" plus the last four digits depend on.
        String phone = newUser(null);
        post("/updateBasicUser", "token", token(phone), "nickName", "用户" + phone.substring(7));
        return phone;
    }

    private static String token(String phone) {
        // The login answer is split on commas, and the token is the first field with its first six
        // characters dropped.
        return server.login(phone).split(",")[0].substring(6);
    }

    private static String id(String phone) {
        // The user id is the second field of the same answer with its first seven characters
        // dropped.
        return server.login(phone).split(",")[1].substring(7);
    }
}
