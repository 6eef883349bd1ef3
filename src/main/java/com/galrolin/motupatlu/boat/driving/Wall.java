/*
 * An item placed in a level: position, size, an index chosen by the caller and a Rect for hit
 * tests, stored as given. The six-argument constructor leaves image null.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Wall extends GameObject {

    public int width, height, index;
    public Rect wallRect;

    public Wall(Bitmap image, int x, int y, int width, int height, int index, Rect wallRect) {
        this(x, y, width, height, index, wallRect);
        this.image = image;
    }

    public Wall(int x, int y, int width, int height, int index, Rect wallRect) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.index = index;
        this.wallRect = wallRect;
    }
}
