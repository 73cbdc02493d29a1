/*
 * Plays short touch sounds from two assets loaded into one SoundPool and fades out any that are
 * still sounding. init must run before playTouch or release. Each playTouch picks one of the two
 * sounds at random and starts a TouchPlayer on the calling thread. It also queues a pass on the
 * main looper that fades out the players already tracked. The players list is read and changed
 * only inside runnables posted to that looper.
 */
package de.dalvezo.adevital.sound;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

class EffectsManager {

    private static final float MAX_VOLUME = 0.5f;

    private static final String TAG = "EffectsManager";

    private int touch_soundId1;

    private int touch_soundId2;

    private Random random;

    private SoundPool soundPool;

    private final AssetManager assetManager;

    /**
     * Runnables posted here run in posting order, so a queued stop pass and a queued add keep the
     * order of the calls that made them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private List<TouchPlayer> players = new ArrayList<>();

    public EffectsManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public void init() {
        // The pool plays at most two streams at once.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        touch_soundId1 = loadSound("effects/touch_1.ogg");
        touch_soundId2 = loadSound("effects/touch_2.ogg");
        // Seeded with the current time; its only use is choosing between the two touch sounds.
        random = new Random(System.currentTimeMillis());
    }

    private int loadSound(String path) {
        // Stays 0 if the asset cannot be opened, and that 0 is then stored as the sound id.
        int streamPointer = 0;
        try {
            AssetFileDescriptor fd = assetManager.openFd(path);
            try {
                // The descriptor is closed in the finally block whether load returns or throws.
                streamPointer = soundPool.load(fd, 1);
            } finally {
                fd.close();
            }
        } catch (IOException e) {

        }

        return streamPointer;
    }

    public void release() {
        stopTouch();

        soundPool.unload(touch_soundId1);
        soundPool.unload(touch_soundId2);
        soundPool.release();
    }

    public void playTouch() {
        stopTouch();
        boolean useFirst = random.nextBoolean();
        int soundId = useFirst ? touch_soundId1 : touch_soundId2;
        final TouchPlayer player = TouchPlayer.play(soundPool, soundId, MAX_VOLUME);
        // Added on the looper so the stop pass posted above does not reach this player.
        handler.post(new Runnable() {
            @Override
            public void run() {
                players.add(player);
            }
        });
    }

    public void stopTouch() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A player still fading is asked to stop again, which does nothing once its fade
                // has begun. A player whose fade has ended is dropped, so each player needs at
                // least two passes to leave the list.
                for (Iterator<TouchPlayer> iterator = players.iterator(); iterator.hasNext();) {
                    final TouchPlayer player = iterator.next();
                    if (player.isStopped()) {
                        iterator.remove();
                    } else {
                        player.stop();
                    }
                }
            }
        });
    }
}
