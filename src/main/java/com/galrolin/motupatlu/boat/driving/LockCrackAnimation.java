package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The crack picture shown where the boat was hit, for about a second of frames.
 */
public class LockCrackAnimation {

    Bitmap image;
    int x, y;
    int frames = 30;

    public LockCrackAnimation(Bitmap image, int x, int y) {
        this.image = image;
        this.x = x;
        this.y = y;
    }

    public void paintBox(Canvas c) {
        c.drawBitmap(image, x, y, null);
        if (--frames == 0) {
            ApplicationView.lockcracklist.remove(this);
        }
    }
}
