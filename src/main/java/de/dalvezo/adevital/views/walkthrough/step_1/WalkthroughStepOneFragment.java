/*
 * Second walkthrough step. Its two buttons hand off to the presenter, which either creates a local
 * user and moves on to the Avi intro, or opens sign-in.
 */
package de.dalvezo.adevital.views.walkthrough.step_1;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.IView;

import javax.inject.Inject;

public class WalkthroughStepOneFragment extends BaseFragment implements IView {

    @Inject WalkthroughStepOnePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createFragmentComponent().inject(this);
        // The presenter gets the view right after injection, before a click can reach either
        // handler.
        presenter.takeView(this);
    }

    @OnClick(R.id.startWithoutAccount)
    void startWithoutAccount() {
        presenter.startWithoutAccount();
    }

    @OnClick(R.id.signIn)
    void signIn() {
        presenter.signIn();
    }
}
