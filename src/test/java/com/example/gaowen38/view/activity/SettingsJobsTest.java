/*
 * Robolectric tests that drive the VIP top-up, WeChat payment result, settings, emergency contact,
 * feedback and blacklist screens against the `server` object inherited from `BackendTest`. Each
 * test logs in, builds activities, clicks views and waits with `await` for asynchronous work. It
 * then checks the on-screen text or toasts together with the requests the server received through
 * `server.params(path)` and its stored data through `server.state`. The helpers `next` and
 * `nextIntent` follow a click to the activity it starts, `last` reads the newest request to a
 * path, and `user` finds a stored user. The static fields `AppConstant.PAY_TYPE` and
 * `AppConstant.DOWNLOAD_STATUS` are shared state that some tests set before acting.
 */
package com.example.gaowen38.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

/** VIP, settings (with emergency contacts), feedback, my blacklist. */
public class SettingsJobsTest extends BackendTest {

    @Test
    public void vipTopUpAsksWeChatToPayAndLeavesUserUnpaid() {
        String uid = loginAs(newUser(null));
        // `PAY_TYPE` is static and outlives a test, so it is cleared here; the later `await` can
        // then only succeed once this payment flow sets it to `PAY_VIP`.
        AppConstant.PAY_TYPE = null;
        VipTopUpActivity vip = Robolectric.buildActivity(VipTopUpActivity.class, new Intent(context(), VipTopUpActivity.class)).setup().get();
        // The membership state loads asynchronously, so the test waits for the text before reading
        // any other view.
        await(() -> "您还没有会员哦".equals(vip.vipState.getText().toString()));
        assertEquals("立即充值", vip.vipPrepaidphoneimmediately.getText().toString());
        VipTopupPaymentActivity pay = next(vip, R.id.vip_prepaidphoneimmediately, VipTopupPaymentActivity.class);
        assertEquals("您当前未开通酷玩vip会员", pay.viptopupPatmentTextState.getText().toString());
        click(pay.viptopupPatmentRadiobuttonYear);
        click(pay.wx_pay);
        click(pay.viptopupPatmentRadiobuttonConfirmpayment);
        await(() -> "PAY_VIP".equals(AppConstant.PAY_TYPE));
        // Choosing the year plan must send type "3", and a user with no membership must send
        // isRenew "0".
        Map<String, String> sent = last("WXPay/vip/pay_before/new");
        assertEquals("3", sent.get("type"));
        assertEquals("0", sent.get("isRenew"));
        // Asking WeChat to pay neither closes the payment screen nor upgrades the user; roleId
        // stays "2".
        assertFalse(pay.isFinishing());
        assertEquals("2", user(uid).get("roleId").getAsString());

        AgreementH5Activity agreement = next(pay, R.id.viptopup_patment_text_agreement, AgreementH5Activity.class);
        assertEquals("http://agreement.example/viprule/readme.html", shadowOf(agreement.agreementWeb).getLastLoadedUrl());

        // A second payment screen opened from the same VIP screen starts with the month plan
        // checked, so confirming without picking a plan sends type "1".
        VipTopupPaymentActivity again = next(vip, R.id.vip_prepaidphoneimmediately, VipTopupPaymentActivity.class);
        assertTrue(again.viptopupPatmentRadiobuttonMonth.isChecked());
        // The request count is taken before clicking so the wait below detects a new request
        // rather than the year request already logged.
        int asked = server.params("WXPay/vip/pay_before/new").size();
        click(again.wx_pay);
        click(again.viptopupPatmentRadiobuttonConfirmpayment);
        await(() -> server.params("WXPay/vip/pay_before/new").size() > asked);
        assertEquals("1", last("WXPay/vip/pay_before/new").get("type"));
    }

