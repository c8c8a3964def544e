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
import com.zentafen.ytsq.activity.taobao.TaoBaoAdvertisementActivity;
import com.zentafen.ytsq.activity.taobao.TaoBaoClassifyActivity;
import com.zentafen.ytsq.activity.taobao.TaoBaoGoodsDetailActivity;
import com.zentafen.ytsq.activity.taobao.TaoBaoSearchActivity;
import com.zentafen.ytsq.event.OneEvent;
import com.zentafen.ytsq.manage.UserInfoManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaoBaoFragmentTest {
    static HttpServer server;
    static MainActivity activity;

    static ActivityController<MainActivity> launch(String answerFile) throws Exception {
        server = ShopServer.start(answerFile);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return controller;
    }

    static ActivityController<MainActivity> load() throws Exception {
        ActivityController<MainActivity> controller = launch("shop.json");
        waitFor(() -> products() == 10);
        return controller;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static int products() {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static String text(ViewGroup list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void drag(float dy) {
        View view = activity.findViewById(R.id.swipe_refresh_layout);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    private void pullUp() {
        ((NestedScrollView) activity.findViewById(R.id.nestedScrollView)).fullScroll(View.FOCUS_DOWN);
        drag(-200);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void loadsHomePage() throws Exception {
        load();
        ImageView middle = activity.findViewById(R.id.middle_image2);
        waitFor(() -> middle.getDrawable() instanceof RoundedBitmapDrawable);
        ViewGroup banner = activity.findViewById(R.id.banner_view);
        GridView grid = activity.findViewById(R.id.classify_grid_view);
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getChildCount());
        assertEquals(5, grid.getChildCount());
        assertEquals("数码", text(grid, 4, R.id.classify_name));
        assertEquals(10, recycler.getChildCount());
        assertEquals("商品10", text(recycler, 9, R.id.goods_title));
        assertEquals("10.9", text(recycler, 9, R.id.goods_price));
    }
}
