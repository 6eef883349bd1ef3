package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Player extends GameObject {

    public Rect playerRect;
    private final int maxFallSpeed;
    private double fallSpeed = 0;

    public Player(Bitmap image, int scrollspeed, int speedAdjust) {
        this.image = image;
        maxFallSpeed = scrollspeed + speedAdjust;
        makeRect();
    }

    /**
     * Held: the boat rises riseSpeed a frame. Released: it falls, faster by gravity each frame
     * up to maxFallSpeed.
     */
    public void update(boolean isUpDown, double gravity, int riseSpeed) {
        if (isUpDown) {
            y -= riseSpeed;
            fallSpeed = 0;
        } else {
            fallSpeed = Math.min(fallSpeed + gravity, maxFallSpeed);
            y += (int) fallSpeed;
        }
        makeRect();
    }

    // one sheet frame wide
    private void makeRect() {
        playerRect = new Rect(x, y, x + image.getWidth() / ApplicationView.totalframe, y + image.getHeight());
    }
}
