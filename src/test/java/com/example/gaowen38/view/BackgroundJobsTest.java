/*
 * Drives the app's background work against BackendTest's server under Robolectric. Tests set the
 * latest server version, build activities or services, then poll with await or awaitValue, because
 * the version check and the download finish off the test thread. Services and activities that get
 * started are only queued by Robolectric, so the helpers drain those queues and the service under
 * test is built and started by hand. AppConstant's static fields outlive each test, so the
 * download path is set before each test and the upgrade and download flags are reset after it.
 */
package com.example.gaowen38.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.UpgradeBeanEvent;
import com.example.gaowen38.lib.service.UpgradeService;
import com.example.gaowen38.service.AliveJobService;
import com.example.gaowen38.service.DaemonService;
import com.example.gaowen38.service.PlayerMusicService;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.activity.LoginActivity;
import com.example.gaowen38.view.activity.MeSheZhiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Background jobs: the upgrade download and install offer, the keep-alive services, the push alias. */
public class BackgroundJobsTest extends BackendTest {

    /** AppConstant reads the external storage once per process; each test here has its own. */
    @Before
    public void downloadPathOfThisTest() {
        // This path must agree with the content URI asserted after the download, which ends in
        // /download/gaowen38/download/gaowen38.apk.
        AppConstant.DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory().getPath() + "/gaowen38/download";
    }

    @After
    public void seedVersion() {
        // Version "1" with 0 is taken as the non-forced baseline; the forced test passes 1 as the
        // second argument.
        server.setLatestVersion("1", 0);
        AppConstant.UPGRADE_STATUS = false;
        AppConstant.DOWNLOAD_STATUS = 0;
    }

    /** A newer version on the server: the start's check offers it, UpgradeService downloads the package and offers to install it. */
    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        server.setLatestVersion("2", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        // The offer appears only once the asynchronous check returns, so the dialog is polled
        // until it is non-null.
        AlertDialog offer = awaitValue(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        // A second screen shows the upgrade icon, so the check's result is kept beyond
        // MainActivity; this is why UPGRADE_STATUS is cleared in teardown.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MeSheZhiActivity.class).setup().get().findViewById(R.id.iv_setting_upgrade_icon).getVisibility());
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting the offer is expected to hand the version bean to UpgradeService under the key
        // "activity_data_extra".
        Intent start = startedService(UpgradeService.class);
        assertEquals("2", ((UpgradeBeanEvent) start.getSerializableExtra("activity_data_extra")).getData().getVersionNumber());

        // Robolectric does not run a queued service, so onStartCommand is driven directly with
        // flags 0 and start id 1.
        Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);
        Intent install = awaitValue(BackgroundJobsTest::installOffer);
        assertTrue(server.requests().contains("/version/download"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed to the installer as a content URI through the app's file provider,
        // and the next check requires the read-grant flag so the installer can open it.
        assertEquals("content://com.example.gaowen38.fileprovider/download/gaowen38/download/gaowen38.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(AppConstant.DOWNLOAD_APK_PATH, AppConstant.DOWNLOAD_APK_NAME);
        // The test server answers the download with the bytes "gaowen38-apk-2" for version 2, so
        // this proves the file was written in full.
        assertArrayEquals("gaowen38-apk-2".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(apk.toPath()));
        assertEquals("新版本下载完成", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppConstant.DOWNLOAD_STATUS);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("新版本下载完成", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
    }

    /** A forced version can't be put off; a failed download says so and offers nothing to install. */
    @Test
    public void forcedUpgradeAndFailedDownload() throws Exception {
        server.setLatestVersion("3", 1);
        MeSheZhiActivity set = Robolectric.buildActivity(MeSheZhiActivity.class).setup().get();
        click(set.findViewById(R.id.my_setting_version));
        AlertDialog offer = awaitValue(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(shadowOf(offer).isCancelable());
        assertFalse(offer.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent start = startedService(UpgradeService.class);
        String url = AppConstant.DOWNLOAD_URL;
        // The download URL is a static field. It is pointed at a missing file so the download
        // fails, and the finally block restores it even if the wait times out.
        AppConstant.DOWNLOAD_URL = server.url() + "/media/missing.apk";
        try {
            Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);
            await(() -> "新版本下载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppConstant.DOWNLOAD_URL = url;
        }
        // The status stays 0 on failure, against 1 after a successful download.
        assertEquals(0, AppConstant.DOWNLOAD_STATUS);
        assertNull(installOffer());
    }

    /** The start keeps the app alive: both services started, the periodic job scheduled, and the job restarts the daemon. */
    @Test
    public void startLaunchesKeepAliveServicesAndJob() {
        Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        // The started-service queue is read in order, so DaemonService is expected to start before
        // PlayerMusicService.
        assertEquals(DaemonService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals(PlayerMusicService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        List<JobInfo> jobs = ((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(AliveJobService.class.getName(), jobs.get(0).getService().getClassName());
        assertTrue(jobs.get(0).isPeriodic());
        // The job is run directly with null parameters; both earlier starts were already taken off
        // the queue, so the next entry comes from the job.
        Robolectric.buildService(AliveJobService.class).create().get().onStartJob(null);
        assertEquals(DaemonService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    /** Logging in sets the push alias once (the flag drops), logging out removes it (the flag is up again). */
    @Test
    public void pushAliasFollowsLoginAndLogout() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.regiter_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.mPassWord)).setText("123456");
        click(login.findViewById(R.id.mLogin));
        await(login::isFinishing);
        String umpush = app().getString(R.string.umpush);
        // The read defaults to true, so false can only come from a stored false; at the logout
        // check the default is false for the same reason.
        assertFalse(SharePreferenceUtils.getFormGobalSp(app(), umpush, true));
        MeSheZhiActivity set = Robolectric.buildActivity(MeSheZhiActivity.class).setup().get();
        click(set.findViewById(R.id.my_setting_exit));
        assertTrue(SharePreferenceUtils.getFormGobalSp(app(), umpush, false));
    }

    private static Intent startedService(Class<?> cls) {
        // Each call takes an entry off the queue and discards non-matching services, so calls
        // depend on the order in which they are made.
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(cls.getName())) return i;
        throw new AssertionError(cls + " not started");
    }

    /** The next activity started with ACTION_VIEW (the screens also ask for permissions), or null. */
    private static Intent installOffer() {
        // When the queue is empty this returns null, which is how the failed-download test shows
        // that no install was offered.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        return null;
    }

    private static <T> T awaitValue(java.util.function.Supplier<T> value) {
        // The one-element array keeps the exact value that passed the non-null test, so the
        // supplier is not called a second time after the wait.
        Object[] got = new Object[1];
        BackendTest.await(() -> (got[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    private static Application app() {
        // The cast lets shadowOf pick the Application shadow with its started-service and
        // started-activity queues.
        return (Application) context();
    }

    private static Intent launcher() {
        // This is the package's launch intent, so MainActivity starts the way it does from the
        // launcher.
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }
}
