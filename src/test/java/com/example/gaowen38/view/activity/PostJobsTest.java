/*
 * Robolectric tests drive the post composer, ReleaseDyNamicActivity, from its entry points:
 * MainActivity's "+" button, a community page's button, or a directly built intent. Each test logs
 * in through the inherited helpers, seeds a GPS fix and picker results, taps publish, then reads
 * what the shared test server recorded for "/insertUserActivity" and "/geocoder" and, in some
 * tests, whether the post appears in a list. The geocoder address is swapped through the
 * "gaowen.geocoder" system property and put back afterwards, so later tests see the working server
 * again.
 */
package com.example.gaowen38.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.ui.activity.SocietyDetailsPageActivity;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.example.gaowen38.view.MainActivity;
import com.example.gaowen38.view.MyView.ExpandableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Publishing a post (pictures or a video, GPS position) alone or in a community. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostJobsTest extends BackendTest {

    @Test
    public void plusButtonPublishesPicturesWithPositionShownInFeedAndMyPosts() throws Exception {
        // The value loginAs returns is later compared with the userId the server stored on the
        // newest post.
        String me = loginAs(newUser(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        // Waiting for more than one feed row means the new post can later be looked for as row 1.
        click(main.findViewById(R.id.rd_finance));
        RecyclerView feed = main.findViewById(R.id.fragment_home_new_revision_recycler);
        await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        click(main.findViewById(R.id.img_protruding));
        // The "+" tap only records the started intent under Robolectric, so the composer is built
        // from that intent with whatever extras MainActivity put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseDyNamicActivity.class.getName(), intent.getComponent().getClassName());
        // The fix is seeded before setup so it already exists when the composer starts.
        gps(39.96, 116.30);
        ReleaseDyNamicActivity a = Robolectric.buildActivity(ReleaseDyNamicActivity.class, intent).setup().get();
        AnFQNumEditText edit = a.findViewById(R.id.dynamic_dynamic_edit);
        edit.getEditext().setText("香山的红叶");
        // The counter shows length/500, and "香山的红叶" is five characters, giving "5/500".
        assertEquals("5/500", ((TextView) edit.getChildAt(1)).getText().toString());
        RecyclerView grid = a.findViewById(R.id.dynamic_dynamic_duotu);
        pick(a, grid.getChildAt(0).findViewById(R.id.my_photo_img), 188, ".gif");
        // After one picture the grid has two cells, and the second cell's my_photo_img is tapped
        // next.
        await(() -> grid.getChildCount() == 2);
        List<File> pics = pick(a, grid.getChildAt(1).findViewById(R.id.my_photo_img), 188, ".png", ".jpg");   // the picker hands back the whole new selection
        // Three items are the two new pictures plus one more cell; the earlier .gif is gone, which
        // assertStored confirms by expecting exactly two URLs.
        await(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);

        click(a.findViewById(R.id.fabu_dontai_item));
        await(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = last("/insertUserActivity");
        assertEquals("0", sent.get("contentType"));
        assertEquals("香山的红叶", sent.get("content"));
        assertEquals("北京市·海淀区", sent.get("contentPosition"));
        assertStored(pics, sent.get("contentUrl"));
        // The longitude 116.30 is sent as "116.3" because the double prints without the trailing
        // zero.
        assertEquals("39.96,116.3", last("/geocoder").get("location"));
        assertEquals(me, lastPost().get("userId").getAsString());

        await(() -> feed.getChildCount() > 1 && "香山的红叶".equals(content(feed.getChildAt(1), R.id.home_new_vision_recycler_item_icon_content)));
        // The user is new, so their own list shows exactly the one post just made.
        MeDongTaiActivity mine = Robolectric.buildActivity(MeDongTaiActivity.class, new Intent(context(), MeDongTaiActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.mRecycler);
        await(() -> list.getChildCount() == 1);
        assertEquals("香山的红叶", content(list.getChildAt(0), R.id.dynamic_cotent_my));
    }

    @Test
    public void videoIsCompressedPreviewedAndPostedThenANewScreenPostsPictures() throws Exception {
        loginAs(newUser(null));
        gps(31.22, 121.54);
        ReleaseDyNamicActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.video).getVisibility());
        // The video button starts the selector with request code 1005; after the pick the player
        // shows and the picture grid is hidden.
        List<File> video = pick(a, a.findViewById(R.id.fabu_shipin), 1005, ".mp4");
        JCVideoPlayerStandard player = a.findViewById(R.id.video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.dynamic_dynamic_duotu).getVisibility());
        assertEquals(video.get(0).getPath(), player.url);
        click(a.findViewById(R.id.fabu_dontai_item));
        await(a::isFinishing);
        Map<String, String> sent = last("/insertUserActivity");
        assertEquals("1", sent.get("contentType"));
        assertEquals("上海市·浦东新区", sent.get("contentPosition"));
        // A video post is sent with contentType "1".
        assertTrue(sent.get("contentUrl").endsWith(".mp4"));
        assertStored(video, sent.get("contentUrl"));

        // A fresh composer starts empty, so the grid's first cell opens the picker, and the post
        // goes out as "0" again, not "1".
        ReleaseDyNamicActivity b = open();
        RecyclerView grid = b.findViewById(R.id.dynamic_dynamic_duotu);
        List<File> pic = pick(b, grid.getChildAt(0).findViewById(R.id.my_photo_img), 188, ".png");
        click(b.findViewById(R.id.fabu_dontai_item));
        await(b::isFinishing);
        assertEquals("0", last("/insertUserActivity").get("contentType"));
        assertStored(pic, last("/insertUserActivity").get("contentUrl"));
    }

    @Test
    public void unreachableGeocoderSendsNothingAndAnEmptyPostIsRefused() throws Exception {
        loginAs(newUser(null));
        ReleaseDyNamicActivity a = open();
        grantLocation(a, 39.96, 116.30);
        // The count is taken before the failing tap so the check after it proves no insert request
        // was made.
        int sent = server.params("/insertUserActivity").size();
        publishWithTheGeocoderDown(a);
        assertEquals(sent, server.params("/insertUserActivity").size());
        assertTrue(!a.isFinishing());

        // With no text, the tap still reaches the server, which records the request with the
        // resolved position, and the refusal toast appears while the screen stays open and the
        // loading page is gone.
        click(a.findViewById(R.id.fabu_dontai_item));
        await(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("北京市·海淀区", last("/insertUserActivity").get("contentPosition"));
        assertTrue(!a.isFinishing());
        assertTrue(!loading(a));
    }

    @Test
    public void aFirstFixThatComesWhileThePickerCoversTheScreenIsPosted() throws Exception {
        loginAs(newUser(null));
        // Location is granted before setup so the screen starts without a permission prompt.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<ReleaseDyNamicActivity> c = Robolectric.buildActivity(ReleaseDyNamicActivity.class,
                new Intent(context(), ReleaseDyNamicActivity.class).putExtra("contentType", "1")).setup();
        ReleaseDyNamicActivity a = c.get();
        RecyclerView grid = a.findViewById(R.id.dynamic_dynamic_duotu);
        // Pausing stands for the picker covering the screen; the fix arrives only while paused and
        // must be used after resume.
        c.pause();   // the picker opens before GPS has a fix
        gps(39.96, 116.30);
        pick(a, grid.getChildAt(0).findViewById(R.id.my_photo_img), 188, ".png");
        c.resume();
        click(a.findViewById(R.id.fabu_dontai_item));
        await(a::isFinishing);
        assertEquals("39.96,116.3", last("/geocoder").get("location"));
    }

    @Test
    public void composerStartsGpsOnceLocationIsGrantedAndOffersARetryAfterAFailedStep() throws Exception {
        loginAs("13800000002");
        // The composer is opened from community "1"'s page; the first publish runs with the
        // geocoder down and the second with it restored.
        ReleaseDyNamicActivity a = compose("1");
        grantLocation(a, 30.26, 120.13);
        ((AnFQNumEditText) a.findViewById(R.id.dynamic_dynamic_edit)).getEditext().setText("社团夜跑");
        publishWithTheGeocoderDown(a);
        click(a.findViewById(R.id.fabu_dontai_item));
        await(a::isFinishing);
        // The retried publish geocodes the same fix and posts the resolved position.
        assertEquals("30.26,120.13", last("/geocoder").get("location"));
        assertEquals("杭州市·西湖区", last("/insertUserActivity").get("contentPosition"));
    }

    @Test
    public void communityPagePublishPostsIntoThatCommunityAndTheComposersVideoButtonPicksAVideo() throws Exception {
        String me = loginAs("13800000002");
        gps(30.26, 120.13);
        ReleaseDyNamicActivity a = compose("1");
        ((AnFQNumEditText) a.findViewById(R.id.dynamic_dynamic_edit)).getEditext().setText("社团周末约球");
        RecyclerView grid = a.findViewById(R.id.dynamic_dynamic_duotu);
        pick(a, grid.getChildAt(0).findViewById(R.id.my_photo_img), 188, ".gif");
        await(() -> grid.getChildCount() == 2);
        List<File> pics = pick(a, grid.getChildAt(1).findViewById(R.id.my_photo_img), 188, ".png", ".png", ".jpg");
        await(() -> grid.getChildCount() == 4);
        click(a.findViewById(R.id.fabu_dontai_item));
        await(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = last("/insertUserActivity");
        // A post from a community page is sent with contentType "2" and that community's id.
        assertEquals("2", sent.get("contentType"));
        assertEquals("1", sent.get("communityId"));
        assertEquals("社团周末约球", sent.get("content"));
        assertEquals("杭州市·西湖区", sent.get("contentPosition"));
        assertStored(pics, sent.get("contentUrl"));
        assertEquals(me, lastPost().get("userId").getAsString());
        RecyclerView posts = community("1").findViewById(R.id.community_details_recycler);
        await(() -> posts.getChildCount() > 1);
        assertEquals("社团周末约球", content(posts.getChildAt(1), R.id.mContent));

        ReleaseDyNamicActivity again = compose("1");
        click(again.findViewById(R.id.fabu_shipin));
        Intent video = shadowOf(again).getNextStartedActivity();
        assertEquals(PostVideoActivity.class.getName(), video.getComponent().getClassName());
        // Waits out the 800 ms window noted in pick so the selector start from PostVideoActivity
        // is not ignored.
        Thread.sleep(800);
        PostVideoActivity v = Robolectric.buildActivity(PostVideoActivity.class, video).setup().get();
        assertEquals(1005, shadowOf(v).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void composerKeepsThePostWhenTheCommunityIsGoneMeanwhile() throws Exception {
        String captain = newUser(null);
        // newUser's value has at least eight characters, and its tail from index 7 makes the
        // community name.
        String cid = String.valueOf(server.addCommunity(loginAs(captain), "社团" + captain.substring(7)));
        ReleaseDyNamicActivity a = compose(cid);
        // The community is deleted by its captain after the composer opened; the token is the
        // first comma-separated field of the login reply with its first six characters dropped.
        post("/deleteCommunity", "token", server.login(captain).split(",")[0].substring(6), "communityId", cid);
        ((AnFQNumEditText) a.findViewById(R.id.dynamic_dynamic_edit)).getEditext().setText("想加入");
        click(a.findViewById(R.id.fabu_dontai_item));
        // Publishing still sends the old community id, the server refuses it, and the screen stays
        // open without the loading page.
        await(() -> "您不是该社团成员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(cid, last("/insertUserActivity").get("communityId"));
        assertTrue(!a.isFinishing());
        assertTrue(!loading(a));
    }

    // ---- helpers ----

    /** Answers the screen's first-use location request with a grant, GPS being at lat, lng. */
    private static void grantLocation(ReleaseDyNamicActivity a, double lat, double lng) {
        // This is the location request the screen made during setup, answered below with its own
        // request code and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        gps(lat, lng);
        // Each 0 is PERMISSION_GRANTED; the fix is seeded before this callback so GPS has a
        // position once access is granted.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
    }

    /** Taps 发布 while the geocoder is at a local port that nothing listens on: the loading page goes and the error names that address. */
    private static void publishWithTheGeocoderDown(ReleaseDyNamicActivity a) throws IOException {
        int port;
        // Binding an ephemeral loopback port and closing it leaves an address nothing listens on,
        // so the geocoder call is refused at once.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        System.setProperty("gaowen.geocoder", "http://127.0.0.1:" + port);
        try {
            click(a.findViewById(R.id.fabu_dontai_item));
            await(() -> !loading(a));
        } finally {
            System.setProperty("gaowen.geocoder", server.url());
        }
        // The toast text is the assertion message, so a failure shows what the screen displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1:" + port));
    }

    /** Whether the loading page still covers the screen. */
    private static boolean loading(Activity a) {
        android.view.ViewGroup content = a.findViewById(android.R.id.content);
        // Only the content frame's top child is checked, since the loading page is expected to be
        // added last.
        return content.getChildAt(content.getChildCount() - 1) instanceof com.example.gaowen38.view.MyView.LoadingPage;
    }

    /** A community's page as the app opens it (CommunUtils.startIntents with its "id"), loaded. */
    private static SocietyDetailsPageActivity community(String id) {
        SocietyDetailsPageActivity page = Robolectric.buildActivity(SocietyDetailsPageActivity.class, startIntent(SocietyDetailsPageActivity.class, id)).setup().get();
        RecyclerView list = page.findViewById(R.id.community_details_recycler);
        // Waiting for an adapter and a first row means the page has loaded before callers look up
        // rows or buttons.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return page;
    }

    /** The screen a member's 发布 on a community's page opens. */
    private static ReleaseDyNamicActivity compose(String communityId) {
        SocietyDetailsPageActivity page = community(communityId);
        click(page.findViewById(R.id.community_datils_is));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ReleaseDyNamicActivity.class.getName(), intent.getComponent().getClassName());
        ReleaseDyNamicActivity a = Robolectric.buildActivity(ReleaseDyNamicActivity.class, intent).setup().get();
        // Idling the main looper runs tasks the composer posted during setup before the test uses
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    private static com.google.gson.JsonObject lastPost() {
        // The server keeps posts in a JSON array with the newest last; with no posts, get(-1)
        // throws.
        com.google.gson.JsonArray posts = server.state("posts").getAsJsonArray();
        return posts.get(posts.size() - 1).getAsJsonObject();
    }

    /** The screen as MainActivity's "+" opens it. */
    private static ReleaseDyNamicActivity open() {
        // The extra "1" is not the posted type: pictures still go out as "0".
        Intent intent = new Intent(context(), ReleaseDyNamicActivity.class).putExtra("contentType", "1");
        return Robolectric.buildActivity(ReleaseDyNamicActivity.class, intent).setup().get();
    }

    private static void gps(double lat, double lng) {
        // Both location permissions are granted and the GPS provider enabled, so the screen can
        // read this last-known fix without a prompt; it is stamped with the current time.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Taps the view that opens the selector and hands back new files as PictureSelector does. */
    private static List<File> pick(Activity a, View button, int code, String... types) throws Exception {
        // Storage access is granted so the selector starts without a permission prompt.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult selector = null;
        // Up to 20 taps 100 ms apart, about two seconds, outlast the selector's 800 ms guard.
        for (int i = 0; i < 20 && selector == null; i++) {
            if (i > 0) Thread.sleep(100);   // the selector ignores a start within 800 ms of its last one
            click(button);
            // Started intents are drained until one carries the wanted request code or none
            // remain, skipping starts left by earlier picks.
            do selector = shadowOf(a).getNextStartedActivityForResult();   // past earlier starts
            while (selector != null && selector.requestCode != code);
        }
        assertEquals(code, selector.requestCode);
        List<File> files = new ArrayList<>();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String type : types) {
            // Each temp file ends with the asked type and holds text unique to its name, so
            // assertStored can match each URL to its file by bytes.
            File f = File.createTempFile("pick", type);
            Files.write(f.toPath(), ("bytes of " + f.getName()).getBytes());
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            media.add(m);
            files.add(f);
        }
        // PictureSelector's own result intent carries the whole list, delivered as RESULT_OK
        // against the captured request.
        shadowOf(a).receiveResult(selector.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        return files;
    }

    /** Each URL is the storage replacement's (another test sandbox's instance may hold it) and serves the picked file. */
    private static void assertStored(List<File> files, String urls) throws IOException {
        // contentUrl holds one URL per file, joined with ';', in the order the files were picked.
        String[] u = urls.split(";");
        assertEquals(files.size(), u.length);
        for (int i = 0; i < u.length; i++) {
            // Each URL must be on loopback with any port and a /media/name.ext path, and
            // downloading it must return the picked file's exact bytes.
            assertTrue(u[i], u[i].matches("http://127\\.0\\.0\\.1:\\d+/media/\\w+\\.\\w+"));
            try (Response r = HTTP.newCall(new Request.Builder().url(u[i]).build()).execute()) {
                assertArrayEquals(Files.readAllBytes(files.get(i).toPath()), r.body().bytes());
            }
        }
    }

    private static String content(View row, int id) {
        View v = row.findViewById(id);
        // An ExpandableTextView keeps its text in an inner view, and any other view is read as a
        // plain TextView.
        return (v instanceof ExpandableTextView ? ((ExpandableTextView) v).getmContentTextView() : (TextView) v).getText().toString();
    }

    private static Map<String, String> last(String path) {
        List<Map<String, String>> l = server.params(path);
        // The newest recorded request's parameters; this throws if the path has none.
        return l.get(l.size() - 1);
    }

    private static Intent launcher() {
        // The package's launch intent starts MainActivity as the launcher would.
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    /**
     * One client is shared by every assertStored download.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
}
