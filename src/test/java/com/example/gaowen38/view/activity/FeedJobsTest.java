/*
 * Seeds users, posts, comments, likes and follows on the test server, then drives the guide tab of
 * MainActivity, DynamicAetailsActivity, PersonalDetailsActivity and WatchListActivity through
 * Robolectric, checking both the screens and the server. Seeding uses newUser, publish and post
 * calls made with each user's token, and loginAs picks which user the screens act for. Checks read
 * RecyclerView rows through row, which scrolls and waits until a position is bound. They compare
 * started intents, toasts, dialogs and pop-ups, and inspect each endpoint's recorded params and
 * the server's tables through last, has and id. A lost login is simulated by overwriting the
 * stored token after loginAs.
 */
package com.example.gaowen38.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.ui.activity.IMConversarion.MassegeActivity;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.MainActivity;
import com.example.gaowen38.view.MyView.ExpandableTextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The guide tab, a post's detail, another user's profile, follow lists. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedJobsTest extends BackendTest {

    /**
     * A post by a second user must appear at position 1 of the guide with the author's name, the
     * post text and the attention label, after which the test follows the author, likes and
     * unlikes the post, and opens the detail.
     */
    @Test
    public void guideTabShowsPostsAndTogglesFollowAndLike() throws Exception {
        String me = newUser("看客"), author = newUser("作者甲");
        // contentUrl joins several media URLs with ';'.
        int post = publish(author, 0, "山里的早晨", media("post1a.png") + ";" + media("post1b.png"));
        loginAs(me);
        MainActivity a = guide().get();
        RecyclerView list = a.findViewById(R.id.fragment_home_new_revision_recycler);
        // tweet_text1 is looked up on the whole window, outside the post rows.
        assertEquals("北京周末去哪儿", text(a.getWindow().getDecorView(), R.id.tweet_text1));
        View row = row(list, 1);
        assertEquals("作者甲", text(row, R.id.home_new_vision_recycler_item_name));
        assertEquals("山里的早晨", content(row, R.id.home_new_vision_recycler_item_icon_content));
        assertEquals("关注", text(row, R.id.home_new_recycler_item_attention));

        click(row.findViewById(R.id.home_new_recycler_item_attention));
        // Following must change the label and send /insertUserFollow with the author's userId as
        // followedUser.
        await(() -> "已关注".equals(text(row, R.id.home_new_recycler_item_attention)));
        assertEquals(id(author), last("insertUserFollow").get("followedUser"));
        CheckBox like = row.findViewById(R.id.home_new_vision_recycler_item_like);
        click(like);
        // Liking must show a count of 1, check the box, send the post id as typeId and store a
        // likes row for this user. The second tap must undo all of this, including the stored row.
        await(() -> "1".equals(text(row, R.id.home_new_vision_recycler_item_ilike_number)));
        assertTrue(like.isChecked());
        assertEquals(String.valueOf(post), last("praise").get("typeId"));
        assertTrue(has("likes", "typeId", String.valueOf(post), "userId", id(me)));
        click(like);
        await(() -> "0".equals(text(row, R.id.home_new_vision_recycler_item_ilike_number)) && !like.isChecked());
        assertFalse(has("likes", "typeId", String.valueOf(post), "userId", id(me)));

        click(row);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicAetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getIntExtra("xqid", -1));
        assertEquals(num(author), detail.getIntExtra("userid", -1));
        // The detail intent carries the post id as xqid, the author's numeric id as userid, and
        // isFollow, which must be 0 here even after the follow above.
        assertEquals(0, detail.getIntExtra("isFollow", -1));
    }

    @Test
    public void guideTapsOpenEssayShopProfilePicturesAndMenu() throws Exception {
        String me = newUser("路人"), author = newUser("作者丙");
        // The author publishes first, so this user's later post sits at position 1 and the
        // author's post at position 2.
        publish(author, 0, "两张图", media("post1a.png") + ";" + media("post1b.png"));
        publish(me, 0, "我的动态", media("post2.png"));
        loginAs(me);
        ActivityController<MainActivity> c = guide();
        MainActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.fragment_home_new_revision_recycler);
        // tweet_img1 starts a page that, when built as BusinessDistrictH5Activity, loads /essay/1
        // from the test server; tweet_img7 opens shop 1.
        click(a.findViewById(R.id.tweet_img1));
        Intent h5 = shadowOf(a).getNextStartedActivity();
        BusinessDistrictH5Activity page = Robolectric.buildActivity(BusinessDistrictH5Activity.class, h5).setup().get();
        assertEquals(server.url() + "/essay/1", shadowOf((WebView) page.findViewById(R.id.web_s)).getLastLoadedUrl());
        click(a.findViewById(R.id.tweet_img7));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("shopId", -1));

        click(row(list, 1).findViewById(R.id.home_new_vision_recycler_item_icon));
        assertEquals("您点击了自己！", ShadowToast.getTextOfLatestToast());
        View row = row(list, 2);
        click(row.findViewById(R.id.home_new_vision_recycler_item_icon));
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(num(author), profile.getIntExtra("userid", -1));
        PersonalDetailsActivity p = Robolectric.buildActivity(PersonalDetailsActivity.class, profile).setup().get();
        TextView follow = p.findViewById(R.id.personal_details_guanzhu_btn);
        // The click waits for the profile's selectMeUserFollow request, so it acts on the follow
        // state that request loads.
        await(() -> server.params("selectMeUserFollow").size() > 0);
        click(follow);
        await(() -> "已关注".equals(follow.getText().toString()));
        // Pausing and resuming the main screen must update the guide row's attention label to the
        // follow made on the profile. The label is read without await, so the update must happen
        // during resume.
        c.pause().resume();
        assertEquals("已关注", text(row, R.id.home_new_recycler_item_attention));

        ViewPager pager = (ViewPager) ((ViewGroup) row.findViewById(R.id.home_new_vision_recycler_item_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        // Clicking a banner page opens the PopWindowPagerUtils viewer with one page per image of
        // the post, two here.
        PopupWindow viewer = PopWindowPagerUtils.getInstance(a).getPopupWindow();
        assertTrue(viewer.isShowing());
        assertEquals(2, ((ViewPager) viewer.getContentView().findViewById(R.id.images_pop_view_pager)).getAdapter().getCount());
        viewer.dismiss();

        // menu[k] picks the entry for round k: the message entry once, then the scan entry twice.
        // Scan rounds feed back result_type k (1, then 2) with the same result_string. After the
        // loop, one of them must have started a page whose shangquanh5 extra is that string
        // appended to the QR host, and the other must have led to the toast checked last.
        int[] menu = {R.id.pop_message, R.id.pop_scan, R.id.pop_scan};
        for (int k = 0; k < 3; k++) {
            click(a.findViewById(R.id.home_new_revision_saoyisao));
            click(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(menu[k]));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals((k == 0 ? MassegeActivity.class : QrCodeActivity.class).getName(), next.getComponent().getClassName());
            Bundle result = new Bundle();
            result.putInt("result_type", k);
            result.putString("result_string", "shop/9");
            if (k > 0) shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent().putExtras(result));
        }
        assertEquals("http://www.qrcode-host.example/shop/9", shadowOf(a).getNextStartedActivity().getStringExtra("shangquanh5"));
        assertEquals("扫描二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideLoadsMoreAndReloadsOnRefreshNewPostAndCity() throws Exception {
        String me = newUser("连载者");
        // With nine posts published, the first page must fill to 11 items. More than 11 after
        // load-more means page 2 was appended, and a refresh must bring the count back to 11 with
        // page 1.
        for (int k = 0; k < 9; k++) publish(me, 0, "第" + k + "篇", media("post2.png"));
        loginAs(me);
        MainActivity a = guide().get();
        RecyclerView list = a.findViewById(R.id.fragment_home_new_revision_recycler);
        SmartRefreshLayout pull = a.findViewById(R.id.home_new_revision_smartrefrashlayout);
        await(() -> list.getAdapter().getItemCount() == 11);
        // autoLoadMore and autoRefresh return whether the action started, so await keeps calling
        // them until the layout takes the trigger.
        await(pull::autoLoadMore);
        await(() -> list.getAdapter().getItemCount() > 11);
        assertEquals("2", last("v3/indexN").get("page"));
        await(pull::autoRefresh);
        await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("1", last("v3/indexN").get("page"));

        // A video post followed by the EventBus event with id 3001 must reload the list with the
        // video at position 1. That row must show the player with the clip's URL instead of the
        // image banner.
        int video = publish(me, 1, "视频一段", media("clip.mp4"));
        EventBusBean<Object> posted = new EventBusBean<>();
        posted.setEventId(3001);
        EventBus.getDefault().post(posted);
        await(() -> "视频一段".equals(content(row(list, 1), R.id.home_new_vision_recycler_item_icon_content)));
        View row = row(list, 1);
        assertEquals(View.GONE, row.findViewById(R.id.home_new_vision_recycler_item_banner).getVisibility());
        JCVideoPlayer player = row.findViewById(R.id.home_new_vision_iten_JCVideoPlayerStandard);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(media("clip.mp4"), player.url);
        click(row);
        assertEquals(video, shadowOf(a).getNextStartedActivity().getIntExtra("xqid", -1));

        // A city change posted on EventBus must send a new v3/indexN request and update the city
        // title.
        int before = server.params("v3/indexN").size();
        EventBus.getDefault().post(new Gson().fromJson("{\"fid\":3,\"cityName\":\"上海\"}", CitysBean.DataBean.class));
        await(() -> server.params("v3/indexN").size() > before);
        assertEquals("上海", text(a.getWindow().getDecorView(), R.id.city_title));
    }

    @Test
    public void guideAsksForLoginAndUndoesALikeTheServerRefuses() throws Exception {
        // Without a login, a like tap must start LoginActivity and send no /praise request.
        MainActivity a = guide().get();
        int likes = server.params("praise").size();
        click(row(a.findViewById(R.id.fragment_home_new_revision_recycler), 1).findViewById(R.id.home_new_vision_recycler_item_like));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(likes, server.params("praise").size());

        loginAs("13800000002");
        // The stored token is replaced after loginAs, so later requests go out with a token the
        // server is expected to reject.
        SPUtils.put(context(), "token", "token:lost");
        View row = row(guide().get().findViewById(R.id.fragment_home_new_revision_recycler), 1);
        CheckBox like = row.findViewById(R.id.home_new_vision_recycler_item_like);
        String count = text(row, R.id.home_new_vision_recycler_item_ilike_number);
        click(like);
        // After the refused like, the box must end unchecked, a toast and a dialog must show, and
        // the count must be back to its earlier value.
        await(() -> server.params("praise").size() > likes && !like.isChecked());
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(count, text(row, R.id.home_new_vision_recycler_item_ilike_number));
    }

    @Test
    public void postDetailShowsPostAndTakesCommentsAndReplies() throws Exception {
        String me = newUser("读者"), author = newUser("作者乙"), other = newUser("评论者");
        int post = publish(author, 0, "湖边散步", media("post2.png"));
        // Seeds a top-level comment (commentType 0) and a like from a third user through the
        // server endpoints before the screen opens.
        post("insertUserComment", "token", token(other), "content", "真好看", "replyContentId", String.valueOf(post), "commentType", "0");
        post("praise", "token", token(other), "typeId", String.valueOf(post));
        loginAs(me);
        // The intent claims isFollow=1 and isPraise=1, yet the header must show the attention
        // label of a user not yet followed and the server's like count of 1.
        Intent intent = new Intent(context(), DynamicAetailsActivity.class).putExtra("isFollow", 1).putExtra("isPraise", 1)
                .putExtra("xqid", post).putExtra("userid", num(author)).putExtra(context().getString(R.string.content_type), 0);
        DynamicAetailsActivity a = Robolectric.buildActivity(DynamicAetailsActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.dynsmic_from_writing_recycler_rec);
        // Two items: the post header at 0 and the seeded comment at 1.
        await(() -> list.getAdapter().getItemCount() == 2);
        View head = row(list, 0);
        assertEquals("作者乙", text(head, R.id.dynamicaetails_heard_name));
        assertEquals("湖边散步", content(head, R.id.dynamicaetails_heard_content));
        assertEquals("1", text(head, R.id.dynamicaetails_heard_like_number));
        assertEquals("关注", text(head, R.id.dynamicaetails_heard_attention));
        assertEquals(1, ((RecyclerView) head.findViewById(R.id.dynamicaetails_heard_like_touxiang_recycler)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) head.findViewById(R.id.dynamicaetails_heard_duotu_recycler)).getAdapter().getItemCount());
        assertEquals("真好看", text(row(list, 1), R.id.dnamicdetailspinglun_context_text));

        // A plain send adds a top-level comment at 2. Clicking comment 1 first turns the next send
        // into a reply (commentType 1) addressed to that comment's author, shown at 3 with that
        // author's nickname, while the plain comment at 2 keeps its reply text hidden.
        send(a, "同感");
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("0", last("insertUserComment").get("commentType"));
        click(row(list, 1));
        send(a, "谢谢");
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("1", last("insertUserComment").get("commentType"));
        assertEquals(id(other), last("insertUserComment").get("receivedUserId"));
        assertEquals("评论者", text(row(list, 3), R.id.dnamicdetailspinglun_huifunickname_text));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.dnamicdetailspinglun_huifu_text).getVisibility());

        // Liking from the header raises the count from 1 to 2, and the header's attention button
        // follows the author.
        click(head.findViewById(R.id.dynamicaetails_heard_img_like));
        await(() -> "2".equals(text(head, R.id.dynamicaetails_heard_like_number)));
        click(head.findViewById(R.id.dynamicaetails_heard_attention));
        await(() -> "已关注".equals(text(head, R.id.dynamicaetails_heard_attention)));
        assertEquals(id(author), last("insertUserFollow").get("followedUser"));
    }

    @Test
    public void postDetailRulesForOwnPostEmptyCommentSelfReplyAndLostLogin() throws Exception {
        String me = newUser("博主"), fan = newUser("来客");
        // A video post by this user with comments by the fan and then by this user, so this user's
        // own comment sits at position 2.
        int post = publish(me, 1, "一段视频", media("clip.mp4"));
        post("insertUserComment", "token", token(fan), "content", "沙发", "replyContentId", String.valueOf(post), "commentType", "0");
        post("insertUserComment", "token", token(me), "content", "欢迎", "replyContentId", String.valueOf(post), "commentType", "0");
        loginAs(me);
        Intent intent = new Intent(context(), DynamicAetailsActivity.class).putExtra("xqid", post).putExtra("userid", num(me));
        DynamicAetailsActivity a = Robolectric.buildActivity(DynamicAetailsActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.dynsmic_from_writing_recycler_rec);
        await(() -> list.getAdapter().getItemCount() == 3);
        View head = row(list, 0);
        // On one's own post the attention button is hidden, the player takes the clip's URL, and
        // the image grid is hidden.
        assertEquals(View.GONE, head.findViewById(R.id.dynamicaetails_heard_attention).getVisibility());
        assertEquals(media("clip.mp4"), ((JCVideoPlayer) head.findViewById(R.id.dynamicaetails_heard_JCVideoPlayerStandard)).url);
        assertEquals(View.GONE, head.findViewById(R.id.dynamicaetails_heard_duotu_recycler).getVisibility());

        // sent counts the comment requests so far. The empty send and the refused self-reply must
        // add none, which the +1 check at the end confirms.
        int sent = server.params("insertUserComment").size();
        send(a, "");
        assertEquals("请您输入评论内容！", ShadowToast.getTextOfLatestToast());
        click(row(list, 2));
        assertEquals("您不能回复自己的评论！", ShadowToast.getTextOfLatestToast());
        click(row(list, 2).findViewById(R.id.dnamicdetailspinglun_image1));
        assertEquals("您点击了自己！", ShadowToast.getTextOfLatestToast());
        click(row(list, 1).findViewById(R.id.dnamicdetailspinglun_image1));
        assertEquals(num(fan), shadowOf(a).getNextStartedActivity().getIntExtra("userid", -1));

        // With the replaced token, a new detail screen sends the comment; the request reaches the
        // server, but no comment with that text is stored.
        SPUtils.put(context(), "token", "token:lost");
        send(Robolectric.buildActivity(DynamicAetailsActivity.class, intent).setup().get(), "还在吗");
        await(() -> "token失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent + 1, server.params("insertUserComment").size());
        assertFalse(server.state("comments").toString().contains("还在吗"));
    }

    @Test
    public void profileShowsUserPostsFollowAndBlacklist() throws Exception {
        String me = newUser("访客"), other = newUser("旅行者");
        // Fills the other user's profile fields so they appear as tags and as the signature.
        post("updateBasicUser", "token", token(other), "presentCity", "上海", "work", "摄影师", "birthday", "2000-01-01", "height", "172",
                "hobby", "登山", "constellation", "白羊座", "religion", "无", "signature", "在路上");
        int post = publish(other, 0, "海边日落", media("post1a.png"));
        post("insertUserFollow", "token", token(me), "followedUser", id(other));
        loginAs(me);
        PersonalDetailsActivity a = Robolectric.buildActivity(PersonalDetailsActivity.class,
                new Intent(context(), PersonalDetailsActivity.class).putExtra("userid", num(other))).setup().get();
        RecyclerView list = a.findViewById(R.id.home_fragment_rec);
        // The list holds the profile header and the one post, and the follow button shows the
        // followed state because this user followed beforehand.
        await(() -> list.getAdapter().getItemCount() == 2 && "已关注".equals(text(a.getWindow().getDecorView(), R.id.personal_details_guanzhu_btn)));
        View head = row(list, 0);
        assertEquals("旅行者", text(head, R.id.personal_details_nikename));
        assertEquals("在路上", text(head, R.id.personal_details_qianming));
        ViewGroup tags = head.findViewById(R.id.fl_personage_list);
        // Tag children 1 and 2 hold the city and the work fields; child 0 is not checked.
        assertEquals("上海", text(tags.getChildAt(1), R.id.tv_personal_tag_item_content_view));
        assertEquals("摄影师", text(tags.getChildAt(2), R.id.tv_personal_tag_item_content_view));
        // The banner becomes visible once the getOtherPhotos request for this user is answered,
        // with imgfalse hidden.
        await(() -> head.findViewById(R.id.personal_details_banner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, head.findViewById(R.id.personal_details_imgfalse).getVisibility());
        assertEquals(id(other), last("getOtherPhotos").get("userId"));
        assertEquals("海边日落", content(row(list, 1), R.id.dynamic_cotent_personalpagedynamics));

        click(row(list, 1).findViewById(R.id.mLike_Image_personalpagedynamics));
        await(() -> "1".equals(text(row(list, 1), R.id.mLike_Text_personalpagedynamics)));
        assertEquals(String.valueOf(post), last("praise").get("typeId"));
        // A second tap on the follow button unfollows and removes the pair from the server's
        // follows.
        click(head.findViewById(R.id.personal_details_guanzhu_btn));
        await(() -> "关注".equals(text(head, R.id.personal_details_guanzhu_btn)));
        assertFalse(has("follows", "userId", id(me), "followedUser", id(other)));

        // The options menu's first entry blacklists the user, stored as userId and blackUserId; a
        // post row click still opens the post afterwards.
        click(a.findViewById(R.id.personal_details_xuanze));
        ViewGroup menu = (ViewGroup) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("加入黑名单", ((TextView) menu.getChildAt(0)).getText().toString());
        click(menu.getChildAt(0));
        await(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(has("blacklist", "userId", id(me), "blackUserId", id(other)));
        click(row(list, 1));
        assertEquals(post, shadowOf(a).getNextStartedActivity().getIntExtra("xqid", -1));
    }

    @Test
    public void profileDefaultsAndFailuresWithALostLogin() throws Exception {
        String me = newUser("新人"), other = newUser("空白");
        loginAs(me);
        Intent intent = new Intent(context(), PersonalDetailsActivity.class).putExtra("userid", num(other));
        RecyclerView list = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get().findViewById(R.id.home_fragment_rec);
        // The wait covers both the post list request and the header's nickname.
        await(() -> server.params("selectOneUserActivityList").size() > 0 && "空白".equals(text(row(list, 0), R.id.personal_details_nikename)));
        View head = row(list, 0);
        ViewGroup tags = head.findViewById(R.id.fl_personage_list);
        // With no profile fields set, tags 1 and 2 show fixed default texts, the follow button
        // shows the unfollowed label, imgfalse is visible, and the list holds only the header.
        assertEquals("北京市", text(tags.getChildAt(1), R.id.tv_personal_tag_item_content_view));
        assertEquals("自由人", text(tags.getChildAt(2), R.id.tv_personal_tag_item_content_view));
        assertEquals("关注", text(head, R.id.personal_details_guanzhu_btn));
        assertEquals(View.VISIBLE, head.findViewById(R.id.personal_details_imgfalse).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        publish(other, 0, "第一条", media("post2.png"));
        // The refresh layout is found through the list's parent. A refresh after publishing must
        // show the new post, and load-more must send another selectOneUserActivityList request.
        SmartRefreshLayout pull = ((View) list.getParent()).findViewById(R.id.personal_details_smartrefreshs);
        await(pull::autoRefresh);
        await(() -> list.getAdapter().getItemCount() == 2);
        int asked = server.params("selectOneUserActivityList").size();
        await(pull::autoLoadMore);
        await(() -> server.params("selectOneUserActivityList").size() > asked);
        assertEquals("第一条", content(row(list, 1), R.id.dynamic_cotent_personalpagedynamics));

        // With the replaced token, both the blacklist entry and the follow button fail with
        // toasts, and the server stores neither row.
        SPUtils.put(context(), "token", "token:lost");
        PersonalDetailsActivity b = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        click(b.findViewById(R.id.personal_details_xuanze));
        click(((ViewGroup) shadowOf(b.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0));
        await(() -> "加入黑名单失败".equals(ShadowToast.getTextOfLatestToast()));
        click(row(b.findViewById(R.id.home_fragment_rec), 0).findViewById(R.id.personal_details_guanzhu_btn));
        await(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(has("blacklist", "userId", id(me), "blackUserId", id(other)));
        assertFalse(has("follows", "userId", id(me), "followedUser", id(other)));
    }

    @Test
    public void followListsFromTheGuideMenuOpenProfilesAndChat() throws Exception {
        String me = newUser("主人"), friend = newUser("好友"), fan = newUser("粉丝");
        // The friend and this user follow each other and the fan follows only this user, so the
        // lists hold one followed user, two followers with the fan at position 1, and one mutual
        // follow.
        post("insertUserFollow", "token", token(me), "followedUser", id(friend));
        post("insertUserFollow", "token", token(friend), "followedUser", id(me));
        post("insertUserFollow", "token", token(fan), "followedUser", id(me));
        loginAs(me);
        MainActivity m = guide().get();
        click(m.findViewById(R.id.home_new_revision_saoyisao));
        // The follow lists open from the guide menu's pop_myinterest entry, and the screen is
        // built from the intent it starts.
        click(shadowOf(m.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_myinterest));
        WatchListActivity a = Robolectric.buildActivity(WatchListActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        RecyclerView mine = a.findViewById(R.id.ifocuson_rec), fans = a.findViewById(R.id.payattent_rec);
        await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1 && fans.getAdapter() != null && fans.getAdapter().getItemCount() == 2);
        assertEquals("好友", text(row(mine, 0), R.id.guanzhu_nikename));
        assertEquals("粉丝", text(row(fans, 1), R.id.guanzhu_nikename));
        click(row(mine, 0).findViewById(R.id.guanzhu_touxiang));
        assertEquals(num(friend), shadowOf(a).getNextStartedActivity().getIntExtra("userid", -1));
        click(row(fans, 1).findViewById(R.id.guanzhu_touxiang));
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(num(fan), profile.getIntExtra("userid", -1));

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Switching to the third page and idling the looper lets that page's list be set up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView both = a.findViewById(R.id.followeachother_rec);
        await(() -> both.getAdapter() != null && both.getAdapter().getItemCount() == 1);
        click(row(both, 0));
        // The RongIM user info provider is read from its static field by reflection and asked for
        // the friend's info, which must send an otherTotal request with the friend's userId.
        Field f = RongIM.class.getDeclaredField("userInfoProvider");
        f.setAccessible(true);
        ((RongIM.UserInfoProvider) f.get(null)).getUserInfo(id(friend));
        await(() -> server.params("otherTotal").stream().anyMatch(q -> id(friend).equals(q.get("userId"))));
    }

    @Test
    public void followListsAreEmptyForANewUserAndAskForLoginWhenItIsLost() throws Exception {
        loginAs(newUser("独行"));
        Intent intent = new Intent(context(), WatchListActivity.class);
        WatchListActivity a = Robolectric.buildActivity(WatchListActivity.class, intent).setup().get();
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 is selected first so the mutual list gets its adapter; all three adapters must be
        // set and empty for a user with no follows.
        int[] lists = {R.id.ifocuson_rec, R.id.payattent_rec, R.id.followeachother_rec};
        await(() -> Arrays.stream(lists).allMatch(r -> ((RecyclerView) a.findViewById(r)).getAdapter() != null));
        for (int r : lists) assertEquals(0, ((RecyclerView) a.findViewById(r)).getAdapter().getItemCount());
        SPUtils.put(context(), "token", "token:lost");
        // A new screen built with the replaced token must toast and show a dialog whose OK button
        // starts LoginActivity, read from the application shadow, which records starts from any
        // context of the app.
        Robolectric.buildActivity(WatchListActivity.class, intent).setup();
        await(() -> "token失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()) && ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok_view));
        assertEquals(LoginActivity.class.getName(), shadowOf(a.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** MainActivity as the launcher starts it, switched to the guide tab, its first page shown. */
    private static ActivityController<MainActivity> guide() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                context().getPackageManager().getLaunchIntentForPackage(context().getPackageName())).setup();
        // rd_finance selects the guide tab; the wait needs an adapter holding more than one item.
        click(c.get().findViewById(R.id.rd_finance));
        RecyclerView list = c.get().findViewById(R.id.fragment_home_new_revision_recycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return c;
    }

    /**
     * Fills the comment box and taps send without waiting for any reply.
     */
    private static void send(DynamicAetailsActivity a, String text) {
        ((EditText) a.findViewById(R.id.dynsmic_from_writing_edit_shuru)).setText(text);
        click(a.findViewById(R.id.dynsmic_from_writing_btn_fasong));
    }

    /**
     * Scrolls the position into view and waits until its holder is bound, so callers get a
     * laid-out row; the wait cannot succeed for a position outside the adapter.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws NullPointerException when v has no view with that id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the inner content TextView of an ExpandableTextView, so the result is the post text
     * itself.
     */
    private static String content(View v, int id) {
        return ((ExpandableTextView) v.findViewById(id)).getmContentTextView().getText().toString();
    }

    /**
     * Builds the URL of a media file served by the test server under /media/.
     */
    private static String media(String key) {
        return server.url() + "/media/" + key;
    }

    /**
     * Params of the most recent request to path; throws IndexOutOfBoundsException when none was
     * recorded.
     */
    private static Map<String, String> last(String path) {
        List<Map<String, String>> l = server.params(path);
        return l.get(l.size() - 1);
    }

    /**
     * Returns true when any row of the server table has both fields equal as strings. For example,
     * has("likes", "typeId", "5", "userId", "7") matches a row with typeId 5 and userId 7. Every
     * row must carry both keys.
     */
    private static boolean has(String table, String k1, String v1, String k2, String v2) {
        for (JsonElement e : server.state(table).getAsJsonArray())
            if (v1.equals(e.getAsJsonObject().get(k1).getAsString()) && v2.equals(e.getAsJsonObject().get(k2).getAsString())) return true;
        return false;
    }

    /**
     * Looks up a userId by phone in the server's users; returns null when no user has that phone.
     */
    private static String id(String phone) {
        for (JsonElement u : server.state("users").getAsJsonArray())
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) return u.getAsJsonObject().get("userId").getAsString();
        return null;
    }

    /**
     * Numeric form of id(phone); an unknown phone makes parseInt throw NumberFormatException.
     */
    private static int num(String phone) {
        return Integer.parseInt(id(phone));
    }

    private static String token(String phone) {
        // Takes the first comma-separated field of server.login's result as the token.
        return server.login(phone).split(",")[0];
    }

    /** Publishes a post as the given user through /insertUserActivity; returns its id. */
    private static int publish(String phone, int type, String content, String url) throws Exception {
        // Publishes with a fixed position text. The new post's id is taken from the last entry of
        // the server's posts, so posts must be appended in order.
        post("insertUserActivity", "token", token(phone), "contentType", String.valueOf(type), "content", content,
                "contentPosition", "北京·海淀区", "contentUrl", url);
        JsonArray posts = server.state("posts").getAsJsonArray();
        return posts.get(posts.size() - 1).getAsJsonObject().get("id").getAsInt();
    }
}
