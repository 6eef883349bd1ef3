package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's display, not part of the game: a SurfaceView shadow for Robolectric,
 * whose own holder has no canvas and never reports a surface. This holder draws on a bitmap the
 * size of the screen, keeps the last posted frame, and calls surfaceCreated and surfaceDestroyed
 * when the view is attached to and detached from its window, as the window system does.
 */
@Implements(SurfaceView.class)
public class StubSurfaceView extends ShadowSurfaceView {

    /** The last frame posted by unlockCanvasAndPost, null before the first. */
    public static volatile Bitmap frame;

    @RealObject
    private SurfaceView realView;
    private final Holder holder = new Holder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    protected void onAttachedToWindow() {
        DisplayMetrics metrics = realView.getResources().getDisplayMetrics();
        holder.drawing = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        holder.spare = holder.drawing.copy(Bitmap.Config.ARGB_8888, true);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    @Implementation
    protected void onDetachedFromWindow() {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
    }

    static class Holder extends FakeSurfaceHolder {
        Bitmap drawing, spare;

        @Override
        public Canvas lockCanvas() {
            return new Canvas(drawing);
        }

        // The drawn bitmap becomes the frame; the next one is drawn on the other.
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            frame = drawing;
            drawing = spare;
            spare = frame;
        }
    }
}
