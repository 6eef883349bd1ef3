package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;

/**
 * A collected coin that floats to the top-left corner; ApplicationView counts it once it leaves
 * the left edge.
 */
public class Points {

    public float tempX, tempY;

    public Points(int x, int y, int index) {
        tempX = x;
        tempY = y;
    }

    public void display(Canvas c) {
        c.drawBitmap(LoadImage.coin, tempX, tempY, null);
        tempX -= ApplicationView.displayW * .03f;
        tempY -= tempY * .1f;
    }
}
