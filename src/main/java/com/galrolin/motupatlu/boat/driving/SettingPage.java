/*
 * Settings dialog. Its left button shows the sound-on or sound-off image and flips isSoundOn on
 * each release over it; the right button closes settings only.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class SettingPage {

    public void settingpageDraw(Canvas c) {
        Board.draw(c, LoadImage.settingsBoard,
                ApplicationView.isSoundOn ? LoadImage.soundOnButton : LoadImage.soundOffButton,
                LoadImage.backButton);
    }

    public void settingtouch(MotionEvent event) {
        int button = Board.released(event);
        if (button == Board.LEFT) {
            ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
        } else if (button == Board.RIGHT) {
            ApplicationView.isSettingPage = false;
        }
    }
}
