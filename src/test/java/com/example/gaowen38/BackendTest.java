package com.example.gaowen38;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.luck.picture.lib.tools.DoubleUtils;

import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import gaowen.server.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the app's tests: starts the backend replacement once per JVM on a free 127.0.0.1 port and points
 * the app's address settings at it before the app reads them. Every Robolectric test runs with {@link Runner},
 * which leaves the replacement's classes (and Gson, which they hand to the tests) to the JVM's own class loader,
 * so that all sandboxes of a run share the one server.
 */
@RunWith(BackendTest.Runner.class)
public abstract class BackendTest {

    /**
     * Robolectric loads this class again in each sandbox. That makes a plain static field per
     * sandbox, so startServer() looks up a JVM-wide instance.
     */
    protected static final BackendServer server = startServer();

    private static BackendServer startServer() {
        // Locks on System.class because it is the same object in every sandbox, while each sandbox
        // has its own BackendTest.class.
        synchronized (System.class) {
            // The server is kept in the system properties under its class name. Because Runner
            // leaves gaowen.server to the JVM's loader, the cast below works in every sandbox.
            Object s = System.getProperties().get(BackendServer.class.getName());
            if (s == null) {
                // Port 0 lets the system pick a free port.
                s = BackendServer.start(0, Paths.get("stubs/server/seed.json"));
                System.getProperties().put(BackendServer.class.getName(), s);
                // All three address settings point at the one server. They are set before any app
                // code reads them.
                for (String setting : new String[]{"gaowen.server", "gaowen.media", "gaowen.geocoder"}) {
                    System.setProperty(setting, ((BackendServer) s).url());
                }
            }
            return (BackendServer) s;
        }
    }

    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Without these exclusions each sandbox would load its own BackendServer and Gson
            // classes. The cast of the shared server, and the JsonElement values it returns, would
            // then fail across loaders.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("gaowen.server").doNotAcquirePackage("com.google.gson").build();
        }
    }

    /** ButterKnife's click debounce is re-enabled by a message that a test's end may drop. */
    @Before
    public void enableBoundClicks() throws Exception {
        // Reaches private static fields by name, so renaming them in the library breaks every test
        // here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the picture selector's double-tap guard keeps the last tap time of an earlier test's clock
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // 0 makes the first tap of this test count as a single tap.
        lastTap.setLong(null, 0);
    }

    /**
     * Replies still on their way would reach the next test's screens: waits until the server has been quiet
     * for a while. Screens of an earlier test stay registered on the default EventBus; each test gets a new one
     * (and the default schedulers back).
     */
    @After
    public void releaseStatics() throws Exception {
        // n starts at -1, so the loop runs at least once. It stops when one 300 ms pause, with the
        // main looper idled, brings no new request.
        for (int n = -1; n != server.requests().size(); ) {
            n = server.requests().size();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the default instance makes EventBus.getDefault() build a fresh bus in the next
        // test.
        bus.set(null, null);
        Fresco.shutDown();
        RxJavaPlugins.reset();
    }

    protected static void click(View view) {
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    protected static void await(BooleanSupplier condition) {
        // Gives up after 10 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent the app's callers build with CommunUtils.startIntents (String extra "id"). */
    protected static Intent startIntent(Class<?> screen, String id) {
        CommunUtils.startIntents(context(), screen, CommunUtils.buildHashMap(new String[]{"id"}, new String[]{id}));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Stores a login of the given seed user the way LoginActivity does; returns the user id. */
    protected static String loginAs(String phone) {
        // The login reply looks like "token:t1,userId:42". The prefixed parts are stored as they
        // are, and "42" is returned.
        String[] data = server.login(phone).split(",");
        Context c = context();
        SPUtils.put(c, "phone", phone);
        SPUtils.put(c, "token", data[0]);
        SPUtils.put(c, "userId", data[1]);
        SharePreferenceUtils.saveToGlobalSp(c, c.getString(R.string.loginStatus), true);
        return data[1].substring(data[1].indexOf(':') + 1);
    }

    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Static, so every post() in the JVM shares one cookie. A reply with Set-Cookie replaces it.
     */
    private static String session;

    /** Posts a form (name, value, ...) to the replacement as another client would, in one JSESSIONID session; returns the reply. */
    protected static String post(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are name/value pairs. An odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder b = new Request.Builder().url(server.url() + (path.startsWith("/") ? "" : "/") + path).post(form.build());
        if (session != null) b.header("Cookie", session);
        try (Response r = HTTP.newCall(b.build()).execute()) {
            // Any status other than 200 fails the calling test.
            assertEquals(200, r.code());
            if (r.header("Set-Cookie") != null) session = r.header("Set-Cookie").split(";")[0];
            return r.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new phone as RegisterActivity does (code, then register in its session), named unless null; returns it. */
    protected static String newUser(String nickName) {
        String phone;
        // "139" plus 8 random digits gives an 11-digit phone. It is drawn again while the server's
        // users already contain it.
        do phone = String.format("139%08d", (long) (Math.random() * 1e8)); while (server.state("users").toString().contains(phone));
        post("/getVerificationCode", "telephone", phone);
        assertTrue(post("/register", "phone", phone, "userPwd", "123456", "vcode", server.verificationCode(phone)).contains("注册成功"));
        // substring(6) drops the "token:" prefix of the login reply.
        if (nickName != null) post("/updateBasicUser", "token", server.login(phone).split(",")[0].substring(6), "nickName", nickName);
        return phone;
    }
}
