package de.dalvezo.adevital;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Inject;

/**
 * Fingerprint sensor access for the passcode lock.
 */
public class FingerprintHelper {

    static final int REQUEST_FINGERPRINT_PERMISSION = 0x0F;

    private final BaseActivity activity;
    @Nullable private CancellationSignal cancellationSignal;

    @Inject
    public FingerprintHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The device has a fingerprint sensor, whether or not a finger is enrolled.
     */
    public boolean isFingerprintAvailable() {
        return manager().isHardwareDetected();
    }

    public boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.USE_FINGERPRINT},
                REQUEST_FINGERPRINT_PERMISSION);
    }

    /**
     * The sensor can be used right now: permission held, sensor present and a finger enrolled.
     */
    public boolean isAvailable() {
        return hasPermissions() && isFingerprintAvailable() && manager().hasEnrolledFingerprints();
    }

    /**
     * Listens for a finger until it is recognized, an error ends the attempt, or cancel() is called.
     */
    public void authenticate(FingerprintManagerCompat.AuthenticationCallback callback) {
        cancel();
        cancellationSignal = new CancellationSignal();
        manager().authenticate(null, 0, cancellationSignal, callback, null);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private FingerprintManagerCompat manager() {
        return FingerprintManagerCompat.from(activity);
    }
}
