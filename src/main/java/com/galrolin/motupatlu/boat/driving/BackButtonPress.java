/*
 * Draws the pause board through Board, Resume on the left and Menu on the right. Releasing over
 * Resume clears isBackButtonPress and turns updates and touch back on. Releasing over Menu calls
 * the game view's cleanUp through the activity in ApplicationView.ctx.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * The pause dialog.
 */
public class BackButtonPress {

    public void drawbutton(Canvas c) {
        Board.draw(c, LoadImage.pauseBoard, LoadImage.resumeButton, LoadImage.menuButton);
    }

    public void backtouch(MotionEvent event) {
        int button = Board.released(event);
        if (button == Board.LEFT) {
            ApplicationView.isBackButtonPress = false;
            ApplicationView.isUpdate = true;
            ApplicationView.isTouchEnable = true;
        } else if (button == Board.RIGHT) {
            ((AppActivity) ApplicationView.ctx).view.cleanUp();
        }
    }
}
