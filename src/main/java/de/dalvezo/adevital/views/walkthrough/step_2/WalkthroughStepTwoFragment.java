/*
 * Shows step two of the walkthrough and forwards its two button taps to
 * WalkthroughStepTwoPresenter; only skipping is also logged to Analytics.
 */
package de.dalvezo.adevital.views.walkthrough.step_2;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Inject;

public class WalkthroughStepTwoFragment extends BaseFragment implements IView {

    @Inject WalkthroughStepTwoPresenter presenter;
    @Inject Analytics analytics;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before takeView, since presenter and analytics stay null until this
        // line fills them.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
    }

    @OnClick(R.id.showStates)
    void showStates() {
        presenter.showAviStates();
    }

    @OnClick(R.id.skip)
    void skip() {
        // The event is logged first, before the presenter moves the tour on.
        analytics.event(R.string.screen_walkthrough, R.string.event_wt_avi_states_skip);
        presenter.skipAviStates();
    }
}
