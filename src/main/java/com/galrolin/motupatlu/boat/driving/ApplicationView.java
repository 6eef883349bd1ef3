/*
 * Runs a side-scrolling boat game on a SurfaceView and also draws the menu screens, choosing what
 * to show from static flags on each onDraw call. In play mode, onDraw runs resetGameLevel when
 * that flag is set, then update, then gamePlay. update builds the path tiles, destructors and
 * coins when their lists are null, moves them and resolves collisions, and gamePlay draws them and
 * advances the animation counters. onTouchEvent first hands the event to whichever overlay screen
 * is active, then handles jumps, the pause button and the level-failed dialog. Most state lives in
 * static fields, so it is shared by every instance and kept after the view is gone.
 */
package com.galrolin.motupatlu.boat.driving;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

/**
 * Implements SurfaceHolder.Callback so that the surface lifecycle starts and stops the loop
 * thread.
 */
public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * cleanUp synchronizes on this holder, so it must be assigned before cleanUp runs;
     * synchronizing on null throws NullPointerException.
     */
    public static SurfaceHolder mSurfaceHolder;
    /**
     * Score popups created when a plain coin is collected; gamePlay removes each one once its
     * tempX drops below 0 and counts it in totalCointCollected.
     */
    public static Vector<Points> scorelist = new Vector<Points>();

    static Context ctx;

    /**
     * Replaced with a thread bound to the holder in every surfaceCreated call.
     */
    AppThread thread = new AppThread();
    /**
     * levelno starts at 15 so that the first gameLevel call wraps it to 1. distance grows by 2 on
     * every second frame and paces the diamond spawns and speed-ups.
     */
    static int levelno = 15, downX = 0, downY = 0, distance = 0, upX = 0, upY = 0;
    /**
     * Counts jumps since the last landing; a touch starts a jump only while it is below 2, so at
     * most one extra jump in the air.
     */
    static int jumpCounter = 0;
    public static ArrayList<Wall> surfaceList;
    public static ArrayList<Wall> wallsTop;
    public static Player player;
    public static float x_cor = 0, y_cor = 0;
    /**
     * blockW and blockH are both displayH / 11; for example, a 1920 px tall screen gives 174.5.
     */
    public static float displayW, displayH, blockW, blockH;

    public static float imageWidth;
    public static float imageHeight;
    public static ArrayList<Destructor> destructorList;
    public static ArrayList<Wall> coinList;
    LoadImage lobo = new LoadImage();
    MainPage hp = new MainPage(); // Home page Object
    QuitePage epo = new QuitePage(); // exit page Object
    SettingPage sp = new SettingPage(); //setting page object
    DrawString dt = new DrawString();

    public static ArrayList<LockCrackAnimation> lockcracklist = new ArrayList<LockCrackAnimation>();

    Random random = new Random();
    /**
     * delayCounter advances framecount every 10 ticks, and framecount wraps at totalframe (4), so
     * one sprite cycle lasts 40 ticks.
     */
    static int delayCounter = 0;
    static int totalframe = 4;
    static int framecount;
    int delayCounter1 = 0;
    int totalframe1 = 8;
    static int speed, total_score, totalCointCollected;
    int des_delay = 0;
    int dest_frame_counter = 0;
    int dest_total_frame = 3;

    int des_delay1 = 0;
    int dest_frame_counter1 = 0;
    int dest_total_frame1 = 7;
    /**
     * Set when the player rises above the top while a touch is held; it freezes player.update
     * until the touch is released.
     */
    boolean isOutOfScreen = false;

    Paint p = new Paint();


    boolean isCollisionDetected = false;
    boolean isCollisionWithSurface = false;

    int currentIndex = 0;
    /**
     * While true the world scrolls left. When false, update walks the player right until the
     * screen edge and then sets islevelCleared.
     */
    boolean isPathMovement = true;

    int x = 0;
    int x1 = 0;

    int movingPathCounter = 0;
    static int moves;
    int index = 3;
    int tota_blast_fram = 8;
    int blast_fram_counter = 0;
    int blast_delay = 0;

    /**
     * Set when the level fails; while set, touches no longer start jumps, hit the pause button or
     * clear isUpDown.
     */
    static boolean backmove = false;
    static boolean isResetButton = false;
    static boolean goToNextLevel = false;
    static boolean isexitpage = false;
    static boolean isSettingPage = false;
    static boolean isBackButtonPress = false;
    static boolean isReset = false;
    static boolean ishomepage = false;
    static boolean resetGameLevel = false;
    static boolean isPlayingMode = false;
    static boolean islevelCleared = false;

    static boolean isLevelFailed = false;
    static boolean isNextBtnPressed = false;
    static boolean isSoundOn = true;

    static boolean isMenuBtnPressed = false;
    static boolean isRetryBtnPressed = false;
    static boolean isOptionPage = false;

    /**
     * Gates all world movement. Pausing and failing clear it, and resetGameLevel sets it again.
     */
    static boolean isUpdate = true;
    static boolean isNextPageAnimation = false;
    static boolean isLevelFailedSprite = false;
    int sprite_x, sprite_y = 0;
    /**
     * True from a valid jump touch until the finger lifts; passed to player.update as the rising
     * flag.
     */
    private boolean isUpDown = false;
    static Rect topBannerRect;
    int temp = 0;
    static int bannerId = 0;
    float down_x, down_y;
    float up_x, up_y;
    ScrollImage s1;

    LevelFailed lf;
    BackButtonPress bp;
    static int dY = 0;

    Rect pause, reset;
    public static boolean isTouchEnable = true;
    Options op;
    int framecount1;
    Rect boardRect;

    /**
     * Sizes everything from the display metrics. For example, a 1080 px wide screen gives a
     * starting speed of 1080 / 160 = 6 px per tick.
     */
    public ApplicationView(Context context, AttributeSet attr) {
        super(context, attr);

        ctx = context;

        getHolder().addCallback(this);
        setFocusable(true);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        displayW = metrics.widthPixels;
        displayH = metrics.heightPixels;

        ishomepage = true;
        blockW = displayH / 11;
        blockH = blockW;
        speed = (int) (displayW / 160);

        // Bitmaps must be loaded first, because ScrollImage, Player and the player's start
        // position all read LoadImage fields.
        lobo.loadBitmap(context);

        s1 = new ScrollImage(LoadImage.levelpage, 0, 0, 0);

        lf = new LevelFailed();
        bp = new BackButtonPress();
        op = new Options();

        // For a 1920 px tall screen, speedAdjust = (int)4.03 = 4 and scrollspeed = (int)15.94 =
        // 15. maxFallSpeed then becomes 15 + 4 = 19, and gravity becomes 0.75 + 0.2 = 0.95.
        speedAdjust =(int)(displayH * 0.0021f);
        scrollspeed =(int) (displayH * 0.0083f);

        maxFallSpeed = scrollspeed;
        gravity = maxFallSpeed * 5e-2;

        maxFallSpeed +=speedAdjust;
        gravity +=speedAdjust* 5e-2;


        player = new Player(LoadImage.player,scrollspeed,speedAdjust);
        player.x =(int) (displayW * 0.25f);
        // Places the player's bottom edge at the top of the path[2] bitmap, measured up from the
        // bottom of the screen.
        player.y =(int) (displayH -LoadImage.path[2].getHeight())- player.image.getHeight();

        // Audio is set up before sound_initialization decides whether sounds may play.
        Audio.getInstance();
        Audio.initSounds(context);
        Audio.loadAudio();

        sound_initialization();

    }

    /**
     * These fields have no initializers, so the values written in the constructor are not
     * overwritten by field initialization.
     */
    private  int speedAdjust ;
    private int  scrollspeed ;
    private int maxFallSpeed ;
    private double gravity;


    /**
     * Silent and vibrate modes turn sound off and normal mode turns it on; any other ringer value
     * leaves isSoundOn as it was.
     */
    private void sound_initialization() {
        if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            isSoundOn = false;

        }

        if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            isSoundOn = false;

        }

        if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            isSoundOn = true;

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

    }

    /**
     * A new AppThread is made each time the surface is created, because a Java Thread that has
     * finished cannot be started again.
     */
    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        thread = new AppThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();
    }

    /**
     * The home page or the play screen is drawn first, then the exit, option and setting pages are
     * drawn over it when their flags are set. Any exception ends that frame's drawing without a
     * trace.
     */
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        try {

            if (ishomepage) {
                hp.homepagedraw(c); // home page draw
            } else if (isPlayingMode)// game page draw
            {
                // The reset runs before update, so the lists it sets to null are rebuilt in the
                // same frame.
                if (resetGameLevel) {
                    resetGameLevel = false;
                    resetGameLevel();
                }
                if (isUpdate) {
                    update();
                }

                gamePlay(c);
            }

            if (isexitpage) {
                epo.drawexitbutton(c);// exit page draw

            }

            if (isOptionPage) {
                op.drawOptionPage(c);
            }

            if (isSettingPage) {
                sp.settingpageDraw(c); // setting page draw
            }

        } catch (Exception e) {
        }
    }

    /**
     * Draws the scene and also advances state: distance, speed, the frame counters and the
     * player's vertical movement all change here, but only while isUpdate is true.
     */
    public void gamePlay(Canvas c) {

        drawBackGround(c); //<--- back ground

        // The source rect picks column framecount of a strip of totalframe frames. For example, if
        // the strip is 400 px wide, frame 2 is x 200 to 300, and it is drawn one frame wide at the
        // bottom-left corner.
        c.drawBitmap(LoadImage.water,new Rect(framecount*(LoadImage.water.getWidth()/totalframe),0,framecount*(LoadImage.water.getWidth()/totalframe)+LoadImage.water.getWidth()/totalframe,LoadImage.water.getHeight()),
                new Rect(0, (int)(displayH-LoadImage.water.getHeight()), 0+LoadImage.water.getWidth()/totalframe, (int)(displayH-LoadImage.water.getHeight())+LoadImage.water.getHeight()),null);


        p.setColor(Color.WHITE);
        p.setColor(Color.RED);
        p.setStrokeWidth(10);
        // Coin index 0 is drawn as a coin and index 1 as a diamond.
        for (Wall coin : coinList) {
            if (coin.index == 0) {
                c.drawBitmap(LoadImage.coin, coin.x, coin.y, null);// coin
            } else if (coin.index == 1) {
                c.drawBitmap(LoadImage.diamond, coin.x, coin.y, null);// diamond
            }

        }

        // Every destructor uses the shared framecount, so all of them animate in step.
        for (Destructor dest : destructorList) {

            c.drawBitmap(
                    dest.image,
                    new Rect(framecount
                            * (dest.image.getWidth() / totalframe), 0,
                            (framecount * (dest.image.getWidth() / totalframe))
                                    + (dest.image.getWidth() / totalframe),
                            (dest.image.getHeight())), new Rect(dest.x, dest.y,
                    dest.x + (dest.image.getWidth()) / totalframe, (dest.y)
                    + (dest.image.getHeight())), null);
        }
        // removeElementAt(i--) steps the index back, so the element that moves into slot i is not
        // skipped.
        for (int i = 0; i < scorelist.size(); i++) {
            Points ms = scorelist.elementAt(i);
            ms.display(c);
            if (ms.tempX < displayW * .0f) {
                scorelist.removeElementAt(i--);
                totalCointCollected++;
            }
        }


        if (player != null) {
            // On a surface tile the player is drawn from the animated sheet; in the air the still
            // boat bitmap is used instead.
            if (isCollisionWithSurface) {

                c.drawBitmap(
                        LoadImage.player,
                        new Rect(framecount
                                * (LoadImage.player.getWidth() / totalframe), 0,
                                (framecount * (LoadImage.player.getWidth() / totalframe))
                                        + (LoadImage.player.getWidth() / totalframe),
                                (LoadImage.player.getHeight())), new Rect(
                        player.x, player.y, player.x
                        + (LoadImage.player.getWidth()) / totalframe,
                        (player.y) + (LoadImage.player.getHeight())), null);

            } else {
                c.drawBitmap(LoadImage.boat, player.x, player.y, null);

            }
        }

        for (int i = 0; i < lockcracklist.size(); i++) {
            LockCrackAnimation ms = lockcracklist.get(i);
            ms.paintBox(c);
        }



        // distance grows by 2 on every second tick, so it reaches a multiple of 400 once every 400
        // ticks. Each time, one diamond (count 1, index 1) is placed 20% of a screen width past
        // the last coin, at half height, but only when a coin already exists.
        if (isUpdate) {
            delayCounter++;
            if (delayCounter % 2 == 0) {
                distance += 2;
                if (distance % 400 == 0) {

                    if (coinList.size() > 0) {
                        addCoin(coinList.get(coinList.size() - 1).x
                                + LoadImage.coin.getWidth() + displayW * .2f,
                                displayH * (5 / 10f), 1, 1);
                    }

                }
                if (distance % 400 == 0) {
                    // Speed grows only while distance ≤ 2400, which gives six increases. The step
                    // is displayW / 160 / 5 in float; for 1080 px that is 1.35, so (int)(6 + 1.35)
                    // = 7 and each step adds 1.
                    if (distance <= (100 * 24)) {
                        speed = (int) (speed + (displayW / 160 / 5));
                        s1.speed = speed;
                    }
                }
            }
            if (delayCounter % 10 == 0) {
                framecount++;
            }

            if (framecount == totalframe) {
                framecount = 0;
            }

            // framecount1 cycles through 8 frames, one step every 3 ticks. The two destructor
            // counters step every 8 ticks and wrap at 3 and at 7.
            delayCounter1++;
            if (delayCounter1 % 3 == 0) {
                framecount1++;
            }
            if (framecount1 == totalframe1) {
                framecount1 = 0;
            }

            des_delay++;
            if (des_delay % 8 == 0) {
                dest_frame_counter++;
            }
            if (dest_frame_counter == dest_total_frame) {
                dest_frame_counter = 0;
            }

            des_delay1++;
            if (des_delay1 % 8 == 0) {
                dest_frame_counter1++;
            }
            if (dest_frame_counter1 == dest_total_frame1) {
                dest_frame_counter1 = 0;
            }

        }

        // The player keeps falling or rising only while the game runs and it has not gone off the
        // top.
        if (player != null && isUpdate && !isOutOfScreen) {
            player.update(isUpDown, gravity, 2*scrollspeed);
        }

        if (player != null && isUpDown && player.y < 0) {
            isOutOfScreen = true;
        }

        // Drawn at 97% of the width from the right edge and 8% down; onTouchEvent builds the pause
        // Rect from the same numbers, so the drawing and the hit area match.
        c.drawBitmap(LoadImage.pause, (float) (displayW * .97)
                - LoadImage.pause.getWidth(), displayH * .08f, AppActivity.pausePaint);

        dt.drawlevelandmovetext(c);//draw level and move text
        if (isLevelFailedSprite) {
            drawLevelFailedSprite(c);
        }

        // A failed level freezes play and blocks jump and pause input through backmove, and the
        // dialog is redrawn every frame. Otherwise an open pause dialog turns off gameplay touch
        // handling.
        if (isLevelFailed) {

            backmove = true;
            isUpdate = false;
            lf.onlevelFailed(c);

        } else if (isBackButtonPress) {
            isTouchEnable = false;
            bp.drawbutton(c);
        }
    }

    private void drawBackGround(Canvas c) {
        if (s1 != null) {
            s1.rightToLeft(c);

        }

    }


    /**
     * Builds any null list on first use after a reset, moves everything left by its own multiple
     * of speed, resolves hits with destructors, coins and surfaces, and recycles objects that have
     * left the screen on the left.
     */
    private void update() {

        // Makes 10 tiles at 85% of the screen height. The first is at x = 0, because i is 0 when
        // the list is empty, and each later tile starts at the right edge of the one before.
        if (wallsTop == null) {
            wallsTop = new ArrayList<Wall>();
            surfaceList=new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                if (wallsTop.size() == 0) {
                    addWalls(((LoadImage.path[0].getWidth() * i) + i),
                            (int) (displayH * .85), 0);

                } else {
                    int posX = wallsTop.get(wallsTop.size() - 1).x;
                    addWalls(
                            posX + wallsTop.get(wallsTop.size() - 1).width,
                            (int) (displayH * .85),
                            0);
                }
            }
        }




        // Three destructors with random sprite indices. The first is at 1.5 screen widths; each
        // next one starts past the previous one's right edge by half a screen width plus a random
        // 0 to displayW−1. For example, with 1080 px the first is at x = 1620.
        if (destructorList == null) {
            destructorList = new ArrayList<Destructor>();
            for (int i = 0; i < 3; i++) {
                int index = random.nextInt(LoadImage.destructor.length);
                if (destructorList.size() == 0) {
                    addDestructor(
                            (int) (displayW * 1.5f),
                            (int) (displayH * .85), index);
                } else {
                    int posX = destructorList.get(destructorList.size() - 1).x;
                    addDestructor(
                            (int) (posX
                                    + destructorList.get(destructorList.size() - 1).width
                                    + (displayW / 2) + random.nextInt((int) displayW)),
                            (int) (displayH * .85), index);
                }
            }
        }



        if (coinList == null) {
            coinList = new ArrayList<Wall>();
        }


        // wallsTop and surfaceList hold the same tiles at the same indices and move together. The
        // top rect sits one player height below y, while the surface strip is a thin band at y,
        // 0.3208% of the screen height (6 px on a 1920 px screen).
        for (int i = 0; i < wallsTop.size(); i++) {
            if (isPathMovement) {
                wallsTop.get(i).x -= speed;
                surfaceList.get(i).x-=speed;

            }

            // wall rect creation
            wallsTop.get(i).wallRect = new Rect(wallsTop.get(i).x, // left
                    wallsTop.get(i).y + LoadImage.player.getHeight(), // top
                    wallsTop.get(i).x + wallsTop.get(i).width, // right
                    // bottom
                    wallsTop.get(i).y + LoadImage.player.getHeight()
                            + wallsTop.get(i).height);


            // surface rect creation
            surfaceList.get(i).wallRect = new Rect(surfaceList.get(i).x, // left
                    surfaceList.get(i).y, // top
                    surfaceList.get(i).x + surfaceList.get(i).width, // right
                    // bottom
                  surfaceList.get(i).y+(int) (displayH * .003208f));


        }

        // Destructor speeds depend on the sprite index: index 1 moves at 2× speed, index 5 at
        // 1.5×, and the rest at 2.25×. Compound assignment casts back to int, so with speed 6,
        // 2.25× moves 13.5, which truncates after the subtraction.
        for (int i = 0; i < destructorList.size(); i++) {
            if (isPathMovement) {
                if (destructorList.get(i).index == 1) {
                    destructorList.get(i).x -= (speed * 2);

                    destructorList.get(i).desRect = new Rect(
                            destructorList.get(i).x, // left
                            destructorList.get(i).y, // top
                            destructorList.get(i).x + destructorList.get(i).width, // right
                            // bottom
                            destructorList.get(i).y + destructorList.get(i).height);
                } else if (destructorList.get(i).index == 5) {
                    destructorList.get(i).x -= (1.5 * speed);

                    destructorList.get(i).desRect = new Rect(
                            destructorList.get(i).x, // left
                            destructorList.get(i).y, // top
                            destructorList.get(i).x + destructorList.get(i).width, // right
                            // bottom
                            destructorList.get(i).y + destructorList.get(i).height);
                } else {
                    destructorList.get(i).x -= (2.25 * speed);
                    destructorList.get(i).desRect = new Rect(
                            destructorList.get(i).x, // left
                            destructorList.get(i).y, // top
                            destructorList.get(i).x + destructorList.get(i).width, // right
                            // bottom
                            destructorList.get(i).y + destructorList.get(i).height);
                }
            }

            // A hit with no lives left starts the blast at the player's position, removes that
            // destructor, freezes play and sets player to null. The null player then stops the
            // check below and every later player check in this update.
            if (player != null && !destructorList.get(i).isCollide
                    && AppActivity.life == 0 && !isLevelFailedSprite
                    && !islevelCleared && !isBackButtonPress
                    && getCollisionWithDestructor(player, destructorList.get(i))) {
                isLevelFailedSprite = true;
                sprite_x = player.x;
                sprite_y = player.y;
                destructorList.remove(i);
                isUpdate = false;
                player = null;
                if (isSoundOn) {
                    Audio.stopAudio(4);
                    Audio.playAudio(4);

                }

            }

            // isCollide makes each destructor cost at most one life. The life count is saved and
            // read back through the hosting AppActivity, which means this view must live in that
            // activity.
            if (player != null && (destructorList.get(i) != null) && !destructorList.get(i).isCollide && getCollisionWithDestructor(player, destructorList.get(i))) {
                destructorList.get(i).isCollide = true;
                if (AppActivity.life > 0 ) {
                    AppActivity.life    -= 1;
                    lockcracklist.add(new LockCrackAnimation(LoadImage.cloth1, player.x, player.y));
                    AppActivity main = (AppActivity) ctx;
                    main.saveState();
                    main.getState();
                    if (isSoundOn) {
                        Audio.stopAudio(4);
                        Audio.playAudio(4);

                    }

                }

            }

        }

        // Coins move at 1.5× speed, and their rect is rebuilt at full coin size before the hit
        // test. Index 0 adds a score popup, index 1 adds a life and saves it, and index 2 only
        // plays a sound. Each remove(i--) keeps the loop from skipping the next coin.
        for (int i = 0; i < coinList.size(); i++) {
            if (isUpdate) {

                coinList.get(i).x -= (speed * 1.5);
                coinList.get(i).wallRect = new Rect(coinList.get(i).x, // left
                        coinList.get(i).y, // top
                        coinList.get(i).x + LoadImage.coin.getWidth(), // right
                        // bottom
                        coinList.get(i).y + LoadImage.coin.getHeight());

            }

            if (player != null && Rect.intersects(player.playerRect, coinList.get(i).wallRect)) {

                if (coinList.get(i).index == 0) {
                    scorelist.add(new Points(coinList.get(i).x,
                            coinList.get(i).y, 0));
                    coinList.remove(i--);

                    if (isSoundOn) {
                        Audio.stopAudio(1);
                        Audio.playAudio(1);

                    }

                } else if (coinList.get(i).index == 1) {
                    coinList.remove(i--);
                    AppActivity.life += 1;
                    AppActivity main = (AppActivity) ctx;
                    main.saveState();
                    main.getState();
                    if (isSoundOn) {
                        Audio.stopAudio(5);
                        Audio.playAudio(5);

                    }
                } else if (coinList.get(i).index == 2) {
                    coinList.remove(i--);
                    if (isSoundOn) {
                        Audio.stopAudio(6);
                        Audio.playAudio(6);
                    }
                }

            }

        }

        // When the leftmost destructor has fully left the screen, one new destructor is appended
        // using the same spacing rule as at start-up. It is followed by a row of 2 to 6 plain
        // coins at a random height between 20% and 70% of the screen.
        if (destructorList != null && destructorList.size() > 0) {

            if (destructorList.get(0).x
                    + destructorList.get(0).width < 0) {
                destructorList.remove(0);
                int index = random.nextInt(LoadImage.destructor.length);
                x = destructorList.get(destructorList.size() - 1).x
                        + destructorList.get(destructorList.size() - 1).width
                        + (int) (displayW / 2f) + random.nextInt((int) displayW);
                addDestructor(x, (int) (displayH * .85), index);

                x = destructorList.get(destructorList.size() - 1).x
                        + destructorList.get(destructorList.size() - 1).width;

                addCoin(x + LoadImage.coin.getWidth(), displayH * .2f
                        + random.nextInt((int) (displayH * .5f)),
                        random.nextInt(5) + 2, 0);

            }

        }

        // Drops the head tile from both parallel lists at once and appends a path[0] tile at the
        // end of the last one, so the tile count stays at 10.
        if (wallsTop.get(0).x + wallsTop.get(0).width < 0) {
            wallsTop.remove(0);
            surfaceList.remove(0);
            int index = 0;
            x = (int) (wallsTop.get(wallsTop.size() - 1).x + wallsTop.get(wallsTop
                    .size() - 1).width);
            addWalls(x, (int) (displayH * .85), index);
        }

        // Only the first surface strip touching the player's lower quarter counts. The break keeps
        // later tiles from clearing the flag again. The player snaps onto that tile's top, and
        // jumpCounter is reset so two jumps are allowed again, but not while a jump is rising.
        for (int i = 0; i < surfaceList.size(); i++) {
            if (player != null	&& getCollisionWithSurface(player, surfaceList.get(i)))
            {
                isCollisionWithSurface = true;
                if (!isUpDown) jumpCounter = 0;
                player.y = wallsTop.get(i).y- player.image.getHeight();
                currentIndex = wallsTop.get(i).index;
                break;
            } else {
                isCollisionWithSurface = false;
            }
        }



        // With scrolling stopped, the player moves right by speed each tick until its frame
        // reaches the right edge. The level is then marked cleared unless the pause dialog is
        // open.
        if (!isPathMovement) {
            if (player != null
                    && player.x < displayW
                    - (player.image.getWidth() / totalframe)) {
                player.x += speed;
            } else {
                if (!islevelCleared && !isBackButtonPress) {
                    islevelCleared = true;
                }
            }
        }

        // At most one off-screen coin is dropped per tick, and only from the front of the list.
        if (coinList.size() > 0
                && (coinList.get(0).x + LoadImage.coin.getWidth()) < 0) {
            coinList.remove(0);
        }

    }

    /**
     * Lays noOfCoint items of the given type side by side, one coin width apart, with every odd
     * item raised by one coin height. For example, 3 coins at y give heights y, y − h, y. The
     * narrow initial rect of the odd items is replaced in update before any hit test.
     */
    private void addCoin(float xx, float y, int noOfCoint, int index) {
        for (int i = 0; i < noOfCoint; i++) {
            float x = xx + (i * LoadImage.coin.getWidth());
            if (i % 2 == 0) {
                coinList.add(new Wall((int) x, (int) y, LoadImage.coin
                        .getWidth(), LoadImage.coin.getHeight(), index,
                        new Rect((int) x, (int) y, (int) (x + LoadImage.coin
                                .getWidth()), ((int) y)
                                + LoadImage.coin.getHeight())));
            } else {
                coinList.add(new Wall((int) x, (int) (y - LoadImage.coin
                        .getHeight()), LoadImage.coin.getWidth(),
                        LoadImage.coin.getHeight(), index, new Rect((int) x,
                        (int) (y - LoadImage.coin.getHeight()),
                        (int) (x + (LoadImage.coin.getWidth() / 8)),
                        (int) (y - LoadImage.coin.getHeight())
                                + LoadImage.coin.getHeight())));
            }

        }
    }

    /**
     * The destructor sheet holds totalframe (4) frames across, so the width is one frame of the
     * bitmap. y is the bottom edge.
     */
    private void addDestructor(int x, int y, int index) {

        // Both the stored y and the rect top are y minus the full bitmap height, so the sprite
        // stands on the line passed in.
        destructorList.add(new Destructor(LoadImage.destructor[index], x, y
                - LoadImage.destructor[index].getHeight(),
                LoadImage.destructor[index].getWidth() / totalframe,
                LoadImage.destructor[index].getHeight(), index, new Rect(x, y
                - LoadImage.destructor[index].getHeight(), x
                + (LoadImage.destructor[index].getWidth() / totalframe),
                y)));
    }

    /**
     * Every call appends to both wallsTop and surfaceList, which keeps them index-aligned. update
     * relies on this when it reads both with the same index.
     */
    private void addWalls(float x, int y, int index) {
        wallsTop.add(new Wall(LoadImage.path[index],(int) x, y, LoadImage.path[index].getWidth(),
                LoadImage.path[index].getHeight(), index, new Rect((int) x,
                y + LoadImage.player.getHeight(),
                (int) (x + LoadImage.path[index].getWidth()), y
                + LoadImage.player.getHeight()
                + LoadImage.path[index].getHeight())));

        surfaceList.add(new Wall(LoadImage.path[index],(int) x, y, LoadImage.path[index].getWidth(),
                LoadImage.path[index].getHeight(), index, new Rect((int) x,y,
                (int) (x + LoadImage.path[index].getWidth()), (int) (y+displayH*.003208))));



    }

    /**
     * Draws frame blast_fram_counter of an 8-frame strip at four times its size: left is sprite_x
     * minus one frame width, and top is sprite_y minus twice the height. For example, with a 50×60
     * frame at (300, 800) the blast covers 250–450 by 680–920. After 8 steps of 3 calls each it
     * hands over to the level-failed dialog.
     */
    void drawLevelFailedSprite(Canvas c) {
        c.drawBitmap(
                LoadImage.blast,
                new Rect(blast_fram_counter
                        * (LoadImage.blast.getWidth() / tota_blast_fram),
                        0,
                        (blast_fram_counter * (LoadImage.blast.getWidth() / tota_blast_fram))
                                + (LoadImage.blast.getWidth() / tota_blast_fram),
                        LoadImage.blast.getHeight()),
                new Rect(sprite_x
                        - ((LoadImage.blast.getWidth() / tota_blast_fram) * 4)
                        / 4, sprite_y - (LoadImage.blast.getHeight() * 4) / 2,
                        sprite_x
                                - ((LoadImage.blast.getWidth() / tota_blast_fram) * 4)
                                / 4
                                + ((LoadImage.blast.getWidth() / tota_blast_fram) * 4),
                        sprite_y - (LoadImage.blast.getHeight() * 4) / 2
                                + ((LoadImage.blast.getHeight()) * 4)), null);
        blast_delay++;
        if (blast_delay % 3 == 0) {
            blast_fram_counter++;
        }
        if (blast_fram_counter == tota_blast_fram) {
            blast_delay = 0;

            blast_fram_counter = 0;
            isLevelFailedSprite = false;
            isLevelFailed = true;

        }
    }

    /**
     * Tests only the lower quarter of the player, one sprite frame wide. For example, a player 100
     * px tall at y 500 tests the band from 575 to 600. intersect changes only this local rect.
     */
    private boolean getCollisionWithSurface(GameObject player1, Wall box) {

        Rect intersectRect = new Rect(player1.x, player1.y
                + (int) (player1.image.getHeight() * .75f), player1.x
                + (LoadImage.player.getWidth() / totalframe), player1.y
                + player1.image.getHeight());
        return (intersectRect.intersect(box.wallRect));

    }

    /**
     * Compares the rects stored on the two objects; they are only as current as the last time each
     * rect was rebuilt.
     */
    private boolean getCollisionWithDestructor(Player gameObject1, Destructor gameObject2) {
        return Rect.intersects(gameObject1.playerRect, gameObject2.desRect);
    }

    /**
     * The pause Rect is rebuilt on every event from the same numbers used to draw the button. Only
     * the first active overlay, in the order exit, setting, option, home, pause, gets the event.
     * Gameplay handling then runs only while isTouchEnable is true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pause = new Rect((int) (displayW * .97f - LoadImage.pause.getWidth()),
                (int) (displayH * .08f), (int) (displayW * .97f),
                (int) (displayH * .08f + LoadImage.pause.getHeight()));

        if (isexitpage)	// Exit page
            epo.exitTouch(event);

        else if (isSettingPage)	// setting page Touch
            sp.settingtouch(event);

        else if (isOptionPage) {	// Options Page
            System.out.println(" Option Touch **************************");
            op.optionTouch(event);
        }

        else if (ishomepage)	// Home Page
            hp.homeTouch(event);

        else if (isBackButtonPress)	// Pause dialog
            bp.backtouch(event);

        if(isTouchEnable)
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                downX = (int) event.getX();
                downY = (int) event.getY();
                if (!backmove) {

                    downX = (int) event.getX();
                    downY = (int) event.getY();

                    // A jump needs a touch below the top 15% of the screen, fewer than 2 jumps
                    // since landing, the player lower than 12.5% from the top, and no overlay or
                    // end state showing.
                    if (player != null
                            && new Rect(0, (int) (displayH * 0.15),
                            (int) displayW, (int) displayH).contains(
                            downX, downY) && jumpCounter < 2 && player.y > displayH* 0.125f
                            && !isexitpage && !ishomepage && !islevelCleared
                            && !isLevelFailedSprite && !isLevelFailed
                            && !isOptionPage && !isSettingPage
                            && !isBackButtonPress) {

                        isUpDown = true;
                        jumpCounter++;
                        if (isSoundOn) {
                            Audio.stopAudio(0);
                            Audio.playAudio(0);

                        }

                    }

                    // Pressing pause opens the dialog and freezes the world in the same event.
                    if (pause.contains(downX, downY)) {
                        isBackButtonPress = true;
                        isUpdate = false;
                    }

                }

                if (isLevelFailed) {
                    lf.onTouchDown(downX, downY);

                }

            }
            break;

            case MotionEvent.ACTION_UP: {
                upX = (int) event.getX();
                upY = (int) event.getY();

                // Lifting the finger ends the rise, releases an off-screen freeze and clears the
                // surface flag. The boat image is then shown until the next update finds a surface
                // again.
                if (!backmove) {
                    isUpDown = false;
                    isOutOfScreen = false;
                    isCollisionWithSurface = false;
                }
                if (isLevelFailed) {
                    lf.onTouchUp(upX, upY);
                }
            }
            break;
        }
        // Returning true for every event keeps the rest of each gesture coming to this view.
        return true;
    }

    /**
     * Stops the loop, then waits for the thread to finish; an interrupted join is retried until it
     * does, so nothing draws after the surface is gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        boolean retry = true;
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }

        }
    }

    /**
     * Changes only level 15, mapping it to 1, so the level number stays between 1 and 14 once it
     * has been set.
     */
    public void gameLevel() {
        if (levelno == 15) {// wrap back to the first level
            levelno = 1;
        }
    }


    /**
     * The increment comes before the wrap. For example, going from 14 makes it 15, which raises
     * AppActivity.gameLevel if that was 14, and only then wraps levelno to 1.
     */
    public void nextLevel() {
        levelno++;
        System.out.println("level:"+levelno);
        if (levelno > AppActivity.gameLevel) {
            AppActivity.gameLevel++;
        }
        gameLevel();
    }

    /**
     * Clears the end-state and pause flags, makes a new player at the start position and restores
     * the starting speed. Setting the four lists to null makes the next update rebuild the track,
     * destructors and coins.
     */
    private void resetGameLevel() {
        gameLevel();// for next level game value updated
        isBackButtonPress = false;
        isLevelFailed = false;
        isLevelFailedSprite = false;
        islevelCleared = false;
        isUpdate = true;
        isTouchEnable=true;
        backmove = false;
        player = new Player(LoadImage.player,scrollspeed,speedAdjust);
        player.x =(int) (displayW * 0.25f);
        player.y =(int) (displayH -LoadImage.path[2].getHeight())- player.image.getHeight();
        surfaceList = null;
        wallsTop = null;
        destructorList = null;
        coinList = null;
        isUpDown = false;
        totalCointCollected = 0;
        isPathMovement = true;
        distance = 0;
        speed = (int) (displayW / 160);
        s1.speed = speed;
        jumpCounter = 0;

    }

    public void cleanUp() // leave play mode and return to the home page
    {
        // Both flags change under the holder's lock, so code that syncs on the same holder never
        // sees one changed without the other.
        synchronized (mSurfaceHolder) {
            isPlayingMode = false;
            ishomepage = true;
        }
    }

}
