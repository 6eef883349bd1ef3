/*
 * Draws the line "Level N   Lives N   Coins N" in dark blue near the top left, with text sized at
 * 5% of the display height so it scales.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class DrawString {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void drawlevelandmovetext(Canvas c) {
        paint.setColor(Color.rgb(13, 43, 79));
        paint.setTextSize(ApplicationView.displayH * .05f);
        c.drawText("Level " + ApplicationView.levelno + "   Lives " + AppActivity.life + "   Coins "
                + ApplicationView.totalCointCollected, ApplicationView.displayW * .03f,
                ApplicationView.displayH * .1f, paint);
    }
}
