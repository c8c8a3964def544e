/*
 * Loads the home screen once against shop.json, prints the banner page count, each visible
 * category name and each product's title and price, and then draws the window into
 * target/screen.png. It reuses TaoBaoFragmentTest's static helpers and state, so load must run
 * first, and it stops that server itself because that class's tearDown does not run here.
 */
package com.zentafen.ytsq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static com.zentafen.ytsq.TaoBaoFragmentTest.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        load();
        // The pause gives image downloads time to finish before the final idle, so the images
        // appear in the drawing.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("banner: " + ((ViewGroup) view(R.id.banner_view)).getChildCount() + " pages");
        ViewGroup grid = view(R.id.classify_grid_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("category: " + text(grid, i, R.id.classify_name));
        }
        for (int i = 0; i < products().getChildCount(); i++) {
            System.out.println("product: " + text(products(), i, R.id.goods_title) + " " + text(products(), i, R.id.goods_price));
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view is already laid out, so its size sets the bitmap's size, and NATIVE
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }
}
