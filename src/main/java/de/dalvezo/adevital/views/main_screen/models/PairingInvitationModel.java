/*
 * Describes a pairing-invitation banner on the main screen as an immutable trio of device type,
 * description string and icon drawable, built through three factory methods for tracker, scales
 * and blood-pressure devices. type() folds the device type into one of three banner types, which
 * the list uses to pick a holder and to allow swiping, and equality compares all three fields.
 */
package de.dalvezo.adevital.views.main_screen.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.DeviceType;

/**
 * Model of a pairing invitation banner
 */
public class PairingInvitationModel implements MainScreenViewModel {

    public final DeviceType deviceType;
    @StringRes
    public final int deviceDescResId;
    @DrawableRes
    public final int deviceIconResId;

    public PairingInvitationModel(DeviceType deviceType, @StringRes int deviceDescResId, @DrawableRes int deviceIconResId) {
        this.deviceType = deviceType;
        this.deviceDescResId = deviceDescResId;
        this.deviceIconResId = deviceIconResId;
    }

    @Override
    public long getTimestamp() {
        // Every banner reports the fixed timestamp -1; no time is stored.
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // && binds tighter than ||, so after the instanceof check, which also rejects null, the
        // result is identity or all three fields equal.
        return o instanceof PairingInvitationModel
                && (o == this
                || ((PairingInvitationModel) o).deviceType == deviceType
                && ((PairingInvitationModel) o).deviceDescResId ==  deviceDescResId
                && ((PairingInvitationModel) o).deviceIconResId ==  deviceIconResId);
    }

    @Override
    public Type type() {
        // Both scales device types give BANNER_SCALE and both tracker types give BANNER_TRACKER;
        // any other device type throws, and a null deviceType fails at the switch itself.
        switch (this.deviceType) {
            case SCALES: case ANALYSIS_SCALES: return Type.BANNER_SCALE;
            case BPM: return Type.BANNER_BPM;
            case HEARTRATE_TRACKER: case TRACKER: return Type.BANNER_TRACKER;
            default: throw new UnsupportedOperationException();
        }
    }

    public static PairingInvitationModel createTrackerPairingInvitation() {
        return new PairingInvitationModel(DeviceType.TRACKER, R.string.pairing_invitation_tracker,
                R.drawable.ic_main_tracker_invitation);
    }

    public static PairingInvitationModel createScalesInvitation() {
        return new PairingInvitationModel(DeviceType.SCALES, R.string.pairing_invitation_scales,
                R.drawable.ic_main_scale_invitation);
    }

    public static PairingInvitationModel createBpmInvitation() {
        return new PairingInvitationModel(DeviceType.BPM, R.string.pairing_invitation_bpm,
                R.drawable.ic_main_bpm_invitation);
    }
}
