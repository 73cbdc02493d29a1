/*
 * Base for pairing screens. It caches the host PairingActivity in onCreate and clears it in
 * onDestroy, and in between it hands subclasses that activity's presenter.
 */
package de.dalvezo.adevital.views.pairing;

import android.os.Bundle;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.base.BaseFragment;

public abstract class BasePairingFragment extends BaseFragment {

    private PairingActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (PairingActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        activity = null;
        super.onDestroy();
    }

    /**
     * Valid only between onCreate and onDestroy, while activity is set.
     */
    protected PairingPresenter presenter() {
        return activity.presenter;
    }

}
