/*
 * Level-failed dialog drawn through Board, Retry on the left and Menu on the right, each shown
 * pressed while its flag is set. Touch down records the pressed button in ApplicationView's flags.
 * Touch up then either sets resetGameLevel or calls the view's cleanUp.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;

public class LevelFailed {

    public void onlevelFailed(Canvas c) {
        Board.draw(c, LoadImage.failedBoard,
                ApplicationView.isRetryBtnPressed ? LoadImage.retryPressedButton : LoadImage.retryButton,
                ApplicationView.isMenuBtnPressed ? LoadImage.menuPressedButton : LoadImage.menuButton);
    }

    public void onTouchDown(int x, int y) {
        int button = Board.button(x, y);
        ApplicationView.isRetryBtnPressed = button == Board.LEFT;
        ApplicationView.isMenuBtnPressed = button == Board.RIGHT;
    }

    // A button acts only when released on the button it was pressed on.
    public void onTouchUp(int x, int y) {
        int button = Board.button(x, y);
        if (button == Board.LEFT && ApplicationView.isRetryBtnPressed) {
            ApplicationView.resetGameLevel = true;
        } else if (button == Board.RIGHT && ApplicationView.isMenuBtnPressed) {
            ((AppActivity) ApplicationView.ctx).view.cleanUp();
        }
        // Cleared even when nothing fired, so a press dragged off a button does not stay drawn
        // pressed.
        ApplicationView.isRetryBtnPressed = false;
        ApplicationView.isMenuBtnPressed = false;
    }
}
