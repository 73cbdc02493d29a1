/*
 * Shows the change-email form and forwards the entered text to ChangeEmailPresenter. The presenter
 * answers through IChangeEmailView, either filling the current-address label or showing an error
 * dialog. The presenter is injected and attached in onViewCreated, and onDestroyView tells it to
 * drop any pending update request.
 */
package de.dalvezo.adevital.views.settings.change_email;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.SimpleErrorDialog;

import javax.inject.Inject;

public class ChangeEmailFragment extends BaseFragment implements IChangeEmailView {
    @Inject
    ChangeEmailPresenter presenter;

    @Bind(R.id.newEmail)
    EditText newEmail;
    @Bind(R.id.newEmailAgain)
    EditText newEmailAgain;
    @Bind(R.id.email)
    TextView currentEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_email;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before takeView, because presenter is null until then. takeView may
        // immediately call displayCurrentEmail, so currentEmail must already be bound at this
        // point.
        createFragmentComponent().inject(this);
        presenter.takeView(this);

        setTitle(R.string.change_email);
    }

    @OnClick(R.id.changeEmail)
    void changeEmail() {
        // Passes the raw field text; all checks, including empty or mismatched input, happen in
        // the presenter.
        presenter.changeEmail(newEmail.getText(), newEmailAgain.getText());
    }

    @Override
    public void displayError(@StringRes int resId) {
        SimpleErrorDialog.display(getContext(), resId);
    }

    @Override
    public void displayCurrentEmail(String email) {
        currentEmail.setText(email);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the presenter's pending update so its result callbacks no longer run once
        // the view is gone.
        presenter.onDestroy();
    }

}
