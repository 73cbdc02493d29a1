/*
 * Shows how to put one device type into pairing mode. onStart reads the InstructionType argument
 * and picks the instruction text, an optional raw video and the countdown timing. It then either
 * plays the muted clip or shows a still product image. While the clip plays, progressRunnable
 * polls the position on the fragment's Handler and restarts the clip near its end. Each restart
 * reposts startCountdown, so the countdown starts again at the same point in every loop. onStop
 * cancels both callbacks and stops playback, and onStart needs the views already bound.
 */
package de.dalvezo.adevital.views.pairing.scanning;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.pairing.BasePairingFragment;
import de.dalvezo.adevital.views.pairing.InstructionType;
import de.dalvezo.adevital.widgets.CountdownWidget;

public class PairingInstructionsFragment extends BasePairingFragment {
    public static final String TAG = PairingInstructionsFragment.class.getSimpleName();
    private static final String ARG_INSTRUCTION = "model";

    @Bind(R.id.pairingInstructionImage)
    TextureVideoView ivVideo;
    @Bind(R.id.placeholderImage)
    ImageView ivPlaceholder;
    @Bind(R.id.pairingInstructionText)
    TextView tvInstruction;
    @Bind(R.id.countdownWidget)
    CountdownWidget countdownWidget;

    /**
     * Polling interval for progressRunnable, in milliseconds.
     */
    private static final long PROGRESS_STEP = 100;
    /**
     * Milliseconds from each start of the video to the start of the countdown, set per device type
     * in onStart.
     */
    private long delayBeforeCountdownStarts;
    /**
     * Value the countdown starts from. Types without a video set 0, but they never post
     * startCountdown.
     */
    private int countDownInitialValue;
    private Handler handler = new Handler();

    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a 10000 ms clip at position 9600 meets 9600 >= 9500, so it restarts. At
            // 9400 it only schedules the next poll.
            final int currentPosition = ivVideo.getCurrentPosition();
            final int duration = ivVideo.getDuration();
            // restart the video shortly before its end and rearm the countdown
            if(currentPosition >= duration - 500) {
                ivVideo.pause();
                // Clears any pending copy of this runnable so that only one polling chain runs
                // after the restart.
                handler.removeCallbacks(this);
                ivVideo.seekTo(0);
                ivVideo.start();
                handler.postDelayed(progressRunnable, PROGRESS_STEP);
                handler.postDelayed(startCountdown, delayBeforeCountdownStarts);
            } else {
                handler.postDelayed(this, PROGRESS_STEP);
            }
        }
    };

    /**
     * Posted only from the video path, once the clip is prepared and again on each loop.
     */
    Runnable startCountdown = new Runnable() {
        @Override
        public void run() {
            countdownWidget.startCountdown(countDownInitialValue);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pairing_instruction;
    }

    /**
     * The type is stored as a Serializable under the "model" key, and onStart reads it back from
     * there.
     */
    public static PairingInstructionsFragment create(InstructionType model) {
        PairingInstructionsFragment f = new PairingInstructionsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INSTRUCTION, model);
        f.setArguments(args);
        return f;
    }

    /**
     * Without these removals the posted runnables would keep polling and looping a stopped video
     * after the fragment leaves the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(startCountdown);
        ivVideo.stopPlayback();
    }

    @Override
    public void onStart() {
        super.onStart();
        int res;
        int videoRes = 0;
        InstructionType model = (InstructionType) getArguments().getSerializable(ARG_INSTRUCTION);
        assert model != null;
        // Example: BPM1401 shows the BPM text, plays its own clip and starts counting from 4 after
        // 3000 ms. I6HR and I6PRO have no clip, so videoRes stays 0. Any other enum value throws.
        switch (model) {
            case SCALE:
                res = R.string.pairing_instruction_scales;
                videoRes = R.raw.video_scale;
                delayBeforeCountdownStarts = 6000;
                countDownInitialValue = 2;
                break;
            case AM1500:
                res = R.string.pairing_instruction_tracker;
                videoRes = R.raw.video_tracker;
                delayBeforeCountdownStarts = 4000;
                countDownInitialValue = 6;
                break;
            case I6HR:
                res = R.string.pairing_instruction_i6hr;
                delayBeforeCountdownStarts = 0;
                countDownInitialValue = 0;
                break;
            case I6PRO:
                res = R.string.pairing_instruction_i6hr;
                delayBeforeCountdownStarts = 0;
                countDownInitialValue = 0;
                break;
            case BPM1400:
                res = R.string.pairing_instruction_bpm;
                videoRes = R.raw.video_bpm1400;
                delayBeforeCountdownStarts = 3000;
                countDownInitialValue = 3;
                break;
            case BPM1401:
                res = R.string.pairing_instruction_bpm;
                videoRes = R.raw.video_bpm1401;
                delayBeforeCountdownStarts = 3000;
                countDownInitialValue = 4;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        if (videoRes != 0) {
            // An android.resource URI made from the package name and the raw resource id lets the
            // video view load the clip bundled in the app.
            final Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + videoRes);
            ivVideo.setVolume(0f);
            ivVideo.setVideoURI(uri);
            ivVideo.setVisibility(View.VISIBLE);
            ivPlaceholder.setVisibility(View.INVISIBLE);
            // Playback and both timers start only after the media is prepared, so the first poll
            // reads a valid position and duration.
            ivVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ivVideo.start();
                    handler.postDelayed(progressRunnable, PROGRESS_STEP);
                    handler.postDelayed(startCountdown, delayBeforeCountdownStarts);
                }
            });
        } else {
            ivVideo.setVisibility(View.INVISIBLE);
            ivPlaceholder.setVisibility(View.VISIBLE);
            // Both no-video types share the instruction text and differ only in this product
            // picture.
            if (model == InstructionType.I6PRO) {
                ivPlaceholder.setImageResource(R.drawable.img_product_i6pro_big);
            } else
                ivPlaceholder.setImageResource(R.drawable.img_product_i6hr_big);
        }

        tvInstruction.setText(res);
    }
}
