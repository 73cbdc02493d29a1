/*
 * Turns phone-state broadcasts into calls on an optional CallGateway, and lets that gateway act on
 * the call through a callback. A ringing state passes the caller number and the callback to
 * startCall, an off-hook state maps to answerCall, and an idle state maps to finishCall. The
 * callback answers or ends the call through the telecom service, using the Context saved by the
 * latest onReceive that ran while a gateway was set.
 */
package de.dalvezo.adevital.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;


import de.dalvezo.adevital.corelib.CallCallback;
import de.dalvezo.adevital.corelib.CallGateway;


import javax.inject.Inject;

public class PhoneCallReceiver extends BroadcastReceiver {

    private static final String TAG = "PhoneCallReceiver";

    /**
     * Callback handed to the gateway with each ringing call; both methods catch any exception and
     * only log it, so a failure reaching the telecom service never propagates back to the gateway.
     */
    private final CallCallback callCallback = new CallCallback() {
        @Override
        public void onCallStarted() {
            try {
                TelecomManager telecomService = (TelecomManager) context
                        .getSystemService(Context.TELECOM_SERVICE);
                telecomService.acceptRingingCall();
            } catch (Exception e) {
                Log.e(TAG, "Cannot answering a call", e);
            }
        }

        @Override
        public void onCallFinished() {
            try {
                TelecomManager telecomService = (TelecomManager) context
                        .getSystemService(Context.TELECOM_SERVICE);
                telecomService.silenceRinger();
                telecomService.endCall();
            } catch (Exception e) {
                Log.e(TAG, "Cannot answering a call", e);
            }
        }
    };

    @Nullable
    private CallGateway callGateway;

    /**
     * Context from the latest handled broadcast, read by the callback; it stays null until
     * onReceive runs with a gateway set.
     */
    private Context context;

    @Inject
    public PhoneCallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a gateway every broadcast is ignored, and the context is not stored either.
        if (callGateway != null) {
            this.context = context;

            if (intent.hasExtra(TelephonyManager.EXTRA_STATE)) {
                String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                if (phoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    // A ringing broadcast may lack the number extra, so the gateway receives an
                    // empty string instead of null.
                    if (incomingNumber == null) {
                        incomingNumber = "";
                    }
                    callGateway.startCall(incomingNumber, callCallback);
                } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    callGateway.answerCall();
                } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    callGateway.finishCall();
                }
            }
        }
    }

    /**
     * Passing null makes later broadcasts no-ops.
     */
    public void setCallGateway(@Nullable CallGateway callGateway) {
        this.callGateway = callGateway;
    }
}
