/*
 * Runs the play test through JUnit and exits 0 only if it passed. play handles one input line at a
 * time, idling the main looper after each so queued work runs, and stops on quit, at end of input
 * or once the activity is finishing.
 */
package com.galrolin.motupatlu.boat.driving;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game in Robolectric, this app's Android host here, not part of the game. It launches
 * AppActivity on a 1920x1080 landscape screen and reads commands from standard input, one a
 * line: down X Y, up X Y, back, wait MS, shot FILE (the last frame as PNG), quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (!activity.isFinishing() && (line = in.readLine()) != null) {
            String[] word = line.trim().split("\\s+");
            long now = SystemClock.uptimeMillis();
            switch (word[0]) {
                case "down":
                case "up":
                    activity.dispatchTouchEvent(MotionEvent.obtain(now, now,
                            word[0].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
                            Float.parseFloat(word[1]), Float.parseFloat(word[2]), 0));
                    break;
                case "back":
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "wait":
                    Thread.sleep(Long.parseLong(word[1]));
                    break;
                case "shot":
                    try (FileOutputStream out = new FileOutputStream(word[1])) {
                        StubSurfaceView.frame.copy(Bitmap.Config.ARGB_8888, false).compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    break;
                case "quit":
                    return;
                default:
                    System.err.println("unknown command: " + line);
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        if (activity.isFinishing()) {
            System.out.println("the activity finished");
        }
    }
}
