/*
 * Shows the legal notice; accepting moves the presenter on to the auth offer or, for a logged-in
 * user, the done screen.
 */
package de.dalvezo.adevital.views.pairing.progress;

import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.pairing.BasePairingFragment;

public class PairingDisclaimerFragment extends BasePairingFragment {
	public static final String TAG = "PairingDisclaimerFragment";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pairing_legal_notice;
	}

	@OnClick(R.id.acceptLegalNotice)
	public void onAccept() {
		presenter().disclaimerAccepted();
	}
}
