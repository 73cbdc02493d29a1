/*
 * Screen where a user enters an email to request password recovery. The button hands the raw field
 * text to the presenter, which answers through the view callbacks: errors open a dialog, and
 * success shows a toast and pops this screen off the back stack.
 */
package de.dalvezo.adevital.views.sign_in.recover_password;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.SimpleErrorDialog;

import javax.inject.Inject;

public class RecoverPasswordFragment extends BaseFragment implements IRecoverPasswordView {
    @Inject
    RecoverPasswordPresenter presenter;
    @Bind(R.id.email)
    EditText email;

    /**
     * Last error dialog opened, kept so onDestroyView can dismiss it; null until an error is
     * shown.
     */
    @Nullable private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_recovery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.password_recovery);
        // Injection must come before takeView, because presenter stays null until the component
        // sets it.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
    }

    @Override
    public void displayError(@StringRes int errorRes) {
        dialog = SimpleErrorDialog.display(getContext(), errorRes);
    }

    @Override
    public void displayError(String errorMessage) {
        dialog = SimpleErrorDialog.display(getContext(), errorMessage);
    }

    @Override
    public void onDestroyView() {
        // Cancels a request still in flight so its result is not delivered to a view being torn
        // down.
        presenter.destroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void displaySuccess() {
        Toast.makeText(getContext(), R.string.password_recovery_recover_password_success, Toast
                .LENGTH_SHORT).show();
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.recoverPassword)
    void recoverPassword() {
        presenter.recoverPassword(email.getText());
    }
}
