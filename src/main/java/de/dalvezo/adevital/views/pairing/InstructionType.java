package de.dalvezo.adevital.views.pairing;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.R;

/**
 * Device kinds that have pairing instructions, each tied to the string resource used as its
 * section title. BPM1400 and BPM1401 share a title, and so do AM1500, I6HR and I6PRO.
 */
public enum InstructionType {
    SCALE(R.string.pairing_howto_section_scale),
    AM1500(R.string.pairing_howto_section_tracker),
    BPM1400(R.string.pairing_howto_section_bpm),
    BPM1401(R.string.pairing_howto_section_bpm),
    I6HR(R.string.pairing_howto_section_tracker),
    I6PRO(R.string.pairing_howto_section_tracker);

    @StringRes
    private final int title;

    InstructionType(@StringRes int title) {
        this.title = title;
    }

    public int getTitleRes() {
        return title;
    }
}
