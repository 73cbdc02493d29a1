/*
 * Drives the device-pairing flow as a state machine over the private Screen enum: each show method
 * records the current screen and, when a view is attached, asks IPairingView to display it.
 * Bluetooth work is delegated to PairingInteractor, which receives this presenter through
 * setPresenter in onActivityStart and calls back into the package-private show methods. The
 * activity relays its lifecycle in order: setView, maybeRestoreState, onActivityStart, then
 * onActivityStop and onActivityDestroy. Only the DISCLAIMER, AUTHENTICATE and DONE screens are
 * written to saved state.
 */
package de.dalvezo.adevital.views.pairing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.UserCell;
import de.dalvezo.adevital.db.UserSource;

import java.util.ArrayList;

public class PairingPresenter {
	private static final String SCREEN_KEY = "screen";
	private static final String ADDRESS_KEY = "address";
	/**
	 * The request code that SignInActivity and SignUpActivity are started for a result with.
	 */
	private static final int SIGN_IN_OR_UP_REQUEST_CODE = 0;
	private final PairingInteractor interactor;
	private final UserSource userSource;
	/**
	 * Stays null until the first show or scan call; isBackNavigation treats null as a back step.
	 */
	private Screen screen;
	@Nullable
	private String address;
	/**
	 * Set when state is saved or restored so that onActivityStart skips its rescan; cleared again
	 * by beginWithScanning.
	 */
	private boolean isStateRestored = false;
	@Nullable
	private IPairingView view;

	PairingPresenter(PairingInteractor interactor, UserSource userSource) {
		this.interactor = interactor;
		this.userSource = userSource;
	}

	void showFound(DeviceEntry currentDevice) {
		screen = Screen.FOUND;
		if (view != null) {
			view.showFoundDeviceScreen(currentDevice);
		}
	}

