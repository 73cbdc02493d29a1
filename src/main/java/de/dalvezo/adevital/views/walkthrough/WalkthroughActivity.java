/*
 * Hosts the walkthrough steps under the Avi view. onCreate injects the presenter and analytics,
 * then lets the presenter place the first step. Resume, pause and destroy are forwarded to Avi and
 * the presenter. Back can be handed to the current step, and activity results are passed on to the
 * step in the container.
 */
package de.dalvezo.adevital.views.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseKeyboardAwareActivity;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.OnBackPressListener;
import de.dalvezo.adevital.views.avi.AviView;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

import javax.inject.Inject;

/**
 * First-run walkthrough: Avi on top, the steps below it in R.id.container.
 */
public class WalkthroughActivity extends BaseKeyboardAwareActivity {

    @Inject WalkthroughRootPresenter presenter;
    @Inject Analytics analytics;

    @Bind(R.id.aviView) AviView aviView;

    @Nullable private OnBackPressListener onBackPressListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields stay null until this runs, so it must come before the presenter and
        // analytics calls below.
        createActivityComponent().inject(this);
        // This is true only on a fresh start. After recreation the fragment manager has restored
        // the step, and the presenter then places none.
        presenter.start(savedInstanceState == null);
        analytics.enter(R.string.screen_walkthrough);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walkthrough;
    }

    @Override
    protected void onResume() {
        super.onResume();
        aviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Through the presenter, this stops the theme sounds and releases the fitness helper.
        presenter.destroy();
        analytics.leave(R.string.screen_walkthrough);
    }

    /**
     * While a step has set a listener, Back goes to it instead of leaving the walkthrough.
     */
    public void setOnBackPressListener(@Nullable OnBackPressListener listener) {
        onBackPressListener = listener;
    }

    @Override
    public void onBackPressed() {
        if (onBackPressListener != null) {
            onBackPressListener.onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    public void showAviState(BaseState aviState) {
        aviView.showStateAnimated(aviState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on by hand to whichever step is in R.id.container. With no step
        // there, the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
