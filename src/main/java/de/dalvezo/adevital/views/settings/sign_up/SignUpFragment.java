/*
 * Shows the sign-up form and acts as the view for SignUpPresenter. Once the layout exists, it
 * closes any leftover progress dialog and embeds a UserInfoFragment. It then injects and attaches
 * the presenter and renders the HTML agreement text with tappable links. A click on the sign-up
 * button passes the raw field contents and both switch states to the presenter. The presenter
 * answers through displayError or dismiss; dismiss pops the back stack and notifies the optional
 * listener, and the presenter is released in onDestroyView.
 */
package de.dalvezo.adevital.views.settings.sign_up;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.SimpleErrorDialog;
import de.dalvezo.adevital.widgets.ADEProgressDialog;
import de.dalvezo.adevital.widgets.user_info.UserInfoFragment;

import javax.inject.Inject;

public class SignUpFragment extends BaseFragment implements ISignUpView {
    public static final String TAG = "SignUpFragment";

    @Inject
    SignUpPresenter presenter;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.passwordAgain)
    EditText passwordAgain;
    @Bind(R.id.privacySwitch)
    SwitchCompat privacySwitch;
    @Bind(R.id.subscribeSwitch)
    SwitchCompat subscribeSwitch;
    @Bind(R.id.agreement)
    TextView agreement;
    /**
     * Set by the hosting activity and may be null, in which case dismiss only pops the back stack.
     */
    @Nullable
    private OnSignUpListener signUpListener;

    public void setSignUpListener(@Nullable OnSignUpListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ADEProgressDialog.dismissAny(getActivity().getSupportFragmentManager());

        getChildFragmentManager().
                beginTransaction().
                replace(R.id.userInfoContainer, UserInfoFragment.newInstance(true)).
                commit();

        setTitle(R.string.sign_up);
        // The presenter exists only after this injection, and takeView attaches this fragment
        // before any click can reach signUp.
        createFragmentComponent().inject(this);
        presenter.takeView(this);

        agreement.setText(Html.fromHtml(getString(R.string.sign_up_agreement)));
        // Without LinkMovementMethod, the links produced by Html.fromHtml would be displayed but
        // would not respond to taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void displayError(@StringRes int errorMessageResId) {
        SimpleErrorDialog.display(getContext(), errorMessageResId);
    }

    @Override
    public void displayAgreement(SpannableString string) {
        agreement.setText(string);
    }

    /**
     * Checks required data and tries to create a new account on the server.
     */
    @OnClick(R.id.signUp)
    void signUp() {
        // The field contents are passed as CharSequence without trimming, so leading or trailing
        // spaces reach the presenter's validation.
        presenter.signUp(email.getText(), password.getText(), passwordAgain.getText(), privacySwitch.isChecked(), subscribeSwitch.isChecked());
    }

    /**
     * Dismisses the fragment and notifies listener about success.
     */
    @Override
    public void dismiss() {
        getFragmentManager().popBackStack();
        if (signUpListener != null) {
            signUpListener.onSignUpSuccess();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    /**
     * Interface used to notify listeners about successful registration.
     */
    public interface OnSignUpListener {
        void onSignUpSuccess();
    }
}
