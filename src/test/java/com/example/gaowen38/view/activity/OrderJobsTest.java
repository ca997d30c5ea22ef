/*
 * Checks the order list fragments and the sign-up form against the backend inherited from
 * BackendTest. Each test makes a fresh account with account and creates its orders directly
 * through the backend with signUp. It then logs the app in as that phone and hosts one fragment
 * alone in a plain FragmentActivity. Rows are read by index once await sees the expected child
 * count. Requests and backend records are checked through server.params, server.state and the
 * lookup helpers. The class runs with native graphics on a fixed 360×640 dp screen.
 */
package com.example.gaowen38.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.DetailOfTheActivityBean;
import com.example.gaowen38.view.fragment.CompleteDocumentationFragment;
import com.example.gaowen38.view.fragment.GenerationOfConsumptionFragment;
import com.example.gaowen38.view.fragment.HasBeenSpendingFragment;
import com.example.gaowen38.view.fragment.PendingRecordFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/** Orders (all, to pay, to consume, consumed, closing detail) and the older sign-up form. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest extends BackendTest {

    /**
     * Creates orders in three states for one account: an unpaid one priced 5900, a free one, and a
     * past one added by addPastApply.
     */
    @Test
    public void allOrdersShowEachStatePayRemindAndOpenTheClosingDetail() throws Exception {
        String[] me = account();
        String pending = signUp(me, 3, 5900), signed = signUp(me, 1, 0);
        server.addPastApply(me[2], 5);
        loginAs(me[0]);
        FragmentActivity a = host(new CompleteDocumentationFragment());
        RecyclerView list = a.findViewById(R.id.completedocumentationfragment_rec);
        await(() -> list.getChildCount() == 3);

        // The test expects the list in this order: past, upcoming, unpaid.
        View ended = list.getChildAt(0), coming = list.getChildAt(1), toPay = list.getChildAt(2);
        assertEquals("等待付款", text(toPay, R.id.orderstatus_text_statedisplay));
        // The order's money of 5900 is shown as 59.0, one hundredth of the stored value.
        assertEquals("59.0", text(toPay, R.id.orderstatus_text_price));
        // The pay countdown must read 14 or 15 minutes remaining.
        await(() -> text(toPay, R.id.orderstatus_text_countdown).matches("00:1[45]:[0-6]\\d"));
        click(toPay.findViewById(R.id.orderstatus_text_payment));
        await(() -> server.params("WXPay/pay_before").stream().anyMatch(p -> pending.equals(p.get("userApplyId"))));
        // Starting payment sends pay_before with the order id but leaves the order's applyStatus
        // at 0.
        assertEquals(0, apply(pending).get("applyStatus").getAsInt());

        assertEquals("等待活动开始", text(coming, R.id.orderstatus_text_statedisplay));
        assertEquals(View.GONE, coming.findViewById(R.id.orderstatus_text_countdown).getVisibility());
        // On an upcoming row the same button starts a calendar insert. Its title and times come
        // from activity 1, and time parses the times in the default time zone.
        click(coming.findViewById(R.id.orderstatus_text_payment));
        Intent remind = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, remind.getAction());
        assertEquals("奥森公园晨跑团", remind.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(time(act(1, "activityStartTime")), remind.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(time(act(1, "activityEndTime")), remind.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // signed is only needed to put an upcoming order in the list.
        assertTrue(signed != null);

        assertEquals("活动结束", text(ended, R.id.orderstatus_text_statedisplay));
        // A past row hides its button; tapping the row opens ClosingDetailsActivity with activity
        // 5's name, price and area.
        assertEquals(View.GONE, ended.findViewById(R.id.orderstatus_text_payment).getVisibility());
        click(ended);
        ClosingDetailsActivity d = Robolectric.buildActivity(ClosingDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("春季植物园赏花", text(d.getWindow().getDecorView(), R.id.closingdetails_activityname));
        assertEquals("39.0", text(d.getWindow().getDecorView(), R.id.closingdetails_price));
        assertEquals(act(5, "activityArea"), text(d.getWindow().getDecorView(), R.id.closingdetails_dizhi));
    }

    @Test
    public void toPayCountsDownPaysAndAnOrderGoneMeanwhileIsReported() throws Exception {
        String[] me = account();
        String order = signUp(me, 2, 9900);
        loginAs(me[0]);
        FragmentActivity a = host(new PendingRecordFragment());
        RecyclerView list = a.findViewById(R.id.pendingrecordfragment_rec);
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The summary line for one item shows the 9900 order as 99.0.
        assertEquals("共1件商品  合计：99.0", text(row, R.id.orderstatus_text_pricetwo));
        await(() -> text(row, R.id.orderstatus_text_countdown).matches("00:1[45]:[0-6]\\d"));
        click(row.findViewById(R.id.orderstatus_text_payment));
        await(() -> server.params("WXPay/pay_before").stream().anyMatch(p -> order.equals(p.get("userApplyId"))));
        JsonElement pays = server.state("payments");
        // The backend's newest payment record belongs to this order and is not paid yet.
        JsonObject pay = pays.getAsJsonArray().get(pays.getAsJsonArray().size() - 1).getAsJsonObject();
        assertEquals(order, pay.get("userApplyId").getAsString());
        assertTrue(!pay.get("paid").getAsBoolean());

        // The sign-up is deleted behind the app's back, so the next tap on the stale row is
        // reported as missing.
        post("/userApply/v2/delete", "token", me[1], "actID", "2");
        click(row.findViewById(R.id.orderstatus_text_payment));
        await(() -> "订单不存在或已过期".equals(ShadowToast.getTextOfLatestToast()));

        // a countdown that runs out ends in the timeout text
        List<String> shown = new java.util.ArrayList<>();
        // The target time is formatted to whole seconds, so it can be less than 2 s ahead. For
        // example, 12:00:00.700 plus 2000 ms formats as 12:00:02, only 1.3 s away.
        String inTwoSeconds = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(System.currentTimeMillis() + 2000));
        // daojis takes that yyyyMMddHHmmss value as a long and emits each remaining time as a
        // string, ending with the timeout text.
        new com.example.gaowen38.utils.CountDownUtil().daojis(Long.parseLong(inTwoSeconds), new io.reactivex.observers.DisposableObserver<String>() {
            @Override public void onNext(String s) { shown.add(s); }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        });
        await(() -> shown.contains("订单已超时"));
        // The entry just before the timeout text must be 00:00:01; the message prints everything
        // emitted if it is not.
        assertEquals(shown.toString(), "00:00:01", shown.get(shown.size() - 2));
    }

    @Test
    public void toConsumeRemindsAndConsumedOpensFeedbackAndTheClosingDetail() throws Exception {
        String[] me = account();
        // A free order for activity 4 lands in the to-consume list, and the past one for activity
        // 6 lands in the consumed list.
        signUp(me, 4, 0);
        server.addPastApply(me[2], 6);
        loginAs(me[0]);
        FragmentActivity a = host(new GenerationOfConsumptionFragment());
        RecyclerView coming = a.findViewById(R.id.generationofconsumptionfragment_rec);
        await(() -> coming.getChildCount() == 1);
        // This fragment asks selectApplyOrders for applyStatus 1, and the consumed fragment below
        // asks for 2.
        assertEquals("1", last("selectApplyOrders").get("applyStatus"));
        assertTrue(text(coming.getChildAt(0), R.id.orderstatus_text_name).endsWith("后海酒吧音乐会"));
        click(coming.getChildAt(0).findViewById(R.id.orderstatus_text_payment));
        assertEquals("后海酒吧音乐会", shadowOf(a).getNextStartedActivity().getStringExtra(CalendarContract.Events.TITLE));

        FragmentActivity b = host(new HasBeenSpendingFragment());
        RecyclerView done = b.findViewById(R.id.hasbeenspendingfragment_rec);
        await(() -> done.getChildCount() == 1);
        assertEquals("2", last("selectApplyOrders").get("applyStatus"));
        View row = done.getChildAt(0);
        assertEquals("问题反馈", text(row, R.id.orderstatus_text_payment));
        // On a consumed row the button opens ContactUsActivity, with the button's own text passed
        // as the title extra.
        click(row.findViewById(R.id.orderstatus_text_payment));
        Intent feedback = shadowOf(b).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("问题反馈", feedback.getStringExtra("title"));
        // Tapping the row passes activity 6's name and price as extras rather than an order id.
        click(row);
        Intent detail = shadowOf(b).getNextStartedActivity();
        assertEquals("国贸天台电影夜", detail.getStringExtra("getActivityName"));
        assertEquals(29.0, detail.getDoubleExtra("getActivityPrice", 0), 0);
    }

    @Test
    public void signUpFormCreatesAnOrderOfPriceTimes100AndOpensItsConfirmation() throws Exception {
        String[] me = account();
        loginAs(me[0]);
        // Opens the form for activity 3.
        RegistrationForNewActivitiesActivity a = form(3);
        assertEquals("浏览", text(a.getWindow().getDecorView(), R.id.registration_for_newactivitys_text_browse).substring(0, 2));
        fill(a, "王小二", "13912345678", "wang@example.com");
        // With the radio_nv gender and the under2630 age button chosen, the request carries
        // userGender 1 and userAge 26~30.
        click(a.findViewById(R.id.registration_for_newactivitys_radio_nv));
        click(a.findViewById(R.id.registration_for_newactivitys_radio_under2630));
        click(a.findViewById(R.id.jpin_activity_next_step));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Map<String, String> sent = last("createApply");
        // Money is the activity's price times 100, and the confirmation screen gets the new order
        // id as data.
        assertEquals("5900", sent.get("money"));
        assertEquals("王小二", sent.get("userName"));
        assertEquals("wang@example.com", sent.get("userMail"));
        assertEquals("1", sent.get("userGender"));
        assertEquals("26~30", sent.get("userAge"));
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        String order = confirm.getStringExtra("data");
        assertEquals(0, apply(order).get("applyStatus").getAsInt());
        assertEquals("13912345678", confirm.getStringExtra("phone"));
        OrderConfirmationActivity c = Robolectric.buildActivity(OrderConfirmationActivity.class, confirm).setup().get();
        assertEquals("三里屯桌游夜", text(c.getWindow().getDecorView(), R.id.order_confirmation_name));
        // Paying from the confirmation screen sends pay_before for that same order.
        click(c.findViewById(R.id.order_confirmation_pay));
        await(() -> server.params("WXPay/pay_before").stream().anyMatch(p -> order.equals(p.get("userApplyId"))));
    }

    @Test
    public void signUpFormChecksItsFieldsAndReusesThePendingOrder() throws Exception {
        String[] me = account();
        // An unpaid order for activity 2 already exists before the form opens.
        String order = signUp(me, 2, 9900);
        loginAs(me[0]);
        RegistrationForNewActivitiesActivity a = form(2);
        fill(a, "李四", "13912345678", "");
        click(a.findViewById(R.id.jpin_activity_next_step));
        // No gender is chosen yet, so the form reports the entry as incomplete. A later attempt
        // with the same empty mail passes, so mail is not required.
        assertEquals("您输入的信息不完整！", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.registration_for_newactivitys_radio_nan));
        fill(a, "李四", "1391234", "");
        click(a.findViewById(R.id.jpin_activity_next_step));
        // A seven-digit phone fails the form's phone check.
        assertEquals("手机号输入不合法", ShadowToast.getTextOfLatestToast());
        int created = server.params("createApply").size();
        fill(a, "李四", "13912345678", "");
        click(a.findViewById(R.id.jpin_activity_next_step));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // With valid fields the form asks selectApplyPending for activity 2 and reuses the
        // existing order instead of calling createApply.
        assertEquals(order, shadowOf(a).getNextStartedActivity().getStringExtra("data"));
        assertEquals("2", last("selectApplyPending").get("actId"));
        assertEquals(created, server.params("createApply").size());
    }

    // ---- helpers ----

    private static FragmentActivity host(Fragment f) {
        // The fragment goes into android.R.id.content through commitNow. Idling the main looper
        // then runs work the fragment posted while starting.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The form as DetailOfTheActivityActivity opens it: the activity's detail posted sticky first. */
    private static RegistrationForNewActivitiesActivity form(int actId) throws IOException {
        // Fetches the detail through the backend and posts the parsed bean sticky before the form
        // is built.
        String detail = post("/activityDetails", "actId", String.valueOf(actId));
        EventBus.getDefault().postSticky(new Gson().fromJson(detail, DetailOfTheActivityBean.class));
        return Robolectric.buildActivity(RegistrationForNewActivitiesActivity.class,
                new Intent(context(), RegistrationForNewActivitiesActivity.class)).setup().get();
    }

    private static void fill(RegistrationForNewActivitiesActivity a, String name, String phone, String mail) {
        ((EditText) a.findViewById(R.id.registration_for_newactivitys_edittext_nickname)).setText(name);
        ((EditText) a.findViewById(R.id.registration_for_newactivitys_edittext_cellphonenumber)).setText(phone);
        ((EditText) a.findViewById(R.id.registration_for_newactivitys_edittext_mailbox)).setText(mail);
    }

    /**
     * Throws if the view found is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Parses in the default time zone, matching the millisecond times the calendar intent is
     * expected to carry.
     */
    private static long time(String t) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(t).getTime();
    }

    /**
     * Returns a field of the backend activity with that id as a string, or null if there is none.
     */
    private static String act(int id, String key) {
        for (JsonElement x : server.state("activities").getAsJsonArray())
            if (x.getAsJsonObject().get("id").getAsInt() == id) return x.getAsJsonObject().get(key).getAsString();
        return null;
    }

    /**
     * Order ids are compared as strings, the form in which intents and requests carry them.
     */
    private static JsonObject apply(String id) {
        for (JsonElement x : server.state("applies").getAsJsonArray())
            if (x.getAsJsonObject().get("id").getAsString().equals(id)) return x.getAsJsonObject();
        return null;
    }

    /**
     * Throws when no request was recorded for the path.
     */
    private static Map<String, String> last(String path) {
        List<Map<String, String>> l = server.params(path);
        return l.get(l.size() - 1);
    }

    /** Signs the user up as another client would (createApply); returns the order id. */
    private static String signUp(String[] user, int actId, int money) throws IOException {
        // money is sent as given, in hundredths of the shown price: 5900 shows as 59.0.
        String reply = post("/createApply", "token", user[1], "activityId", String.valueOf(actId), "userName", "测试",
                "userPhone", user[0], "money", String.valueOf(money));
        // The order id is read from data.id of the JSON reply.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    /** A new user; returns {phone, token, userId}. */
    private static String[] account() {
        String phone = newUser(null);
        // server.login returns two comma-separated parts. Fixed-length prefixes of 6 and 7
        // characters are cut off to leave the token and the user id.
        String[] d = server.login(phone).split(",");
        return new String[]{phone, d[0].substring(6), d[1].substring(7)};
    }
}
