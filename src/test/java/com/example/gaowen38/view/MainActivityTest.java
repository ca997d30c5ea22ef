/*
 * Starts the app the way the launcher does, then follows its first screen through a version check,
 * a screenshot, the login gate on two controls, a login and the back key. The launch intent comes
 * from the package manager, so the test fails if the manifest's launcher activity stops being
 * MainActivity. Each started intent is taken off Robolectric's queue when it is checked, so every
 * assertion sees only the start caused by the click just before it.
 */
package com.example.gaowen38.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.ui.fragment.MyFragmentVThree;
import com.example.gaowen38.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The app's start screen, as the launcher starts it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest extends BackendTest {

    @Test
    public void startShowsActivitiesTabAndGatesTheOthers() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // The adapter can still be null right after setup, hence the null check; a count above one
        // is what marks the list as filled.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue(server.requests().contains("/version/getNew"));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        screenshot(activity, new File("target/start.png"));

        // "my" tab and the "+" button need a login
        activity.findViewById(R.id.rd_me).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        activity.findViewById(R.id.img_protruding).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // after the login the IM token is fetched and the "my" tab asked for before is shown
        loginAs("13800000001");
        // loginAs is followed by an explicit sendLoginEventInfo call; the awaits after it expect a
        // /getToken request and a MyFragmentVThree added with its class name as tag.
        LoginCheckManager.sendLoginEventInfo();
        await(() -> server.requests().contains("/getToken"));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(MyFragmentVThree.class.getName()) != null);

        // back twice leaves the app
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of its current size and writes it as PNG,
     * where the quality of 100 has no effect because PNG is lossless. The view must already be
     * laid out, since a zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    static void screenshot(android.app.Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
