/*
 * Drives the activities tab of MainActivity, its search screen and DetailOfTheActivityActivity
 * through Robolectric against the server inherited from BackendTest. The tests check on-screen
 * text, started intents, toasts and dialogs, and the parameters that reach each endpoint. They
 * wait on conditions tied to visible text or to the server's recorded requests. The private
 * helpers handle the lookups: find scrolls row by row to reach views that exist only once bound,
 * text flattens a view tree into strings, and last and act read the server's recorded params and
 * stored activities.
 */
package com.example.gaowen38.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.ui.activity.HomeSearchActivity;
import com.example.gaowen38.ui.activity.IMConversarion.MassegeActivity;
import com.example.gaowen38.ui.activity.UserRegistrationActivity;
import com.example.gaowen38.ui.activity.VipTwoActivity;
import com.example.gaowen38.view.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Native graphics and a fixed 360x640 dp xhdpi screen give views real sizes, so RecyclerView rows
 * are laid out and can be reached by adapter position.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityJobsTest extends BackendTest {

    /** The activities tab lists by day/night, falls back to finished activities and opens a detail through the login gate. */
    @Test
    public void activitiesTab() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // The first list comes from an /activityList request with sun=1. It must hold two named
        // entries and a capacity label, but not the entry that appears only after the night radio
        // resends the request with sun=0.
        await(() -> text(list).contains("奥森公园晨跑团"));
        assertTrue(text(list).contains("周末香山徒步") && text(list).contains("限8人") && !text(list).contains("三里屯桌游夜"));
        assertEquals("1", last("/activityList").get("sun"));
        assertEquals(3, ((ViewPager) ((ViewGroup) activity.findViewById(R.id.my_banner)).getChildAt(0)).getAdapter().getCount());

        click(activity.findViewById(R.id.home_fragment_vfive_recycler_header_radio_night));
        await(() -> text(list).contains("三里屯桌游夜"));
        assertEquals("0", last("/activityList").get("sun"));
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.fragment_home_fragment_vfive).getBackground()).getColor());

        // autoLoadMore returns whether a load started, so passing it as the await condition keeps
        // triggering it until the layout accepts. The load sends page 2 of /activityList and then
        // an /activityFinishedByPage request carrying the day/night flag, which is 0 here after
        // the night switch.
        await(((SmartRefreshLayout) activity.findViewById(R.id.home_fragment_vfive_smartrefrashlayout))::autoLoadMore);
        await(() -> !server.params("/activityFinishedByPage").isEmpty());
        assertEquals("2", last("/activityList").get("page"));
        assertEquals("0", last("/activityFinishedByPage").get("activityDayNight"));
        // Rows appended from the finished-activities reply are bound only after they are scrolled
        // into view, and text reads only views that exist.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> text(list).contains("国贸天台电影夜"));

        // The title is read right after the EventBus post, with no await, so the update must
        // happen during the post itself.
        EventBus.getDefault().post(new Gson().fromJson("{fid:2,cityName:'上海'}", CitysBean.DataBean.class));
        assertEquals("上海", ((TextView) activity.findViewById(R.id.home_toolbar_vtwo_city_title)).getText().toString());

        // Scrolling back and idling the main looper binds position 1;
        // findViewHolderForAdapterPosition returns null for a position without a bound holder.
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800000001");
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailOfTheActivityActivity.class.getName(), detail.getComponent().getClassName());
        // The extra's key is the acitvity_id string resource. Position 1 of the night list must
        // carry id 3, the same entry the search test opens.
        assertEquals(3, detail.getIntExtra(context().getString(R.string.acitvity_id), -1));
    }

    /** The tab's banner, search and message icons ask for a login first, then open their screens; the VIP tab opens the VIP page. */
    @Test
    public void toolbarAndBannerGoThroughTheLoginGate() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        // The click goes to the first page inside the banner's ViewPager, not to the banner view
        // itself.
        View banner = ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.my_banner)).getChildAt(0)).getChildAt(0);
        int[] gated = {R.id.home_toolbar_vtwo_home_new_revision_sousuo, R.id.home_toolbar_vtwo_home_new_revision_message};
        for (int id : gated) {
            click(activity.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        click(banner);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000001");
        click(banner);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(context().getString(R.string.acitvity_id), -1));
        click(activity.findViewById(R.id.home_toolbar_vtwo_home_new_revision_message));
        assertEquals(MassegeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A city with fid 2 is posted before the search tap, and the tap must leave the Integer 2
        // as a sticky EventBus event.
        EventBus.getDefault().post(new Gson().fromJson("{fid:2,cityName:'上海'}", CitysBean.DataBean.class));
        click(activity.findViewById(R.id.home_toolbar_vtwo_home_new_revision_sousuo));
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(2), EventBus.getDefault().getStickyEvent(Integer.class));
        click(activity.findViewById(R.id.rd_analysis));
        assertEquals(VipTwoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The search screen the tab opens finds activities by keyword and opens one; an unknown word finds none. */
    @Test
    public void searchFindsActivities() throws Exception {
        HomeSearchActivity s = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.home_search_edit)).setText("桌游");
        // The search button sends the typed keyword as keyValue to /activitySearch.
        click(s.findViewById(R.id.home_search_sousuo));
        RecyclerView found = s.findViewById(R.id.home_search_recycler);
        await(() -> text(found).contains("三里屯桌游夜"));
        assertEquals("桌游", last("/activitySearch").get("keyValue"));
        click(found.getChildAt(0));
        assertEquals(3, shadowOf(s).getNextStartedActivity().getIntExtra(context().getString(R.string.acitvity_id), -1));
        ((EditText) s.findViewById(R.id.home_search_edit)).setText("不存在的词");
        click(s.findViewById(R.id.home_search_sousuo));
        // A search with no match shows a toast rather than a row, and the toast is awaited because
        // the reply comes back after the click.
        await(() -> "没有找到相关活动".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An activity's detail shows the server's data, likes and unlikes, and sends a non-VIP to the VIP page from an empty slot. */
    @Test
    public void activityDetail() throws Exception {
        // newUser(null) returns the new user's phone for loginAs. This user is not made a VIP, and
        // the empty-slot check at the end relies on that.
        loginAs(newUser(null));
        DetailOfTheActivityActivity a = Robolectric.buildActivity(DetailOfTheActivityActivity.class,
                new Intent(context(), DetailOfTheActivityActivity.class).putExtra(context().getString(R.string.acitvity_id), 2)).setup().get();
        RecyclerView rec = a.findViewById(R.id.detailoftheactivity_rec);
        TextView likes = find(rec, R.id.detailoftheactivity_content_text_like);
        // The like count stays empty until the detail reply is bound, so non-empty text marks the
        // load as done.
        await(() -> likes.getText().length() > 0);
        // Values that vary are read from the server's stored activity 2, so these checks follow
        // whatever the server serves.
        JsonObject act = act(2);
        assertEquals("【户外】 周末香山徒步", this.<TextView>find(rec, R.id.detailoftheactivity_content_text_name).getText().toString());
        assertEquals("海淀区香山公园东门", this.<TextView>find(rec, R.id.detailoftheactivity_content_text_location).getText().toString());
        assertEquals("￥99/人", this.<TextView>find(rec, R.id.detailoftheactivity_content_text_memberprice).getText().toString());
        assertEquals("浏览：" + act.get("sawCount").getAsInt() + "次", this.<TextView>find(rec, R.id.detailoftheactivity_content_text_browse).getText().toString());
        assertEquals(act.get("activityStartTime").getAsString(), this.<TextView>find(rec, R.id.detailoftheactivity_content_text_date).getText().toString());
        // The description HTML is passed through loadDataWithBaseURL, and the WebView shadow
        // records the last data it received.
        assertEquals(act.get("contentStr").getAsString(), shadowOf((WebView) find(rec, R.id.detailoftheactivity_xqhtml_web)).getLastLoadDataWithBaseURL().data);
        assertEquals(2, ((ViewPager) ((ViewGroup) find(rec, R.id.detailoftheactivity_content_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("/8", this.<TextView>find(rec, R.id.activity_nums).getText().toString());
        rec.scrollToPosition(rec.getAdapter().getItemCount() - 1);
        await(() -> text(rec).contains("三里屯桌游夜"));
        assertEquals("2", last("/activityDetails").get("actId"));

        // count is the like total before the tap. The first tap must raise it by one and send
        // /praise with type 2 and typeId 2, and the second tap must bring it back to count.
        int count = Integer.parseInt(likes.getText().toString());
        click(find(rec, R.id.detailoftheactivity_content_img_like));
        await(() -> likes.getText().toString().equals(String.valueOf(count + 1)));
        assertEquals("2", last("/praise").get("type"));
        assertEquals("2", last("/praise").get("typeId"));
        click(find(rec, R.id.detailoftheactivity_content_img_like));
        await(() -> likes.getText().toString().equals(String.valueOf(count)));

        // asked counts the /oneTotal requests made before the tap, so the await notices the new
        // one sent after the tap on slot 10, along with the dialog shown to this non-VIP user.
        int asked = server.params("/oneTotal").size();
        click(find(rec, R.id.apply_headcount_img10));
        await(() -> server.params("/oneTotal").size() > asked && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView()).contains("请开通酷玩攻略vip"));
        // viewWithText finds the dialog's confirm button by its exact label; confirming starts
        // VipTopUpActivity.
        click(viewWithText(dialog.getWindow().getDecorView(), "确认"));
        assertEquals(VipTopUpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A VIP signs up through the form (checked before sending); the detail reloads with their avatar and then tells them they applied. */
    @Test
    public void vipSignsUpFromAnEmptySlotOnce() throws Exception {
        // requests run as they are made, so the profile fetch of onResume is answered before the first tap
        // (a reply that lands after a tap is acted on as that tap's own)
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        // loginAs returns the user id, which setVip uses to make this user a VIP on the server
        // before the detail loads.
        String phone = newUser(null), userId = loginAs(phone);
        server.setVip(userId, true);
        DetailOfTheActivityActivity a = Robolectric.buildActivity(DetailOfTheActivityActivity.class,
                new Intent(context(), DetailOfTheActivityActivity.class).putExtra(context().getString(R.string.acitvity_id), 1)).setup().get();
        RecyclerView rec = a.findViewById(R.id.detailoftheactivity_rec);
        TextView signed = find(rec, R.id.apply_rszh);
        // before holds the signed-up count shown in apply_rszh. For example, if it is 2, this
        // user's avatar later fills apply_headcount_img3.
        await(() -> signed.getText().length() > 0);
        int before = Integer.parseInt(signed.getText().toString());
        click(find(rec, R.id.apply_headcount_img10));
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still receives it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(UserRegistrationActivity.class.getName(), form.getComponent().getClassName());

        UserRegistrationActivity f = Robolectric.buildActivity(UserRegistrationActivity.class, form).setup().get();
        assertEquals("【运动】 奥森公园晨跑团", ((TextView) f.findViewById(R.id.user_registration_name)).getText().toString());
        // The form checks its fields before it sends anything: empty fields give one toast and a
        // five-digit phone gives another. Both are read without await, so both must appear
        // synchronously.
        click(f.findViewById(R.id.user_registration_commit));
        assertEquals("您输入的信息不完整！", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.user_registration_edit_name)).setText("张三");
        ((EditText) f.findViewById(R.id.user_registration_edit_phone)).setText("12345");
        ((RadioButton) f.findViewById(R.id.user_registration_nv)).setChecked(true);
        click(f.findViewById(R.id.user_registration_commit));
        assertEquals("手机号输入不合法", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.user_registration_edit_phone)).setText(phone);
        click(f.findViewById(R.id.user_registration_commit));
        await(f::isFinishing);
        // The sent form carries the activity id, the typed name, and userGender 1 for the checked
        // user_registration_nv button.
        Map<String, String> sent = last("/userApply/v2/createApply");
        assertEquals("1", sent.get("activityId"));
        assertEquals("张三", sent.get("userName"));
        assertEquals("1", sent.get("userGender"));

        await(() -> signed.getText().toString().equals(String.valueOf(before + 1)));
        // Slot ids are looked up by name, as apply_headcount_img plus a number. Slot before+1 now
        // holds this user's avatar, and tapping it gives the self-tap toast.
        click(find(rec, context().getResources().getIdentifier("apply_headcount_img" + (before + 1), "id", context().getPackageName())));
        assertEquals("您点击了自己！", ShadowToast.getTextOfLatestToast());
        // A second tap on the empty slot only toasts that the user has applied. No second form
        // starts, so the intent queue is empty.
        click(find(rec, R.id.apply_headcount_img10));
        await(() -> "您已报名此活动，请按时参加。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Shares go as far as this machine lets them (no WeChat, no QQ); the map pop-up opens an installed map app at the address. */
    @Test
    public void shareAndMapPopup() throws Exception {
        loginAs("13800000002");
        DetailOfTheActivityActivity a = Robolectric.buildActivity(DetailOfTheActivityActivity.class,
                new Intent(context(), DetailOfTheActivityActivity.class).putExtra(context().getString(R.string.acitvity_id), 3)).setup().get();
        RecyclerView rec = a.findViewById(R.id.detailoftheactivity_rec);
        TextView place = find(rec, R.id.detailoftheactivity_content_text_location);
        await(() -> place.getText().toString().equals("朝阳区三里屯路19号"));
        click(find(rec, R.id.apply_weixinfx));
        click(find(rec, R.id.apply_qqfx));
        // The permission callback receives request code 123 with no permissions and no results,
        // after which the latest toast must begin with the failure prefix.
        a.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));

        click(place);
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // While the map app's package is not installed, the button only toasts. Once
        // installPackage registers a PackageInfo with that package name, the same button starts a
        // view intent and dismisses the pop-up.
        click(pop.getContentView().findViewById(R.id.baidu_btn));
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(a.getPackageManager()).installPackage(baidu);
        click(pop.getContentView().findViewById(R.id.baidu_btn));
        Intent map = shadowOf(a).getNextStartedActivity();
        // The address goes into the geocoder URI as plain text, without percent-encoding.
        assertEquals("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=朝阳区三里屯路19号", map.getData().toString());
        assertTrue(!pop.isShowing());
    }

    /**
     * Visits adapter positions in order, scrolling to each one and idling the main looper so that
     * row is laid out. It returns the first view with the id found inside a row, and the list
     * stays scrolled there. A row must be bound before it can be searched, because the layout
     * manager holds views only for laid-out positions. An id that no row contains throws
     * AssertionError.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(RecyclerView rec, int id) {
        for (int i = 0; i < rec.getAdapter().getItemCount(); i++) {
            rec.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View v = rec.getLayoutManager().findViewByPosition(i);
            if (v != null && v.findViewById(id) != null) return (T) v.findViewById(id);
        }
        throw new AssertionError("no view " + id);
    }

    /**
     * Depth-first search for the first TextView, including subclasses such as Button, whose text
     * equals the given string exactly; returns null when none matches.
     */
    private static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = viewWithText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Linear scan of the server's stored activities by numeric id; returns null when no entry has
     * that id.
     */
    private static JsonObject act(int id) {
        for (JsonElement e : server.state("activities").getAsJsonArray()) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /**
     * Returns the parameters of the most recent request to path; if none were recorded, get(-1)
     * throws IndexOutOfBoundsException.
     */
    private static Map<String, String> last(String path) {
        return server.params(path).get(server.params(path).size() - 1);
    }

    /**
     * Concatenates the text of every TextView in the subtree in child order, each followed by a
     * newline so that adjacent texts cannot run together into a false contains match. Other leaf
     * views add nothing.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
