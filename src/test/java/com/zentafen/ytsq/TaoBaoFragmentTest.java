/*
 * Drives MainActivity under Robolectric against a local HTTP server fed from a chosen answer file.
 * It checks the home screen's content, refreshing and paging, the style switch, event handling,
 * and which screen each tap starts. The static fields hold the current test's server, controller
 * and activity, and Launch reuses them, so launch must run first in every test and tearDown stops
 * the server afterwards. Replies arrive on other threads, so the checks go through waitFor, which
 * keeps running queued main-thread work until a condition holds.
 */
package com.zentafen.ytsq;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zentafen.ytsq.activity.LoginActivity;
import com.zentafen.ytsq.activity.MainActivity;
import com.zentafen.ytsq.activity.WebViewActivity;
import com.zentafen.ytsq.activity.pinduoduo.PinNoticeActivity;
import com.zentafen.ytsq.activity.taobao.*;
import com.zentafen.ytsq.event.OneEvent;
import com.zentafen.ytsq.manage.UserInfoManager;
import com.zentafen.ytsq.views.banner.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaoBaoFragmentTest {
    static HttpServer server;
    static ActivityController<MainActivity> controller;
    static MainActivity activity;

    static void launch(String answerFile) throws Exception {
        server = ShopServer.start(answerFile);
        // Sends the app's plain HTTP requests to the local server as a proxy, so they reach it
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // setup runs create, start and resume, so the fragment is attached and its first request
        // is sent before this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    static void load() throws Exception {
        launch("shop.json");
        // Ten bound rows mark the first page as loaded, and the paging tests expect two more rows
        // on page two, for 12 in all.
        waitFor(() -> products().getChildCount() == 10);
    }

    /**
     * Polls up to 500 times, 10 ms apart, which is about five seconds. Each round idles the main
     * looper so posted callbacks can run, and the final assert fails the test if the condition
     * never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    static RecyclerView products() {
        return view(R.id.recyclerView);
    }

    /**
     * position counts only the children that are laid out, so it must point at a visible row.
     */
    static String text(ViewGroup list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private Intent started(Class<?> screen) {
        // Takes the next started intent off the shadow's queue, so each call consumes one. If
        // nothing was started, the intent is null and getComponent throws, which fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void drag(float dy) {
        View view = view(R.id.swipe_refresh_layout);
        // Sends a down event and then an up event 10 ms later at the same x. A positive dy drags
        // down and a negative dy drags up, and SmartRefreshLayout compares dy with its touch slop.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    private void pullUp() throws Exception {
        ((NestedScrollView) view(R.id.nestedScrollView)).fullScroll(View.FOCUS_DOWN);
        drag(-200);
    }

    @After
    public void tearDown() {
        // Stops the server after every test, because each launch starts a new one on a free port.
        server.stop(0);
    }

    @Test
    public void loadsHomePage() throws Exception {
        load();
        ImageView middle = view(R.id.middle_image2);
        // A rounded drawable shows that an image download from the server has finished.
        waitFor(() -> middle.getDrawable() instanceof RoundedBitmapDrawable);
        ViewGroup banner = view(R.id.banner_view);
        GridView grid = view(R.id.classify_grid_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // With the first page current, the pager keeps that page and its neighbor attached, so
        // both of the two pages are children.
        assertEquals(2, banner.getChildCount());
        assertEquals(5, grid.getChildCount());
        assertEquals("数码", text(grid, 4, R.id.classify_name));
        assertEquals("商品10", text(products(), 9, R.id.goods_title));
        assertEquals("10.9", text(products(), 9, R.id.goods_price));
    }

    @Test
    public void hidesEmptyBanner() throws Exception {
        // The empty.json answer must lead to the banner being hidden.
        launch("empty.json");
        waitFor(() -> view(R.id.banner_view).getVisibility() == View.GONE);
    }

    @Test
    public void toastsServerMessageAndFailedConnection() throws Exception {
        // The closed.json answer makes its message show as a toast. After the server stops, a new
        // activity's request meets a closed port through the proxy, and the connection-failure
        // toast appears.
        launch("closed.json");
        waitFor(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        server.stop(0);
        Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullDownReloadsFirstPage() throws Exception {
        load();
        pullUp();
        // Page two brings the rows to 12. Then a drag down from the top reloads page one, which
        // brings the list back to 10 rows starting with the first product.
        waitFor(() -> products().getChildCount() == 12);
        ((NestedScrollView) view(R.id.nestedScrollView)).scrollTo(0, 0);
        drag(200);
        waitFor(() -> products().getChildCount() == 10);
        assertEquals("商品1", text(products(), 0, R.id.goods_title));
    }

    @Test
    public void pullUpAppendsNextPage() throws Exception {
        load();
        pullUp();
        waitFor(() -> products().getChildCount() == 12);
        // Index 10 is the first row of page two.
        assertEquals("商品11", text(products(), 10, R.id.goods_title));
        pullUp();
        // The later pull adds no rows. The half-second wait and the idle give any reply time to
        // arrive before the count is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, products().getChildCount());
    }

    @Test
    public void switchesListStyle() throws Exception {
        launch("shop.json");
        // The style button toggles the span count between 2 and 1 together with the adapter's view
        // type, and both change at once on the click, before any idle.
        GridLayoutManager layoutManager = (GridLayoutManager) products().getLayoutManager();
        view(R.id.switch_list_style).performClick();
        assertEquals(1, layoutManager.getSpanCount());
        assertEquals(R.layout.item_hot_goods_list, products().getAdapter().getItemViewType(0));
        shadowOf(Looper.getMainLooper()).idle();
        view(R.id.switch_list_style).performClick();
        assertEquals(2, layoutManager.getSpanCount());
        assertEquals(R.layout.item_hot_goods_table, products().getAdapter().getItemViewType(0));
    }

    @Test
    public void searchBoxOpensSearch() throws Exception {
        launch("shop.json");
        view(R.id.search_edit).performClick();
        started(TaoBaoSearchActivity.class);
    }

    @Test
    public void messageIconOpensNotices() throws Exception {
        launch("shop.json");
        view(R.id.message_image).performClick();
        started(PinNoticeActivity.class);
    }

    @Test
    public void categoryOpensClassify() throws Exception {
        load();
        GridView grid = view(R.id.classify_grid_view);
        // Position and id 3 stand for tapping the fourth category, and the started intent must
        // carry that position.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(3, started(TaoBaoClassifyActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void middleImagesOpenAdvertisements() throws Exception {
        load();
        // The images are clicked in the order 1, 3, 2, so ids 2001, 2002 and 2003 and their titles
        // follow that order. For example, middle_image3 maps to 2002.
        int[] ids = {R.id.middle_image1, R.id.middle_image3, R.id.middle_image2};
        String[] titles = {"淘抢购", "9.9包邮", "聚划算"};
        for (int i = 0; i < 3; i++) {
            view(ids[i]).performClick();
            Intent intent = started(TaoBaoAdvertisementActivity.class);
            assertEquals("200" + (i + 1), intent.getStringExtra("id"));
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
    }

    @Test
    public void bannerOpensWebPageOrGoods() throws Exception {
        load();
        BannerView banner = view(R.id.banner_view);
        // Page 0 opens WebViewActivity with a url extra, which that activity then loads, and page
        // 1 opens goods detail with id 1001.
        banner.getChildAt(0).performClick();
        Intent intent = started(WebViewActivity.class);
        String url = "http://tbk.shop-main.example/activity.html";
        assertEquals(url, intent.getStringExtra("url"));
        ViewGroup content = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(android.R.id.content);
        assertEquals(url, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        banner.getChildAt(1).performClick();
        assertEquals("1001", started(TaoBaoGoodsDetailActivity.class).getStringExtra("goods_id"));
        // Replacing the data with a single page leaves one child, because POSITION_NONE drops the
        // old pages.
        banner.setData(java.util.List.of(new BannerBean()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void productOpensLoginOrDetail() throws Exception {
        load();
        // While logged out, tapping a product starts login. The static flag is cleared right after
        // the logged-in tap so that later tests start logged out.
        products().getChildAt(1).performClick();
        started(LoginActivity.class);
        UserInfoManager.setLogin(true);
        products().getChildAt(1).performClick();
        UserInfoManager.setLogin(false);
        assertEquals("2", started(TaoBaoGoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void oneEvent120ScrollsToTop() throws Exception {
        load();
        NestedScrollView scrollView = view(R.id.nestedScrollView);
        scrollView.scrollTo(0, 300);
        // The message 121 leaves the scroll at 300, while 120 scrolls to the top.
        EventBus.getDefault().post(new OneEvent("121"));
        waitFor(() -> scrollView.getScrollY() == 300);
        EventBus.getDefault().post(new OneEvent("120"));
        waitFor(() -> scrollView.getScrollY() == 0);
    }

    @Test
    public void destroyUnregistersFromEventBus() throws Exception {
        load();
        Object fragment = activity.getSupportFragmentManager().getFragments().get(0);
        // Starts a refresh before destroying the activity. After destroy, the fragment must no
        // longer be registered, and posting 120 and idling must not throw.
        drag(200);
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
        EventBus.getDefault().post(new OneEvent("120"));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
