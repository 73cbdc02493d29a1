/*
 * Screen for step four, implementing IWalkthroughStepFourView. Taps on connect and skip are logged
 * to Analytics and passed to WalkthroughStepFourPresenter, which calls back to set the label,
 * toggle the progress dialog or show an error. Activity results are forwarded to the presenter,
 * and tearing down the view dismisses the dialog and stops the presenter's work.
 */
package de.dalvezo.adevital.views.walkthrough.step_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.SimpleErrorDialog;
import de.dalvezo.adevital.widgets.ADEProgressDialog;

import javax.inject.Inject;

public class WalkthroughStepFourFragment_GoogleFitPermissions extends BaseFragment implements IWalkthroughStepFourView {

    @Inject WalkthroughStepFourPresenter presenter;
    @Inject Analytics analytics;

    @Bind(R.id.connect) TextView connect;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inject first, because takeView runs on the presenter field set here and at once calls
        // displayFitnessService.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here stops a progress dialog from outliving the view if it goes away
        // mid-connection. presenter.destroy then unsubscribes any running import and releases the
        // fitness data source.
        hideProgressDialog();
        presenter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are passed on; the presenter never sees the Intent
        // data.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @OnClick(R.id.connect)
    void connect() {
        analytics.event(R.string.screen_walkthrough, R.string.event_wt_fitness_connect);
        presenter.connect();
    }

    @OnClick(R.id.skip)
    void skip() {
        analytics.event(R.string.screen_walkthrough, R.string.event_wt_fitness_skip);
        presenter.skipStep();
    }

    @Override
    public void displayFitnessService(@StringRes int connectText) {
        // connect is the TextView set by the view binder, so this needs a bound layout.
        connect.setText(connectText);
    }

    @Override
    public void showProgressDialog() {
        ADEProgressDialog.show(getString(R.string.please_wait), getFragmentManager());
    }

    @Override
    public void hideProgressDialog() {
        ADEProgressDialog.dismissAny(getFragmentManager());
    }

    @Override
    public void displayConnectionError(@StringRes int message) {
        SimpleErrorDialog.display(getContext(), message);
    }
}
