/*
 * An obstacle Wall whose desRect and wallRect refer to the same Rect passed in, plus an isCollide
 * flag that starts false.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Destructor extends Wall {

    public Rect desRect;
    public boolean isCollide = false;

    public Destructor(Bitmap image, int x, int y, int width, int height, int index, Rect desRect) {
        super(image, x, y, width, height, index, desRect);
        this.desRect = desRect;
    }
}
