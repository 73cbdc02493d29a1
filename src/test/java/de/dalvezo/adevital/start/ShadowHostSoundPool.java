package de.dalvezo.adevital.start;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;

/**
 * Android's part for sounds loaded into a SoundPool from a part of a file (an asset's descriptor,
 * named in robolectric.properties): Robolectric's SoundPool loads only paths and resources, so such
 * a sound is loaded under the name {@link ShadowHostMediaPlayer#name} gives it, and its plays are
 * seen through {@link #wasPathPlayed} of the pool that loaded a sound last.
 */
@Implements(SoundPool.class)
public class ShadowHostSoundPool extends ShadowSoundPool {
    public static ShadowHostSoundPool latest;

    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority) {
        latest = this;
        return load(ShadowHostMediaPlayer.name(offset, length), priority);
    }
}
