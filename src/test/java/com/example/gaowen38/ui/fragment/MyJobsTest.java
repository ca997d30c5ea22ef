/*
 * Tests the "my" tab of MainActivity and the screens it leads to against BackendTest's server:
 * avatar upload, sign-ups, activity detail, own posts, likes received, profile data and the
 * background image. Each test makes a fresh account through account(), which posts profile fields
 * to /updateISN and returns {phone, token, userId}. It then builds activities through Robolectric,
 * follows the Intents they start by building the next screen from them, and checks the views, the
 * recorded requests and the server state. Uploads go through pick(), which fakes the picture
 * selector's result, and are checked with assertStored.
 */
package com.example.gaowen38.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.HeightAndWeightActivity;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.lib.actions.Action;
import com.example.gaowen38.lib.actions.ActionHandler;
import com.example.gaowen38.ui.activity.UserBackgroundImageActivity;
import com.example.gaowen38.ui.city.CityPickerActivity;
import com.example.gaowen38.ui.detail.HuoDongDetailActivity2;
import com.example.gaowen38.ui.my.HuoDongActivity;
import com.example.gaowen38.ui.my.PraiseActivity;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.MainActivity;
import com.example.gaowen38.view.MyView.ExpandableTextView;
import com.example.gaowen38.view.activity.ContactUsActivity;
import com.example.gaowen38.view.activity.DataPageActivity;
import com.example.gaowen38.view.activity.DeleteBlackListActivity;
import com.example.gaowen38.view.activity.DynamicAetailsActivity;
import com.example.gaowen38.view.activity.MeDongTaiActivity;
import com.example.gaowen38.view.activity.MeSheZhiActivity;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
import com.example.gaowen38.view.activity.TagSelectionActivity;
import com.example.gaowen38.view.activity.UploadingHeadPortraitActivity;
import com.example.gaowen38.view.activity.VipTopUpActivity;
import com.example.gaowen38.view.activity.WatchListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The "my" tab and the screens it opens. */
public class MyJobsTest extends BackendTest {

    /**
     * Gives the account one follower and one like, so the counters read 0 following, 1 fan and 1
     * like, and marks it VIP so the badge shows. After the bottom button is tapped, the tab's
     * fragment is found with its class name as tag. Changing the nickname on the server and
     * posting EventBus event 1004 must make the fragment load the profile again. Each entry row
     * must then start its screen.
     */
    @Test
    public void myTabShowsProfileReloadsOn1004AndOpensEachEntry() throws Exception {
        String[] me = account("nickName", "小蓝", "signature", "周末爬山", "presentCity", "上海", "gender", "1");
        String[] fan = account();
        server.setVip(me[2], true);
        post("/insertUserFollow", "token", fan[1], "followedUser", me[2]);
        post("/praise", "token", fan[1], "typeId", newPost(me, "你好"));
        loginAs(me[0]);
        // The launch Intent from the package manager starts MainActivity the way the system opens
        // the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        click(main.findViewById(R.id.rd_me));
        await(() -> main.getSupportFragmentManager().findFragmentByTag(MyFragmentVThree.class.getName()) != null);
        View v = main.getSupportFragmentManager().findFragmentByTag(MyFragmentVThree.class.getName()).getView();
        await(() -> "小蓝".equals(text(v, R.id.my_fragment_vthree_name)));
        assertEquals("周末爬山", text(v, R.id.my_fragment_vthree_singature));
        assertEquals("上海", text(v, R.id.my_fragment_vthree_site));
        assertEquals("0", text(v, R.id.my_fragment_vthree_attention_num));
        assertEquals("1", text(v, R.id.my_fragment_vthree_fan_num));
        assertEquals("1", text(v, R.id.my_fragment_vthree_praise_num));
        assertEquals(View.VISIBLE, v.findViewById(R.id.my_fragment_vthree_vip_img).getVisibility());

        post("/updateISN", "token", me[1], "nickName", "小蓝蓝");
        // Only the event id is set, so the fragment must reload on id 1004 alone.
        EventBus.getDefault().post(event(1004));
        await(() -> "小蓝蓝".equals(text(v, R.id.my_fragment_vthree_name)));

        // opened() takes each started Intent. Robolectric only records the starts, so MainActivity
        // stays in front and the same fragment view can be tapped for every entry.
        Intent head = opened(main, v, R.id.my_fragment_vthree_heade, UploadingHeadPortraitActivity.class);
        assertEquals("小蓝蓝", head.getStringExtra("name"));
        assertEquals(me[2], head.getStringExtra("userId"));
        assertEquals("1", head.getStringExtra("typeId"));
        opened(main, v, R.id.my_fragment_vthree_dongtai_item, MeDongTaiActivity.class);
        // The sign-up entry must pass "idex" 2; the default of -1 makes a missing extra fail.
        assertEquals(2, opened(main, v, R.id.my_three_generation, HuoDongActivity.class).getIntExtra("idex", -1));
        opened(main, v, R.id.my_fragment_vthree_activity_ziliao, DataPageActivity.class);
        opened(main, v, R.id.my_fragment_vthree_praise, PraiseActivity.class);
        opened(main, v, R.id.my_fragment_vthree_fan, WatchListActivity.class);
        opened(main, v, R.id.my_fragment_vthree_v_item, VipTopUpActivity.class);
        opened(main, v, R.id.my_fragment_vthree_shezhi_item, MeSheZhiActivity.class);
        opened(main, v, R.id.my_fragment_vthree_heimingdan_item, DeleteBlackListActivity.class);
    }

