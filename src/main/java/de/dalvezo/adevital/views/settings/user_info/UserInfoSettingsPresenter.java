/*
 * Drives the user-info settings screen: it reads the current user and login state from the
 * database to pick the button labels, toggles and newsletter state for the view, and turns button
 * clicks into navigation plus analytics events. Fitness sync has two paths. Enabling goes through
 * requestAccess, whose connect callbacks on success subscribe a FitnessProfileSubscriber that
 * works on an io thread and reports on the main thread. Disabling subscribes a detach subscriber.
 * A logged-in quit launches a backend sync and finishes only when BackendSyncCompleted arrives,
 * which needs the presenter registered between onResume and onPause. onDestroy unsubscribes both
 * subscribers and releases the fitness objects.
 */
package de.dalvezo.adevital.views.settings.user_info;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.BaseSubscriber;
import de.dalvezo.adevital.corelib.BodyConstitution;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.events.BackendSyncCompleted;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.events.ProfileUpdateEvent;
import de.dalvezo.adevital.fit.FitnessAvailabilityChecker;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessProfileSubscriber;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.fit.GoogleFitUtil;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.settings.SettingsNavigator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoSettingsPresenter extends BasePresenter<IUserInfoSettingsView> implements FitnessProfileSubscriber.Callback {

    /**
     * Replaced on every successful connection; the previous one is unsubscribed first, so at most
     * one profile observation is active at a time.
     */
    private FitnessProfileSubscriber subscriber;

    /**
     * Same replace-and-unsubscribe rule as the profile subscriber, applied in detachGoogleFit.
     */
    private FitnessAcountDetachSubscriber fitnessAcountDetachSubscriber;

    @Inject
    public UserInfoSettingsPresenter(Context context, DbImpl db, SettingsNavigator navigator, Resources resources,
                                     FitnessUtil googleFitUtil, FitnessDatasource fitnessApi, FitnessPreferences fitnessPreferences, Analytics analytics) {
        this.context = context;
        this.db = db;
        this.navigator = navigator;
        this.resources = resources;
        this.googleFitUtil = googleFitUtil;
        this.fitnessApi = fitnessApi;
        this.fitnessPreferences = fitnessPreferences;
        this.analytics = analytics;
    }

    private final Context context;
    private final DbImpl db;
    private final SettingsNavigator navigator;
    private final Resources resources;
    private final FitnessUtil googleFitUtil;
    private final FitnessDatasource fitnessApi;
    private final FitnessPreferences fitnessPreferences;
    private final Analytics analytics;
    /**
     * True only between a logged-in quit() and the next BackendSyncCompleted; onResume relaunches
     * the sync while it is set, so a logout pending across a pause still completes.
     */
    private boolean logoutRequested;

    @Override
    public void takeView(IUserInfoSettingsView view) {
        super.takeView(view);
    }

    /**
     * The logged-in layout needs both a login and a non-null user; a logged-in state with a null
     * user falls to the guest labels, with an empty email and the email row GONE.
     */
    public void updateView() {
        UserRecord user = db.getCurrentUser();

        if (db.isLogged() && user != null) {
            getView().displayLabels(resources.getString(R.string.change_email),
                    resources.getString(R.string.change_password),
                    resources.getString(R.string.log_out),
                    user.getAuthInfo().getEmail(), View.VISIBLE);
        } else {
            getView().displayLabels(resources.getString(R.string.user_info_login),
                    resources.getString(R.string.user_info_register),
                    resources.getString(R.string.user_info_quit),
                    "", View.GONE);
        }

        // Uses the same Samsung Health availability check as displayFitSync, so the toggle's label
        // and its checked state always come from the same provider.
        boolean fitSyncEnabled;
        if (FitnessAvailabilityChecker.isSHealthAvailable(context)) {
            fitSyncEnabled = fitnessPreferences.isSamsungHealthActive();
        } else {
            fitSyncEnabled = fitnessPreferences.isGoogleFitActive();
        }
        displayFitSync(fitSyncEnabled, true);

        // A null user reads as non-athlete and not subscribed, so guests see both toggles off.
        boolean isAthlete = user != null && user.getConstitution() == BodyConstitution.ATHLETIC;
        getView().displayAthleteMode(isAthlete);

        boolean isSubscribedToNewsletter = user != null && user.getIsSubscribedToNewsletter();
        getView().displayNewsletterStatus(isSubscribedToNewsletter, db.isLogged());
    }

    public void maybeQuit() {
        if (db.isLogged()) {
            getView().displayQuitConfirmation(R.string.profile_logout_confirmation);
        } else {
            getView().displayQuitConfirmation(R.string.profile_quit_confirmation);
        }
    }

    /**
     * Only the logged-in path defers logout until the sync finishes; a guest is logged out and
     * sent to the launcher at once.
     */
    public void quit() {
        if (db.isLogged()) {
            getView().showProgressDialog();
            BackendSyncService.launch(context);
            // Until the sync event arrives, the progress dialog stays up and nothing else resets
            // this flag.
            logoutRequested = true;
        } else {
            Events.sendCollectionCancelEvent();
            db.logout();
            navigator.navigateToLauncherActivity();
        }
    }

    public void onTopBtnClicked() {
        if (db.isLogged()) {
            navigator.navigateToChangeEmail();
        } else {
            navigator.navigateToSignIn();
            analytics.event(R.string.screen_user_info, R.string.event_user_info_log_in);
        }
    }

    public void onBottomBtnClicked() {
        if (db.isLogged()) {
            navigator.navigateToChangePassword();
        } else {
            navigator.navigateToSignUp();
            analytics.event(R.string.screen_user_info, R.string.event_user_info_register);
        }
    }

    /**
     * The toggle is first shown in its previous state and disabled while the request runs. For
     * example, checking it shows unchecked and disabled; on success onApiActivated calls
     * updateView, which re-reads the preferences. Unchecking shows checked and disabled until the
     * detach subscriber's onNext shows it unchecked.
     */
    public void onGoogleFitSyncStateChanged(boolean checked) {
        if (checked) {
            // temporary change state to avoid UI jumps
            displayFitSync(false, false);
            requestAccess();
        } else {
            displayFitSync(true, false);  // temporary change state to avoid UI jumps
            detachGoogleFit();
        }
    }

    /**
     * Used to unsubscribe from all subscriptions and release fitness resources,
     * it should be called in activity's onDestroy()
     */
    public void onDestroy() {
        if (subscriber != null) {
            subscriber.unsubscribe();
        }

        if (fitnessAcountDetachSubscriber != null) {
            fitnessAcountDetachSubscriber.unsubscribe();
        }

        getView().hideProgressDialog();
        googleFitUtil.onDestroy();
        fitnessApi.release();
    }

    /**
     * Both connection-failure routes end here: the connect callbacks and a non-OK activity result.
     * The message depends on whether Samsung Health is available.
     */
    private void onFailedConnectionToGoogleFit() {
        getView().hideProgressDialog();

        if (FitnessAvailabilityChecker.isSHealthAvailable(context)) {
            getView().displayConnectionError(R.string.fit_error_s_health_message);
        } else {
            getView().displayConnectionError(R.string.fit_error_message);
        }
    }

    /**
     * Called by the FitnessProfileSubscriber once the profile has been read. It refreshes the
     * whole screen from the preferences, notifies other listeners of the profile change and lets
     * the cache updater decide whether to schedule itself.
     */
    @Override
    public void onApiActivated() {
        getView().hideProgressDialog();
        updateView();
        Events.sendProfileUpdatedEvent(new ProfileUpdateEvent());
        FitnessCacheUpdaterService.maybeScheduleExecution(context);
    }

    @Override
    public void onApiActivationFailed() {
        getView().hideProgressDialog();
        onFailedConnectionToGoogleFit();
    }

    /**
     * <p>Called when connection to google fit was successful</p>
     */
    private void onGoogleFitConnected() {
        // Called again on every reconnect, so the old subscription is dropped before a new one
        // replaces it.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }

        subscriber = new FitnessProfileSubscriber(db, this);
        fitnessApi.observeUserFitnessProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Request codes other than the fitness connect code are ignored. RESULT_OK retries the whole
     * connect flow rather than assuming it is connected.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == GoogleFitUtil.GOOGLE_FIT_CONNECT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                requestAccess();
            } else {
                onFailedConnectionToGoogleFit();
            }
        }
    }

    /**
     * Handed to googleFitUtil.connect. Only onSuccess continues the flow, to the profile
     * observation; the other two callbacks hide the dialog and show an error.
     */
    private FitnessUtil.FitnessUtilCallbacks callbacks = new FitnessUtil.FitnessUtilCallbacks() {
        @Override
        public void onSuccess() {
            onGoogleFitConnected();
        }

        @Override
        public void onError() {
            onFailedConnectionToGoogleFit();
        }

        @Override
        public void requiredPermissionsWereMissed() {
            getView().hideProgressDialog();
            getView().displayConnectionError(R.string.s_health_permissions_error);
        }
    };

    /**
     * The progress dialog shown here is hidden by whichever callback ends the flow:
     * onApiActivated, onApiActivationFailed or the connect callbacks.
     */
    public void requestAccess() {
        googleFitUtil.connect(callbacks);
        getView().showProgressDialog();
    }

    /**
     * With no current user the toggle change is not stored, and the next updateView shows it off
     * again.
     */
    public void onAthleteModeStateChanged(boolean checked) {
        UserRecord user = db.getCurrentUser();

        if (user != null) {
            user.setConstitution(checked ? BodyConstitution.ATHLETIC : BodyConstitution.NORMAL);
            db.storeUserRecord(user);
        }
    }

    /**
     * A detach already in progress is unsubscribed before the new one starts.
     */
    public void detachGoogleFit() {
        if (fitnessAcountDetachSubscriber != null) {
            fitnessAcountDetachSubscriber.unsubscribe();
        }
        fitnessAcountDetachSubscriber = new FitnessAcountDetachSubscriber();
        googleFitUtil.detach().subscribe(fitnessAcountDetachSubscriber);
    }

    public void onNewsletterToggleChanged(boolean checked) {
        final UserRecord user = db.getCurrentUser();

        if (user != null) {
            user.setIsSubscribedToNewsletter(checked);
            db.storeUserRecord(user);
        }
    }

    private void displayFitSync(boolean checked, boolean enabled) {
        if (FitnessAvailabilityChecker.isSHealthAvailable(context)) {
            getView().displayFitSync(checked, enabled, context.getString(R.string.s_health_sync));
        } else {
            getView().displayFitSync(checked, enabled, context.getString(R.string.googlefit_sync));
        }
    }

    /**
     * Registration must come before relaunching the sync so that the completion event can reach
     * onBackendSyncCompleted.
     */
    public void onResume() {
        Events.register(this);
        if (logoutRequested) {
            BackendSyncService.launch(context);
        }
    }

    public void onPause() {
        // Leaving the screen stops event delivery; a pending logout is kept for onResume.
        Events.unregister(this);
    }

    /**
     * Sync completions that no logout started are ignored. The flag is cleared first, so a second
     * event cannot log out twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackendSyncCompleted(BackendSyncCompleted event) {
        if (logoutRequested) {
            logoutRequested = false;
            getView().hideProgressDialog();
            Events.sendCollectionCancelEvent();
            db.logout();
            navigator.navigateToLauncherActivity();
        }
    }

    /**
     * The progress dialog is shown in onStart, when the subscription begins, and hidden on both
     * onNext and onError.
     */
    private class FitnessAcountDetachSubscriber extends BaseSubscriber<Void> {
        @Override
        public void onStart() {
            super.onStart();
            getView().showProgressDialog();
        }

        @Override
        public void onNext(Void aVoid) {
            // Unchecked and enabled replaces the temporary checked and disabled state set in
            // onGoogleFitSyncStateChanged.
            getView().hideProgressDialog();

            // state has been changed in UI when fit was disconnected,
            // it's required to update this change after fit has been really disconnected
            displayFitSync(false, true);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            getView().hideProgressDialog();
        }
    }
}
