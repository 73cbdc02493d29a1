/*
 * Drives one pairing attempt. startScan sends each advertisement to onDeviceScanned, which keeps
 * the first ADE device in pairing mode whose model is known. It then stops scanning and tells the
 * presenter. pairDevice starts the library's pairing with a time-out; pairingCallback receives the
 * outcome, and a user choice is answered through pickUser. currentDevice, operation,
 * userChoiceCallback and the time-out make up the session. clearSession resets them, and
 * releasePairingSession also cancels the running operation. Every presenter call checks for null,
 * since destroy detaches it.
 */
package de.dalvezo.adevital.views.pairing;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.ble.BleClientImpl;
import de.dalvezo.adevital.ble.IDeviceFoundCallback;
import de.dalvezo.adevital.ble.ScanInteractor;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.corelib.IPairingCallback;
import de.dalvezo.adevital.corelib.IUserChoiceCallback;
import de.dalvezo.adevital.corelib.OperationHandle;
import de.dalvezo.adevital.corelib.ScanData;
import de.dalvezo.adevital.corelib.SupportedDeviceModel;
import de.dalvezo.adevital.corelib.UserCell;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Finds one ADE device in pairing mode and pairs it through the device library. Runs on the main
 * thread; the library's callbacks arrive there too. A found device is ignored by later scans until
 * the blacklist is reset or the device is confirmed.
 */
class PairingInteractor implements IDeviceFoundCallback {
	private static final String TAG = "PairingInteractor";
	private final ScanInteractor scanner;
	private final DeviceCommunication deviceCommunication;
	private final AdeLogger logger;
	private final Context context;
	private final ScanningBlacklist blacklist;
	private final DevicesSource devicesSource;
	/**
	 * When it fires, any running operation is cancelled and the session dropped before the error
	 * is shown.
	 */
	private final PairingTimeout timeout = new PairingTimeout(new Runnable() {
		@Override
		public void run() {
			logger.log(TAG, "Pairing timed out");
			releasePairingSession();
			if (presenter != null) {
				presenter.showError();
			}
		}
	});
	@Nullable
	private PairingPresenter presenter;
	@Nullable
	private DeviceEntry currentDevice;
	@Nullable
	private OperationHandle operation;
	@Nullable
	private IUserChoiceCallback userChoiceCallback;
	/**
	 * The length used for this device, kept so that pickUser can return to it after the longer
	 * user-choice wait.
	 */
	private long operationTimeout = PairingTimeout.TIMEOUT_GENERAL;

	private final IPairingCallback pairingCallback = new IPairingCallback() {
		@Override
		public void onPairingSuccess(@NonNull String aMessage) {
			// Type and address are read before clearSession, which sets currentDevice to null.
			DeviceType type = DeviceCommunication.determineDeviceType(localName(currentDevice));
			logger.log(TAG, "Paired: " + aMessage);
			String address = currentDevice.device.getAddress();
			clearSession();
			if (presenter == null) {
				return;
			}
			presenter.setAddress(address);
			// Heart rate trackers get both permission requests before the disclaimer.
			if (type == DeviceType.HEARTRATE_TRACKER) {
				presenter.requestSMSAndCallPermissions();
				presenter.requestNotificationPermissions();
			}
			// Devices that measure blood pressure or heart rate show the legal notice first.
			if (type == DeviceType.BPM || type == DeviceType.HEARTRATE_TRACKER) {
				presenter.showDisclaimer();
			} else {
				presenter.showAuthOfferOrDoneScreen();
			}
		}

		@Override
		public void onPairingFailure(@NonNull String aMessage) {
			logger.log(TAG, "Pairing failed: " + aMessage);
			clearSession();
			if (presenter != null) {
				presenter.showError();
			}
		}

		@Override
		public void onPairingUserChoiceNeeded(@Nullable IUserChoiceCallback aCallback, @NonNull ArrayList<UserCell> userCells) {
			// Kept for pickUser; the library waits for the answer through it.
			userChoiceCallback = aCallback;
			// The wait switches to the user-choice length while the picker is shown.
			timeout.refreshTimeout(PairingTimeout.TIMEOUT_FOR_CHOOSING_USER);
			if (presenter != null) {
				presenter.showPairingPickUser(userCells);
			}
		}
	};

