/*
 * Exit confirmation drawn through Board. A release over either button closes the page; the left
 * one, Yes, also finishes the activity.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class QuitePage {

    public void drawexitbutton(Canvas c) {
        Board.draw(c, LoadImage.exitBoard, LoadImage.yesButton, LoadImage.noButton);
    }

    public void exitTouch(MotionEvent event) {
        int button = Board.released(event);
        if (button != Board.NONE) {
            ApplicationView.isexitpage = false;
        }
        if (button == Board.LEFT) {
            ((AppActivity) ApplicationView.ctx).finish();
        }
    }
}
