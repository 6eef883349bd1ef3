/*
 * Decodes each drawable once and scales it to the screen, keeping the results in public static
 * fields that the drawing classes read. Sizes come from ApplicationView's displayW, displayH,
 * blockW and blockH, so those must be set before loadBitmap runs, and loadBitmap must run before
 * anything is drawn.
 */
package com.galrolin.motupatlu.boat.driving;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

import static com.galrolin.motupatlu.boat.driving.ApplicationView.blockH;
import static com.galrolin.motupatlu.boat.driving.ApplicationView.blockW;
import static com.galrolin.motupatlu.boat.driving.ApplicationView.displayH;
import static com.galrolin.motupatlu.boat.driving.ApplicationView.displayW;

public class LoadImage {

    public static Bitmap levelpage, player, boat, water, coin, diamond, pause, cloth1, blast;
    public static Bitmap[] path = new Bitmap[3];
    public static Bitmap[] destructor = new Bitmap[6];
    // pages
    public static Bitmap home, playButton, optionsButton, exitButton;
    public static Bitmap optionsBoard, settingsButton, backButton;
    public static Bitmap settingsBoard, soundOnButton, soundOffButton;
    public static Bitmap exitBoard, yesButton, noButton;
    public static Bitmap pauseBoard, resumeButton, menuButton, menuPressedButton;
    public static Bitmap failedBoard, retryButton, retryPressedButton;

    private static Context context;

    /**
     * Sheets hold their frames across: player and destructors 4, water 4 (each a screen wide),
     * blast 8. Path tiles are 15% of the height, so the boat rests at 85%.
     */
    public void loadBitmap(Context ctx) {
        // Every helper below loads through this context, so it is stored before the first load.
        context = ctx;
        levelpage = load(R.drawable.levelpage, displayW, displayH);
        // Six block widths across the four frames noted above gives 1.5 blocks a frame, the same
        // width as boat.
        player = load(R.drawable.player, blockW * 6, blockH);
        boat = load(R.drawable.boat, blockW * 1.5f, blockH);
        // At 1920 by 1080, a tile is 1920 / 8 = 240 px wide and 1080 x 0.15 = 162 px tall, so
        // eight tiles span the screen.
        Arrays.fill(path, load(R.drawable.path, displayW / 8, displayH * .15f)); // one tile for all three
        // Four screen widths, so at 1920 px the sheet is 7680 px, one frame per screen width.
        water = load(R.drawable.water, displayW * 4, displayH * .15f);
        coin = load(R.drawable.coin, blockW * .5f, blockW * .5f);
        diamond = load(R.drawable.diamond, blockW * .6f, blockW * .6f);
        pause = load(R.drawable.pause, blockW * .8f, blockW * .8f);
        int[] destructors = {R.drawable.destructor0, R.drawable.destructor1, R.drawable.destructor2,
                R.drawable.destructor3, R.drawable.destructor4, R.drawable.destructor5};
        for (int i = 0; i < destructor.length; i++) {
            // Heights grow by a fifth of blockH each: destructor0 is 0.6 blockH tall and
            // destructor5 is 0.6 + 5 x 0.2 = 1.6 blockH, all 3.2 blocks wide.
            destructor[i] = load(destructors[i], blockW * 3.2f, blockH * (.6f + i * .2f));
        }
        cloth1 = load(R.drawable.cloth1, blockW, blockH);
        // Eight frames of one block each.
        blast = load(R.drawable.blast, blockW * 8, blockH);

        home = load(R.drawable.home, displayW, displayH);
        playButton = button(R.drawable.play);
        optionsButton = button(R.drawable.options);
        exitButton = button(R.drawable.exit);
        optionsBoard = board(R.drawable.options_board);
        settingsButton = button(R.drawable.settings);
        backButton = button(R.drawable.back);
        settingsBoard = board(R.drawable.settings_board);
        soundOnButton = button(R.drawable.sound_on);
        soundOffButton = button(R.drawable.sound_off);
        exitBoard = board(R.drawable.exit_board);
        yesButton = button(R.drawable.yes);
        noButton = button(R.drawable.no);
        pauseBoard = board(R.drawable.pause_board);
        resumeButton = button(R.drawable.resume);
        menuButton = button(R.drawable.menu);
        menuPressedButton = button(R.drawable.menu_pressed);
        failedBoard = board(R.drawable.failed_board);
        retryButton = button(R.drawable.retry);
        retryPressedButton = button(R.drawable.retry_pressed);
    }

    /**
     * Every button is 3 blocks by 1 block. Board's hit test measures all buttons by backButton's
     * size, so they must keep one shared size.
     */
    private static Bitmap button(int id) {
        return load(id, blockW * 3, blockH);
    }

    /**
     * Half the screen wide and 60% tall. Board draws boards from 25% across and 20% down, so they
     * sit centred on the screen.
     */
    private static Bitmap board(int id) {
        return load(id, displayW * .5f, displayH * .6f);
    }

    /**
     * Scaled with filtering. Sizes are truncated to whole pixels, so a coin of 0.5 blocks on a 101
     * px block is 50 px.
     */
    private static Bitmap load(int id, float width, float height) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), id),
                (int) width, (int) height, true);
    }
}
