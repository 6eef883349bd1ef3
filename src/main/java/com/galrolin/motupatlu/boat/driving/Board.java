package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import static com.galrolin.motupatlu.boat.driving.ApplicationView.displayH;
import static com.galrolin.motupatlu.boat.driving.ApplicationView.displayW;

/**
 * The dialog pages' shared layout: a board in the middle of the screen with two buttons on it.
 */
class Board {

    static final int NONE = 0, LEFT = 1, RIGHT = 2;

    static void draw(Canvas c, Bitmap board, Bitmap left, Bitmap right) {
        c.drawBitmap(board, displayW * .25f, displayH * .2f, null);
        c.drawBitmap(left, displayW * .3f, displayH * .6f, null);
        c.drawBitmap(right, displayW * .55f, displayH * .6f, null);
    }

    // Pages act on release, so that the touch that opens or closes one is not also a jump.
    static int released(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_UP ? button(event.getX(), event.getY()) : NONE;
    }

    static int button(float x, float y) {
        if (contains(displayW * .3f, displayH * .6f, x, y)) {
            return LEFT;
        }
        return contains(displayW * .55f, displayH * .6f, x, y) ? RIGHT : NONE;
    }

    // a button's image at left, top
    static boolean contains(float left, float top, float x, float y) {
        Bitmap b = LoadImage.backButton;
        return new RectF(left, top, left + b.getWidth(), top + b.getHeight()).contains(x, y);
    }
}
