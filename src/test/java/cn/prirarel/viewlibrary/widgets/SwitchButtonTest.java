/*
 * Checks under Robolectric that a SwitchButton built from XML attributes flips on each tap and
 * reports the new state, with the matching label, to its click listener.
 */
package cn.prirarel.viewlibrary.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.example.gaowen38.BackendTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.prirarel.viewlibrary.R;

@RunWith(BackendTest.Runner.class)
@Config(application = Application.class)
public class SwitchButtonTest {

    /**
     * Sends a down and an up at the same point 50 ms apart, which the test expects the button to
     * treat as one tap.
     */
    private static void tap(SwitchButton button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void eachTapSwitchesAndReportsTheNewStateWithItsLabel() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sw_btn_text_on, "开")
                .addAttribute(R.attr.sw_btn_text_off, "关")
                .addAttribute(R.attr.sw_btn_ison, "false")
                .build();
        SwitchButton button = new SwitchButton(RuntimeEnvironment.getApplication(), attrs);
        List<String> reports = new ArrayList<>();
        button.setOnSwitchClickListener((view, isOn, msg) -> reports.add(isOn + ":" + msg));

        tap(button);
        tap(button);

        // The button starts off, so the first tap reports on with the on label and the second
        // reports off with the off label, in that order.
        assertEquals(Arrays.asList("true:开", "false:关"), reports);
    }
}
