/*
 * Checks that the wallpaper engine scales its picture over a whole 300×500 surface. It hands the
 * engine a proxy SurfaceHolder whose canvas writes into a bitmap, then samples two opposite corner
 * pixels.
 */
package com.zennolia.wallpaper.newlp;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;

/**
 * NATIVE graphics mode makes Canvas drawing really change the bitmap's pixels, and the pixel
 * asserts depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomWallpaperTest {

    @Test
    public void engineDrawsPictureOverTheWholeSurface() {
        WallpaperService.Engine engine = Robolectric.setupService(CustomWallpaper.class).onCreateEngine();
        Bitmap surface = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(surface);
        // The device's surface: its canvas draws into the bitmap.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);

        // onSurfaceChanged draws at once; the proxy returns the canvas for lockCanvas and null for
        // every other call, so unlockCanvasAndPost does nothing and the drawn pixels stay in the
        // bitmap.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 300, 500);
        // The top-left pixel (0,0) and bottom-right pixel (299,499) both carry the picture's
        // colour only if the destination rect spans the full canvas.
        assertEquals(0xFF00897B, surface.getPixel(0, 0));
        assertEquals(0xFF00897B, surface.getPixel(299, 499));
    }
}
