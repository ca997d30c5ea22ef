/*
 * Drives the app's shop screens under Robolectric against the backend that BackendTest supplies:
 * the shop tab of MainActivity, BusinessDetailsActivity and the shop tab of HomeSearchActivity.
 * Each test builds an activity, acts on its views, then checks both what the views show and what
 * the server recorded, read through server.params and the last helper. Screen text is gathered by
 * the recursive text(View) helper, so expected strings are TextView contents joined by newlines.
 * The detail tests call loginAs before building the activity, while shopsTab logs in midway to
 * show that the first tap on a shop is sent to LoginActivity.
 */
package com.example.gaowen38.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.BackendTest;
import com.example.gaowen38.R;
import com.example.gaowen38.ui.activity.HomeSearchActivity;
import com.example.gaowen38.view.MainActivity;
import com.example.gaowen38.view.adapter.ShangQuanAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Native graphics and a fixed 360x640 dp xhdpi screen give the views a real size to lay out in;
 * the shop list check below counts laid-out rows with getChildCount, which stays at zero without a
 * measured size.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopJobsTest extends BackendTest {

    /** Nine shop pages ask by their type ids, list shops, refresh and load more; a tap goes through the login gate to the detail. */
    @Test
    public void shopsTab() throws Exception {
        // setup() carries the activity through create, start, resume and visible, so its views and
        // first pager pages exist before any click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In these checks, this radio button is the one that brings up shangquan_vipage and the
        // shangquan_tab tabs.
        click(activity.findViewById(R.id.rd_educationadmin));
        ViewPager pager = activity.findViewById(R.id.shangquan_vipage);
        await(() -> text(pager).contains("小院轰趴馆"));
        // Because text(View) ends each TextView with a newline, this matches a discount line
        // directly followed by an address line within one row.
        assertTrue(text(pager).contains("会员 8.5 折\n朝阳区酒仙桥路4号"));
        assertEquals(9, ((TabLayout) activity.findViewById(R.id.shangquan_tab)).getTabCount());
        List<String> types = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            pager.setCurrentItem(i);
            // The loop index is copied because the lambda below may only capture an effectively
            // final variable.
            int n = i;
            // page() is null until the fragment for index n has a view, so the condition also
            // waits for the page itself, not just for a request.
            await(() -> server.params("/selectByTypeNew").size() > 0 && page(activity, n) != null);
            // Ids are kept in first-seen order without duplicates, so repeated requests from
            // neighbouring pages or reloads do not change the list.
            for (Map<String, String> p : server.params("/selectByTypeNew")) if (!types.contains(p.get("typeId"))) types.add(p.get("typeId"));
        }
        // The expected order is the order in which each typeId first appears while moving through
        // pages 0 to 8.
        assertEquals(Arrays.asList("2", "6", "15", "14", "4", "9", "13", "17", "10"), types);

        // Page 1 is the second id in that list, typeId 6, which the refresh check below confirms.
        pager.setCurrentItem(1);
        View night = page(activity, 1);
        await(() -> text(night).contains("夜猫子桌游吧\n无折扣") && text(night).contains("蓝调清吧"));
        SmartRefreshLayout refresh = night.findViewById(R.id.shang_quan_recycler_view_refresh);
        // The request count is taken before load more, so the next conditions only see requests
        // sent after this point.
        int asked = server.params("/selectByTypeNew").size();
        await(refresh::autoLoadMore);
        await(() -> server.params("/selectByTypeNew").size() > asked);
        // Loading more asks for page 2 of the same type.
        assertEquals("2", last("/selectByTypeNew").get("page"));
        await(refresh::autoRefresh);
        // The threshold is asked + 1 because the load-more request is already counted; the refresh
        // adds one more.
        await(() -> server.params("/selectByTypeNew").size() > asked + 1);
        assertEquals("1", last("/selectByTypeNew").get("page"));
        assertEquals("6", last("/selectByTypeNew").get("typeId"));
        RecyclerView shops = night.findViewById(R.id.shang_quan_recycler_view);
        // Both checks are needed: two adapter items and two laid-out child views, since the taps
        // below reach rows through getChildAt.
        await(() -> shops.getAdapter().getItemCount() == 2 && shops.getChildCount() == 2);

        click(shops.getChildAt(1));
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started afterwards.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800000001");
        click(shops.getChildAt(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The second row of typeId 6 carries shop id 3 in the test data, the same id the search
        // test opens for 蓝调清吧.
        assertEquals(3, detail.getIntExtra("shopId", -1));
        click(activity.findViewById(R.id.home_new_revision_sousuo));
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A shop's detail shows the server's data and offers to dial its phone. */
    @Test
    public void shopDetail() throws Exception {
        loginAs("13800000002");
        BusinessDetailsActivity a = Robolectric.buildActivity(BusinessDetailsActivity.class,
                new Intent(context(), BusinessDetailsActivity.class).putExtra("shopId", 1)).setup().get();
        TextView name = a.findViewById(R.id.business_details_shopname);
        await(() -> name.getText().toString().equals("小院轰趴馆"));
        // The int extra shopId 1 is sent to /selectShop as the string "1".
        assertEquals("1", last("/selectShop").get("shopId"));
        assertEquals("酒仙桥", text(a, R.id.business_details_shoppartition));
        // The detail screen's discount text has no spaces, unlike the list row checked in
        // shopsTab.
        assertEquals("会员8.5折", text(a, R.id.business_details_shopiscount));
        assertEquals("10:00-24:00", text(a, R.id.business_details_duration));
        assertEquals("朝阳区酒仙桥路4号", text(a, R.id.business_details_shopAddress));
        // The banner's first child is its ViewPager, and the adapter count is the number of shop
        // pictures given to it.
        assertEquals(2, ((ViewPager) ((ViewGroup) a.findViewById(R.id.business_details_bannr)).getChildAt(0)).getAdapter().getCount());
        await(() -> server.requests().contains("/media/shop1menu.png"));

        click(a.findViewById(R.id.business_details_contactthemerchant));
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        // The prompt puts the shop phone after a colon, and the same number becomes the tel: URI
        // below.
        assertEquals("是否拨打:010-64000001", ((TextView) pop.getContentView().findViewById(R.id.makingacall_phone)).getText().toString());
        click(pop.getContentView().findViewById(R.id.makingacall_dial));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-64000001", dial.getData().toString());
        // Dialing also dismisses the popup.
        assertTrue(!pop.isShowing());
    }

    /** A shop without a discount says so, cancel dials nothing, and an unknown shop shows the server's message. */
    @Test
    public void shopDetailRules() throws Exception {
        loginAs("13800000002");
        BusinessDetailsActivity a = Robolectric.buildActivity(BusinessDetailsActivity.class,
                new Intent(context(), BusinessDetailsActivity.class).putExtra("shopId", 2)).setup().get();
        await(() -> text(a, R.id.business_details_shopname).equals("夜猫子桌游吧"));
        assertEquals("无折扣", text(a, R.id.business_details_shopiscount));
        click(a.findViewById(R.id.business_details_contactthemerchant));
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.makingacall_camcle));
        assertTrue(!pop.isShowing());
        // Cancel closes the prompt and starts nothing, so no intent is queued.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // Shop id 999 is not in the test data; the activity is not kept, only the toast it
        // triggers is checked.
        Robolectric.buildActivity(BusinessDetailsActivity.class, new Intent(context(), BusinessDetailsActivity.class).putExtra("shopId", 999)).setup();
        await(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The search the tab opens finds shops by name and opens one. */
    @Test
    public void searchFindsShops() throws Exception {
        HomeSearchActivity s = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.home_search_edit)).setText("清吧");
        ((TabLayout) s.findViewById(R.id.home_search_tab)).getTabAt(1).select();
        click(s.findViewById(R.id.home_search_sousuo));
        RecyclerView found = s.findViewById(R.id.home_search_massge_fragment_recycler_view);
        await(() -> text(found).contains("蓝调清吧"));
        assertEquals("清吧", last("/findShop").get("shopName"));
        click(found.getChildAt(0));
        assertEquals(3, shadowOf(s).getNextStartedActivity().getIntExtra("shopId", -1));
    }

    /**
     * Fragment.getView() is null until the fragment has created its view; shopsTab waits for a
     * non-null result before reading it.
     */
    private static View page(MainActivity activity, int index) {
        return ((ShangQuanAdapter) ((ViewPager) activity.findViewById(R.id.shangquan_vipage)).getAdapter()).getItem(index).getView();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the parameters of the newest request recorded for the path; callers only use it
     * after the request has been seen.
     */
    private static Map<String, String> last(String path) {
        return server.params(path).get(server.params(path).size() - 1);
    }

    /**
     * Depth-first walk that keeps TextView text, with a newline after each, and drops other leaf
     * views; for example, a row holding TextViews "A" and "B" and an ImageView gives "A\nB\n".
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
