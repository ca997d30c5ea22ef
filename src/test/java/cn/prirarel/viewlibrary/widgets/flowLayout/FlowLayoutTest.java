/*
 * Checks that a FlowLayout fed by an adapter places fixed-size tags in rows and wraps to a new row
 * when a tag would pass the width. It also checks that items with no created view are skipped and
 * that the children are rebuilt when the data shrinks.
 */
package cn.prirarel.viewlibrary.widgets.flowLayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.gaowen38.BackendTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.prirarel.viewlibrary.widgets.flowLayout.adapter.BaseFlowLayoutAdapter;

@RunWith(BackendTest.Runner.class)
@Config(application = Application.class)
public class FlowLayoutTest {

    static class TagAdapter extends BaseFlowLayoutAdapter<String> {
        TagAdapter(Context context) {
            super(context);
        }

        @Override
        public View onCreateViewHolder(FlowLayout parent, String item, int position) {
            // The test expects a null view to make the layout leave that position out, so four
            // items yield three children.
            if (item == null) return null;
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new ViewGroup.LayoutParams(100, 40));
            return tv;
        }

        @Override
        public void onBindViewHolder(Context context, FlowLayout parent, View view, String item, int position) {
            ((TextView) view).setText(item);
        }
    }

    private static void layout(FlowLayout flow) {
        // The width is fixed at 250 and the height unspecified, so the measured height is the
        // rows' heights plus the spacing between them.
        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
    }

    @Test
    public void adapterItemsFillRowsAndWrapAndFollowDataChanges() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setSpacingWithMargins(10, 20);
        TagAdapter adapter = new TagAdapter(RuntimeEnvironment.getApplication());
        flow.setAdapter(adapter);
        adapter.setDataList(new ArrayList<>(Arrays.asList("篮球", null, "足球", "摄影")));
        adapter.notifyDataSetChanged();
        layout(flow);

        assertEquals(3, flow.getChildCount());
        assertEquals("摄影", ((TextView) flow.getChildAt(2)).getText().toString());
        // Trace, with 10 between tags in a row and 20 between rows: the second tag starts at 100 +
        // 10 = 110. A third would end at 220 + 100 = 320, past 250, so it wraps to left 0 and top
        // 40 + 20 = 60, and the height is 60 + 40 = 100.
        assertEquals(110, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(60, flow.getChildAt(2).getTop());
        assertEquals(100, flow.getMeasuredHeight());

        List<String> fewer = Arrays.asList("旅行");
        adapter.setDataList(fewer);
        adapter.notifyDataSetChanged();
        layout(flow);
        // One tag makes one row of 40, with no row spacing added.
        assertEquals(1, flow.getChildCount());
        assertEquals(40, flow.getMeasuredHeight());
    }
}
