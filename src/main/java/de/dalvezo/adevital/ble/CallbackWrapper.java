/*
 * Forwards each IBleCallback event to at most one registered callback, so BleClientImpl can fire
 * events without checking for a listener. When nothing is registered, the event is dropped and
 * logged together with the two calling frames that tried to deliver it. register replaces the
 * target, and unregister clears it whatever argument is passed.
 */
package de.dalvezo.adevital.ble;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.corelib.BleKey;
import de.dalvezo.adevital.corelib.IBleCallback;
import de.dalvezo.adevital.log.AdeLogger;

class CallbackWrapper extends IBleCallback {
    @Nullable
    private IBleCallback wrap;
    private final AdeLogger logger;

    CallbackWrapper(AdeLogger logger) {
        this.logger = logger;
    }

    void register(IBleCallback callback) {
        wrap = callback;
    }

    void unregister(IBleCallback callback) {
        // Only reference identity is compared; a mismatch is logged but the callback is still
        // cleared.
        if (wrap != callback) {
            log("!!!this callback was not registered");
        }
        wrap = null;
    }

    @Override
    public void onConnect() {
        if (wrap != null) {
            wrap.onConnect();
        } else {
            reportCallbackCallSkip("onConnect");
        }
    }

    @Override
    public void onDisconnect() {
        if (wrap != null) {
            wrap.onDisconnect();
        } else {
            reportCallbackCallSkip("onDisconnect");
        }
    }

    @Override
    public void onWrittenValue(@NonNull BleKey key, @NonNull byte[] value) {
        if (wrap != null) {
            wrap.onWrittenValue(key, value);
        } else {
            reportCallbackCallSkip("onWrittenValue");
        }
    }

    @Override
    public void onReadValue(@NonNull BleKey key, @NonNull byte[] value) {
        if (wrap != null) {
            wrap.onReadValue(key, value);
        } else {
            reportCallbackCallSkip("onReadValue");
        }
    }

    @Override
    public void onSetNotificationResult(@NonNull BleKey key, boolean isEnabled) {
        if (wrap != null) {
            wrap.onSetNotificationResult(key, isEnabled);
        } else {
            reportCallbackCallSkip("onSetNotificationResult");
        }
    }


    @Override
    public void onSetIndicationResult(@NonNull BleKey key, boolean isEnabled) {
        if (wrap != null) {
            wrap.onSetIndicationResult(key, isEnabled);
        } else {
            reportCallbackCallSkip("onSetIndicationResult");
        }
    }

    @Override
    public void onCharacteristicChanged(@NonNull BleKey key, @NonNull byte[] value) {
        if (wrap != null) {
            // Only this event logs its payload, as hex, with the current thread before forwarding.
            logWithSource("proxying characteristic change to protocol: " + Utils.bytesToHex(value) + " ; " + Thread.currentThread());
            wrap.onCharacteristicChanged(key, value);
        } else {
            reportCallbackCallSkip("onCharacteristicChanged");
        }
    }

    @Override
    public void onBleError(@NonNull String details) {
        if (wrap != null) {
            wrap.onBleError(details);
        } else {
            reportCallbackCallSkip("onBleError");
        }
    }

    @Override
    public void onTimer() {
        if (wrap != null) {
            wrap.onTimer();
        } else {
            reportCallbackCallSkip("onTimer");
        }
    }

    private void reportCallbackCallSkip(String callbackMethod) {
        // Frames 4 and 3 are logged as outer->inner; a stack with fewer than 5 or 4 frames leaves
        // the matching name empty.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String srcMeth1 = "";
        String srcMeth2 = "";

        if (stackTrace.length >= 5) {
            srcMeth1 = format(stackTrace[4]);
        }
        if (stackTrace.length >= 4) {
            srcMeth2 = format(stackTrace[3]);
        }

        log("callback is null when we want to call: " + srcMeth1 + "->" + srcMeth2 + "->callback." + callbackMethod);
    }

    private String format(StackTraceElement element) {
        return element.getClassName() + "#" + element.getMethodName();
    }

    private void log(String msg) {
        logger.log("CallbackWrapper", msg);
    }

    private void logWithSource(String msg) {
        // Tags the entry with this object's toString instead of the fixed tag used by log.
        logger.log(this.toString(), msg);
    }
}
