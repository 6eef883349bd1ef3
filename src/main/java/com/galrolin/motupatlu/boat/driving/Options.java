/*
 * Options dialog drawn through Board. A release over the left button opens settings, a release
 * over the right closes options, and any other touch does nothing.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class Options {

    public void drawOptionPage(Canvas c) {
        Board.draw(c, LoadImage.optionsBoard, LoadImage.settingsButton, LoadImage.backButton);
    }

    public void optionTouch(MotionEvent event) {
        int button = Board.released(event);
        if (button == Board.LEFT) {
            ApplicationView.isSettingPage = true;
        } else if (button == Board.RIGHT) {
            ApplicationView.isOptionPage = false;
        }
    }
}
