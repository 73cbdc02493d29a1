/*
 * When tapped, the Start button logs a walkthrough start event and replaces this step with the
 * profile-or-sign-in step.
 */
package de.dalvezo.adevital.views.walkthrough.step_0;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Inject;

/**
 * Welcome step.
 */
public class WalkthroughStepZeroFragment extends BaseFragment {

    @Inject WalkthroughNavigator navigator;
    @Inject Analytics analytics;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, after the views exist. Before this, navigator and analytics are
        // null, so start must not be reachable earlier.
        createFragmentComponent().inject(this);
    }

    @OnClick(R.id.start)
    void start() {
        analytics.event(R.string.screen_walkthrough, R.string.event_wt_start);
        navigator.navigateFromStepZero();
    }
}
