/*
 * Drives the second home screen (HomeActivity2) and the basic-info editor (UserInfoMationActivity)
 * under Robolectric against the server that BackendTest provides. Checks cover both what the
 * screens show and the parameters the server recorded. Each test logs in, builds an activity,
 * clicks views and waits on conditions that join screen state with requests read through
 * server.params and the last helper. The helpers turn server state into views: slot finds a user's
 * avatar cell on an activity card from the stored applies and users, and cardOf finds a laid-out
 * card by its title. pick drives the picker added most recently, and newUser creates a user with a
 * given gender.
 */
package com.example.gaowen38.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.Base.BaseDialog;
import com.example.gaowen38.ui.activity.MessageAndFriendActivity;
import com.example.gaowen38.ui.activity.UserInfoMationActivity;
import com.example.gaowen38.ui.city.CityPickerActivity;
import com.example.gaowen38.ui.home.view.HomeDialogUserInfoView;
import com.example.gaowen38.ui.my.HuoDongActivity;
import com.example.gaowen38.utils.VidiconUtils;
import com.example.gaowen38.view.activity.LoginActivity;
import com.example.gaowen38.view.activity.MeSheZhiActivity;
import com.example.gaowen38.view.activity.TagSelectionActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Home v2 (HomeActivity2) and the basic-info editor it opens (UserInfoMationActivity). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeV2JobsTest extends BackendTest {

    /** Home v2: area filter, one-tap sign-up and its cancel. */
    @Test
    public void areaFilterSignUpAndCancel() throws Exception {
        // The gender 0 user later signs up through slot 10, which lies in the range that slot
        // assigns to gender 0.
        String phone = newUser(0);
        loginAs(phone);
        HomeActivity2 a = launchHome();
        RecyclerView list = a.findViewById(R.id.rv_home_huodong_list);
        // Launching the screen must request the banner list and place exactly one view in the
        // activity group.
        assertTrue(server.requests().contains("/activity/v2/activityBannerList"));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_home_huodong_group)).getChildCount());
        click(a.findViewById(R.id.tv_page_title_location));
        // Sets the location picker's two wheels to 3 and 0 and confirms. The waits below tie this
        // choice to one activityArea value, a one-item list and the new title text.
        pick(a, 3, 0);
        // Advancing the main looper by one second runs delayed work queued after the pick, before
        // the wait for the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "西城".equals(last("activity/v2/activityList").get("activityArea")) && list.getAdapter().getItemCount() == 1);
        assertEquals("西城区", text(a, R.id.tv_page_title_location));
        assertEquals("后海酒吧音乐会", text(list.getChildAt(0), R.id.tv_home_huodong_item_type_1_title));

        // The count taken before the click lets the later wait see a new createApply request
        // rather than an earlier one.
        int before = server.params("userApply/v2/createApply").size();
        // The tenth slot of the only card opens the apply form overlay instead of a separate
        // screen.
        click(list.getChildAt(0).findViewById(R.id.vw_home_huodong_list_apply_10));
        View form = a.findViewById(R.id.fl_home_apply);
        assertEquals(View.VISIBLE, form.getVisibility());
        ((EditText) form.findViewById(R.id.et_dialog_home_apply_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_dialog_home_apply_phone)).setText("13912345678");
        // OK is expected to hide the form at once and then send createApply.
        click(form.findViewById(R.id.btn_dialog_ok_view));
        assertEquals(View.GONE, form.getVisibility());
        await(() -> server.params("userApply/v2/createApply").size() > before);
        // slot works out from server state where this user's avatar should appear. Waiting until
        // its apply icon shows confirms that the card was refreshed.
        View mine = slot(list.getChildAt(0), 4, phone);
        await(() -> mine.findViewById(R.id.iv_home_huodong_apply).getVisibility() == View.VISIBLE);
        Map<String, String> p = last("userApply/v2/createApply");
        // Joining the four parameters into one string lets a single assert report them all:
        // activity 4, the typed name and phone, and gender 0.
        assertEquals("4|张三|13912345678|0", p.get("activityId") + "|" + p.get("userName") + "|" + p.get("userPhone") + "|" + p.get("userGender"));

        // Tapping one's own avatar asks for confirmation. The positive button must send delete
        // with actID 4 and hide the icon again.
        click(mine);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> !server.params("userApply/v2/delete").isEmpty() && "4".equals(last("userApply/v2/delete").get("actID"))
                && mine.findViewById(R.id.iv_home_huodong_apply).getVisibility() == View.GONE);
    }

    /** Home v2 rules: a participant's card, follow, then private chat. */
    @Test
    public void participantCardFollowsThenChats() throws Exception {
        // The other user gets gender 1, a nickname and a constellation by direct posts, then signs
        // up for activity 4 before the viewer logs in.
        String other = newUser(1);
        post("userInformation/update", "token", token(other), "nickName", "小美", "constellation", "天秤座");
        post("userApply/v2/createApply", "token", token(other), "activityId", "4");
        loginAs(newUser(0));
        HomeActivity2 a = launchHome();
        RecyclerView list = a.findViewById(R.id.rv_home_huodong_list);
        click(slot(cardOf(list, "后海酒吧音乐会"), 4, other));
        Dialog d = ShadowDialog.getLatestDialog();
        await(() -> "小美".equals(text(d.findViewById(R.id.rl_dialog_home_userinfo_all), R.id.tv_dialog_home_userinfo_name)));
        TextView ok = d.findViewById(R.id.btn_dialog_ok_view);
        // the layout already reads 关注; a tap before the follow list has answered would be undone by that answer
        HomeDialogUserInfoView card = (HomeDialogUserInfoView) d.findViewById(R.id.rl_dialog_home_userinfo_all).getParent();
        // The view exposes no other sign that the follow list has arrived, so its private field is
        // read by reflection and the wait ends once the field is non-null.
        Field followList = HomeDialogUserInfoView.class.getDeclaredField("attentionBeanEvent");
        followList.setAccessible(true);
        await(() -> {
            try {
                return followList.get(card) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so an access failure becomes an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
        assertEquals("关注", ok.getText().toString());
        assertEquals("天秤座", text(d.getWindow().getDecorView(), R.id.tv_dialog_home_userinfo_constellation));
        click(ok);
        await(() -> "已关注".equals(ok.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Maps the followedUser id back to a phone through the stored users, which proves the
        // follow targeted the other user.
        assertEquals(other, user("userId", last("insertUserFollow").get("followedUser")).get("phone").getAsString());
        // Once the user is followed, a second tap is expected to close the dialog.
        click(ok);
        assertFalse(d.isShowing());
    }

    /** Home v2 rules: login gate, gender and already-applied refusals, bad phone, empty next page, the menu. */
    @Test
    public void applyRulesAndMenu() throws Exception {
        String other = newUser(1);
        post("userApply/v2/createApply", "token", token(other), "activityId", "4");
        // No one is logged in yet, so the more icon must send the user to LoginActivity.
        HomeActivity2 a = launchHome();
        RecyclerView list = a.findViewById(R.id.rv_home_huodong_list);
        click(a.findViewById(R.id.iv_page_title_more));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        loginAs(other);
        a = launchHome();
        list = a.findViewById(R.id.rv_home_huodong_list);
        View card = cardOf(list, "后海酒吧音乐会");
        // Logged in as the gender 1 user who already applied to activity 4: a slot in the other
        // gender's range and then a slot in the user's own range are each refused with a toast.
        click(card.findViewById(R.id.vw_home_huodong_list_apply_10));
        assertEquals("女生不能报名男生名额", ShadowToast.getTextOfLatestToast());
        click(card.findViewById(R.id.vw_home_huodong_list_apply_5));
        assertEquals("您已报名该活动", ShadowToast.getTextOfLatestToast());
        int shown = list.getAdapter().getItemCount();
        // Triggers the refresh layout's load-more. The page 2 request must be sent and add no
        // cards, so the item count stays at shown.
        await(((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.srl_home_layout))::autoLoadMore);
        await(() -> "2".equals(last("activity/v2/activityList").get("page")));
        assertEquals(shown, list.getAdapter().getItemCount());
        View free = cardOf(list, "奥森公园晨跑团");
        int before = server.params("userApply/v2/createApply").size();
        click(free.findViewById(R.id.vw_home_huodong_list_apply_5));
        View form = a.findViewById(R.id.fl_home_apply);
        ((EditText) form.findViewById(R.id.et_dialog_home_apply_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_dialog_home_apply_phone)).setText("1391234");
        click(form.findViewById(R.id.btn_dialog_ok_view));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(before, server.params("userApply/v2/createApply").size());

        // targets and rows are parallel arrays: the row at each index must open the activity at
        // the same index, with the activity_bundle_extra key present.
        Class<?>[] targets = {HuoDongActivity.class, MessageAndFriendActivity.class, UserInfoMationActivity.class, MeSheZhiActivity.class};
        int[] rows = {R.id.rl_home_menu_huodong, R.id.rl_home_menu_message, R.id.rl_home_menu_info, R.id.rl_home_menu_setting};
        for (int i = 0; i < rows.length; i++) {
            // The more icon is tapped again for each row, and the latest popup window supplies
            // that row.
            click(a.findViewById(R.id.iv_page_title_more));
            click(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(rows[i]));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            assertTrue(next.hasExtra("activity_bundle_extra"));
        }
    }

    /** The basic-info editor: avatar upload, nickname, constellation, birthday, region, interests saved and shown again. */
    @Test
    public void basicInfoEditedSavedAndShownAgain() throws Exception {
        String phone = newUser(0);
        String id = loginAs(phone);
        // Putting a null Bundle makes the key present while its value is null.
        Intent intent = new Intent(context(), UserInfoMationActivity.class).putExtra("activity_bundle_extra", (Bundle) null);
        UserInfoMationActivity a = Robolectric.buildActivity(UserInfoMationActivity.class, intent).setup().get();
        // The shown id must match the id loginAs returned, and gender 0 must be shown with its
        // label.
        await(() -> id.equals(text(a, R.id.tv_userinfo_idValue)));
        assertEquals("男", text(a, R.id.tv_userinfo_gender));

        // Storage permissions are granted before the avatar tap, which goes through
        // BaseDialog.cancelDialog and then starts the gallery intent.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.iv_userinfo_head));
        click(BaseDialog.cancelDialog.findViewById(R.id.btn_dialog_ok_view));
        Intent gallery = shadowOf(a).getNextStartedActivity();
        File png = File.createTempFile("head", ".png");
        // A few bytes that begin with the PNG signature are enough. The later check compares them
        // byte for byte with what the uploaded URL serves.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // Returns the picked file to the editor as the gallery result, in the format that
        // PictureSelector.putIntentResult builds.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));

        ((EditText) a.findViewById(R.id.et_userinfo_name)).setText("新昵称");
        click(a.findViewById(R.id.rl_userinfo_constellation_layout));
        // The constellation wheel is set to 4. The birthday wheels 2000, 1 and 2 are later
        // expected as 2000-01-02 in the update request.
        pick(a, 4, 0);
        click(a.findViewById(R.id.rl_userinfo_birthday_layout));
        pick(a, 2000, 1, 2);

        click(a.findViewById(R.id.rl_userinfo_region_layout));
        Intent cityIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), cityIntent.getComponent().getClassName());
        CityPickerActivity city = Robolectric.buildActivity(CityPickerActivity.class, cityIntent).setup().get();
        await(() -> find(city.getWindow().getDecorView(), "上海") != null);
        click(find(city.getWindow().getDecorView(), "上海"));
        assertTrue(city.isFinishing());
        // Passes the city screen's own result code and intent to the editor as the result of the
        // intent the editor started.
        shadowOf(a).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());

        click(a.findViewById(R.id.rl_userinfo_interest_layout));
        TagSelectionActivity tags = Robolectric.buildActivity(TagSelectionActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Clicks the parent of each matching tag label, so both tags are selected before confirm.
        for (String t : new String[]{"旅行", "摄影"}) click((View) find(tags.getWindow().getDecorView(), t).getParent());
        click(tags.findViewById(R.id.tag_selection_confirm));
        assertEquals("旅行,摄影", text(a, R.id.tv_userinfo_interest));

        click(a.findViewById(R.id.btn_userinfo_save));
        await(() -> "资料修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> p = last("userInformation/update");
        String icon = p.get("userIconUrl");
        // The avatar must be uploaded under VidiconUtils.QINIU_URL, and the content served at that
        // URL must equal the file.
        assertTrue(icon, icon.startsWith(VidiconUtils.QINIU_URL));
        assertArrayEquals(Files.readAllBytes(png.toPath()), new URL(icon).openStream().readAllBytes());
        assertEquals("新昵称|狮子座|2000-01-02|上海|旅行,摄影", p.get("nickName") + "|" + p.get("constellation") + "|" + p.get("birthday")
                + "|" + p.get("presentCity") + "|" + p.get("hobby"));

        // Rebuilding the editor with the same intent checks that the saved values are loaded back.
        // The nickname comes back as the field's hint.
        UserInfoMationActivity again = Robolectric.buildActivity(UserInfoMationActivity.class, intent).setup().get();
        await(() -> "新昵称".equals(((EditText) again.findViewById(R.id.et_userinfo_name)).getHint().toString()));
        assertEquals("狮子座|2000-01-02|上海|旅行,摄影", text(again, R.id.tv_userinfo_constellation) + "|" + text(again, R.id.tv_userinfo_birthday)
                + "|" + text(again, R.id.tv_userinfo_region) + "|" + text(again, R.id.tv_userinfo_interest));
        click(again.findViewById(R.id.btn_userinfo_save));
        // Saving again without changes must resend the same avatar URL, so two update requests
        // carry it.
        await(() -> server.params("userInformation/update").stream().filter(m -> icon.equals(m.get("userIconUrl"))).count() == 2);
    }

    /** The basic-info editor: a profile with no avatar, region, interests, constellation or birthday saves without the placeholders. */
    @Test
    public void emptyProfileIsSavedWithoutItsPlaceholders() {
        // If a parameter were missing, get would return null and the joined string would contain
        // "null". "||||" therefore shows that all five fields were sent, each as an empty string.
        String id = loginAs(newUser(null));
        Intent intent = new Intent(context(), UserInfoMationActivity.class).putExtra("activity_bundle_extra", (Bundle) null);
        UserInfoMationActivity a = Robolectric.buildActivity(UserInfoMationActivity.class, intent).setup().get();
        await(() -> id.equals(text(a, R.id.tv_userinfo_idValue)));
        click(a.findViewById(R.id.btn_userinfo_save));
        await(() -> "资料修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> p = last("userInformation/update");
        assertEquals("||||", p.get("userIconUrl") + "|" + p.get("presentCity") + "|" + p.get("hobby") + "|" + p.get("constellation") + "|" + p.get("birthday"));
    }

    /**
     * Waits until the list has an adapter with items and at least one laid-out child, so callers
     * can read cards at once.
     */
    private HomeActivity2 launchHome() {
        HomeActivity2 a = Robolectric.buildActivity(HomeActivity2.class, new Intent(context(), HomeActivity2.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_home_huodong_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return a;
    }

    /**
     * Index 0 to 9 holds the views for slots 1 to 10.
     */
    private static final int[] SLOTS = {R.id.vw_home_huodong_list_apply_1, R.id.vw_home_huodong_list_apply_2, R.id.vw_home_huodong_list_apply_3,
            R.id.vw_home_huodong_list_apply_4, R.id.vw_home_huodong_list_apply_5, R.id.vw_home_huodong_list_apply_6, R.id.vw_home_huodong_list_apply_7,
            R.id.vw_home_huodong_list_apply_8, R.id.vw_home_huodong_list_apply_9, R.id.vw_home_huodong_list_apply_10};

    /** The card's avatar slot of a signed-up user: women fill slots 1-5, men 6-10, in sign-up order. */
    private static View slot(View card, int actId, String phone) {
        // Walks the stored applies in order and counts only those for actId with applyStatus 1 and
        // the same gender as this user. The count reached before this user is the position,
        // shifted by 5 for gender 0. For example, the second such gender 0 applicant gets SLOTS[1
        // + 5], which is slot 7.
        JsonObject me = user("phone", phone);
        int n = 0;
        for (com.google.gson.JsonElement e : server.state("applies").getAsJsonArray()) {
            JsonObject ap = (JsonObject) e;
            JsonObject u = user("userId", ap.get("userId").getAsString());
            if (ap.get("activityId").getAsInt() != actId || ap.get("applyStatus").getAsInt() != 1 || u.get("gender").getAsInt() != me.get("gender").getAsInt()) continue;
            // JsonObject equality compares content, so the user object read back for the apply
            // matches me.
            if (u.equals(me)) return card.findViewById(SLOTS[n + (me.get("gender").getAsInt() == 0 ? 5 : 0)]);
            n++;
        }
        // Reached when this user has no accepted apply for actId.
        throw new AssertionError("not signed up");
    }

    private static View cardOf(RecyclerView list, String title) {
        // Only the laid-out children are searched, so the card must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) if (title.equals(text(list.getChildAt(i), R.id.tv_home_huodong_item_type_1_title))) return list.getChildAt(i);
        throw new AssertionError("no card " + title);
    }

    private static String text(Object in, int id) {
        // Accepts either an Activity or a View as the root of the lookup.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static Map<String, String> last(String path) {
        List<Map<String, String>> l = server.params(path);
        // Returns an empty map when no request is recorded, so get yields null instead of
        // throwing.
        return l.isEmpty() ? Collections.emptyMap() : l.get(l.size() - 1);
    }

    /** Sets the wheels of the picker last laid over the activity and presses its OK. */
    private static void pick(Activity a, int... values) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The picker is taken to be the last child added to the activity's content frame.
        ViewGroup picker = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(picker, wheels);
        // Values are matched to wheels in depth-first order, so there must be at least as many
        // values as wheels.
        for (int i = 0; i < wheels.size(); i++) wheels.get(i).setValue(values[i]);
        click(find(picker, a.getString(R.string.txt_user_picker_ok)));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static View find(View v, String text) {
        // Depth-first search that returns the first shown TextView whose text matches exactly, or
        // null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    private static String token(String phone) {
        // The token is the first comma-separated part of the string that server.login returns.
        return server.login(phone).split(",")[0];
    }

    private static JsonObject user(String key, String value) {
        for (com.google.gson.JsonElement u : server.state("users").getAsJsonArray())
            if (value.equals(((JsonObject) u).get(key).getAsString())) return (JsonObject) u;
        return null;
    }

    /** A new user of the given gender; returns the phone. */
    private static String newUser(int gender) {
        // Creates the user through the base helper, then sets the gender with an update request
        // that uses the user's own token.
        String phone = newUser(null);
        post("userInformation/update", "token", token(phone), "gender", String.valueOf(gender));
        return phone;
    }
}