    @Test
    public void weChatPayResultClosesPaymentButOnlyServerMakesVip() {
        String uid = loginAs(newUser(null));
        // The payment screen is built first so that the payment result delivered to
        // `WXPayEntryActivity` has an open screen to close.
        VipTopupPaymentActivity pay = Robolectric.buildActivity(VipTopupPaymentActivity.class).setup().get();
        // The entry activity needs `PAY_TYPE` set to `PAY_VIP` to treat the response as a VIP
        // payment.
        AppConstant.PAY_TYPE = "PAY_VIP";
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancel);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // A fresh `PayResp` keeps `errCode` at its default of 0. That closes the payment screen,
        // yet the VIP screen and roleId "2" show the client alone does not grant membership.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(new PayResp());
        await(pay::isFinishing);
        VipTopUpActivity vip = Robolectric.buildActivity(VipTopUpActivity.class).setup().get();
        await(() -> "您还没有会员哦".equals(vip.vipState.getText().toString()));
        assertEquals("2", user(uid).get("roleId").getAsString());

        // Only after the server marks the user as VIP does the screen offer renewal and show an
        // expiry time in the form yyyy-MM-dd HH:mm:ss.
        server.setVip(uid, true);
        VipTopUpActivity renew = Robolectric.buildActivity(VipTopUpActivity.class).setup().get();
        await(() -> "立即续费".equals(renew.vipPrepaidphoneimmediately.getText().toString()));
        assertTrue(renew.vipSerialnumber.getText().toString().matches("会员到期时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        VipTopupPaymentActivity again = next(renew, R.id.vip_prepaidphoneimmediately, VipTopupPaymentActivity.class);
        assertEquals("您当前已开通酷玩vip会员", again.viptopupPatmentTextState.getText().toString());
        int asked = server.params("WXPay/vip/pay_before/new").size();
        // Confirming with no payment method chosen shows a toast and leaves the request count
        // unchanged.
        click(again.viptopupPatmentRadiobuttonConfirmpayment);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.params("WXPay/vip/pay_before/new").size());
        click(again.viptopupPatmentRadiobuttonWechatpay);
        click(again.viptopupPatmentRadiobuttonPaybyalipay);
        // The toast count is compared, not only the latest text, because the identical message was
        // already shown at the previous confirm.
        int toasts = ShadowToast.shownToastCount();
        click(again.viptopupPatmentRadiobuttonConfirmpayment);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // After WeChat is selected again, the request goes out and carries isRenew "1" because the
        // user is now a member.
        click(again.viptopupPatmentRadiobuttonWechatpay);
        click(again.viptopupPatmentRadiobuttonConfirmpayment);
        await(() -> server.params("WXPay/vip/pay_before/new").size() > asked);
        assertEquals("1", last("WXPay/vip/pay_before/new").get("isRenew"));
    }

