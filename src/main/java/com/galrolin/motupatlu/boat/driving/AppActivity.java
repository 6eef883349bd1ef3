/*
 * Hosts the game: on creation it fetches the audio service, restores lives and the highest level
 * from the activity's private preferences, then inflates the layout that holds the game view. Both
 * values are saved on every pause. The back key only sets ApplicationView's static page flags.
 */
package com.galrolin.motupatlu.boat.driving;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;

public class AppActivity extends Activity {

    static AudioManager audio;
    static Paint pausePaint = new Paint();
    static int life, gameLevel;
    ApplicationView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view's constructor reads the ringer mode, so audio is set before the layout.
        audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Restored before the layout is inflated. With nothing saved, life starts at 3 and
        // gameLevel at 1.
        getState();
        setContentView(R.layout.main);
        view = findViewById(R.id.game);
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveState();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity itself; leaving goes through the
        // exit page.
        if (ApplicationView.ishomepage) {
            ApplicationView.isexitpage = true;
        } else if (ApplicationView.isPlayingMode && !ApplicationView.backmove) { // as the pause button
            ApplicationView.isBackButtonPress = true;
            ApplicationView.isUpdate = false;
        }
    }

    public void saveState() {
        getPreferences(MODE_PRIVATE).edit().putInt("life", life).putInt("gameLevel", gameLevel).apply();
    }

    public void getState() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        life = prefs.getInt("life", 3);
        gameLevel = prefs.getInt("gameLevel", 1);
    }
}
