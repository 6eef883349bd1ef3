/*
 * Draws the home screen: the background plus Play, Options and Exit along the bottom at 80% of the
 * height. Its touches switch ApplicationView's static page flags. Hit tests reuse Board.contains
 * at the positions the buttons are drawn, so moving a button means changing both places.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;
import android.view.MotionEvent;

import static com.galrolin.motupatlu.boat.driving.ApplicationView.displayH;
import static com.galrolin.motupatlu.boat.driving.ApplicationView.displayW;

public class MainPage {

    public void homepagedraw(Canvas c) {
        c.drawBitmap(LoadImage.home, 0, 0, null);
        c.drawBitmap(LoadImage.playButton, displayW * .15f, displayH * .8f, null);
        c.drawBitmap(LoadImage.optionsButton, displayW * .42f, displayH * .8f, null);
        c.drawBitmap(LoadImage.exitButton, displayW * .69f, displayH * .8f, null);
    }

    // on release, so that the touch pressing Play does not also jump
    public void homeTouch(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        // Play leaves home for play mode and asks for a fresh level through resetGameLevel.
        if (Board.contains(displayW * .15f, displayH * .8f, event.getX(), event.getY())) {
            ApplicationView.ishomepage = false;
            ApplicationView.isPlayingMode = true;
            ApplicationView.resetGameLevel = true;
        } else if (Board.contains(displayW * .42f, displayH * .8f, event.getX(), event.getY())) {
            ApplicationView.isOptionPage = true;
        } else if (Board.contains(displayW * .69f, displayH * .8f, event.getX(), event.getY())) {
            ApplicationView.isexitpage = true;
        }
    }
}
