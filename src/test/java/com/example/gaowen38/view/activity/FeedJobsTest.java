package com.example.gaowen38.view.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.view.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedJobsTest extends BackendTest {

    @Test
    public void guideTabShowsPostsAndTogglesFollowAndLike() throws Exception {
        String me = newUser("看客"), author = newUser("作者甲");
        int post = post(author, 0, "山里的早晨", server.url() + "/media/post1a.png;" + server.url() + "/media/post1b.png");
        loginAs(me);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, context().getPackageManager().getLaunchIntentForPackage(context().getPackageName())).setup().get();
        click(a.findViewById(R.id.rd_finance));
        RecyclerView list = a.findViewById(R.id.fragment_home_new_revision_recycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals("北京周末去哪儿", ((TextView) a.findViewById(R.id.tweet_text1)).getText().toString());
        View row = row(list, 1);
        assertEquals("作者甲", text(row, R.id.home_new_vision_recycler_item_name));
        assertEquals("山里的早晨", ((com.example.gaowen38.view.MyView.ExpandableTextView) row.findViewById(R.id.home_new_vision_recycler_item_icon_content)).getmContentTextView().getText().toString());
        assertEquals("关注", text(row, R.id.home_new_recycler_item_attention));
        shot(a, "target/feed.png");

        click(row.findViewById(R.id.home_new_recycler_item_attention));
        await(() -> "已关注".equals(text(row, R.id.home_new_recycler_item_attention)));
        assertEquals(id(author), server.params("insertUserFollow").get(0).get("followedUser"));
        CheckBox like = row.findViewById(R.id.home_new_vision_recycler_item_like);
        click(like);
        await(() -> "1".equals(text(row, R.id.home_new_vision_recycler_item_ilike_number)));
        assertTrue(like.isChecked());
        assertEquals(String.valueOf(post), last("praise").get("typeId"));

        click(row);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicAetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getIntExtra("xqid", -1));
        assertEquals(Integer.parseInt(id(author)), detail.getIntExtra("userid", -1));
        assertEquals(0, detail.getIntExtra("isFollow", -1));
    }

    @Test
    public void postDetailShowsPostAndTakesCommentsAndReplies() throws Exception {
        String me = newUser("读者"), author = newUser("作者乙"), other = newUser("评论者");
        int post = post(author, 0, "湖边散步", server.url() + "/media/post2.png");
        call("insertUserComment", null, "token", token(other), "content", "真好看", "replyContentId", String.valueOf(post), "commentType", "0");
        call("praise", null, "token", token(other), "typeId", String.valueOf(post));
        loginAs(me);
        Intent intent = new Intent(context(), DynamicAetailsActivity.class).putExtra("isFollow", 1).putExtra("isPraise", 1)
                .putExtra("xqid", post).putExtra("userid", Integer.parseInt(id(author))).putExtra(context().getString(R.string.content_type), 0);
        DynamicAetailsActivity a = Robolectric.buildActivity(DynamicAetailsActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.dynsmic_from_writing_recycler_rec);
        await(() -> list.getAdapter().getItemCount() == 2);
        View head = row(list, 0);
        shot(a, "target/detail.png");
        assertEquals("作者乙", text(head, R.id.dynamicaetails_heard_name));
        assertEquals("1", text(head, R.id.dynamicaetails_heard_like_number));
        assertEquals("关注", text(head, R.id.dynamicaetails_heard_attention));
        assertEquals(1, ((RecyclerView) head.findViewById(R.id.dynamicaetails_heard_like_touxiang_recycler)).getAdapter().getItemCount());
        assertEquals("真好看", text(row(list, 1), R.id.dnamicdetailspinglun_context_text));

        ((android.widget.EditText) a.findViewById(R.id.dynsmic_from_writing_edit_shuru)).setText("同感");
        click(a.findViewById(R.id.dynsmic_from_writing_btn_fasong));
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("0", last("insertUserComment").get("commentType"));
        click(row(list, 1));
        ((android.widget.EditText) a.findViewById(R.id.dynsmic_from_writing_edit_shuru)).setText("谢谢");
        click(a.findViewById(R.id.dynsmic_from_writing_btn_fasong));
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("1", last("insertUserComment").get("commentType"));
        assertEquals(id(other), last("insertUserComment").get("receivedUserId"));
        assertEquals("评论者", text(row(list, 3), R.id.dnamicdetailspinglun_huifunickname_text));
        shot(a, "target/detail2.png");

        click(head.findViewById(R.id.dynamicaetails_heard_img_like));
        await(() -> "2".equals(text(head, R.id.dynamicaetails_heard_like_number)));
        click(head.findViewById(R.id.dynamicaetails_heard_attention));
        await(() -> "已关注".equals(text(head, R.id.dynamicaetails_heard_attention)));
        assertEquals(id(author), last("insertUserFollow").get("followedUser"));
    }

    @Test
    public void profileShowsUserPostsFollowAndBlacklist() throws Exception {
        String me = newUser("访客"), other = newUser("旅行者");
        call("updateBasicUser", null, "token", token(other), "presentCity", "上海", "work", "摄影师", "birthday", "2000-01-01", "height", "172",
                "hobby", "登山", "constellation", "白羊座", "religion", "无", "signature", "在路上");
        int post = post(other, 0, "海边日落", server.url() + "/media/post1a.png");
        call("insertUserFollow", null, "token", token(me), "followedUser", id(other));
        loginAs(me);
        PersonalDetailsActivity a = Robolectric.buildActivity(PersonalDetailsActivity.class,
                new Intent(context(), PersonalDetailsActivity.class).putExtra("userid", Integer.parseInt(id(other)))).setup().get();
        RecyclerView list = a.findViewById(R.id.home_fragment_rec);
        await(() -> list.getAdapter().getItemCount() == 2 && "已关注".equals(text(a.getWindow().getDecorView(), R.id.personal_details_guanzhu_btn)));
        View head = row(list, 0);
        assertEquals("旅行者", text(head, R.id.personal_details_nikename));
        assertEquals("在路上", text(head, R.id.personal_details_qianming));
        android.view.ViewGroup tags = head.findViewById(R.id.fl_personage_list);
        assertEquals("上海", text(tags.getChildAt(1), R.id.tv_personal_tag_item_content_view));
        assertEquals("摄影师", text(tags.getChildAt(2), R.id.tv_personal_tag_item_content_view));
        await(() -> head.findViewById(R.id.personal_details_banner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, head.findViewById(R.id.personal_details_imgfalse).getVisibility());
        assertEquals(id(other), last("getOtherPhotos").get("userId"));
        View item = row(list, 1);
        assertEquals("海边日落", ((com.example.gaowen38.view.MyView.ExpandableTextView) item.findViewById(R.id.dynamic_cotent_personalpagedynamics)).getmContentTextView().getText().toString());
        shot(a, "target/profile.png");

        click(item.findViewById(R.id.mLike_Image_personalpagedynamics));
        await(() -> "1".equals(text(row(list, 1), R.id.mLike_Text_personalpagedynamics)));
        assertEquals(String.valueOf(post), last("praise").get("typeId"));
        click(head.findViewById(R.id.personal_details_guanzhu_btn));
        await(() -> "关注".equals(text(head, R.id.personal_details_guanzhu_btn)));
        assertFalse(server.state("follows").toString().contains("\"followedUser\":" + id(other)));

        click(a.findViewById(R.id.personal_details_xuanze));
        android.view.ViewGroup menu = (android.view.ViewGroup) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("加入黑名单", ((TextView) menu.getChildAt(0)).getText().toString());
        click(menu.getChildAt(0));
        await(() -> "加入黑名单成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state("blacklist").toString().contains("\"blackUserId\":" + id(other)));
        click(row(list, 1));
        assertEquals(post, shadowOf(a).getNextStartedActivity().getIntExtra("xqid", -1));
    }

    @Test
    public void followListsFromTheGuideMenuOpenProfilesAndChat() throws Exception {
        String me = newUser("主人"), friend = newUser("好友"), fan = newUser("粉丝");
        call("insertUserFollow", null, "token", token(me), "followedUser", id(friend));
        call("insertUserFollow", null, "token", token(friend), "followedUser", id(me));
        call("insertUserFollow", null, "token", token(fan), "followedUser", id(me));
        loginAs(me);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, context().getPackageManager().getLaunchIntentForPackage(context().getPackageName())).setup().get();
        click(m.findViewById(R.id.rd_finance));
        click(m.findViewById(R.id.home_new_revision_saoyisao));
        click(shadowOf(m.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_myinterest));
        Intent watch = shadowOf(m).getNextStartedActivity();
        WatchListActivity a = Robolectric.buildActivity(WatchListActivity.class, watch).setup().get();
        RecyclerView mine = a.findViewById(R.id.ifocuson_rec), fans = a.findViewById(R.id.payattent_rec);
        await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1 && fans.getAdapter() != null && fans.getAdapter().getItemCount() == 2);
        assertEquals("好友", text(row(mine, 0), R.id.guanzhu_nikename));
        assertEquals("粉丝", text(row(fans, 1), R.id.guanzhu_nikename));
        click(row(mine, 0).findViewById(R.id.guanzhu_touxiang));
        assertEquals(Integer.parseInt(id(friend)), shadowOf(a).getNextStartedActivity().getIntExtra("userid", -1));
        click(row(fans, 1).findViewById(R.id.guanzhu_touxiang));
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(Integer.parseInt(id(fan)), profile.getIntExtra("userid", -1));

        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView both = a.findViewById(R.id.followeachother_rec);
        await(() -> both.getAdapter() != null && both.getAdapter().getItemCount() == 1);
        shot(a, "target/watch.png");
        click(row(both, 0));
        java.lang.reflect.Field f = io.rong.imkit.RongIM.class.getDeclaredField("userInfoProvider");
        f.setAccessible(true);
        ((io.rong.imkit.RongIM.UserInfoProvider) f.get(null)).getUserInfo(id(friend));
        await(() -> server.params("otherTotal").stream().anyMatch(q -> id(friend).equals(q.get("userId"))));
    }

    @Test
    public void guideTapsOpenEssayShopProfilePicturesAndMenu() throws Exception {
        String me = newUser("路人"), author = newUser("作者丙");
        post(author, 0, "两张图", server.url() + "/media/post1a.png;" + server.url() + "/media/post1b.png");
        post(me, 0, "我的动态", server.url() + "/media/post2.png");
        loginAs(me);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, context().getPackageManager().getLaunchIntentForPackage(context().getPackageName())).setup();
        MainActivity a = c.get();
        click(a.findViewById(R.id.rd_finance));
        RecyclerView list = a.findViewById(R.id.fragment_home_new_revision_recycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        click(a.findViewById(R.id.tweet_img1));
        Intent h5 = shadowOf(a).getNextStartedActivity();
        assertEquals(server.url() + "/essay/1", h5.getStringExtra("shangquanh5"));
        BusinessDistrictH5Activity page = Robolectric.buildActivity(BusinessDistrictH5Activity.class, h5).setup().get();
        assertEquals(server.url() + "/essay/1", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_s)).getLastLoadedUrl());
        click(a.findViewById(R.id.tweet_img7));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("shopId", -1));

        click(row(list, 1).findViewById(R.id.home_new_vision_recycler_item_icon));
        assertEquals("您点击了自己！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        View row = row(list, 2);
        click(row.findViewById(R.id.home_new_vision_recycler_item_icon));
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(Integer.parseInt(id(author)), profile.getIntExtra("userid", -1));
        PersonalDetailsActivity p = Robolectric.buildActivity(PersonalDetailsActivity.class, profile).setup().get();
        View follow = p.findViewById(R.id.personal_details_guanzhu_btn);
        await(() -> server.params("selectMeUserFollow").size() > 0);
        click(follow);
        await(() -> "已关注".equals(((TextView) follow).getText().toString()));
        c.pause().resume();
        assertEquals("已关注", text(row, R.id.home_new_recycler_item_attention));

        android.view.ViewGroup banner = row.findViewById(R.id.home_new_vision_recycler_item_banner);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        click(pager.getChildAt(0));
        android.widget.PopupWindow viewer = com.example.gaowen38.utils.PopWindowPagerUtils.getInstance(a).getPopupWindow();
        assertTrue(viewer.isShowing());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) viewer.getContentView().findViewById(R.id.images_pop_view_pager)).getAdapter().getCount());
        viewer.dismiss();

        String[] menu = {"pop_message", "pop_scan", "pop_scan"};
        for (int k = 0; k < 3; k++) {
            click(a.findViewById(R.id.home_new_revision_saoyisao));
            click(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(context().getResources().getIdentifier(menu[k], "id", context().getPackageName())));
            Intent next = shadowOf(a).getNextStartedActivity();
            if (k == 0) assertEquals(com.example.gaowen38.ui.activity.IMConversarion.MassegeActivity.class.getName(), next.getComponent().getClassName());
            if (k == 0) continue;
            assertEquals(QrCodeActivity.class.getName(), next.getComponent().getClassName());
            android.os.Bundle result = new android.os.Bundle();
            result.putInt("result_type", k);
            result.putString("result_string", "shop/9");
            shadowOf(a).receiveResult(next, android.app.Activity.RESULT_OK, new Intent().putExtras(result));
        }
        assertEquals("http://www.qrcode-host.example/shop/9", shadowOf(a).getNextStartedActivity().getStringExtra("shangquanh5"));
        assertEquals("扫描二维码失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static String token(String phone) {
        return server.login(phone).split(",")[0];
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static java.util.Map<String, String> last(String path) {
        java.util.List<java.util.Map<String, String>> l = server.params(path);
        return l.get(l.size() - 1);
    }

    private static String id(String phone) {
        for (JsonElement u : server.state("users").getAsJsonArray())
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) return u.getAsJsonObject().get("userId").getAsString();
        return null;
    }

    /** A new user registered through the replacement's own sign-up, with a nickname. */
    private static String newUser(String nick) throws Exception {
        String phone = "139" + String.format("%08d", (int) (Math.random() * 1e8));
        String cookie = call("getVerificationCode", null, "phone", phone)[1];
        call("register", cookie, "phone", phone, "vcode", server.verificationCode(phone), "userPwd", "123456");
        call("updateBasicUser", null, "token", server.login(phone).split(",")[0], "nickName", nick);
        return phone;
    }

    /** Publishes a post as the given user, as /insertUserActivity takes it; returns its id. */
    private static int post(String phone, int type, String content, String url) throws Exception {
        call("insertUserActivity", null, "token", server.login(phone).split(",")[0], "contentType", String.valueOf(type), "content", content, "contentPosition", "北京·海淀区", "contentUrl", url);
        com.google.gson.JsonArray posts = server.state("posts").getAsJsonArray();
        return posts.get(posts.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    private static String[] call(String path, String cookie, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < kv.length; k += 2) b.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes("UTF-8"));
        }
        String set = c.getHeaderField("Set-Cookie");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return new String[]{s.useDelimiter("\\A").hasNext() ? s.next() : "", set == null ? null : set.split(";")[0]};
        }
    }

    static void shot(android.app.Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
