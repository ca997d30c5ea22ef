/*
 * Checks that ExpandTextView cuts long text to its line limit and ends it with a clickable
 * ButtonSpan, and that clicking the span switches between the full text and the cut text. One test
 * measures the view by hand before setting the text. The other sets the text first and lets an
 * activity lay the view out, and expects the cut only after the main looper has run.
 */
package cn.prirarel.viewlibrary.widgets.expandtextview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.gaowen38.BackendTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(BackendTest.Runner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpandTextViewTest {

    /**
     * A test cannot tap a span, so this finds the ButtonSpan over the whole current text and calls
     * its onClick directly. It fails unless exactly one span is present.
     */
    private static void clickButton(ExpandTextView view) {
        ButtonSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ButtonSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
    }

    @Test
    public void longTextCollapsesToItsLinesAndExpandsAndCollapsesOnTheButton() {
        StringBuilder sb = new StringBuilder();
        // Twenty copies of the sentence make the text far longer than two lines at a width of 300
        // pixels.
        for (int i = 0; i < 20; i++) sb.append("这是一段很长的活动介绍文字，");
        String text = sb.toString();
        ExpandTextView view = new ExpandTextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setMaxLines(2);
        // Measuring at an exact width of 300 pixels gives the view its width before setCloseText,
        // so the cut is expected at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.setCloseText(text);
        String closed = view.getText().toString();
        // The collapsed form must end with the expand label and be shorter than the source.
        assertTrue(closed, closed.endsWith("... 全部 ") && closed.length() < text.length());

        clickButton(view);
        String expanded = view.getText().toString();
        assertTrue(expanded, expanded.startsWith(text) && expanded.endsWith("  收起 "));
        // The expanded state lifts the line limit to Integer.MAX_VALUE. The second click must
        // restore both the earlier cut text and the limit of 2.
        assertEquals(Integer.MAX_VALUE, view.getMaxLines());

        clickButton(view);
        assertEquals(closed, view.getText().toString());
        assertEquals(2, view.getMaxLines());
    }

    @Test
    public void textSetBeforeTheViewIsMeasuredIsCutOnceItIsLaidOut() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) sb.append("这是一段很长的活动介绍文字，");
        String text = sb.toString();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ExpandTextView view = new ExpandTextView(activity);
        view.setPadding(16, 0, 16, 0);
        view.setMaxLines(2);

        view.setCloseText(text);
        // The view has no width yet, so the text is still whole.
        assertEquals(text, view.getText().toString());
        activity.setContentView(view, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Idling the main looper runs the pending layout pass, after which the text is expected to
        // be cut.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        String closed = view.getText().toString();
        assertTrue(closed, closed.endsWith("... 全部 ") && closed.length() < text.length());
    }
}
