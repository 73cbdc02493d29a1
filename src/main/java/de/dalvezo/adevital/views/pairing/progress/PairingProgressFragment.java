/*
 * Shows the in-progress layout while pairing runs, with no controls of its own.
 */
package de.dalvezo.adevital.views.pairing.progress;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.pairing.BasePairingFragment;

public class PairingProgressFragment extends BasePairingFragment {
	public static final String TAG = "PairingProgressFragment";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pairing_in_progress;
	}
}
