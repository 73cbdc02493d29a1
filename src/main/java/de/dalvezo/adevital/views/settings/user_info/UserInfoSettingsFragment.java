/*
 * Profile settings screen that forwards clicks, switch toggles, activity results and lifecycle
 * events to its presenter, and draws whatever the presenter sends back. After the view is created,
 * it injects dependencies, registers with the presenter and embeds UserInfoFragment in
 * userInfoContainer. On every resume, it lets the presenter resume and redraw. Every switch is
 * updated through setChecked, which keeps programmatic updates from echoing back as user changes.
 */
package de.dalvezo.adevital.views.settings.user_info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.SimpleErrorDialog;
import de.dalvezo.adevital.widgets.ADEProgressDialog;
import de.dalvezo.adevital.widgets.user_info.UserInfoFragment;

import javax.inject.Inject;

/**
 * Profile settings: the body data (UserInfoFragment), the account buttons, fitness sync, athlete
 * mode and newsletter.
 */
public class UserInfoSettingsFragment extends BaseFragment implements IUserInfoSettingsView {

    @Inject UserInfoSettingsPresenter presenter;
    @Inject Analytics analytics;

    @Bind(R.id.email) TextView email;
    @Bind(R.id.fitSync) SwitchCompat fitSync;
    @Bind(R.id.athleteMode) SwitchCompat athleteMode;
    @Bind(R.id.newsletter) SwitchCompat newsletter;
    @Bind(R.id.topButton) Button topButton;
    @Bind(R.id.bottomButton) Button bottomButton;
    @Bind(R.id.quitButton) Button quitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.settings_user_info);
        createFragmentComponent().inject(this);
        presenter.takeView(this);
        // replace removes any fragment already in userInfoContainer before adding the new one, so
        // the container holds a single form.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.userInfoContainer, UserInfoFragment.newInstance(false))
                .commit();
        analytics.enter(R.string.screen_user_info);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The screen is redrawn on every resume, so state changed while it was hidden shows on
        // return.
        presenter.updateView();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter is torn down together with the view, not the fragment, which pairs with
        // takeView being called in each onViewCreated.
        presenter.onDestroy();
        analytics.leave(R.string.screen_user_info);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes reach the presenter; the Intent data is dropped.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @OnClick(R.id.topButton)
    void onTopButton() {
        presenter.onTopBtnClicked();
    }

    @OnClick(R.id.bottomButton)
    void onBottomButton() {
        presenter.onBottomBtnClicked();
    }

    @OnClick(R.id.quitButton)
    void onQuitButton() {
        presenter.maybeQuit();
    }

    @Override
    public void displayLabels(String top, String bottom, String quit, String emailText, int emailVisibility) {
        topButton.setText(top);
        bottomButton.setText(bottom);
        quitButton.setText(quit);
        email.setText(emailText);
        email.setVisibility(emailVisibility);
    }

    @Override
    public void displayFitSync(boolean checked, boolean enabled, String label) {
        fitSync.setText(label);
        // A disabled switch still displays its checked state but cannot be toggled by the user.
        fitSync.setEnabled(enabled);
        // A new listener is created on each call and replaces the previous one.
        setChecked(fitSync, checked, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onGoogleFitSyncStateChanged(isChecked);
            }
        });
    }

    @Override
    public void displayAthleteMode(boolean athlete) {
        setChecked(athleteMode, athlete, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onAthleteModeStateChanged(isChecked);
            }
        });
    }

    /**
     * The newsletter belongs to the account, so it is shown only when logged in.
     */
    @Override
    public void displayNewsletterStatus(boolean subscribed, boolean loggedIn) {
        newsletter.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The checked state is set even while the switch is hidden, so it is already correct once
        // the switch becomes visible.
        setChecked(newsletter, subscribed, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onNewsletterToggleChanged(isChecked);
            }
        });
    }

    @Override
    public void displayQuitConfirmation(@StringRes int message) {
        // Only OK calls presenter.quit(); Cancel has a null listener and just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.quit();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showProgressDialog() {
        // Show and hide both use getFragmentManager, so hideProgressDialog looks for the dialog
        // where it was put.
        ADEProgressDialog.show(getString(R.string.please_wait), getFragmentManager());
    }

    @Override
    public void hideProgressDialog() {
        ADEProgressDialog.dismissAny(getFragmentManager());
    }

    @Override
    public void displayConnectionError(@StringRes int message) {
        SimpleErrorDialog.display(getContext(), message);
    }

    /**
     * Sets the state shown without reporting it back as the user's change.
     */
    private void setChecked(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // Order matters here: the listener is cleared, the state is set, and only then is the new
        // listener attached. Attaching it before setChecked would send the presenter's own value
        // back to it as a toggle.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }
}
