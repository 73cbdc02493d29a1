/*
 * Plays one-shot transition sounds from assets on a single reused MediaPlayer. Each play first
 * stops and resets that player, so a new transition cuts off the previous one. Sound then starts
 * at half volume once asynchronous preparation finishes. A null or empty path is ignored. init
 * must run before play, and release ends use of the player.
 */
package de.dalvezo.adevital.sound;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

class TransitionsPlayer {

    private static final String TAG = "TransitionsPlayer";
    private MediaPlayer mp;
    private AssetManager assetManager;


    public TransitionsPlayer(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public void init() {
        mp = new MediaPlayer();
    }

    public void play(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Puts the player back into the idle state that setDataSource requires, whatever state
            // the last sound left it in.
            maybeReset(mp);
            try {
                AssetFileDescriptor afd = assetManager.openFd(path);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                // The listener is replaced on every play; it starts the sound once preparation
                // completes.
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mp.setVolume(0.5f, 0.5f);
                        mp.start();
                    }
                });
                mp.prepareAsync();
                afd.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * Unlike ThemePlayer, stops and resets regardless of playing state. The two calls are guarded
     * separately, so a stop that throws in an invalid state does not skip the reset.
     */
    private void maybeReset(MediaPlayer mp) {
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException e) {

            }
            try {
            mp.reset();
            } catch (IllegalStateException e) {

            }
        }
    }

    /**
     * Stops and resets before freeing the player.
     */
    public void release() {
        maybeReset(mp);
        if (mp != null) {
            mp.release();
        }
    }
}
