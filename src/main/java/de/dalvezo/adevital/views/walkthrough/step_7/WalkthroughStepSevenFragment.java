/*
 * Presents step seven and forwards each of its two taps straight to WalkthroughStepSevenPresenter,
 * with no logic of its own.
 */
package de.dalvezo.adevital.views.walkthrough.step_7;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.IView;

import javax.inject.Inject;

/**
 * Offers unlocking with a fingerprint as well as with the passcode just set.
 */
public class WalkthroughStepSevenFragment extends BaseFragment implements IView {

    @Inject WalkthroughStepSevenPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_7;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter field is null until this injection, so takeView must come after it.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
    }

    @OnClick(R.id.useFingerprint)
    void useFingerprint() {
        // No analytics event is logged for either tap on this screen.
        presenter.useFingerprintAndGoNext();
    }

    @OnClick(R.id.skip)
    void skip() {
        presenter.skipStep();
    }
}
