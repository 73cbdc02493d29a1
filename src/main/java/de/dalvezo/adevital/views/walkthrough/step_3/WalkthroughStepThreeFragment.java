/*
 * Hosts the third walkthrough step. Once its view exists, it injects its presenter and hands it
 * the pager, the indicator and the child fragment manager; when the view goes, it tears the
 * presenter down. The presenter calls back through setSwipeHintVisible and setButtonText as pages
 * change, and the gotIt button forwards taps to onGotItCalled.
 */
package de.dalvezo.adevital.views.walkthrough.step_3;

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

public class WalkthroughStepThreeFragment extends BaseFragment implements IStepThreeView {
    @Inject
    WalkthroughStepThreePresenter presenter;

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
        // Injection must come before takeView below, because presenter stays null until then.
        createFragmentComponent().inject(this);

        presenter.takeView(this, pager, indicator, getChildFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter remove the back-press listener it installed in takeView.
        presenter.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_3;
    }

    @OnClick(R.id.gotIt)
    void navigateToNextStep() {
        presenter.onGotItCalled();
    }

    @Override
    public void setSwipeHintVisible(boolean isVisible) {
        // INVISIBLE instead of GONE keeps the hint's space, so the layout does not shift when it
        // toggles.
        swipeHint.setVisibility(
                isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setButtonText(@StringRes int text) {
        button.setText(text);
    }
}
