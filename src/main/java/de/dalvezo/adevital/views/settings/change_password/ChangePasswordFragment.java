/*
 * Change-password screen. When its view is created it injects its presenter, attaches itself as
 * the presenter's view and sets the title. The button hands the three raw field texts to the
 * presenter. Errors come back through displayError as a string resource and are shown in a dialog.
 * The presenter is released in onDestroyView.
 */
package de.dalvezo.adevital.views.settings.change_password;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.SimpleErrorDialog;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseFragment implements IChangePasswordView {
    @Inject
    ChangePasswordPresenter presenter;

    @Bind(R.id.currentPassword)
    EditText currentPassword;
    @Bind(R.id.newPassword)
    EditText newPassword;
    @Bind(R.id.newPasswordAgain)
    EditText newPasswordAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before takeView, because presenter is null until the component fills
        // it.
        createFragmentComponent().inject(this);
        presenter.takeView(this);

        setTitle(R.string.change_password);
    }

    @OnClick(R.id.changePassword)
    void changePassword() {
        // No checks are done here: the Editable contents of all three fields go to the presenter
        // exactly as typed.
        presenter.changePassword(currentPassword.getText(), newPassword.getText(), newPasswordAgain.getText());
    }

    @Override
    public void displayError(@StringRes int resId) {
        SimpleErrorDialog.display(getContext(), resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }
}
