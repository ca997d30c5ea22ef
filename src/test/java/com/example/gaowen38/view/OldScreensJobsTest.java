/*
 * Exercises older screens against the server state that BackendTest records: the old home fragment
 * and its activity and trends sub-fragments, the old "me" page and profile summary, the new-home
 * sub-tab fragments, the latest posts list, city choice and the legacy profile editor. host adds
 * fragments to a bare FragmentActivity with commitNow, so their views exist once it returns.
 * Expected values come from server.state collections such as users, posts, shops, banners and
 * communities. Requests are checked through server.params via last. Unlike the other test class,
 * this class's text helper returns an empty string for any view that is not VISIBLE.
 */
package com.example.gaowen38.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.member.Member2Activity;
import com.example.gaowen38.poy.POYActivity;
import com.example.gaowen38.ui.activity.AuthorityDetailsActivity;
import com.example.gaowen38.ui.activity.CityActivity;
import com.example.gaowen38.ui.activity.CommunicationActivity;
import com.example.gaowen38.ui.activity.GenderActivity;
import com.example.gaowen38.ui.activity.MaritalActivity;
import com.example.gaowen38.ui.activity.SocietyDetailsPageActivity;
import com.example.gaowen38.ui.activity.UserMessageActivity;
import com.example.gaowen38.ui.activity.VarietyDetailsActivity;
import com.example.gaowen38.ui.fragment.Home_ActivityFragment;
import com.example.gaowen38.ui.fragment.Home_TrendsFragment;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.ANewDynamicActivity;
import com.example.gaowen38.view.activity.BusinessDetailsActivity;
import com.example.gaowen38.view.activity.DynamicAetailsActivity;
import com.example.gaowen38.view.activity.HomeNewActivityMorePeopleActivity;
import com.example.gaowen38.view.activity.MeZiLiaoActivity;
import com.example.gaowen38.view.activity.SelectCityActivity;
import com.example.gaowen38.view.fragment.HomeNewActivityFragment;
import com.example.gaowen38.view.fragment.HomeNewDrawALotteryOrRaffleFragment;
import com.example.gaowen38.view.fragment.HomeNewDynamicConditionFragment;
import com.example.gaowen38.view.fragment.HomeNewMassOrganizationFragment;
import com.example.gaowen38.view.fragment.HomeNewMerchantFragment;
import com.example.gaowen38.view.fragment.MineFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The old home, the old "me" page, the "new home" sub-tabs, latest posts, city choice, the legacy profile editor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldScreensJobsTest extends BackendTest {

    /** Old home: banner by the hand-made GET, latest posts, the shop list and the community grid. */
    @Test
    public void oldHomeBannerPostsShopsAndGrid() {
        loginAs("13800000001");
        FragmentActivity a = host(new HomeFragment());
        await(() -> a.findViewById(R.id.banner) != null);
        // The banner's first child is its ViewPager, whose page count must equal the number of
        // stored banners.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == server.state("banners").getAsJsonArray().size());
        // last is empty either when no staticIndexE call is recorded or when the latest call
        // carried no parameters.
        assertTrue(last("staticIndexE").isEmpty());
        RecyclerView rows = a.findViewById(R.id.home_fragment_recs);
        await(() -> rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        // The first page of contentType 0 posts is requested. Row 1, not row 0, holds the newest
        // post.
        assertEquals("0|1", last("selectUserActivityList").get("contentType") + "|" + last("selectUserActivityList").get("page"));
        assertEquals(newestPost().get("content").getAsString(), text(rows.getChildAt(1), R.id.dynamic_cotent));

        click(a.findViewById(R.id.mTrends));
        // Switching to trends must request page 1 of the shop list and show the shang_quan view in
        // row 1.
        await(() -> !server.params("ractAndshopList").isEmpty() && rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.shang_quan).isShown());
        assertEquals("1", last("ractAndshopList").get("page"));

        GridView grid = a.findViewById(R.id.mGridView);
        // opens runs parallel to the grid positions. A null entry expects the not-open toast
        // instead of a started activity.
        Class<?>[] opens = {Member2Activity.class, null, CommunicationActivity.class, null, AuthorityDetailsActivity.class, VarietyDetailsActivity.class};
        for (int i = 0; i < opens.length; i++) {
            // Passes position i as both the position and the id of the click.
            grid.performItemClick(grid.getChildAt(i), i, i);
            if (opens[i] == null) assertEquals("此功能暂未开放！", ShadowToast.getTextOfLatestToast());
            else assertEquals(opens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        click(a.findViewById(R.id.mCity));
        assertEquals(POYActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Old home rules: the activity and trends sub-fragments, the like toggle, paging back to page 1, a banner after leaving. */
    @Test
    public void oldHomeSubFragmentsAndLike() throws Exception {
        // requests run as they are made, so each reload is in before the next page is asked for
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        loginAs("13800000001");
        // Ten extra posts make sure the feed has more than one page. The token comes from index 1
        // of SPUtils.getTokens.
        for (int i = 0; i < 10; i++) post("/insertUserActivity", "token", SPUtils.getTokens(context())[1], "contentType", "0", "content", "旧首页" + i);
        FragmentActivity a = host(new Home_ActivityFragment());
        RecyclerView shops = a.findViewById(R.id.fragmet_home_rec);
        await(() -> shops.getChildCount() > 1);
        // Row 1 of the activity sub-fragment must show the first stored shop.
        assertEquals(((JsonObject) server.state("shops").getAsJsonArray().get(0)).get("shopName").getAsString(), text(shops.getChildAt(1), R.id.bussinessdistrict_Name));

        FragmentActivity b = host(new Home_TrendsFragment());
        RecyclerView posts = b.findViewById(R.id.mRecycler);
        await(() -> posts.getChildCount() > 0);
        click(posts.getChildAt(0));
        Intent detail = shadowOf(b).getNextStartedActivity();
        assertEquals(DynamicAetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent's xqid must equal the id of the newest post.
        assertEquals(newestPost().get("id").getAsInt(), detail.getIntExtra("xqid", -1));

        FragmentActivity c = host(new HomeFragment());
        RecyclerView rows = c.findViewById(R.id.home_fragment_recs);
        await(() -> rows.getChildCount() > 1);
        StringBuilder toasts = new StringBuilder();
        // The same like button is tapped twice, with toasts cleared each time. Whether the first
        // tap likes or unlikes depends on the stored state, so either order passes, but the two
        // toasts must differ.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            click(rows.getChildAt(1).findViewById(R.id.mLike_Image));
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            toasts.append(ShadowToast.getTextOfLatestToast()).append(';');
        }
        assertTrue(toasts.toString(), toasts.toString().matches("(点赞成功;取消点赞成功|取消点赞成功;点赞成功);"));
        assertEquals(newestPost().get("id").getAsString(), last("praise").get("typeId"));

        // after a second page, the activity tab and a like both show page 1 again, each post once
        int feed = 0;
        for (JsonElement p : server.state("posts").getAsJsonArray()) if (((JsonObject) p).get("contentType").getAsInt() == 0) feed++;
        // One leading row plus up to 20 posts. For example, 15 feed posts give twoPages = 16, and
        // 30 give 21. The value 11 below is the leading row plus one page of 10.
        int twoPages = 1 + Math.min(feed, 20);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = c.findViewById(R.id.refreshLayout11);
        await(refresh::autoLoadMore);
        await(() -> rows.getAdapter().getItemCount() == twoPages);
        // Switching to the activity tab must reload from page 1, which gives 11 items.
        click(c.findViewById(R.id.mActivity));
        await(() -> rows.getAdapter().getItemCount() == 11);
        await(refresh::autoLoadMore);
        await(() -> rows.getAdapter().getItemCount() == twoPages);
        // A like after the second page is also expected to reload page 1, which gives 11 items.
        click(rows.getChildAt(1).findViewById(R.id.mLike_Image));
        await(() -> rows.getAdapter().getItemCount() == 11);

        // the banner's reply to a page that is already gone is dropped
        int banners = server.params("staticIndexE").size();
        // The fragment is hosted and removed at once, while its banner request is still out. The
        // test waits for that request, sleeps, then idles the looper so the late reply arrives. It
        // passes if nothing throws.
        HomeFragment gone = new HomeFragment();
        host(gone).getSupportFragmentManager().beginTransaction().remove(gone).commitNow();
        await(() -> server.params("staticIndexE").size() > banners);
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The old "me" page, its profile summary and pickers; an expired token. */
    @Test
    public void oldMePageAndProfileSummary() {
        loginAs("13800000001");
        // The stored user supplies every expected value on the "me" page and the profile summary.
        JsonObject me = user("13800000001");
        FragmentActivity a = host(new MineFragment());
        await(() -> me.get("nickName").getAsString().equals(text(a, R.id.me_name)));
        click(a.findViewById(R.id.me_relativela_ziliao));
        Intent next = shadowOf(a).getNextStartedActivity();
        MeZiLiaoActivity z = Robolectric.buildActivity(MeZiLiaoActivity.class, next).setup().get();
        await(() -> (me.get("height").getAsInt() + "cm").equals(text(z, R.id.mAge)));
        assertEquals(me.get("weight").getAsInt() + "kg", text(z, R.id.mCity));
        // A drink value of 0 maps to one label, and any other value maps to the other.
        assertEquals(me.get("drink").getAsInt() == 0 ? "不喝酒" : "喝酒", text(z, R.id.mMarriage));
        click(z.findViewById(R.id.mJiG));
        assertEquals(GenderActivity.class.getName(), shadowOf(z).getNextStartedActivity().getComponent().getClassName());
        // Building the summary again from the same intent must still load and show the weight.
        MeZiLiaoActivity again = Robolectric.buildActivity(MeZiLiaoActivity.class, next).setup().get();   // opened a second time
        await(() -> (me.get("weight").getAsInt() + "kg").equals(text(again, R.id.mCity)));

        loginAs("13800000001");
        // Overwrites the stored token with an expired one. Hosting the page again must show a
        // toast that mentions "token" and a dialog.
        SPUtils.put(context(), "token", "token:expired");
        host(new MineFragment());
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("token"));
    }

    /** The five "new home" sub-tabs and the more-people screen. */
    @Test
    public void newHomeSubTabs() {
        loginAs("13800000001");
        HomeNewDynamicConditionFragment post = new HomeNewDynamicConditionFragment();
        HomeNewMassOrganizationFragment club = new HomeNewMassOrganizationFragment();
        HomeNewMerchantFragment shop = new HomeNewMerchantFragment();
        HomeNewActivityFragment acts = new HomeNewActivityFragment();
        // All five sub-tabs share one host. Only the first community, the first shop and the
        // newest post are checked.
        FragmentActivity a = host(post, club, shop, new HomeNewDrawALotteryOrRaffleFragment(), acts);
        JsonObject firstClub = (JsonObject) server.state("communities").getAsJsonArray().get(0);
        JsonObject firstShop = (JsonObject) server.state("shops").getAsJsonArray().get(0);
        await(() -> firstClub.get("communityName").getAsString().equals(text(club.getView(), R.id.home_community_name_tv))
                && firstShop.get("shopName").getAsString().equals(text(shop.getView(), R.id.homenew_merchant_name))
                && newestPost().get("content").getAsString().equals(text(post.getView(), R.id.homenew_dynamiccondition_qianming)));
        assertTrue(server.requests().contains("/indexHotVideoNew"));
        click(shop.getView().findViewById(R.id.homenew_merchant_beijing));
        Intent s = shadowOf(a).getNextStartedActivity();
        // Class name and extra are joined into one string so that a single assert covers both.
        assertEquals(BusinessDetailsActivity.class.getName() + firstShop.get("id").getAsInt(), s.getComponent().getClassName() + s.getIntExtra("shopId", -1));
        click(club.getView().findViewById(R.id.home_community_join_tv));
        Intent c = shadowOf(a).getNextStartedActivity();
        assertEquals(SocietyDetailsPageActivity.class.getName() + firstClub.get("id").getAsString(), c.getComponent().getClassName() + c.getStringExtra("id"));
        // The next button must request page 2 of indexHotShopNew.
        click(shop.getView().findViewById(R.id.homenew_merchant_next));
        await(() -> "2".equals(last("indexHotShopNew").get("page")));

        RecyclerView grid = acts.getView().findViewById(R.id.home_activity_member_recyclerview);
        await(() -> grid.getChildCount() > 0);
        // The last member cell's imageView2 opens the more-people screen. Building that screen
        // must send indexHotUser with the same actid.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.imageView2));
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeNewActivityMorePeopleActivity.class.getName(), more.getComponent().getClassName());
        Robolectric.buildActivity(HomeNewActivityMorePeopleActivity.class, more).setup();
        await(() -> String.valueOf(more.getIntExtra("actid", -1)).equals(last("indexHotUser").get("actId")));
    }

    /** Latest posts, a post opened, one's own avatar. */
    @Test
    public void latestPostsList() {
        loginAs("13800000001");
        ANewDynamicActivity a = Robolectric.buildActivity(ANewDynamicActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.anewdynamic_rec);
        await(() -> rows.getChildCount() > 0);
        JsonObject newest = newestPost();
        assertEquals(newest.get("content").getAsString(), text(rows.getChildAt(0), R.id.dynamic_cotent));
        click(rows.getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicAetailsActivity.class.getName() + newest.get("id").getAsInt(), next.getComponent().getClassName() + next.getIntExtra("xqid", -1));
        // Only rows whose nickname matches the one checked here are tapped. Each must toast that
        // the user clicked themself.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (!"小明".equals(text(rows.getChildAt(i), R.id.mNickName))) continue;
            click(rows.getChildAt(i).findViewById(R.id.dynamic_icon_image));
            assertEquals("您点击了自己！", ShadowToast.getTextOfLatestToast());
        }
    }

    /** City choice: a closed city refused, an open one retitles the activities tab. */
    @Test
    public void pickCityRetitlesTheTabs() {
        // MainActivity is built first, so the city screen's choice is expected to show in its
        // toolbar title.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SelectCityActivity a = Robolectric.buildActivity(SelectCityActivity.class, new Intent(main, SelectCityActivity.class)).setup().get();
        await(() -> find(a.getWindow().getDecorView(), "上海") != null);
        // The closed-city label is refused with a toast. Picking an open city finishes the screen.
        click(find(a.getWindow().getDecorView(), "暂未开通"));
        assertEquals("城市陆续开放中", ShadowToast.getTextOfLatestToast());
        click(find(a.getWindow().getDecorView(), "上海"));
        assertTrue(a.isFinishing());
        assertEquals("上海", text(main, R.id.home_toolbar_vtwo_city_title));
    }

    /** The legacy profile editor's oneTotal GET, city and marital choices, save. */
    @Test
    public void legacyProfileEditor() {
        loginAs("13800000001");
        JsonObject me = user("13800000001");
        UserMessageActivity a = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        await(() -> String.valueOf(me.get("height").getAsInt()).equals(text(a, R.id.mTall)));
        // The oneTotal request must carry the part of the stored token after its colon.
        assertEquals(SPUtils.getToken(a).split(":")[1], last("oneTotal").get("token"));
        assertEquals(me.get("work").getAsString() + "|" + me.get("presentCity").getAsString(), text(a, R.id.mJob) + "|" + text(a, R.id.mCity));

        click(a.findViewById(R.id.mCity));
        Intent cityIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), cityIntent.getComponent().getClassName());
        CityActivity city = Robolectric.buildActivity(CityActivity.class, cityIntent).setup().get();
        ((EditText) city.findViewById(R.id.edit_tizhong)).setText("天津");
        click(city.findViewById(R.id.tizhong_save));
        // Passes the city screen's own result code and intent to the editor, which must then show
        // the typed city.
        shadowOf(a).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("天津", text(a, R.id.mCity));

        click(a.findViewById(R.id.mMarriage));
        Intent maritalIntent = shadowOf(a).getNextStartedActivity();
        MaritalActivity marital = Robolectric.buildActivity(MaritalActivity.class, maritalIntent).setup().get();
        ListView choices = marital.findViewById(R.id.choice_list);
        // Clicks position 1 of the marital list with no view, then forwards that screen's result
        // the same way.
        choices.performItemClick(null, 1, 1);
        shadowOf(a).receiveResult(maritalIntent, shadowOf(marital).getResultCode(), shadowOf(marital).getResultIntent());
        assertEquals("已婚", text(a, R.id.mMarriage));

        int asked = server.params("oneTotal").size();
        // Save must finish the editor and send one more oneTotal request.
        click(a.findViewById(R.id.mSave));
        assertTrue(a.isFinishing());
        await(() -> server.params("oneTotal").size() > asked);
    }

    private static FragmentActivity host(Fragment... fragments) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds each fragment synchronously, in order, to the content frame.
        for (Fragment f : fragments) a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    private static java.util.Map<String, String> last(String path) {
        java.util.List<java.util.Map<String, String>> l = server.params(path);
        // Returns an empty map when nothing is recorded, so get yields null.
        return l.isEmpty() ? java.util.Collections.emptyMap() : l.get(l.size() - 1);
    }

    private static JsonObject newestPost() {
        // Keeps the last contentType 0 post in stored order, or null if there is none.
        JsonObject newest = null;
        for (JsonElement p : server.state("posts").getAsJsonArray())
            if (((JsonObject) p).get("contentType").getAsInt() == 0) newest = (JsonObject) p;
        return newest;
    }

    private static JsonObject user(String phone) {
        for (JsonElement u : server.state("users").getAsJsonArray())
            if (phone.equals(((JsonObject) u).get("phone").getAsString())) return (JsonObject) u;
        return null;
    }

    private static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        // Views that are not VISIBLE read as an empty string, so hidden text never matches an
        // expected value.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    private static View find(View v, String text) {
        // Depth-first search that returns the first shown TextView with exactly this text, or
        // null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
