/*
 * Plays a looping background theme from an asset, switching between two MediaPlayers in turn. A
 * new theme is prepared asynchronously on the spare player. The old player keeps sounding until
 * the new one is ready, then is stopped, which avoids a silent gap. Asking for the theme that is
 * already playing does nothing. init must run before playTheme, and release ends use of both
 * players.
 */
package de.dalvezo.adevital.sound;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.IOException;

class ThemePlayer {

    private static final String TAG = "ThemePlayer";
    /**
     * The two players take turns; idx is the index of the one most recently asked to play.
     */
    private MediaPlayer[] players = new MediaPlayer[2];
    private int idx = 0;
    /**
     * Asset path last handed to a player; it starts empty, so the first non-empty request always
     * proceeds.
     */
    private String currentTheme = "";
    private AssetManager assetManager;


    public ThemePlayer(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public void init() {
        players[0] = new MediaPlayer();
        players[1] = new MediaPlayer();
    }

    public void playTheme(@NonNull final String theme) {
        int idxLocal = idx;
        final MediaPlayer current = players[idxLocal];
        // Example: with idx 0, current is players[0] and next is players[1]; after a switch idx
        // becomes 1.
        idxLocal = (idxLocal + 1) % 2;
        final MediaPlayer next = players[idxLocal];
        // The same theme is started again only if its player has stopped, for example after
        // stopTheme.
        if (!currentTheme.equals(theme) || !isPlaying(current)) {
            if (!TextUtils.isEmpty(theme)) {
                // idx is advanced before the asset is opened, so it moves even when openFd throws.
                idx = idxLocal;
                try {
                    AssetFileDescriptor afd = assetManager.openFd(theme);
                    // Stops next if it is still sounding from an earlier switch. The reset then
                    // returns it to the idle state that setDataSource requires.
                    maybeReset(next);
                    next.reset();
                    next.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                    next.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Runs once preparation finishes: the new theme starts at half volume,
                            // and only then is the previous player stopped.
                            next.setVolume(0.5f, 0.5f);
                            next.start();
                            maybeReset(current);
                        }
                    });
                    next.setLooping(true);
                    next.prepareAsync();
                    afd.close();
                    // Reached only if no IOException was thrown, so a failed open leaves the
                    // recorded theme unchanged.
                    currentTheme = theme;
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * isPlaying throws IllegalStateException in some player states; those cases count as not
     * playing.
     */
    private boolean isPlaying(MediaPlayer mp) {
        boolean result = false;
        try {
            result = mp.isPlaying();
        } catch (IllegalStateException e) {

        }
        return result;
    }

    /**
     * Only a player that is currently playing is stopped and reset; any other player is left as it
     * is.
     */
    private void maybeReset(MediaPlayer mp) {
        if (isPlaying(mp)) {
            try {
                mp.stop();
                mp.reset();
            } catch (IllegalStateException e) {

            }
        }
    }

    public void release() {
        for (MediaPlayer p : players) {
            p.release();
        }
    }

    /**
     * currentTheme is kept, but because neither player is playing afterwards, a later request for
     * the same theme restarts it.
     */
    public void stopTheme() {
        for (MediaPlayer p : players) {
            maybeReset(p);
        }
    }
}
