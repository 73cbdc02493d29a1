/*
 * Screen shown while the app scans for devices. It has a progress indicator, a card of tracker
 * how-to entries and six buttons, each of which asks the presenter to show pairing instructions
 * for one InstructionType. create records whether trackers are already paired, and onResume uses
 * that flag to hide the trackers card.
 */
package de.dalvezo.adevital.views.pairing.scanning;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.views.pairing.BasePairingFragment;
import de.dalvezo.adevital.views.pairing.InstructionType;
import de.dalvezo.adevital.widgets.PairingProgressIndicator;
import de.dalvezo.adevital.widgets.card.CardView;

import java.util.List;

public class PairingScanningFragment extends BasePairingFragment {
    public static final String TAG = PairingScanningFragment.class.getSimpleName();
    /**
     * The flag is true when at least one tracker is already paired.
     */
    public static final String ARG_HIDE_TRACKERS = "hide_trackers";
    @Bind(R.id.pairingProgressIndicator)
    PairingProgressIndicator progress;
    @Bind(R.id.trackersCardView)
    CardView trackersCardView;

    /**
     * pairedTrackers must not be null. Example: one paired tracker stores true and hides the card,
     * while an empty list stores false and keeps it visible.
     */
    public static PairingScanningFragment create(List<DeviceRecord> pairedTrackers) {
        PairingScanningFragment frg = new PairingScanningFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_HIDE_TRACKERS, !pairedTrackers.isEmpty());
        frg.setArguments(args);
        return frg;
    }

    /**
     * The six handlers differ only in the InstructionType they pass, and the presenter decides
     * what to show for it.
     */
    @OnClick(R.id.howto_scale)
    void onScaleHowtoRequested() {
        presenter().showInstruction(InstructionType.SCALE);
    }

    @OnClick(R.id.howto_am1500)
    void onTrackerHowtoRequested() {
        presenter().showInstruction(InstructionType.AM1500);
    }

    @OnClick(R.id.howto_i6hr)
    void onTrackerI6HRHowtoRequested() {
        presenter().showInstruction(InstructionType.I6HR);
    }

    @OnClick(R.id.howto_i6pro)
    void onTrackerI6ProHowtoRequested() {
        presenter().showInstruction(InstructionType.I6PRO);
    }

    @OnClick(R.id.howto_bpm1400)
    void onBpm1400HowtoRequested() {
        presenter().showInstruction(InstructionType.BPM1400);
    }

    @OnClick(R.id.howto_bpm1401)
    void onBpm1401HowtoRequested() {
        presenter().showInstruction(InstructionType.BPM1401);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pairing_scanning_in_progress;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume. A missing flag defaults to false, which keeps the card
        // visible. GONE also frees the card's space in the layout.
        trackersCardView.setVisibility(getArguments().getBoolean(ARG_HIDE_TRACKERS, false) ? View.GONE : View.VISIBLE);
    }
}