    /**
     * Save is refused twice, each time with its own toast: first with no picture, then with a
     * blank name. Only the third save, with both a picture and a name, must send exactly one
     * /updateISN. It must also store the uploaded bytes under the server's media path and update
     * the user's nickName and userIconUrl.
     */
    @Test
    public void avatarScreenChecksThenUploadsAndSavesThroughUpdateISN() throws Exception {
        String[] me = account("nickName", "阿紫", "userIconUrl", "");
        loginAs(me[0]);
        Intent intent = new Intent(context(), UploadingHeadPortraitActivity.class).putExtra("typeId", "1").putExtra("name", "阿紫")
                .putExtra("iconurl", "").putExtra("qianming", "你好懒啊，快去写点心情吧～").putExtra("userId", me[2]);
        UploadingHeadPortraitActivity a = Robolectric.buildActivity(UploadingHeadPortraitActivity.class, intent).setup().get();
        click(a.findViewById(R.id.uploading_head_save));
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        File img = pick(a, R.id.uploading_head_img);
        ((EditText) a.findViewById(R.id.uploading_head_name)).setText(" ");
        click(a.findViewById(R.id.uploading_head_save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.uploading_head_name)).setText("紫霞");
        // Counting before the save shows that the refused attempts sent no /updateISN and the
        // accepted one sent exactly one.
        int before = server.params("/updateISN").size();
        click(a.findViewById(R.id.uploading_head_save));
        await(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> saved = last(server.params("/updateISN"));
        assertEquals(before + 1, server.params("/updateISN").size());
        assertStored(img, saved.get("userIconUrl"));
        assertEquals("紫霞", user(me[2]).get("nickName").getAsString());
        assertEquals(saved.get("userIconUrl"), user(me[2]).get("userIconUrl").getAsString());
    }

    /**
     * One current sign-up (activity 4) and one past one (activity 5) must split three ways: tab 0
     * holds both, tab 1 the current one and tab 2 the past one. The current row opens the detail
     * page and adds a calendar event with a reminder. The past row's feedback button opens
     * ContactUsActivity. Cancelling must remove the row from tabs 0 and 1 only.
     */
    @Test
    public void signUpsListedByTabRemindOpenFeedbackAndCancelLeavesEveryTab() throws Exception {
        String[] me = account();
        post("/userApply/v2/createApply", "token", me[1], "activityId", "4", "userName", "阿红", "userPhone", me[0], "userGender", "1");
        server.addPastApply(me[2], 5);
        loginAs(me[0]);
        // An "idex" of 1 must select the pager's second page on start.
        HuoDongActivity a = Robolectric.buildActivity(HuoDongActivity.class, new Intent(context(), HuoDongActivity.class).putExtra("idex", 1)).setup().get();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_huodong_pager)).getCurrentItem());
        RecyclerView all = tab(a, 0), in = tab(a, 1), ended = tab(a, 2);
        await(() -> count(all) == 2 && count(in) == 1 && count(ended) == 1);
        View row = row(in, 0);
        // endsWith lets the title carry a prefix before the activity name.
        assertTrue(text(row, R.id.tv_huodong_title).endsWith("后海酒吧音乐会"));
        assertEquals(act(4, "activityStartTime"), text(row, R.id.tv_huodong_date));
        assertEquals("西城区" + act(4, "activityStreet"), text(row, R.id.tv_huodong_add));
        assertTrue(text(row(ended, 0), R.id.tv_huodong_title).endsWith("春季植物园赏花"));

        click(row);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(HuoDongDetailActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getBundleExtra("activity_bundle_extra").getString("bundle_value"));

        // The fake cursor answers the calendar lookup with one calendar whose _ID is 7, and the
        // inserted event must name that id.
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Collections.singletonList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{7L}});
        shadowOf(a.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        click(row.findViewById(R.id.btn_huodong_hint));
        // Insert 0 is the event and insert 1 its reminder, set 60 minutes ahead.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        ContentValues event = inserts.get(0).getContentValues();
        assertEquals(CalendarContract.Events.CONTENT_URI, inserts.get(0).getUri());
        assertEquals("后海酒吧音乐会", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(7L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        // The expected start is the activity's "yyyy-MM-dd HH:mm" text parsed in the JVM's default
        // time zone to epoch milliseconds, so the app must use that same zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(act(4, "activityStartTime")).getTime(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(60, (int) inserts.get(1).getContentValues().getAsInteger(CalendarContract.Reminders.MINUTES));

        click(row(ended, 0).findViewById(R.id.btn_huodong_feedback));
        Intent feedback = shadowOf(a).getNextStartedActivity();
        // The feedback Intent is built into a real ContactUsActivity to check the title it shows
        // and the URL its WebView loads.
        ContactUsActivity page = Robolectric.buildActivity(ContactUsActivity.class, feedback).setup().get();
        assertEquals("问题反馈", text(page.getWindow().getDecorView(), R.id.title));
        assertEquals("http://feedback.example/questionpage/question.html", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());

        click(row(in, 0).findViewById(R.id.btn_huodong_cancel));
        // Waiting on both counts shows the cancel reached tab 0 as well as the tab it was tapped
        // in.
        await(() -> count(in) == 0 && count(all) == 1);
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
        assertEquals("4", last(server.params("userApply/v2/delete")).get("actID"));
        // The cancel must leave the past sign-up untouched.
        assertEquals(1, count(ended));
    }

    /**
     * With the user signed up for activity 1, the detail must show the title, start time, district
     * and the price "¥0/人". It shows the applicants' avatar list instead of the apply view and
     * fetches /staticIndexB and two media images. Tapping one's own avatar and confirming the
     * dialog cancels the sign-up and closes the screen.
     */
    @Test
    public void detailV2ShowsActivityAndOwnAvatarCancelsTheSignUp() throws Exception {
        String[] me = account("gender", "1");
        post("/userApply/v2/createApply", "token", me[1], "activityId", "1", "userName", "阿青", "userPhone", me[0], "userGender", "1");
        loginAs(me[0]);
        HuoDongDetailActivity2 d = detail("1");
        await(() -> "奥森公园晨跑团".equals(d.tvTitle.getText().toString()));
        assertEquals(act(1, "activityStartTime"), d.tvTime.getText().toString());
        assertEquals("朝阳区", d.tvLocation.getText().toString());
        assertEquals("¥0/人", d.tvPrice.getText().toString());
        RecyclerView avatars = d.findViewById(R.id.rv_huodong_detail_group_apply);
        assertEquals(View.VISIBLE, avatars.getVisibility());
        assertEquals(View.GONE, d.homeHuoDongListApplyView.getVisibility());
        // Collects, in server order, the user ids of everyone signed up for activity 1; the avatar
        // list must have one entry for each.
        List<String> in = new ArrayList<>();
        for (JsonElement ap : server.state("applies").getAsJsonArray())
            if (ap.getAsJsonObject().get("activityId").getAsInt() == 1) in.add(ap.getAsJsonObject().get("userId").getAsString());
        assertEquals(in.size(), count(avatars));
        await(() -> server.requests().contains("/staticIndexB") && server.requests().contains("/media/explain.png")
                && server.requests().contains("/media/act1a.png"));

        // indexOf assumes the avatars appear in the same order as the server's applies array.
        click(row(avatars, in.indexOf(me[2])).findViewById(R.id.iv_home_huodong_apply_head));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(d::isFinishing);
        assertEquals("1", last(server.params("userApply/v2/delete")).get("actID"));
        // After cancelling, no application by this user may remain for any activity.
        for (JsonElement ap : server.state("applies").getAsJsonArray())
            assertTrue(!ap.getAsJsonObject().get("userId").getAsString().equals(me[2]));
    }

    /**
     * Activity 3 must show the apply view and hide the avatar list. An id the server does not
     * know, 999, must end on the empty-data view with the loading view hidden.
     */
    @Test
    public void detailV2OfAShopActivityShowsTheApplyViewAndOfAnUnknownOneTheEmptyView() {
        loginAs("13800000002");
        HuoDongDetailActivity2 shop = detail("3");
        await(() -> "三里屯桌游夜".equals(shop.tvTitle.getText().toString()));
        assertEquals(View.VISIBLE, shop.homeHuoDongListApplyView.getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.rv_huodong_detail_group_apply).getVisibility());
        HuoDongDetailActivity2 unknown = detail("999");
        await(() -> unknown.findViewById(R.id.vw_null_data_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.findViewById(R.id.loading_data_view).getVisibility());
    }

    /**
     * Two posts are made, and the newer one must come first with the nickname and zero likes.
     * Liking sets the count to 1 and sends the post id as typeId. The first popup item, "删除", must
     * delete the post, reload the list from /selectOneUserActivityList and remove the post from
     * the public feed.
     */
    @Test
    public void myPostsListLikeAndDeleteThroughTheMenu() throws Exception {
        String[] me = account("nickName", "阿橙");
        newPost(me, "第一条动态");
        String second = newPost(me, "第二条动态");
        loginAs(me[0]);
        // The post must be in the /v3/indexN feed before deletion, so the absence check at the end
        // means something.
        assertTrue(post("/v3/indexN", "page", "1").contains("第二条动态"));
        MeDongTaiActivity a = Robolectric.buildActivity(MeDongTaiActivity.class, new Intent(context(), MeDongTaiActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecycler);
        await(() -> count(list) == 2);
        View top = row(list, 0);
        assertEquals("第二条动态", text(top, R.id.dynamic_cotent_my));
        assertEquals("阿橙", text(top, R.id.mNickName_my));
        assertEquals("0", text(top, R.id.mLike_Text_my));

        click(top.findViewById(R.id.mLike_Image_my));
        await(() -> "1".equals(text(row(list, 0), R.id.mLike_Text_my)));
        assertEquals(second, last(server.params("/praise")).get("typeId"));

        click(row(list, 0).findViewById(R.id.mDelease_my));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView delete = (TextView) ((ViewGroup) menu.getContentView()).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        // At least two list requests shows the list was fetched again after the delete, not just
        // trimmed on the device.
        await(() -> count(list) == 1 && server.params("/selectOneUserActivityList").size() >= 2);
        // After the reload, the older post sits at position 0.
        await(() -> "第一条动态".equals(text(row(list, 0), R.id.dynamic_cotent_my)));
        assertEquals(second, last(server.params("/deleteUserActivity")).get("id"));
        assertTrue(!post("/v3/indexN", "page", "1").contains("第二条动态"));
    }

    /**
     * Eleven posts, each liked by one fan, give eleven like entries. With ten per page, the first
     * load shows 10, page 2 adds the last 1 and page 3 comes back empty. The third load-more must
     * neither go past page 3 nor add rows. The top row is the like on the newest post,
     * posts.get(10), and tapping it or its avatar opens the post or the liker.
     */
    @Test
    public void likesReceivedComeByPageAndOpenThePostAndTheLiker() throws Exception {
        String[] me = account(), fan = account("nickName", "点赞王");
        List<String> posts = new ArrayList<>();
        for (int i = 0; i < 11; i++) posts.add(newPost(me, "动态" + i));
        for (String id : posts) post("/praise", "token", fan[1], "typeId", id);
        loginAs(me[0]);
        PraiseActivity a = Robolectric.buildActivity(PraiseActivity.class, new Intent(context(), PraiseActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_praise_view);
        await(() -> count(list) == 10);
        assertEquals("点赞王", text(row(list, 0), R.id.tv_praise_recy_item_name));
        SmartRefreshLayout refresh = a.findViewById(R.id.srl_praise_layout);
        // autoLoadMore reports whether a load started, and await repeats it until it does.
        await(refresh::autoLoadMore);
        await(() -> count(list) == 11);
        assertEquals("2", last(server.params("getPraiseDetail")).get("page"));
        await(refresh::autoLoadMore);
        await(() -> "3".equals(last(server.params("getPraiseDetail")).get("page")));
        await(refresh::autoLoadMore);
        // After the extra load-more, the page must stay "3" and the count 11.
        await(() -> "3".equals(last(server.params("getPraiseDetail")).get("page")) && count(list) == 11);

        click(row(list, 0));
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicAetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(Integer.parseInt(posts.get(10)), post.getIntExtra("xqid", 0));
        click(row(list, 0).findViewById(R.id.iv_praise_recy_item_head));
        Intent liker = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), liker.getComponent().getClassName());
        assertEquals(Integer.parseInt(fan[2]), liker.getIntExtra("userid", 0));
    }

    /**
     * Loads seeded profile fields and checks how codes are shown: education 4, smoke 0 and drink 1
     * each appear as the asserted label. Height and weight are typed on HeightAndWeightActivity.
     * An empty height resets the row to its prompt, and a typed value shows without "cm" until the
     * screen reloads. Saving splits the fields between /updateBasicUser and /updateProUser, and a
     * new screen must show the saved values.
     */
    @Test
    public void profileDataPrefilledEditedSavedAndShownAgain() throws Exception {
        String[] me = account("height", "170", "weight", "60", "presentCity", "北京", "hobby", "运动", "education", "4", "smoke", "0",
                "drink", "1", "animals", "虎", "religion", "佛教", "constellation", "狮子座");
        loginAs(me[0]);
        DataPageActivity a = Robolectric.buildActivity(DataPageActivity.class, new Intent(context(), DataPageActivity.class)).setup().get();
        View v = a.getWindow().getDecorView();
        await(() -> "170cm".equals(text(v, R.id.data_page_text_height)));
        assertEquals("60kg", text(v, R.id.data_page_text_weight));
        assertEquals("北京", text(v, R.id.data_page_text_region));
        assertEquals("运动", text(v, R.id.data_page_text_interest));
        assertEquals("本科", text(v, R.id.data_page_text_educationbackground));
        assertEquals("不吸烟", text(v, R.id.data_page_smoke_weight));
        assertEquals("喝酒", text(v, R.id.data_page_drink_weight));
        assertEquals("狮子座", text(v, R.id.data_page_constellation_weight));

        enter(a, R.id.data_page_text_height_rel, true, "182");
        enter(a, R.id.data_page_text_weight_rel, false, "75");
        enter(a, R.id.data_page_text_height_rel, true, "");
        assertEquals("请选择您的身高", text(v, R.id.data_page_text_height));
        enter(a, R.id.data_page_text_height_rel, true, "182");
        assertEquals("182", text(v, R.id.data_page_text_height));
        click(a.findViewById(R.id.data_page_text_region_rel));
        // The city picker is started for a result, so its Intent is read from the for-result
        // record, and the picked city is handed back with receiveResult.
        Intent pickCity = shadowOf(a).getNextStartedActivityForResult().intent;
        CityPickerActivity cities = Robolectric.buildActivity(CityPickerActivity.class, pickCity).setup().get();
        await(() -> find(cities.getWindow().getDecorView(), "上海") != null);
        click(find(cities.getWindow().getDecorView(), "上海"));
        assertTrue(cities.isFinishing());
        shadowOf(a).receiveResult(pickCity, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("上海", text(v, R.id.data_page_text_region));
        click(a.findViewById(R.id.data_page_text_interest_rel));
        TagSelectionActivity tags = Robolectric.buildActivity(TagSelectionActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click((View) find(tags.getWindow().getDecorView(), "旅行").getParent());
        click(tags.findViewById(R.id.tag_selection_confirm));
        // The picked tag is added after the existing hobby with a comma instead of replacing it.
        assertEquals("运动,旅行", text(v, R.id.data_page_text_interest));
        choose(a, R.id.data_page_text_smoke_rel, "吸烟");
        choose(a, R.id.data_page_text_constellation_rel, "双子座");

        click(a.findViewById(R.id.mSave));
        // Waiting on the stored weight as well as the toast makes sure both update requests were
        // handled before they are read.
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && user(me[2]).get("weight").getAsInt() == 75);
        Map<String, String> basic = last(server.params("/updateBasicUser")), pro = last(server.params("/updateProUser"));
        assertEquals("上海", basic.get("presentCity"));
        assertEquals("182", basic.get("height"));
        assertEquals("运动,旅行", basic.get("hobby"));
        // The smoking option must be sent as code "1", unlike the seeded "0".
        assertEquals("1", pro.get("smoke"));
        assertEquals("双子座", pro.get("constellation"));

        DataPageActivity again = Robolectric.buildActivity(DataPageActivity.class, new Intent(context(), DataPageActivity.class)).setup().get();
        View w = again.getWindow().getDecorView();
        await(() -> "182cm".equals(text(w, R.id.data_page_text_height)));
        assertEquals("75kg", text(w, R.id.data_page_text_weight));
        assertEquals("上海", text(w, R.id.data_page_text_region));
        assertEquals("运动,旅行", text(w, R.id.data_page_text_interest));
        assertEquals("本科", text(w, R.id.data_page_text_educationbackground));
        assertEquals("吸烟", text(w, R.id.data_page_smoke_weight));
        assertEquals("双子座", text(w, R.id.data_page_constellation_weight));
    }

    /**
     * The background screen is opened from the profile data screen, and finishing without a new
     * picture is refused with a toast. After a pick, finishing must upload the image and send its
     * URL through /updateProUser. The seeded value ending "/media/bg.png" must be replaced by a
     * URL whose bytes match the picked file.
     */
    @Test
    public void backgroundNeedsAPickThenIsUploadedAndSavedThroughUpdateProUser() throws Exception {
        String[] me = account();
        loginAs(me[0]);
        DataPageActivity data = Robolectric.buildActivity(DataPageActivity.class, new Intent(context(), DataPageActivity.class)).setup().get();
        click(data.findViewById(R.id.data_page_bck_rel));
        UserBackgroundImageActivity a = Robolectric.buildActivity(UserBackgroundImageActivity.class, shadowOf(data).getNextStartedActivity()).setup().get();
        // The test waits for the plus sign to be hidden before the first tap.
        await(() -> a.findViewById(R.id.iv_userbag_plussign).getVisibility() == View.GONE);
        click(a.findViewById(R.id.tv_userbag_accomplish));
        assertEquals("请上传新的背景图,如不选择将无法更换！", ShadowToast.getTextOfLatestToast());
        File img = pick(a, R.id.iv_userbag_plussign);
        click(a.findViewById(R.id.tv_userbag_accomplish));
        await(() -> !user(me[2]).get("backgroundPhotoUrl").getAsString().endsWith("/media/bg.png"));
        String url = user(me[2]).get("backgroundPhotoUrl").getAsString();
        assertEquals(url, last(server.params("/updateProUser")).get("backgroundPhotoUrl"));
        assertStored(img, url);
        await(() -> ShadowToast.showedToast("保存成功"));
    }

    /**
     * A stale token on the likes screen must toast and show the dialog while the list stays empty.
     */
    @Test
    public void expiredLoginOnLikesReceivedShowsTheMessageAndTheLogInAgainDialog() {
        loginAs("13800000002");
        SPUtils.put(context(), "token", "token:stale");
        PraiseActivity a = Robolectric.buildActivity(PraiseActivity.class, new Intent(context(), PraiseActivity.class)).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(a.findViewById(R.id.rv_praise_view)));
    }

    // ---- helpers ----

    /** The detail v2 screen opened through ActionHandler with the activity id in its bundle. */
    private static HuoDongDetailActivity2 detail(String actId) {
        // A plain host activity starts the screen through ActionHandler with the
        // OPEN_HUODONG_DETAIL_PAGE action name, so the action routing is tested too. The detail is
        // built from the Intent the host started, with the id under "bundle_value".
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle value = new Bundle();
        value.putString("bundle_value", actId);
        ActionHandler.startActivity(host, Action.getActionName(Action.OPEN_HUODONG_DETAIL_PAGE), value);
        return Robolectric.buildActivity(HuoDongDetailActivity2.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView tab(HuoDongActivity a, int index) {
        // Tabs are matched by their "bundle_position" argument, not by their order in the fragment
        // manager. Fragments without arguments are skipped, and a missing tab fails with
        // AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("bundle_position") == index) return f.getView().findViewById(R.id.rv_huodong_view);
        throw new AssertionError("no tab " + index);
    }

    private static int count(RecyclerView rv) {
        // Returns 0 before an adapter is set, so await can poll a list that has not loaded yet.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at a position, after laying the list out. */
    private static View row(RecyclerView rv, int position) {
        // Lays the list out at 1080 by 20000 pixels so rows far down are bound too.
        // findViewHolderForAdapterPosition finds only bound rows and returns null otherwise, which
        // fails here with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View find(View root, String text) {
        // Depth-first search for the first TextView whose whole text equals the string; null when
        // none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static NumberPicker wheel(View root) {
        // Returns the first NumberPicker found depth-first, so on a screen with several wheels
        // only the first is used.
        if (root instanceof NumberPicker) return (NumberPicker) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker v = wheel(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        return null;
    }

    /** Opens an option row's picker, turns the wheel to the option and confirms. */
    private static void choose(Activity a, int row, String option) {
        click(a.findViewById(row));
        NumberPicker w = wheel(a.getWindow().getDecorView());
        // The option's index among the displayed values is used as the wheel value, which holds
        // only when the wheel's minimum is 0; the option must be one of the displayed values.
        w.setValue(Arrays.asList(w.getDisplayedValues()).indexOf(option));
        // Confirms through the "确定" button, found by its text anywhere in the window.
        click(find(a.getWindow().getDecorView(), "确定"));
    }

    /** Opens the height (or weight) screen from its row, types the value and saves. */
    private static void enter(DataPageActivity a, int row, boolean height, String value) {
        click(a.findViewById(row));
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The "datapagetype" extra must equal the height flag; the default is the opposite value,
        // so a missing extra fails.
        assertEquals(height, intent.getBooleanExtra("datapagetype", !height));
        HeightAndWeightActivity hw = Robolectric.buildActivity(HeightAndWeightActivity.class, intent).setup().get();
        ((EditText) hw.findViewById(R.id.heightandweight_information)).setText(value);
        click(hw.findViewById(R.id.heightandweight_save));
        // Saving must close the input screen at once.
        assertTrue(hw.isFinishing());
    }

    /** Taps the picture button and hands the selector's result back: a new picture file, returned. */
    private static File pick(Activity a, int button) throws IOException {
        // Storage permissions are granted first, so the tap is not held up by a permission
        // request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult selector = null;
        // Tries up to 20 times until a start for result with request code 188 is recorded; a tap
        // that records nothing or a different request leaves the loop going.
        for (int i = 0; i < 20 && (selector == null || selector.requestCode != 188); i++) {
            SystemClock.sleep(1000);   // the selector ignores a second start within 800 ms of the clock
            click(a.findViewById(button));
            selector = shadowOf(a).getNextStartedActivityForResult();
        }
        assertEquals(188, selector.requestCode);
        // The picked file holds the server's avatar.png bytes, which assertStored later compares
        // against the upload.
        File img = File.createTempFile("pick", ".png");
        Files.write(img.toPath(), server.media("avatar.png"));
        LocalMedia media = new LocalMedia();
        media.setPath(img.getPath());
        // Hands the selector's result back as RESULT_OK with one LocalMedia pointing at the temp
        // file.
        shadowOf(a).receiveResult(selector.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return img;
    }

    /** The URL is under the storage replacement's /media/ and holds the picked file's bytes. */
    private static void assertStored(File img, String url) throws IOException {
        // The URL also serves as the failure message.
        assertTrue(url, url.startsWith(server.url() + "/media/"));
        // The stored name is the URL's last segment: for a URL ending in "/media/x.png", the bytes
        // of "x.png" are read back.
        assertArrayEquals(Files.readAllBytes(img.toPath()), server.media(url.substring(url.lastIndexOf('/') + 1)));
    }

    private static Map<String, String> last(List<Map<String, String>> l) {
        // There is no empty check, so an empty list throws IndexOutOfBoundsException.
        return l.get(l.size() - 1);
    }

    private static JsonObject user(String id) {
        // Linear search of the server's users by userId, returning null when none matches.
        for (JsonElement u : server.state("users").getAsJsonArray())
            if (u.getAsJsonObject().get("userId").getAsString().equals(id)) return u.getAsJsonObject();
        return null;
    }

    private static String act(int id, String key) {
        // Returns the named field of the activity as a string, or null when no activity has that
        // id.
        for (JsonElement x : server.state("activities").getAsJsonArray())
            if (x.getAsJsonObject().get("id").getAsInt() == id) return x.getAsJsonObject().get(key).getAsString();
        return null;
    }

    private static Intent launcher() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // An ExpandableTextView keeps its text in an inner content view, so that view is read
        // instead.
        return (v instanceof ExpandableTextView ? ((ExpandableTextView) v).getmContentTextView() : (TextView) v).getText().toString();
    }

    private static EventBusBean<Object> event(int id) {
        EventBusBean<Object> e = new EventBusBean<>();
        e.setEventId(id);
        return e;
    }

    private static Intent opened(Activity from, View root, int id, Class<?> screen) {
        // Taps the view, then takes the started Intent and checks its target class; with no start,
        // this throws NullPointerException.
        click(root.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A new user with the given profile fields; returns {phone, token, userId}. */
    private static String[] account(String... profile) {
        // newUser(null) comes from the base test class.
        String phone = newUser(null);
        // The login answer is split on commas: dropping six characters from the first field gives
        // the token, and dropping seven from the second gives the user id.
        String[] d = server.login(phone).split(","), user = {phone, d[0].substring(6), d[1].substring(7)};
        // Builds the parameters as "token", the token, then the profile pairs. For
        // account("gender", "1") that is {"token", token, "gender", "1"}, so the profile arguments
        // must alternate key and value.
        String[] kv = new String[profile.length + 2];
        kv[0] = "token";
        kv[1] = user[1];
        System.arraycopy(profile, 0, kv, 2, profile.length);
        // Runs even with no profile, in which case only the token is sent.
        post("/updateISN", kv);
        return user;
    }

    /** Publishes a post of the user's; returns its id. */
    private static String newPost(String[] user, String content) throws IOException {
        // Posts with contentType "0" and the server's avatar.png as its media.
        post("/insertUserActivity", "token", user[1], "contentType", "0", "content", content, "contentUrl", server.url() + "/media/avatar.png");
        String id = null;
        // Keeps the last matching row, so the id is this user's newest post when new posts are
        // appended; it is null if the user has none.
        for (JsonElement p : server.state("posts").getAsJsonArray())
            if (p.getAsJsonObject().get("userId").getAsString().equals(user[2])) id = p.getAsJsonObject().get("id").getAsString();
        return id;
    }
}
