package com.zennolia.wallpaper.newlp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper. Its engine draws the wallpaper's picture scaled over the whole surface
 * whenever the surface changes or becomes visible.
 */
public class CustomWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new PictureEngine();
    }

    private class PictureEngine extends Engine {
        /**
         * The picture is decoded once, when the engine is made, and every draw reuses it.
         */
        private final Bitmap picture = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_picture);

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Drawing here means a new surface or a new size gets the picture at once, without
            // waiting for a visibility change.
            draw(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw(getSurfaceHolder());
            }
        }

        private void draw(SurfaceHolder holder) {
            // lockCanvas gives null while the surface is not ready to draw on.
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            // A null source rect takes the whole bitmap and stretches it to the canvas size, so
            // its aspect ratio is not kept.
            canvas.drawBitmap(picture, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
