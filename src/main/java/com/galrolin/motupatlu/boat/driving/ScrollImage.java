package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ScrollImage {

    Bitmap image;
    int x, y;
    public int speed;

    public ScrollImage(Bitmap image, int x, int y, int speed) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.speed = speed;
    }

    // Two copies side by side; the pair wraps once the first has left, so no seam shows.
    public void rightToLeft(Canvas c) {
        c.drawBitmap(image, x, y, null);
        c.drawBitmap(image, x + image.getWidth(), y, null);
        x -= speed;
        if (x <= -image.getWidth()) {
            x += image.getWidth();
        }
    }
}
