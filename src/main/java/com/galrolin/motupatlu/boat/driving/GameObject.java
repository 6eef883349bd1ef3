/*
 * Base for drawn objects: a pixel position and a bitmap.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;

public class GameObject {
    public int x, y;
    public Bitmap image;
}
