/*
 * Launches screens one by one under Robolectric, building each activity directly or from the
 * intent its caller would start, and checks what each shows, sends and opens. Clicks and text
 * entry drive the views; requests are checked through server.params, starts and results through
 * Robolectric's shadows, and messages through ShadowToast. Screen text comes from the recursive
 * text(View) helper, which joins TextView contents with newlines, so most checks trim or search
 * within it. Tests that need a user, such as the follow list, log in and read the stored token
 * first; fragment(a) reports which fragment SearchTwoActivity shows in searchtwo_fl.
 */
package com.example.gaowen38.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.ui.activity.ChrildrenActivity;
import com.example.gaowen38.ui.activity.HomeSearchActivity;
import com.example.gaowen38.ui.fragment.VideoIssueFragment;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.fragment.ComprehensiveFragment;
import com.example.gaowen38.view.fragment.DongTaiFragment;
import com.example.gaowen38.view.fragment.GuanZhuVideoFragment;
import com.example.gaowen38.view.fragment.UserInfoFragment;
import com.fyales.tagcloud.library.TagCloudLayout;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The small screens nothing in the app opens, launched as their callers would. */
public class SmallScreensJobsTest extends BackendTest {

    /** The publish chooser opens the post composer and the activity form (its 13 category tags), and closes. */
    @Test
    public void releaseOffersItsTwoChoices() {
        // setup() brings the chooser to the resumed, visible state so its buttons can be clicked.
        ReleaseActivity a = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        assertEquals("发布动态", text(a.findViewById(R.id.fabu_huodon)).trim());
        click(a.findViewById(R.id.fabu_huodon));
        // The button labelled 发布动态 with id fabu_huodon opens ReleaseDyNamicActivity, and
        // fabu_dontai below opens ReleaseHuoDonActivity.
        assertEquals(ReleaseDyNamicActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.fabu_dontai));
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(ReleaseHuoDonActivity.class.getName(), form.getComponent().getClassName());
        // The form is built from the captured intent, so it starts with exactly the extras the
        // chooser gave it.
        ReleaseHuoDonActivity f = Robolectric.buildActivity(ReleaseHuoDonActivity.class, form).setup().get();
        TagCloudLayout tags = f.findViewById(R.id.release_Asingleactivity_flow1);
        // The tag cloud holds one child per category, 13 in all, with 音乐 first.
        assertEquals(13, tags.getChildCount());
        assertEquals("音乐", text(tags.getChildAt(0)).trim());
        click(f.findViewById(R.id.release_huodon_fanhui));
        // isFinishing is true once the back button has called finish on the form, and the same
        // holds for the chooser's close button below.
        assertTrue(f.isFinishing());
        click(a.findViewById(R.id.release_guanbi));
        assertTrue(a.isFinishing());
    }

    /** The follow screen has three titled tabs, each the list of users the logged-in user follows. */
    @Test
    public void fllowListsFollowedUsersInThreeTabs() {
        // The other user's id is the second comma-separated field of its login reply with the
        // first seven characters dropped; loginAs then logs in the second user, and index 1 of the
        // stored tokens is the token sent with requests.
        String other = server.login("13800000001").split(",")[1].substring(7), me = loginAs("13800000002"), token = SPUtils.getTokens(context())[1];
        // The follow is posted only when the server state lacks it, so the test passes whether or
        // not an earlier test already created it, and it never posts a second identical follow.
        if (!server.state("follows").toString().contains("\"userId\":" + me + ",\"followedUser\":" + other + ","))
            post("/insertUserFollow", "token", token, "followedUser", other);
        FllowActivity a = Robolectric.buildActivity(FllowActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("相互关注", tabs.getTabAt(2).getText().toString());
        // instantiateItem on the pager's own adapter returns the fragment for tab 0, whose view
        // holds that tab's list.
        ViewGroup page = (ViewGroup) ((Fragment) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().instantiateItem(a.findViewById(R.id.viewpager), 0)).getView();
        RecyclerView list = page.findViewById(R.id.ifocuson_rec);
        await(() -> text(list).contains("小明"));
        // The list request carries the logged-in user's token.
        assertEquals(token, server.params("selectMeUserFollow").get(server.params("selectMeUserFollow").size() - 1).get("token"));
        click(a.findViewById(R.id.fanhui));
        assertTrue(a.isFinishing());
    }

    /** The second search screen: its activity tab finds activities by keyword and opens one; the other tabs switch pages. */
    @Test
    public void searchTwoFindsActivities() {
        SearchTwoActivity a = Robolectric.buildActivity(SearchTwoActivity.class).setup().get();
        // Before any tab is chosen, the container shows ComprehensiveFragment.
        assertTrue(fragment(a) instanceof ComprehensiveFragment);
        click(a.findViewById(R.id.radio2));
        // Each tab has an underline view, and choosing radio2 shows xian2 and hides xian1.
        assertEquals(View.VISIBLE, a.findViewById(R.id.xian2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.xian1).getVisibility());
        ((EditText) a.findViewById(R.id.search_huodon_edit)).setText("桌游");
        click(a.findViewById(R.id.search_huodon_sousuo));
        RecyclerView list = a.findViewById(R.id.search_huodon_recycler);
        await(() -> text(list).contains("三里屯桌游夜"));
        // The keyword is sent to selectActivityIndex as selectContent.
        assertEquals("桌游", server.params("selectActivityIndex").get(server.params("selectActivityIndex").size() - 1).get("selectContent"));
        click(list.getChildAt(0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailOfTheActivityActivity.class.getName(), detail.getComponent().getClassName());
        // The activity id extra uses the key stored in the string resource acitvity_id, and the
        // first result carries id 3.
        assertEquals(3, detail.getIntExtra(a.getString(R.string.acitvity_id), -1));
        click(a.findViewById(R.id.radio4));
        assertTrue(fragment(a) instanceof UserInfoFragment);
        click(a.findViewById(R.id.radio3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.xian3).getVisibility());
        // radio3 and radio4 both put a UserInfoFragment in the container; only the underline
        // differs.
        assertTrue(fragment(a) instanceof UserInfoFragment);
        click(a.findViewById(R.id.regiter_black_left));
        assertTrue(a.isFinishing());
    }

    /** An empty keyword is refused before any request, a keyword nothing matches says so. */
    @Test
    public void searchTwoRules() {
        SearchTwoActivity a = Robolectric.buildActivity(SearchTwoActivity.class).setup().get();
        click(a.findViewById(R.id.radio2));
        // The count is recorded before the empty search so the later equality proves that no
        // request was sent.
        int sent = server.params("selectActivityIndex").size();
        click(a.findViewById(R.id.search_huodon_sousuo));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.params("selectActivityIndex").size());
        ((EditText) a.findViewById(R.id.search_huodon_edit)).setText("潜水");
        click(a.findViewById(R.id.search_huodon_sousuo));
        await(() -> "没有找到相关活动".equals(ShadowToast.getTextOfLatestToast()));
        // A keyword with no match leaves the result adapter with zero items.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.search_huodon_recycler)).getAdapter().getItemCount());
    }

    /** The home search's guide tab lists the matching essays and opens one's page; a keyword nothing matches says so. */
    @Test
    public void homeSearchFindsEssays() {
        HomeSearchActivity s = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((TabLayout) s.findViewById(R.id.home_search_tab)).getTabAt(2).select();
        ((EditText) s.findViewById(R.id.home_search_edit)).setText("桌游");
        click(s.findViewById(R.id.home_search_sousuo));
        RecyclerView found = s.findViewById(R.id.home_search_massge_fragment_recycler_view);
        await(() -> text(found).contains("新手桌游入门"));
        // Besides the essays, the result list shows a 查看全部 entry.
        assertTrue(text(found).contains("查看全部"));
        // The keyword is sent to findEssay as essayTitle.
        assertEquals("桌游", server.params("findEssay").get(server.params("findEssay").size() - 1).get("essayTitle"));
        click(found.getChildAt(0));
        Intent page = shadowOf(s).getNextStartedActivity();
        assertEquals(BusinessDistrictH5Activity.class.getName(), page.getComponent().getClassName());
        // The essay page opens in BusinessDistrictH5Activity, with its address in the shangquanh5
        // extra.
        assertEquals(server.url() + "/essay/2", page.getStringExtra("shangquanh5"));
        ((EditText) s.findViewById(R.id.home_search_edit)).setText("潜水");
        click(s.findViewById(R.id.home_search_sousuo));
        await(() -> "没有找到相关内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The big picture shows the first of the ";"-separated pictures. */
    @Test
    public void bigTuShowsTheFirstPicture() {
        // The query value is new for each run, so requests made here can be told apart from
        // earlier requests for the same images; the two addresses are joined by ";".
        String tu = "?tu=" + System.nanoTime(), list = server.url() + "/media/act3.png" + tu + ";" + server.url() + "/media/act4.png" + tu;
        BigTuActivity a = Robolectric.buildActivity(BigTuActivity.class, new Intent(context(), BigTuActivity.class).putExtra("listdetail", list)).setup().get();
        ImageView img = a.findViewById(R.id.big_img_imgs);
        await(() -> img.getDrawable() != null);
        // The server records tu without the "?tu=" prefix, so the full query ends with it:
        // "?tu=123" ends with "123"; a request without tu gives "null", which never matches.
        assertTrue(server.params("/media/act3.png").stream().anyMatch(p -> tu.endsWith(String.valueOf(p.get("tu")))));
        // The second picture is never requested with this run's query.
        assertTrue(server.params("/media/act4.png").stream().noneMatch(p -> tu.endsWith(String.valueOf(p.get("tu")))));
    }

    /** The scanned code's page opens in the WebView; a code that is no web address loads nothing. */
    @Test
    public void erWeiMaLoadsTheScannedPage() {
        String url = server.url() + "/essay/1";
        // The first code is a page on the test server, the second uses a scheme other than http.
        for (String code : new String[]{url, "weixin://dl/business/?t=abc"}) {
            Activity from = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
            Map<String, String> extras = new LinkedHashMap<>();
            extras.put("erweimasao", code);
            // CommunUtils.startIntents puts each map entry on the intent as an extra and starts
            // ErWeiMaActivity from the chooser, and that intent then builds the screen.
            CommunUtils.startIntents(from, ErWeiMaActivity.class, extras);
            ErWeiMaActivity a = Robolectric.buildActivity(ErWeiMaActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            WebView web = a.findViewById(R.id.erweima_web);
            // The expected URL is the server page for the first code and null, meaning nothing was
            // loaded, for the other; JavaScript is enabled in both cases.
            assertEquals(url.equals(code) ? url : null, shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
        }
    }

    /** Car authentication asks for the licence photo first, then shows the picked one. */
    @Test
    public void cartAuthenticationNeedsAPhoto() throws Exception {
        CartAuthenticationActivity a = Robolectric.buildActivity(CartAuthenticationActivity.class).setup().get();
        click(a.findViewById(R.id.cart_button));
        // Without a photo the submit button only shows this toast.
        assertEquals("请上传行驶证照片", ShadowToast.getTextOfLatestToast());
        // Storage permissions are granted first, so the tap on the photo opens the picker that the
        // next line expects.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.cart_photo));
        ShadowActivity.IntentForResult selector = shadowOf(a).getNextStartedActivityForResult();
        // The picker is started for a result with request code 188, and receiveResult below
        // answers that same intent.
        assertEquals(188, selector.requestCode);
        File img = File.createTempFile("licence", ".png");
        // A real PNG from the server is written to the file so the picked path decodes into a
        // drawable.
        Files.write(img.toPath(), server.media("avatar.png"));
        LocalMedia media = new LocalMedia();
        media.setPath(img.getPath());
        // PictureSelector.putIntentResult wraps the picked media list in the result intent that
        // onActivityResult reads.
        shadowOf(a).receiveResult(selector.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ImageView photo = a.findViewById(R.id.cart_photo);
        await(() -> photo.getDrawable() != null);
        click(a.findViewById(R.id.cart_button));
        // With a photo set, the button gets past the photo check and shows a different toast.
        assertEquals("此功能暂未开放", ShadowToast.getTextOfLatestToast());
    }

    /** Each content-only screen and fragment shows its layout's title; the function page's back key leaves. */
    @Test
    public void contentOnlyScreensShowTheirLayouts() {
        // Each row pairs a screen with the only text its content view holds; trim removes the
        // newline that text(View) adds.
        Object[][] screens = {{AddDetailsOfTheActivity.class, "添加活动详情"}, {BeinterestedActivity.class, "感兴趣的人"},
                {ChrildrenActivity.class, "子女情况"}, {CustomerServiceActivity.class, "客服中心"}, {ErrorActivity.class, "页面出错了，请稍后重试"},
                {HeadportraitAuthenticationActivity.class, "头像认证"}, {HousepAuthenticationActivity.class, "房产认证"},
                {IdentityActivity.class, "身份认证"}, {MeJiFenActivity.class, "我的积分"}, {MeKeFuActivity.class, "我的客服"},
                {MeRenZhengActivity.class, "我的认证"}, {SelectionNewsActivity.class, "精选消息"}, {SelectionPatternActivity.class, "选择模式"}};
        for (Object[] s : screens) {
            // The class name is the assertion message, so a failure names the screen whose text
            // differs.
            @SuppressWarnings("unchecked") Activity a = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            assertEquals(s[0].toString(), s[1], text(a.findViewById(android.R.id.content)).trim());
        }
        Object[][] fragments = {{new DongTaiFragment(), "动态"}, {new GuanZhuVideoFragment(), "关注的视频"}, {new VideoIssueFragment(), "发布视频"}};
        for (Object[] f : fragments) {
            // Each fragment gets a fresh plain host, and commitNow creates its view at once, so
            // getView is not null on the next line.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) f[0]).commitNow();
            assertEquals(f[1], text(((Fragment) f[0]).getView()).trim());
        }
        FunctionDeclarationActivity fd = Robolectric.buildActivity(FunctionDeclarationActivity.class).setup().get();
        // contains is used because the function page holds more text than its title.
        assertTrue(text(fd.findViewById(android.R.id.content)).contains("功能介绍"));
        click(fd.findViewById(R.id.img_functiondeclaration_fnish));
        assertTrue(fd.isFinishing());
    }

    /**
     * Returns whatever fragment currently fills searchtwo_fl, the container the tabs switch.
     */
    private static Fragment fragment(AppCompatActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.searchtwo_fl);
    }

    /**
     * Depth-first collection of TextView text, each followed by a newline; leaves such as
     * ImageView add nothing, so a row with TextViews "A" and "B" and an icon gives "A\nB\n".
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
