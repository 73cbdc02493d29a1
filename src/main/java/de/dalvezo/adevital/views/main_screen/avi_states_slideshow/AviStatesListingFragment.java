/*
 * Shows the second page of the states slideshow. After its views are bound and the navigator is
 * injected, it hands the pager, indicator and child fragment manager to the navigator. The
 * navigator builds the pages and, as pages change, calls back through the IAviStatesListingView
 * methods. The gotIt button closes the slideshow.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class AviStatesListingFragment extends BaseFragment implements IAviStatesListingView {

    public static final String TAG = "AviStatesListingFragment";

    @Inject
    AviStatesNavigator presenter;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.swipeHint)
    TextView swipeHint;
    @Bind(R.id.gotIt)
    TextView button;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createFragmentComponent().inject(this);
        // Must follow inject, since presenter is null until then. The child fragment manager makes
        // the page fragments belong to this fragment.
        presenter.takeView(this, pager, indicator, getChildFragmentManager());
    }

    @OnClick(R.id.gotIt)
    void navigateToNextStep() {
        presenter.onGotItCalled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_avi_states_list;
    }

    @Override
    public void setSwipeHintVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift when the
        // hint is hidden.
        swipeHint.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setButtonText(@StringRes int text) {
        button.setText(text);
    }
}
