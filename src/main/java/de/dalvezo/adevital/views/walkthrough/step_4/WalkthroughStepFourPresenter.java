/*
 * Runs the connect-or-skip choice of step four. connect shows a progress dialog, then either
 * imports the profile at once or first connects through FitnessUtil, whose callbacks lead to
 * importProfile or an error. importProfile reads the profile off the main thread into a
 * FitnessProfileSubscriber that holds the database and this presenter as its Callback. Success
 * hides the dialog and moves on through skipStep, and every failure hides the dialog and shows a
 * message. destroy must run when the view goes away.
 */
package de.dalvezo.adevital.views.walkthrough.step_4;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.fit.FitnessAvailabilityChecker;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessProfileSubscriber;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.fit.GoogleFitUtil;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Connects Google Fit, or S Health where it is installed, and takes the user's body data from it.
 * Without a connection the step can be skipped; step five then asks for the missing data.
 */
public class WalkthroughStepFourPresenter extends BasePresenter<IWalkthroughStepFourView>
        implements FitnessProfileSubscriber.Callback {

    private final FitnessUtil fitnessUtil;
    private final FitnessDatasource fitnessApi;
    private final DbImpl db;
    private final WalkthroughNavigator navigator;
    private final FitnessPreferences fitnessPreferences;
    private final UserSource userSource;
    private final Context context;

    /**
     * Null until the first import; it is replaced on each new import and unsubscribed in destroy.
     */
    @Nullable private FitnessProfileSubscriber subscriber;

    @Inject
    public WalkthroughStepFourPresenter(FitnessUtil fitnessUtil, FitnessDatasource fitnessApi, DbImpl db,
                                        WalkthroughNavigator navigator, FitnessPreferences fitnessPreferences,
                                        UserSource userSource, Context context) {
        this.fitnessUtil = fitnessUtil;
        this.fitnessApi = fitnessApi;
        this.db = db;
        this.navigator = navigator;
        this.fitnessPreferences = fitnessPreferences;
        this.userSource = userSource;
        this.context = context;
    }

    @Override
    public void takeView(IWalkthroughStepFourView view) {
        super.takeView(view);
        // The label is chosen once, when the view is taken: the S Health text if that service is
        // found, otherwise the Google Fit one.
        view.displayFitnessService(isSHealth() ? R.string.walkthrough_step_4_connect_s_health
                : R.string.walkthrough_step_4_connect_google_fit);
    }

    /**
     * A service that is already connected is read at once.
     */
    public void connect() {
        // The dialog stays up until onApiActivated or onConnectionFailed hides it.
        getView().showProgressDialog();
        if (fitnessPreferences.isFitnessApiAvailable()) {
            importProfile();
        } else {
            fitnessUtil.connect(callbacks);
        }
    }

    public void skipStep() {
        navigator.navigateFromStepFour(userSource.isSomeUserProfileDataMissing());
    }

    /**
     * The result of the resolution screen that Google Fit opens when it needs the user's consent.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        // Other request codes are ignored, so results meant for other screens pass through
        // untouched.
        if (requestCode == GoogleFitUtil.GOOGLE_FIT_CONNECT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Consent was given, so connect runs again, showing the dialog once more and
                // trying the connection anew.
                connect();
            } else {
                onConnectionFailed(errorMessage());
            }
        }
    }

    public void destroy() {
        // Drops a pending import so its callbacks stop arriving. The data source is released
        // whether or not an import ran.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        fitnessApi.release();
    }

    @Override
    public void onApiActivated() {
        getView().hideProgressDialog();
        FitnessCacheUpdaterService.maybeScheduleExecution(context);
        // Success continues exactly like skipping, so the navigator sees the missing-data flag as
        // it stands after the import.
        skipStep();
    }

    @Override
    public void onApiActivationFailed() {
        onConnectionFailed(errorMessage());
    }

    private void importProfile() {
        // Unsubscribing the previous subscriber keeps a second connect tap from leaving two
        // imports running against the same view.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        subscriber = new FitnessProfileSubscriber(db, this);
        // The read runs on the Rx io scheduler, and results are delivered on the Android main
        // thread, where the view can be touched.
        fitnessApi.observeUserFitnessProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void onConnectionFailed(int message) {
        getView().hideProgressDialog();
        getView().displayConnectionError(message);
    }

    private boolean isSHealth() {
        return FitnessAvailabilityChecker.isSHealthAvailable(context);
    }

    /**
     * Uses the same S Health check as the label, so the label and the error name the same service.
     */
    private int errorMessage() {
        return isSHealth() ? R.string.fit_error_s_health_message : R.string.fit_error_message;
    }

    /**
     * This is a field initializer, so it is set before the constructor body runs and is ready for
     * any connect call even though it is declared last.
     */
    private final FitnessUtil.FitnessUtilCallbacks callbacks = new FitnessUtil.FitnessUtilCallbacks() {
        @Override
        public void onSuccess() {
            importProfile();
        }

        @Override
        public void onError() {
            onConnectionFailed(errorMessage());
        }

        @Override
        public void requiredPermissionsWereMissed() {
            // Missing permissions get their own S Health message instead of errorMessage().
            onConnectionFailed(R.string.s_health_permissions_error);
        }
    };
}
