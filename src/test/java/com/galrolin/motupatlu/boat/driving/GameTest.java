/*
 * Robolectric tests that launch AppActivity, then drive the game by dispatching touch and back-key
 * events and calling view.onDraw frame by frame on an off-screen 1920x1080 canvas. Before each
 * test, launch resets ApplicationView's static flags and lists, waits for the render thread's
 * first frame, then stops the surface. Assertions read ApplicationView's statics, saved
 * preferences, the SoundPool shadow and the text drawn.
 */
package com.galrolin.motupatlu.boat.driving;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static com.galrolin.motupatlu.boat.driving.ApplicationView.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

    /**
     * Each point lies 147 px right of and 49 px below a button's top-left corner. For example,
     * Board's left button starts at 0.3 x 1920 = 576, giving 723, and its row starts at 0.6 x 1080
     * = 648, giving 697.
     */
    static final int LEFT_X = 723, RIGHT_X = 1203, BUTTON_Y = 697, HOME_Y = 913;
    static final int PLAY_X = 435, OPTIONS_X = 953, EXIT_X = 1472;

    ActivityController<AppActivity> controller;
    AppActivity activity;
    ApplicationView view;
    final List<String> texts = new ArrayList<>();
    /**
     * Records each string passed to drawText instead of drawing it, for the HUD test; all other
     * drawing still goes to the bitmap.
     */
    final Canvas canvas = new Canvas(Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888)) {
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    };

    @Before
    public void launch() throws InterruptedException {
        // The game's state is static, so it outlives an activity and carries over between tests
        // and between launches in one test.
        isPlayingMode = isexitpage = isOptionPage = isSettingPage = isBackButtonPress = isLevelFailed = false;
        StubSurfaceView.frame = null;
        scorelist.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.game);
        // Waits at most 100 x 50 ms = 5 s for the render thread to post its first frame.
        for (int i = 0; i < 100 && StubSurfaceView.frame == null; i++) {
            Thread.sleep(50);
        }
        view.surfaceDestroyed(view.getHolder()); // the test draws the frames from here on
    }

    void touch(int action, int x, int y) {
        // Sent through the activity, as a real touch would be, rather than straight to the view.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Each call draws one game frame at once on the test's canvas, in place of the render
            // thread's loop.
            view.onDraw(canvas);
        }
    }

    void back() {
        // Both actions are sent because Activity calls onBackPressed on the back key's release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    void play() {
        tap(PLAY_X, HOME_Y);
        // Two frames let the new run set up before a test inspects it, as playStartsARunAtLevelOne
        // checks.
        frames(2);
    }

    // an item of coinList (0 coin, 1 diamond) or an obstacle of destructorList, on the boat
    void onBoat(int coinIndex) {
        // A 10 px square at the boat's top-left corner serves as the item's hit rectangle.
        Rect r = new Rect(player.x, player.y, player.x + 10, player.y + 10);
        if (coinIndex < 0) { // it moves 27 px before the hit is checked
            destructorList.add(new Destructor(LoadImage.destructor[0], player.x + 30, player.y, 50, 50, 0, r));
        } else {
            coinList.add(new Wall(player.x, player.y, 10, 10, coinIndex, r));
        }
    }

    // a coin over the boat's lower right corner alone, once it has moved
    void coinAtBoatCorner() {
        // Image width over four is one frame's width, the boat's right edge; speed is added for
        // the distance the coin moves before it is checked.
        coinList.add(new Wall(player.x + player.image.getWidth() / 4 + speed, player.y + player.image.getHeight() - 1, 10, 10, 0, new Rect()));
    }

    int savedLife() {
        // The default of -1 tells "never saved" apart from any saved count.
        return activity.getPreferences(Context.MODE_PRIVATE).getInt("life", -1);
    }

    @Test
    public void launchStartsTheThreadThatPostsHomePageFrames() {
        assertNotNull(StubSurfaceView.frame);
        // The second pixel is at PLAY_X - 80 = 355, still inside the Play button, which starts at
        // 0.15 x 1920 = 288.
        assertEquals(Color.rgb(0, 77, 97), StubSurfaceView.frame.getPixel(960, 300));
        assertEquals(Color.rgb(46, 125, 50), StubSurfaceView.frame.getPixel(PLAY_X - 80, HOME_Y));
    }

    @Test
    public void playStartsARunAtLevelOne() {
        play();
        assertFalse(ishomepage);
        assertEquals(1, levelno);
        assertEquals(10, wallsTop.size());
        assertEquals(3, destructorList.size());
        assertNotNull(coinList);
        assertEquals(0, jumpCounter); // the touch on Play did not jump
    }

    @Test
    public void speedRisesAndADiamondAppearsAt400() {
        play();
        int base = speed;
        coinList.add(new Wall((int) displayW, 500, 10, 10, 0, new Rect()));
        // Four frames from 396 reach exactly 400, one unit a frame.
        distance = 396;
        frames(4);
        assertEquals(400, distance);
        assertEquals(base + 2, speed);
        assertEquals(speed, view.s1.speed); // the background scrolls at the new speed
        // On reaching 400, the game appended a diamond, index 1, after the coin added above.
        assertEquals(1, coinList.get(coinList.size() - 1).index);
        distance = 2400;
        frames(2);
        assertEquals(base + 2, speed); // no rise past 2400
    }

    @Test
    public void heldTouchRaisesTheBoatAndAThirdJumpIsRefused() {
        play();
        destructorList.clear();
        frames(30); // to a steady fall speed, snapped back each frame
        int rest = player.y;
        touch(MotionEvent.ACTION_DOWN, 960, 700);
        frames(5);
        assertTrue(player.y < rest - 50);
        touch(MotionEvent.ACTION_UP, 960, 700);
        // This tap is the second jump.
        tap(960, 700);
        frames(1);
        touch(MotionEvent.ACTION_DOWN, 960, 700); // third
        int y = player.y;
        frames(3);
        // The count stays at two and the boat keeps falling while the third touch is held.
        assertEquals(2, jumpCounter);
        assertTrue(player.y > y);
        touch(MotionEvent.ACTION_UP, 960, 700);
        // Sixty frames of falling bring the boat back to rest and reset the jump count.
        frames(60);
        assertEquals(rest, player.y);
        assertEquals(0, jumpCounter);
        tap(960, 50); // the top 15% does not jump
        assertEquals(0, jumpCounter);
    }

    @Test
    public void coinBecomesAPointCountedAtTheLeftEdge() {
        play();
        onBoat(0);
        coinAtBoatCorner(); // the next coin of the row
        frames(1);
        assertEquals(2, scorelist.size());
        assertEquals(0, totalCointCollected);
        // A point at x 0 is counted on the next frame.
        scorelist.firstElement().tempX = 0;
        float x = scorelist.lastElement().tempX;
        frames(1);
        assertEquals(1, totalCointCollected);
        assertTrue(scorelist.lastElement().tempX < x); // the next point still moves
        // Each point moves 3% of the width, 57.6 px a frame at 1920, so forty frames carry the
        // second one past the edge.
        frames(40);
        assertTrue(scorelist.isEmpty());
        assertEquals(2, totalCointCollected);
    }

    @Test
    public void diamondAddsALifeAndSavesIt() {
        play();
        onBoat(1);
        frames(1);
        // One more than the three lives of a fresh run, and already written to preferences.
        assertEquals(4, AppActivity.life);
        assertEquals(4, savedLife());
    }

    @Test
    public void obstacleCostsALifeAndWithNoneLeftTheBoatBlasts() {
        play();
        onBoat(-1);
        coinAtBoatCorner();
        frames(1);
        assertEquals(1, scorelist.size()); // the hit did not shrink the boat's box
        // One life lost from three, and saved at once.
        assertEquals(2, AppActivity.life);
        assertEquals(2, savedLife());
        assertEquals(1, lockcracklist.size());
        // The crack removes itself from lockcracklist after its 30 frames, within these 40.
        frames(40);
        assertTrue(lockcracklist.isEmpty());
        // With no lives left, the next hit removes the player at once, and isLevelFailed follows
        // within 25 frames.
        AppActivity.life = 0;
        onBoat(-1);
        frames(1);
        assertNull(player);
        assertTrue(isLevelFailedSprite);
        frames(25);
        assertTrue(isLevelFailed);
    }

    /**
     * Ends a run by a hit with no lives left, with enough frames for the failed page to appear.
     */
    void failLevel() {
        AppActivity.life = 0;
        onBoat(-1);
        frames(30);
        assertTrue(isLevelFailed);
    }

    @Test
    public void levelFailedRetryStartsARunAndMenuReturnsHome() {
        play();
        failLevel();
        touch(MotionEvent.ACTION_DOWN, LEFT_X, BUTTON_Y);
        touch(MotionEvent.ACTION_UP, RIGHT_X, BUTTON_Y); // released off the button
        frames(1);
        // A release off the pressed button does nothing.
        assertTrue(isLevelFailed);
        tap(LEFT_X, BUTTON_Y);
        frames(1);
        assertFalse(isLevelFailed);
        assertNotNull(player);
        failLevel();
        tap(RIGHT_X, BUTTON_Y);
        // Menu returns home at once, without another frame.
        assertTrue(ishomepage);
        assertFalse(isPlayingMode);
    }

    @Test
    public void pauseButtonAndBackOpenThePauseDialog() {
        play();
        tap(1823, 125);
        frames(1);
        // The tap on the pause button at the top right opens the dialog and stops updates after
        // one frame.
        assertTrue(isBackButtonPress);
        assertFalse(isUpdate);
        tap(LEFT_X, BUTTON_Y); // Resume
        assertFalse(isBackButtonPress);
        assertTrue(isUpdate);
        // Back during play opens the same dialog, through AppActivity.onBackPressed.
        back();
        frames(1);
        assertTrue(isBackButtonPress);
        tap(RIGHT_X, BUTTON_Y); // Menu
        assertTrue(ishomepage);
        assertFalse(isPlayingMode);
    }

    @Test
    public void optionsSettingsTurnSoundOffAndOn() {
        tap(OPTIONS_X, HOME_Y);
        assertTrue(isOptionPage);
        tap(LEFT_X, BUTTON_Y);
        assertTrue(isSettingPage);
        // Each release over the left settings button flips isSoundOn.
        tap(LEFT_X, BUTTON_Y);
        assertFalse(isSoundOn);
        tap(LEFT_X, BUTTON_Y);
        assertTrue(isSoundOn);
        tap(RIGHT_X, BUTTON_Y);
        assertFalse(isSettingPage);
        assertTrue(isOptionPage);
        // Back on settings left options open; back on options closes it.
        tap(RIGHT_X, BUTTON_Y);
        assertFalse(isOptionPage);
    }

    @Test
    public void exitAsksAndYesFinishes() {
        // Back on the home page opens the exit page.
        back();
        assertTrue(isexitpage);
        tap(RIGHT_X, BUTTON_Y); // No
        assertFalse(isexitpage);
        assertFalse(activity.isFinishing());
        tap(EXIT_X, HOME_Y);
        assertTrue(isexitpage);
        tap(LEFT_X, BUTTON_Y); // Yes
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundsPlayOnlyWhileSoundIsOnWhichTheRingerModeSets() throws InterruptedException {
        play();
        isSoundOn = false;
        tap(960, 700);
        // The SoundPool shadow records which raw resources were played.
        assertFalse(shadowOf(Audio.pool).wasResourcePlayed(R.raw.jump));
        isSoundOn = true;
        tap(960, 700);
        assertTrue(shadowOf(Audio.pool).wasResourcePlayed(R.raw.jump));
        onBoat(0);
        frames(1);
        assertTrue(shadowOf(Audio.pool).wasResourcePlayed(R.raw.coin));

        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // After the ringer is set silent, a fresh launch must start with sound off.
        launch();
        assertFalse(isSoundOn);
    }

    @Test
    public void livesAndHighestLevelSurviveARestart() throws InterruptedException {
        AppActivity.life = 5;
        AppActivity.gameLevel = 7;
        // Pausing saves life and gameLevel through onPause; they are zeroed, then read back by the
        // next launch.
        controller.pause();
        AppActivity.life = AppActivity.gameLevel = 0;
        launch();
        assertEquals(5, AppActivity.life);
        assertEquals(7, AppActivity.gameLevel);
    }

    @Test
    public void hudShowsLevelLivesAndCoins() {
        play();
        texts.clear();
        frames(1);
        // Three spaces separate the fields, as DrawString builds the line.
        assertTrue(texts.contains("Level 1   Lives 3   Coins 0"));
    }

    @Test
    public void nextLevelRecordsTheHighestAndWrapsAfter14() {
        levelno = 3;
        AppActivity.gameLevel = 5;
        // gameLevel keeps the highest level reached, so reaching 4 leaves 5.
        view.nextLevel();
        assertEquals(4, levelno);
        assertEquals(5, AppActivity.gameLevel);
        levelno = 14;
        AppActivity.gameLevel = 14;
        // After level 14 the run wraps to 1, while gameLevel records 15.
        view.nextLevel();
        assertEquals(1, levelno);
        assertEquals(15, AppActivity.gameLevel);
    }
}
