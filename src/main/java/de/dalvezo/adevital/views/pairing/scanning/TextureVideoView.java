/*
 * Wraps VideoView so a volume can be set at any time. The volume is kept in a field and applied to
 * the MediaPlayer on prepare, or at once while a prepared player is held. The setter override only
 * stores the caller's listener, which the constructor's internal listener calls after setting the
 * volume.
 */
package de.dalvezo.adevital.views.pairing.scanning;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.VideoView;

/**
 * A VideoView whose sound volume can be set; the volume applies once the video is prepared.
 */
public class TextureVideoView extends VideoView {
    private float volume = 1f;
    private MediaPlayer player;
    private MediaPlayer.OnPreparedListener onPreparedListener;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes through super, since this class's override only stores the listener and would never
        // reach VideoView.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player = mp;
                mp.setVolume(volume, volume);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player = null;
            }
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /**
     * Applies the same value to both channels. With no player held, for example before prepare or
     * after the surface is destroyed, the value waits in the field for the next onPrepared.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void stopPlayback() {
        player = null;
        super.stopPlayback();
    }
}
