/*
 * Checks that a GeneralRecyclerView with the library's linear layout manager lays out an adapter's
 * rows top to bottom in data order, and rebinds them after notifyDataSetChanged. The adapter binds
 * in the payload overload and calls super first, so the base adapter's binding runs before the row
 * text is set.
 */
package cn.prirarel.viewlibrary.widgets.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.gaowen38.BackendTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.prirarel.viewlibrary.widgets.recyclerview.adapter.BaseRecyclerViewAdapter;
import cn.prirarel.viewlibrary.widgets.recyclerview.layoutmanger.BaseLinearLayoutManager;

@RunWith(BackendTest.Runner.class)
@Config(application = Application.class)
public class GeneralRecyclerViewTest {

    /** Binds in the three-argument onBindViewHolder, as the app's adapters do. */
    static class RowAdapter extends BaseRecyclerViewAdapter {
        /**
         * The test edits this plain list directly; the view sees the changes only after
         * notifyDataSetChanged.
         */
        final List<String> rows = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // Every row is 50 tall and as wide as the list, so each row's top is a multiple of 50.
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(tv) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * An exact 300 by 400 size leaves room for all three 50-tall rows, so every row gets a child
     * view.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 400);
    }

    @Test
    public void adapterRowsAreBoundInOrderAndRefreshOnDataChange() {
        GeneralRecyclerView list = new GeneralRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new BaseLinearLayoutManager(RuntimeEnvironment.getApplication()));
        RowAdapter adapter = new RowAdapter();
        adapter.rows.addAll(Arrays.asList("活动一", "活动二", "活动三"));
        list.setAdapter(adapter);
        layout(list);

        // 1 is the value of RecyclerView's vertical orientation constant.
        assertEquals(1, list.getOrientation());
        assertEquals(3, list.getItemCount());
        assertEquals(3, list.getChildCount());
        assertEquals("活动二", ((TextView) list.getChildAt(1)).getText().toString());
        // Row 1 sits right under row 0, so its top is 1 × 50 = 50.
        assertEquals(50, list.getChildAt(1).getTop());

        adapter.rows.set(1, "活动二(已报名)");
        adapter.notifyDataSetChanged();
        layout(list);
        // The second layout pass rebinds the visible rows and picks up the edited text.
        assertEquals("活动二(已报名)", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