    @Test
    public void settingsRowsAndEmergencyContacts() {
        String uid = loginAs(newUser(null));
        MeSheZhiActivity set = Robolectric.buildActivity(MeSheZhiActivity.class, new Intent(context(), MeSheZhiActivity.class)).setup().get();
        Switch quiet = set.mySettingSwitch;
        // A new instance of the settings screen reads the switch as checked, so the quiet-mode
        // setting persists beyond the activity instance.
        click(quiet);
        assertEquals("您已打开免打扰模式", ShadowToast.getTextOfLatestToast());
        assertTrue(Robolectric.buildActivity(MeSheZhiActivity.class).setup().get().mySettingSwitch.isChecked());
        click(quiet);
        assertEquals("您已关闭免打扰模式", ShadowToast.getTextOfLatestToast());
        // The cache size is filled in asynchronously; the pattern accepts a number, possibly in
        // exponent notation such as "1.2E-4", followed by " M".
        await(() -> set.cache.getText().toString().matches("[\\d.E-]+ M"));
        click(set.mySettingCleanCache);
        assertEquals("0 MB", set.cache.getText().toString());
        // Exactly one `version/getNew` request must follow the click, and the toast reports the
        // newest version.
        int checks = server.params("version/getNew").size();
        click(set.mySettingVersion);
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(checks + 1, server.params("version/getNew").size());
        ContactUsActivity contact = next(set, R.id.contact_us_item, ContactUsActivity.class);
        assertEquals("联系我们", contact.title.getText().toString());
        assertEquals("http://info.example/contactinfo/ourinfo.html", shadowOf(contact.web).getLastLoadedUrl());
        // The feedback row is checked only through the intent it starts; no activity is built.
        assertEquals(FeedBackActivity.class.getName(), nextIntent(set, R.id.feedback).getComponent().getClassName());

        // The row with id `my_setting_blacklist` opens the emergency contact screen, not the
        // blacklist.
        EmergencyContactActivity ec = next(set, R.id.my_setting_blacklist, EmergencyContactActivity.class);
        RecyclerView rec = ec.findViewById(R.id.emergency_contact_rec);
        // The list starts with one empty entry row to type into.
        await(() -> rec.getChildCount() == 1);
        ((EditText) rec.getChildAt(0).findViewById(R.id.ev_ec_name)).setText("妈妈");
        ((EditText) rec.getChildAt(0).findViewById(R.id.ev_ec_phone)).setText("13912345678");
        // Saving turns the row count from 1 to 2, with the saved contact at index 1, and sends the
        // phone to `inertEmergencyLinkMan`.
        click(ec.findViewById(R.id.emergency_contact_save));
        await(() -> rec.getChildCount() == 2);
        assertEquals("妈妈", ((TextView) rec.getChildAt(1).findViewById(R.id.ev_ec_name)).getText().toString());
        assertEquals("13912345678", last("inertEmergencyLinkMan").get("userEmergencyPhone"));
        click(rec.getChildAt(1).findViewById(R.id.img_ec_delete));
        await(() -> rec.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The trailing comma in the search string keeps uid 12 from matching a stored
        // `"userId":123,`.
        assertFalse(server.state("emergency").toString().contains("\"userId\":" + uid + ","));
    }

    @Test
    public void feedbackSendsTypedContentAndPhone() {
        loginAs(newUser(null));
        ActivityController<FeedBackActivity> c = Robolectric.buildActivity(FeedBackActivity.class, new Intent(context(), FeedBackActivity.class)).setup();
        FeedBackActivity fb = c.get();
        AnFQNumEditText edit = fb.findViewById(R.id.feedback_edit);
        // The feedback text is typed through `getEditext()`, the inner field of the custom
        // counting widget.
        edit.getEditext().setText("活动页打不开");
        ((EditText) fb.findViewById(R.id.feedback_contactinformation)).setText("13912345678");
        click(fb.findViewById(R.id.feedback_commit));
        // A successful commit finishes the screen and sends both the content and the phone to
        // `askForHelp`.
        await(fb::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("活动页打不开", last("askForHelp").get("helpContent"));
        assertEquals("13912345678", last("askForHelp").get("phone"));
    }

    @Test
    public void blacklistSwipeRemoveTakesUserOff() throws IOException {
        String phone = newUser(null);
        loginAs(phone);
        // The blacklist entry is added by a direct request; the first comma-separated part of
        // `server.login` serves as the token, and user "2" is the one blocked.
        post("addBlackList", "token", server.login(phone).split(",")[0], "userId", "2");
        DeleteBlackListActivity bl = Robolectric.buildActivity(DeleteBlackListActivity.class, new Intent(context(), DeleteBlackListActivity.class)).setup().get();
        RecyclerView list = bl.findViewById(R.id.black_list_recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals("小红", ((TextView) list.getChildAt(0).findViewById(R.id.black_recycler_name)).getText().toString());
        // `withText` finds the remove control inside the row by its label.
        click(withText(list.getChildAt(0), "移除"));
        // This waits on the adapter's item count, which reaches 0 once the entry is removed.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("2", last("removeBlackList").get("userId"));
    }

    @Test
    public void refusedInputsSendNothing() {
        loginAs(newUser(null));
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((AnFQNumEditText) fb.findViewById(R.id.feedback_edit)).getEditext().setText("闪退");
        ((EditText) fb.findViewById(R.id.feedback_contactinformation)).setText("1234567");
        // Both request counts are taken before any submit so the checks at the end prove neither
        // rejected form reached the server.
        int asked = server.params("askForHelp").size(), added = server.params("inertEmergencyLinkMan").size();
        click(fb.findViewById(R.id.feedback_commit));
        // A seven-digit phone is refused on the client, and the feedback screen stays open.
        assertEquals("手机号输入不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());

        EmergencyContactActivity ec = Robolectric.buildActivity(EmergencyContactActivity.class).setup().get();
        RecyclerView rec = ec.findViewById(R.id.emergency_contact_rec);
        await(() -> rec.getChildCount() == 1);
        ((EditText) rec.getChildAt(0).findViewById(R.id.ev_ec_phone)).setText("13912345678");
        click(ec.findViewById(R.id.emergency_contact_save));
        // With a phone but no name, the name check fires first.
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) rec.getChildAt(0).findViewById(R.id.ev_ec_name)).setText("爸爸");
        ((EditText) rec.getChildAt(0).findViewById(R.id.ev_ec_phone)).setText("010-1234");
        click(ec.findViewById(R.id.emergency_contact_save));
        // A landline-style number such as "010-1234" is refused as a phone.
        assertEquals("手机号输入不合法", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.params("askForHelp").size());
        assertEquals(added, server.params("inertEmergencyLinkMan").size());
    }

    @Test
    public void upgradeCheckWaitsForRunningDownload() {
        MeSheZhiActivity set = Robolectric.buildActivity(MeSheZhiActivity.class).setup().get();
        int checks = server.params("version/getNew").size();
        // Status 2 is set only around the click and reset to 0 in `finally`, so later tests see
        // the default even if the click throws.
        AppConstant.DOWNLOAD_STATUS = 2;
        try {
            click(set.mySettingVersionNum);
        } finally {
            AppConstant.DOWNLOAD_STATUS = 0;
        }
        assertEquals("正在下载新版本", ShadowToast.getTextOfLatestToast());
        // While a download is running, the version row shows a toast and sends no version request.
        assertEquals(checks, server.params("version/getNew").size());
    }

    @Test
    public void staleLoginOnBlacklistAsksToLogInAgain() {
        loginAs(newUser(null));
        // Replacing the stored token makes the blacklist load fail, and the app then shows a
        // dialog and a toast.
        SPUtils.put(context(), "token", "token:stale");
        DeleteBlackListActivity bl = Robolectric.buildActivity(DeleteBlackListActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Pressing OK in the dialog must start `LoginActivity`.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok_view));
        assertEquals(LoginActivity.class.getName(), shadowOf(bl).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the view, asserts that the started intent targets `type`, then builds and sets up
     * that activity from the same intent so its extras reach it.
     */
    private static <T extends Activity> T next(Activity from, int clickId, Class<T> type) {
        Intent intent = nextIntent(from, clickId);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the intent Robolectric recorded for the click. Reading it removes it from the
     * shadow's queue, so each call sees only the activity started by its own click.
     */
    private static Intent nextIntent(Activity from, int clickId) {
        click(from.findViewById(clickId));
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Fails with the path in the message if no request arrived; otherwise returns the parameters
     * of the most recent one.
     */
    private static Map<String, String> last(String path) {
        java.util.List<Map<String, String>> all = server.params(path);
        assertFalse(path + " not received", all.isEmpty());
        return all.get(all.size() - 1);
    }

    /**
     * Scans the stored users in order and compares `userId` as a string; a missing user fails the
     * test rather than returning null.
     */
    private static JsonObject user(String uid) {
        for (JsonElement u : server.state("users").getAsJsonArray())
            if (uid.equals(u.getAsJsonObject().get("userId").getAsString())) return u.getAsJsonObject();
        throw new AssertionError("no user " + uid);
    }

    /**
     * Depth-first search in child order that returns the first `TextView`, buttons included, whose
     * text equals `text` exactly, or null if none does.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
            View f = withText(((ViewGroup) v).getChildAt(k), text);
            if (f != null) return f;
        }
        return null;
    }
}
