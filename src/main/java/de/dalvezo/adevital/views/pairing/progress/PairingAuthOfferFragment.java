/*
 * Offers sign-in or registration after pairing. Declining leads to the done screen, while register
 * and sign-in ask the view to navigate, each through the presenter.
 */
package de.dalvezo.adevital.views.pairing.progress;

import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.pairing.BasePairingFragment;

public class PairingAuthOfferFragment extends BasePairingFragment {
	public static final String TAG = "PairingAuthOfferFragment";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pairing_auth_offer;
	}

	@OnClick(R.id.decline)
	public void onOfferDeclined() {
		presenter().onAuthOfferDeclined();
	}

	@OnClick(R.id.register)
	public void onRegister() {
		presenter().onRegisterChosen();
	}

	@OnClick(R.id.signIn)
	public void onSignIn() {
		presenter().onSignInChosen();
	}
}
