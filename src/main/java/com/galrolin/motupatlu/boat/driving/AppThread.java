/*
 * Render loop: while running is true, it locks the holder's canvas, draws one frame through
 * view.onDraw under the holder's lock, posts the canvas back in finally, and sleeps.
 * setRunning(false) ends the loop at the next check.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class AppThread extends Thread {

    private SurfaceHolder holder;
    private ApplicationView view;
    private volatile boolean running;

    public AppThread() {
    }

    public AppThread(SurfaceHolder holder, ApplicationView view) {
        this.holder = holder;
        this.view = view;
        ApplicationView.mSurfaceHolder = holder;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            Canvas c = holder.lockCanvas();
            // lockCanvas gives null while no surface is ready; that frame is skipped but the sleep
            // still runs.
            if (c != null) {
                try {
                    synchronized (holder) {
                        view.onDraw(c);
                    }
                } finally {
                    holder.unlockCanvasAndPost(c);
                }
            }
            try {
                sleep(33); // about 30 frames a second
            } catch (InterruptedException e) {
            }
        }
    }
}
