/*
 * Final pairing screen with two exits: opening the device settings for the stored address, or
 * leaving pairing altogether.
 */
package de.dalvezo.adevital.views.pairing.progress;

import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.pairing.BasePairingFragment;

public class PairingFinishedFragment extends BasePairingFragment {
	public static final String TAG = "PairingFinishedFragment";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pairing_finished;
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.gotoDeviceSettings)
	public void navigateToSettings() {
		presenter().deviceSettings();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.done)
	public void finishPairing() {
		presenter().quitFromPairing();
	}
}
