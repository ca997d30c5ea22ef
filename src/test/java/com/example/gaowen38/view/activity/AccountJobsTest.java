/*
 * Drives the account screens under Robolectric against the backend inherited from BackendTest, and
 * checks both what each screen shows and what the backend recorded. Most screens are opened
 * through open, so closeScreens can tear them down after each test. Hand-offs between screens are
 * followed with next, which takes the next started intent and asserts its target class before that
 * intent opens the following screen. Requests are checked through server.params, with last reading
 * the newest parameter map for a path. Accounts are looked up in the server's users state. Replies
 * arrive asynchronously, so assertions on them wait through await or awaitToast first.
 */
package com.example.gaowen38.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.manager.AuthCodeManager;
import com.example.gaowen38.ui.fragment.HomeFragmentVFive;
import com.example.gaowen38.ui.fragment.MyFragmentVThree;
import com.example.gaowen38.utils.HandlerUtil;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.MainActivity;
import com.example.gaowen38.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

/** Log in, bind a phone after WeChat, register, reset the password, log out. */
public class AccountJobsTest extends BackendTest {

    /**
     * Controllers of the screens opened through open, in opening order. Screens built directly
     * with Robolectric.buildActivity are not added and are not torn down here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Steps each controller through pause, stop and destroy in lifecycle order, so screens
        // from one test are destroyed before the next test starts.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void loginFromMyTabStoresTokenAndShowsMyTab() {
        // Built from the launcher intent and kept out of opened, so it is never torn down by
        // closeScreens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        // While logged out, the me tab is expected to start LoginActivity, which next asserts and
        // hands to open.
        main.findViewById(R.id.rd_me).performClick();
        LoginActivity login = open(LoginActivity.class, next(main, LoginActivity.class));
        type(login, R.id.regiter_phone, "13800000002");
        type(login, R.id.mPassWord, "123456");
        click(login.findViewById(R.id.mLogin));
        // The login screen finishing is the sign that the whole request chain succeeded.
        await(login::isFinishing);
        // The chain is /isphone, then /login, then /oneTotal, which must carry the second entry of
        // the token pair the app has just stored.
        assertEquals("13800000002", last("/isphone").get("phone"));
        assertEquals("123456", last("/login").get("userPwd"));
        assertEquals(SPUtils.getTokens(context())[1], last("/oneTotal").get("token"));
        assertEquals("13800000002", SPUtils.getPhone(context()));
        assertTrue(LoginCheckManager.isLogin(context()));
        // The tab switch lands later on the main looper, so this waits until the fragment tagged
        // with MyFragmentVThree's class name exists.
        await(() -> main.getSupportFragmentManager().findFragmentByTag(MyFragmentVThree.class.getName()) != null);
    }

    @Test
    public void loginRefusalsShowTheCodesMessages() {
        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class));
        // Counting /isphone calls beforehand lets the next step prove that a malformed number is
        // refused locally, without any request.
        int asked = server.params("/isphone").size();
        type(login, R.id.regiter_phone, "12345");
        click(login.findViewById(R.id.mLogin));
        // The toast is read at once, with no await, because the refusal is made on the spot.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.params("/isphone").size());
        // A number no user has, so the server refuses it at the phone check and no /login request
        // is made for it.
        String stranger = newPhone();
        type(login, R.id.regiter_phone, stranger);
        type(login, R.id.mPassWord, "123456");
        click(login.findViewById(R.id.mLogin));
        awaitToast("手机号未注册");
        assertTrue(server.params("/login").stream().noneMatch(p -> stranger.equals(p.get("phone"))));
        // An account that already exists; registerRefusals relies on the same number being
        // registered.
        type(login, R.id.regiter_phone, "13800000001");
        type(login, R.id.mPassWord, "654321");
        click(login.findViewById(R.id.mLogin));
        awaitToast("密码错误，登陆失败");
        assertFalse(LoginCheckManager.isLogin(context()));
        assertFalse(login.isFinishing());
        // Robolectric has neither client app installed, so each third-party login button only
        // shows its toast.
        click(login.findViewById(R.id.img_login_qq));
        assertEquals("请先安装腾讯QQ客户端", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.img_login_wechat));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithIncompleteProfileOpensCompletingScreen() {
        // The account is made by newUser with a null argument, and the login below is expected to
        // divert to the profile screen instead of completing.
        String phone = newUser(null);
        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class));
        type(login, R.id.regiter_phone, phone);
        type(login, R.id.mPassWord, "123456");
        click(login.findViewById(R.id.mLogin));
        // The reply is asynchronous, so the test waits for a started activity before next consumes
        // and checks it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, UserRegisterActivity.class);
        assertFalse(login.isFinishing());
        assertFalse(LoginCheckManager.isLogin(context()));
    }

    @Test
    public void unboundWeChatLoginBindsAPhone() {
        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class));
        // The union id reuses newPhone only as a random suffix, so no existing account is bound to
        // it.
        String unionid = "wx" + newPhone(), phone = newPhone();
        // Feeds the reply straight into WXEntryActivity, which makes the app post /userAuths/login
        // with thirdType wx.
        weChatReplies(unionid);
        await(login::isFinishing);
        assertEquals("wx", last("/userAuths/login").get("thirdType"));
        // An id with no bound phone makes login finish and hand over to the binding screen.
        BindingMobilePhoneActivity bind = open(BindingMobilePhoneActivity.class, next(login, BindingMobilePhoneActivity.class));
        type(bind, R.id.ev_bindingmobilephone_phone, phone);
        TextView getCode = bind.findViewById(R.id.tv_bindingmobilephone_getcode);
        click(getCode);
        // The label switching to a countdown shows the code request succeeded.
        await(() -> getCode.getText().toString().endsWith(" 秒"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, last("/getVerificationCode").get("telephone"));
        // server.verificationCode returns the code the backend issued for that number.
        type(bind, R.id.ev_bindingmobilephone_code, server.verificationCode(phone));
        click(bind.findViewById(R.id.btn_bindingmobilephone_binding));
        await(bind::isFinishing);
        assertEquals(unionid, last("/userAuths/bindPhone").get("unionid"));
        JsonObject user = user(phone);
        assertEquals(unionid, user.get("unionid").getAsString());
        assertTrue(LoginCheckManager.isLogin(context()));
        assertEquals(phone, SPUtils.getPhone(context()));
    }

    @Test
    public void codeCountdownBlocksAnotherCodeFor120Seconds() throws Exception {
        // The countdown lives in App.getAuthCodeManager, which is reached through the app rather
        // than the screen, so it is read and driven through that manager.
        BindingMobilePhoneActivity bind = open(BindingMobilePhoneActivity.class, new Intent(context(), BindingMobilePhoneActivity.class));
        type(bind, R.id.ev_bindingmobilephone_phone, newPhone());
        TextView getCode = bind.findViewById(R.id.tv_bindingmobilephone_getcode);
        click(getCode);
        await(() -> getCode.getText().toString().endsWith(" 秒"));
        ((Timer) field("timer").get(App.getAuthCodeManager())).cancel();
        // With the manager's Timer cancelled, the label stays at its start value and only moves
        // when the test sends ticks.
        assertEquals("120 秒", getCode.getText().toString());
        HandlerUtil clock = (HandlerUtil) field("handler").get(App.getAuthCodeManager());
        // Each message 1001 takes one second off the label: 119 ticks take it from 120 to 1. They
        // are queued, and the idle call below applies them.
        for (int i = 0; i < 119; i++) clock.sendHandlerMessage(1001, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 秒", getCode.getText().toString());
        // With one second still left, a tap must not reach the backend, which the unchanged count
        // proves.
        int codes = server.params("/getVerificationCode").size();
        click(getCode);
        assertEquals(codes, server.params("/getVerificationCode").size());
        // The 120th tick ends the countdown and restores the label's default text, after which a
        // tap requests a new code again.
        clock.sendHandlerMessage(1001, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", getCode.getText().toString());
        click(getCode);
        await(() -> getCode.getText().toString().endsWith(" 秒"));
        assertEquals(codes + 1, server.params("/getVerificationCode").size());
    }

    @Test
    public void registerSendsTheSessionBackAndLogsIn() {
        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class));
        click(login.findViewById(R.id.mGo_register));
        RegisterActivity reg = open(RegisterActivity.class, next(login, RegisterActivity.class));
        String phone = newPhone();
        type(reg, R.id.regiter_phone, phone);
        TextView getCode = reg.findViewById(R.id.mGet_Code);
        click(getCode);
        await(() -> getCode.getText().toString().endsWith(" 秒"));
        // Asking for a code first checks the number through /isphone.
        assertEquals(phone, last("/isphone").get("phone"));
        // The session cookie from that check is stored in the global preferences under JSESSIONID,
        // keeping its name prefix.
        assertTrue(SharePreferenceUtils.getFormGobalSp(context(), "JSESSIONID", "").startsWith("JSESSIONID="));
        type(reg, R.id.my_code, server.verificationCode(phone));
        type(reg, R.id.mPassWord, "abc123");
        type(reg, R.id.mReType_passWord, "abc123");
        click(reg.findViewById(R.id.register));
        // A successful registration logs in and then opens UserRegisterActivity. The test waits
        // for that start because it comes after asynchronous replies.
        await(() -> shadowOf(reg).peekNextStartedActivity() != null);
        UserRegisterActivity complete = open(UserRegisterActivity.class, next(reg, UserRegisterActivity.class));
        assertEquals("完善资料", ((TextView) complete.findViewById(R.id.uploading_head_title)).getText().toString());
        // The backend stored the password typed at registration.
        assertEquals("abc123", user(phone).get("userPwd").getAsString());
        assertEquals(phone, last("/login").get("phone"));
        assertEquals(SPUtils.getTokens(context())[1], last("/oneTotal").get("token"));
    }

    @Test
    public void registerRefusals() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class, new Intent(context(), RegisterActivity.class));
        type(reg, R.id.regiter_phone, "13800000001");
        click(reg.findViewById(R.id.mGet_Code));
        // An already registered number gets a toast, and the screen starts LoginActivity. next
        // consumes that intent, so the rest of the test keeps using the same form.
        awaitToast("手机已注册");
        next(reg, LoginActivity.class);
        String phone = newPhone();
        type(reg, R.id.regiter_phone, phone);
        type(reg, R.id.mPassWord, "abc123");
        type(reg, R.id.mReType_passWord, "abc124");
        click(reg.findViewById(R.id.register));
        // Mismatched passwords are refused locally, so the toast is read at once.
        assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());
        click(reg.findViewById(R.id.mGet_Code));
        awaitToast("验证码已发送");
        type(reg, R.id.mReType_passWord, "abc123");
        // Prefixing the issued code with x makes it wrong; the backend refuses it and, as the
        // assertion below checks, creates no user.
        type(reg, R.id.my_code, "x" + server.verificationCode(phone));
        click(reg.findViewById(R.id.register));
        awaitToast("验证码错误");
        assertNull(user(phone));

        // a screen left while its phone check is on the way drops the reply
        ActivityController<RegisterActivity> left = Robolectric.buildActivity(RegisterActivity.class, new Intent(context(), RegisterActivity.class)).setup();
        String gone = newPhone();
        type(left.get(), R.id.regiter_phone, gone);
        click(left.get().findViewById(R.id.mGet_Code));
        // Destroyed right after the tap, while the /isphone request is still out.
        left.pause().stop().destroy();
        // First waits until the backend has received the check for this number, then gives the
        // reply two rounds of 500 ms plus a main-looper idle to arrive.
        await(() -> server.params("/isphone").stream().anyMatch(p -> gone.equals(p.get("phone"))));
        for (int i = 0; i < 2; i++) {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No code was issued for the number, so the destroyed screen did not go on to request one.
        assertNull(server.verificationCode(gone));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        String phone = newUser(null);
        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class));
        click(login.findViewById(R.id.mForget_Pwd));
        RetrievePassword reset = open(RetrievePassword.class, next(login, RetrievePassword.class));
        type(reset, R.id.mRetrieveMobile, phone);
        click(reset.findViewById(R.id.mRetrieve_Get_Code));
        awaitToast("验证码已发送");
        type(reset, R.id.mRetrievePassWord, "654321");
        type(reset, R.id.mReRetrieve_passWord, "654320");
        type(reset, R.id.mRetrieveCode, server.verificationCode(phone));
        click(reset.findViewById(R.id.mRwtrieve));
        // A password mismatch is refused before any /resetPwd request is sent for this phone.
        awaitToast("两次输入的密码不一致");
        assertTrue(server.params("/resetPwd").stream().noneMatch(p -> phone.equals(p.get("telephone"))));
        type(reset, R.id.mReRetrieve_passWord, "654321");
        type(reset, R.id.mRetrieveCode, "x" + server.verificationCode(phone));
        click(reset.findViewById(R.id.mRwtrieve));
        // A wrong code reaches the backend, which refuses the reset.
        awaitToast("修改密码失败");
        type(reset, R.id.mRetrieveCode, server.verificationCode(phone));
        click(reset.findViewById(R.id.mRwtrieve));
        awaitToast("修改密码成功");
        Map<String, String> sent = last("/resetPwd");
        assertEquals(phone, sent.get("telephone"));
        assertEquals("654321", sent.get("password"));
        // A successful reset starts LoginActivity, where the old password no longer works and the
        // new one does.
        LoginActivity again = open(LoginActivity.class, next(reset, LoginActivity.class));
        type(again, R.id.regiter_phone, phone);
        type(again, R.id.mPassWord, "123456");
        click(again.findViewById(R.id.mLogin));
        awaitToast("密码错误，登陆失败");
        type(again, R.id.mPassWord, "654321");
        click(again.findViewById(R.id.mLogin));
        // A non-empty stored token is the sign that this login went through.
        await(() -> !SPUtils.getToken(context()).isEmpty());
        assertEquals(phone, SPUtils.getPhone(context()));
    }

    @Test
    public void logoutAfterWeChatLoginReturnsToTheStateBeforeLogin() {
        String unionid = "wx" + newPhone(), phone = newPhone();
        // Registers and binds the union id directly through the backend, so the app's WeChat login
        // below finds an account already bound.
        post("/userAuths/login", "unionid", unionid, "thirdType", "wx");
        post("/getVerificationCode", "telephone", phone);
        post("/userAuths/bindPhone", "unionid", unionid, "telephone", phone, "vcode", server.verificationCode(phone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        click(main.findViewById(R.id.rd_me));
        LoginActivity login = open(LoginActivity.class, next(main, LoginActivity.class));
        weChatReplies(unionid);
        // A bound id logs straight in; the wait also covers the my tab being drawn, since its
        // settings item is clicked next.
        await(() -> login.isFinishing() && main.findViewById(R.id.my_fragment_vthree_shezhi_item) != null);
        assertEquals(unionid, last("/userAuths/login").get("unionid"));
        click(main.findViewById(R.id.my_fragment_vthree_shezhi_item));
        MeSheZhiActivity settings = open(MeSheZhiActivity.class, next(main, MeSheZhiActivity.class));
        // Logging out finishes the settings screen, clears the stored phone, shows the home
        // fragment and starts LoginActivity.
        click(settings.findViewById(R.id.my_setting_exit));
        assertTrue(settings.isFinishing());
        assertFalse(LoginCheckManager.isLogin(context()));
        assertEquals("", SPUtils.getPhone(context()));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragmentVFive.class.getName()).isVisible());
        int wx = server.params("/userAuths/login").size();
        LoginActivity again = open(LoginActivity.class, next(settings, LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The login screen opened after logout must not send another /userAuths/login by itself.
        assertEquals(wx, server.params("/userAuths/login").size());
        assertFalse(again.isFinishing());
        click(main.findViewById(R.id.rd_me));
        LoginActivity weChat = open(LoginActivity.class, next(main, LoginActivity.class));
        // A new, unbound union id, so this login again ends on the binding screen.
        weChatReplies("wx" + newPhone());
        await(weChat::isFinishing);
        BindingMobilePhoneActivity bind = open(BindingMobilePhoneActivity.class, next(weChat, BindingMobilePhoneActivity.class));
        // Binding to an existing account that has a name makes the my tab show that name once
        // binding finishes.
        String named = newUser("绑定的我");
        post("/getVerificationCode", "telephone", named);
        type(bind, R.id.ev_bindingmobilephone_phone, named);
        type(bind, R.id.ev_bindingmobilephone_code, server.verificationCode(named));
        click(bind.findViewById(R.id.btn_bindingmobilephone_binding));
        await(() -> bind.isFinishing() && "绑定的我".equals(((TextView) main.findViewById(R.id.my_fragment_vthree_name)).getText().toString()));
    }

    /**
     * Builds the screen through its full setup and registers its controller for teardown.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent launcher() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
     * next start. It fails with an exception when nothing was started.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Throws when no request was recorded for the path.
     */
    private static Map<String, String> last(String path) {
        List<Map<String, String>> all = server.params(path);
        return all.get(all.size() - 1);
    }

    /**
     * Only create runs on WXEntryActivity, and onResp is called directly with an auth reply whose
     * openId is the given union id, so no WeChat client is involved.
     */
    private void weChatReplies(String unionid) {
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, new Intent(context(), WXEntryActivity.class)).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.openId = unionid;
        wx.onResp(resp);
    }

    /**
     * Opens a private field of AuthCodeManager for reading; the countdown test uses it to reach
     * the timer and handler.
     */
    private static Field field(String name) throws Exception {
        Field f = AuthCodeManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Linear scan of the backend's users; returns null when no user has the phone.
     */
    private static JsonObject user(String phone) {
        for (JsonElement u : server.state("users").getAsJsonArray())
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) return u.getAsJsonObject();
        return null;
    }

    /**
     * Appends eight digits to 139: the random part is 10,000,000 to 99,999,999, so nextInt
     * returning 0 gives 13910000000. It retries until no user has the number.
     */
    private static String newPhone() {
        String phone;
        do phone = "139" + (10_000_000 + new Random().nextInt(90_000_000)); while (user(phone) != null);
        return phone;
    }
}
