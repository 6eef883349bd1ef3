/*
 * Plays sound effects through one shared SoundPool kept in static fields. initSounds must run
 * before loadAudio, and loadAudio before playAudio. loadAudio loads each nonzero RAW entry into
 * sounds, and playAudio and stopAudio index sounds and streams by the same number.
 */
package com.galrolin.motupatlu.boat.driving;

import android.content.Context;
import android.media.SoundPool;

public class Audio {

    // By number: 0 jump, 1 coin, 4 hit and blast, 5 diamond, 6 coin of index 2; 2 and 3 are not played.
    private static final int[] RAW = {R.raw.jump, R.raw.coin, 0, 0, R.raw.hit, R.raw.diamond, R.raw.bonus};
    private static final int[] sounds = new int[RAW.length];
    private static final int[] streams = new int[RAW.length];
    private static Audio instance;
    private static Context context;
    static SoundPool pool;

    public static Audio getInstance() {
        if (instance == null) {
            instance = new Audio();
        }
        return instance;
    }

    public static void initSounds(Context ctx) {
        context = ctx.getApplicationContext();
        pool = new SoundPool.Builder().setMaxStreams(4).build();
    }

    public static void loadAudio() {
        for (int i = 0; i < RAW.length; i++) {
            if (RAW[i] != 0) {
                sounds[i] = pool.load(context, RAW[i], 1);
            }
        }
    }

    public static void playAudio(int i) {
        // Only the latest stream of each number is kept, so stopAudio stops that one alone.
        streams[i] = pool.play(sounds[i], 1, 1, 1, 0, 1);
    }

    public static void stopAudio(int i) {
        pool.stop(streams[i]);
    }
}