	/**
	 * Only the three listed screens are written; setting isStateRestored here also keeps a later
	 * onActivityStart on this same instance from scanning over them.
	 */
	public void saveInstanceState(Bundle outState) {
		if (screen == Screen.DISCLAIMER || screen == Screen.DONE || screen == Screen.AUTHENTICATE) {
			outState.putSerializable(SCREEN_KEY, screen);
			outState.putString(ADDRESS_KEY, address);
			isStateRestored = true;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only sign in and sign up count. The Bluetooth prompt and the lock screen also return
		// RESULT_OK here.
		if (requestCode == SIGN_IN_OR_UP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			showAuthOfferOrDoneScreen();
		}
	}

	/**
	 * Restores only when both a screen and an address are present; a bundle saved with a null
	 * address leaves every field untouched, so onActivityStart scans instead.
	 */
	public void maybeRestoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			Screen screen = (Screen) savedInstanceState.getSerializable(SCREEN_KEY);
			String address = savedInstanceState.getString(ADDRESS_KEY);
			if (screen != null && address != null) {
				this.isStateRestored = true;
				this.screen = screen;
				this.address = address;
				// Only the three screens that saveInstanceState writes have a case; any other
				// value does nothing.
				switch (screen) {
					case DISCLAIMER:
						showDisclaimer();
						break;
					case AUTHENTICATE:
						showAuthOfferScreen();
						break;
					case DONE:
						showDoneScreen();
						break;
				}
			}
		}
	}

	public void setAddress(@Nullable String address) {
		this.address = address;
	}

	public void onAuthOfferDeclined() {
		showDoneScreen();
	}

	public void onRegisterChosen() {
		if (view != null) {
			view.goToRegister();
		}
	}

	public void onSignInChosen() {
		if (view != null) {
			view.goToSignIn();
		}
	}

	public void onCancel() {
		quitFromPairing();
	}

	public void onRetry() {
		beginWithScanning(true);
	}

	public void showInstruction(InstructionType type) {
		screen = Screen.HOW_TO;
		if (view != null) {
			view.showHowTo(type);
		}
	}

	/**
	 * Example: on FOUND, back releases the pairing session and rescans while keeping the
	 * blacklist; on SCANNING or DONE it leaves pairing.
	 */
	public void handleBackPress() {
		if (isBackNavigation()) {
			interactor.releasePairingSession();
			beginWithScanning(false);
		} else {
			quitFromPairing();
		}
	}

	/**
	 * The screen becomes PROGRESS before pairDevice runs, so a back press during pairing counts as
	 * back navigation.
	 */
	public void onConfirmDevice() {
		screen = Screen.PROGRESS;
		if (view != null) {
			view.showPairingInProgress();
		}
		interactor.pairDevice();
	}

	public void onUserPickedMemoryCell(UserCell cell) {
		interactor.pickUser(cell);
	}

	/**
	 * The presenter is detached on stop and reattached on start. onActivityStart rescans only when
	 * no state was restored.
	 */
	public void onActivityStop() {
		interactor.stopScan();
		interactor.setPresenter(null);
		interactor.releasePairingSession();
	}

	/**
	 * The presenter is registered with the interactor before any scan starts, so scan callbacks
	 * can reach it.
	 */
	public void onActivityStart() {
		interactor.setPresenter(this);
		if (!isStateRestored) {
			beginWithScanning(true);
		}
	}

	public void onActivityDestroy() {
		view = null;
		interactor.destroy();
	}

	void showDisclaimer() {
		screen = Screen.DISCLAIMER;
		if (view != null) {
			view.showDisclaimer();
		}
	}

	void showError() {
		if (view != null) {
			view.showError();
		}
	}

	void showPairingPickUser(ArrayList<UserCell> userCells) {
		screen = Screen.PICK_USER;
		if (view != null) {
			view.showUserSlotPicker(userCells);
		}
	}

	/**
	 * A logged-in user skips the offer to sign in or register and goes straight to DONE.
	 */
	public void showAuthOfferOrDoneScreen() {
		if (userSource.isLoggedIn()) {
			showDoneScreen();
		} else {
			showAuthOfferScreen();
		}
	}

	void showAuthOfferScreen() {
		screen = Screen.AUTHENTICATE;
		if (view != null) {
			view.showAuthOffer();
		}
	}

	public void quitFromPairing() {
		if (view != null) {
			view.exitPairing();
		}
	}

	public void deviceSettings() {
		if (view != null) {
			// address is whatever setAddress or a restore last stored, and may be null.
			view.goToDeviceSettings(address);
		}
	}

	public void disclaimerAccepted() {
		showAuthOfferOrDoneScreen();
	}

	/**
	 * True for every screen except SCANNING and DONE, including null before any screen is set.
	 */
	private boolean isBackNavigation() {
		return screen != Screen.SCANNING && screen != Screen.DONE;
	}

	private void showDoneScreen() {
		screen = Screen.DONE;
		if (view != null) {
			view.showPairingSuccess();
		}
	}

	/**
	 * The screen and flag are set before the view update; the blacklist is reset before startScan
	 * so previously ignored devices can be found in the new scan. onRetry passes true, while
	 * handleBackPress and searchForAnotherDevice pass false.
	 */
	private void beginWithScanning(boolean shouldResetBlacklistedDevices) {
		screen = Screen.SCANNING;
		// A restored screen has been left, so the next start rescans again.
		isStateRestored = false;
		if (view != null) {
			view.showSearchingForDevicesScreen(interactor.getPairedTrackers());
		}
		if (shouldResetBlacklistedDevices) {
			interactor.resetBlacklist();
		}
		interactor.startScan();
	}

	public void setView(@Nullable IPairingView view) {
		this.view = view;
	}

	public void searchForAnotherDevice() {
		beginWithScanning(false);
	}

	public void requestSMSAndCallPermissions() {
		if (view != null) {
			view.requestSMSAndCallPermissions();
		}
	}

	public void requestNotificationPermissions() {
		if (view != null) {
			view.requestNotificationPermissions();
		}
	}

	private enum Screen {
		SCANNING,
		HOW_TO,
		DISCLAIMER,
		FOUND,
		PROGRESS,
		PICK_USER,
		AUTHENTICATE,
		DONE
	}
}