	@Inject
	PairingInteractor(ScanInteractor scanInteractor, DeviceCommunication deviceCommunication, AdeLogger logger,
			Context context, ScanningBlacklist blacklist, DevicesSource devicesSource) {
		this.scanner = scanInteractor;
		this.deviceCommunication = deviceCommunication;
		this.logger = logger;
		this.context = context;
		this.blacklist = blacklist;
		this.devicesSource = devicesSource;
	}

	void setPresenter(@Nullable PairingPresenter presenter) {
		this.presenter = presenter;
	}

	void startScan() {
		scanner.startScan(this);
	}

	void stopScan() {
		scanner.stopScan();
	}

	void resetBlacklist() {
		blacklist.clear();
	}

	List<DeviceRecord> getPairedTrackers() {
		return devicesSource.getTrackers();
	}

	@Override
	public void onDeviceScanned(BluetoothDevice device, int rssi, byte[] scanRecord) {
		// Once a device is held, later results are dropped until the session is cleared.
		if (presenter == null || currentDevice != null) {
			return;
		}
		short serviceUuid = Utils.getServiceUuid(scanRecord);
		String localName = Utils.getDeviceLocalName(scanRecord);
		// Rejected: a uuid of -1, no name, a non-ADE uuid, a name not in pairing mode, or a
		// blacklisted address.
		if (serviceUuid == -1 || TextUtils.isEmpty(localName) || !DeviceCommunication.isAdeDevice(serviceUuid)
				|| !DeviceCommunication.isPairingMode(localName) || blacklist.isIgnored(device.getAddress())) {
			return;
		}
		SupportedDeviceModel model = DeviceCommunication.getDeviceModelFrom(localName);
		if (model == SupportedDeviceModel.UNKNOWN) {
			return;
		}
		// Scanning stops and the address is blacklisted before the presenter is told.
		stopScan();
		blacklist.addToIgnore(device.getAddress());
		currentDevice = new DeviceEntry(device, scanRecord, model);
		logger.log(TAG, "Found " + localName + " at " + device.getAddress());
		presenter.showFound(currentDevice);
	}

	/**
	 * Pairs the device last shown as found. Scales get the longer time-out, since their user has to
	 * step on them.
	 */
	void pairDevice() {
		stopScan();
		// Reads currentDevice, so it must follow a device shown by onDeviceScanned.
		String address = currentDevice.device.getAddress();
		blacklist.removeFromIgnore(address);
		String localName = localName(currentDevice);
		DeviceType type = DeviceCommunication.determineDeviceType(localName);
		// Example: SCALES or ANALYSIS_SCALES gets TIMEOUT_SCALES, and a BPM gets TIMEOUT_GENERAL.
		operationTimeout = type == DeviceType.SCALES || type == DeviceType.ANALYSIS_SCALES
				? PairingTimeout.TIMEOUT_SCALES : PairingTimeout.TIMEOUT_GENERAL;
		timeout.refreshTimeout(operationTimeout);
		// The handle is kept so releasePairingSession can cancel the pairing.
		operation = deviceCommunication.pairDevice(
				new ScanData(address, Utils.getServiceUuid(currentDevice.advertisementData), localName),
				new BleClientImpl(context, currentDevice.device, logger), pairingCallback);
	}

	void pickUser(UserCell cell) {
		IUserChoiceCallback callback = userChoiceCallback;
		// The callback is taken and cleared first, so a second pick does nothing.
		userChoiceCallback = null;
		if (callback != null) {
			// The wait goes back to the device's own length before the library continues.
			timeout.refreshTimeout(operationTimeout);
			callback.onUserChosen(cell);
		}
	}

	/**
	 * Cancels a running pairing and forgets the found device, keeping the blacklist.
	 */
	void releasePairingSession() {
		// Copied before clearSession sets it to null, so it can still be cancelled.
		OperationHandle running = operation;
		clearSession();
		if (running != null) {
			running.cancel();
		}
	}

	void destroy() {
		// The session is released before scanning stops and the scanner is destroyed; the
		// presenter is dropped last.
		releasePairingSession();
		scanner.stopScan();
		scanner.destroy();
		presenter = null;
	}

	/**
	 * Stops the time-out and forgets the session; it cancels nothing and leaves the blacklist
	 * alone.
	 */
	private void clearSession() {
		timeout.terminateTimeout();
		operation = null;
		userChoiceCallback = null;
		currentDevice = null;
	}

	private static String localName(DeviceEntry entry) {
		return Utils.getDeviceLocalName(entry.advertisementData);
	}
}
