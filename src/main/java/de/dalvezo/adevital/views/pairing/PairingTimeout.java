/*
 * Runs one cancellation Runnable after a delay on a Handler bound to the looper of the thread that
 * constructs this object. refreshTimeout removes any pending post before scheduling, so at most
 * one is pending, and terminateTimeout cancels without rescheduling.
 */
package de.dalvezo.adevital.views.pairing;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class PairingTimeout {
	/**
	 * 15000 ms; TIMEOUT_SCALES is 35000 ms and TIMEOUT_FOR_CHOOSING_USER 30000 ms.
	 */
	public static final long TIMEOUT_GENERAL = TimeUnit.SECONDS.toMillis(15);
	public static final long TIMEOUT_SCALES = TimeUnit.SECONDS.toMillis(35);
	static final long TIMEOUT_FOR_CHOOSING_USER = TimeUnit.SECONDS.toMillis(30);

	public final Handler handler = new Handler();
	final Runnable cancelLongRunningOperation;

	public PairingTimeout(Runnable cancelLongRunningOperation) {
		this.cancelLongRunningOperation = cancelLongRunningOperation;
	}

	void terminateTimeout() {
		handler.removeCallbacks(cancelLongRunningOperation);
	}

	void refreshTimeout(long anotherTimeout) {
		handler.removeCallbacks(cancelLongRunningOperation);
		handler.postDelayed(cancelLongRunningOperation, anotherTimeout);
	}
}
