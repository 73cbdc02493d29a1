/*
 * Shows the first page of the states slideshow, which offers to show the states or to leave. Both
 * buttons delegate to the injected AviStatesNavigator, which either swaps in the listing fragment
 * or finishes the activity.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.IView;

import javax.inject.Inject;

public class AviStatesIntroductionFragment extends BaseFragment implements IView {

    public static final String TAG = "AviStatesIntroductionFragment";

    @Inject
    AviStatesNavigator presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, after the view exists, so presenter is null before onViewCreated
        // runs.
        createFragmentComponent().inject(this);
    }

    @OnClick(R.id.bringIt)
    void bringIt() {
        presenter.bringStates();
    }

    @OnClick(R.id.gotIt)
    void skipStep() {
        presenter.quit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_avi_states_intro;
    }
}
