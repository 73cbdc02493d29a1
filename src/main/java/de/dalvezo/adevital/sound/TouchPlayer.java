/*
 * Wraps one played stream of a touch sound so it can be faded out instead of cut off. The static
 * play method creates the wrapper and starts the stream at maxVolume. stop runs a 500 ms linear
 * ObjectAnimator on the "volume" property, which calls setVolume on each frame. When the animation
 * ends, the stream is stopped and isStopped becomes true. isStopping keeps a second stop call from
 * starting another fade.
 */
package de.dalvezo.adevital.sound;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.media.SoundPool;
import android.view.animation.LinearInterpolator;

class TouchPlayer {
    private final SoundPool soundPool;
    private final int soundId;
    private int streamId;
    private final float maxVolume;
    private float volume;
    private boolean isStopping = false;
    private boolean isStopped = false;

    private TouchPlayer(SoundPool soundPool, int soundId, float maxVolume) {
        this.soundPool = soundPool;
        this.soundId = soundId;
        this.maxVolume = maxVolume;
    }

    /**
     * The only way to create a player; the sound starts at once.
     */
    public static TouchPlayer play(SoundPool pool, int soundId, float maxVolume) {
        TouchPlayer touchPlayer = new TouchPlayer(pool, soundId, maxVolume);
        touchPlayer.start();

        return touchPlayer;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * ObjectAnimator finds this setter by the property name "volume", so renaming it would break
     * the fade.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        soundPool.setVolume(streamId, volume, volume);
    }

    private void start() {
        // Priority 1, no loop (0), normal rate 1. SoundPool returns 0 as the stream id if the
        // sound cannot be played.
        streamId = soundPool.play(soundId, maxVolume, maxVolume, 1, 0, 1);
    }

    public void stop() {
        if (!isStopping) {
            isStopping = true;
            // Animates from maxVolume down to 0, e.g. 0.5 to 0 over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "volume", maxVolume, 0);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Set only when the fade has finished; EffectsManager checks this flag to drop
                    // the player.
                    isStopped = true;
                    soundPool.stop(streamId);
                }
            });
            animator.start();
        }
    }

    public boolean isStopped() {
        return isStopped;
    }
}
