/*
 * Login screen that passes button taps and the typed email and password to LoginPresenter, which
 * answers through displayLoginError or by navigating. The fragment attaches itself to the
 * presenter when its view is created and tells the presenter when that view is destroyed.
 */
package de.dalvezo.adevital.views.sign_in.login;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.SimpleErrorDialog;
import de.dalvezo.adevital.widgets.ADEProgressDialog;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements ILoginView {

    @Inject LoginPresenter presenter;

    @Bind(R.id.email) EditText email;
    @Bind(R.id.password) EditText password;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes any progress dialog still showing in the activity before this screen appears.
        ADEProgressDialog.dismissAny(getActivity().getSupportFragmentManager());
        setTitle(R.string.sign_in_sign_in);
        // Injection must come before takeView, because presenter is null until then.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
    }

    @Override
    public void displayLoginError(@StringRes int error) {
        SimpleErrorDialog.display(getContext(), error);
    }

    @OnClick(R.id.signIn)
    void signIn() {
        presenter.signIn(email.getText(), password.getText());
    }

    @OnClick(R.id.forgotPassword)
    void forgotPassword() {
        presenter.restorePassword();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter unsubscribe a running login, so its callbacks stop after the view is
        // gone.
        presenter.onDestroy();
    }
}
