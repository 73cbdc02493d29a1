/*
 * Gives screens one place to play transition sounds, looping themes and touch effects. It owns an
 * EffectsManager, a TransitionsPlayer and a ThemePlayer, which are created in onCreate and
 * released in onDestroy. Every play method first checks the user's sound preference and does
 * nothing when sounds are disabled. The stop methods skip that check, so sounds can still be
 * silenced after the user turns them off. Each helper is null-checked before use, so calls made
 * before onCreate do nothing instead of failing.
 */
package de.dalvezo.adevital.sound;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;
import de.dalvezo.adevital.views.avi.appearance.states.NormalState;

public class SoundManager {

    private static final String TAG = "MusicManager";

    /**
     * Null until onCreate; each helper is built and initialised there before any sound can play.
     */
    @Nullable
    private EffectsManager effectsManager;

    @Nullable
    private TransitionsPlayer transitionsPlayer;

    @Nullable
    private ThemePlayer themePlayer;

    private final UserPreferences preferences;

    private final Context context;

    private final AssetManager assetManager;

    public SoundManager(UserPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
        assetManager = context.getAssets();
    }

    public void onCreate() {

        effectsManager = new EffectsManager(assetManager);
        effectsManager.init();

        transitionsPlayer = new TransitionsPlayer(assetManager);
        transitionsPlayer.init();

        themePlayer = new ThemePlayer(assetManager);
        themePlayer.init();
    }

    public void onDestroy() {
        if (effectsManager != null) {
            effectsManager.release();
        }
        if (transitionsPlayer != null) {
            transitionsPlayer.release();
        }
        if (themePlayer != null) {
            themePlayer.release();
        }
        // With these cleared, later transition and theme calls are skipped by their null checks.
        transitionsPlayer = null;
        themePlayer = null;
    }

    public void playTransition(@NonNull BaseState from, @NonNull BaseState to) {
        if (preferences.isSoundsEnabled()) {
            // The state being entered decides which sound plays. Going to a NormalState plays the
            // outgoing sound of from. Any other target plays the incoming sound of to. An empty
            // path is ignored by TransitionsPlayer.
            if (to instanceof NormalState) {
                if (transitionsPlayer != null) {
                    transitionsPlayer.play(from.getAssetSoundTransitionOut());
                }
            } else {
                if (transitionsPlayer != null) {
                    transitionsPlayer.play(to.getAssetSoundTransitionIn());
                }
            }
        }
    }

    public void playTheme(@NonNull BaseState of) {
        if (preferences.isSoundsEnabled()) {
            if (themePlayer != null) {
                themePlayer.playTheme(of.getPathToThemeAsset());
            }
        }
    }

    /**
     * No preference check here, so a running theme can be stopped even while sounds are disabled.
     */
    public void stopThemes() {
        if (themePlayer != null) {
            themePlayer.stopTheme();
        }
    }

    public void playTouch() {
        if (preferences.isSoundsEnabled()) {
            if (effectsManager != null) {
                effectsManager.playTouch();
            }
        }
    }

    public void stopTouch() {
        if (effectsManager != null) {
            effectsManager.stopTouch();
        }
    }
}
