/*
 * Drives the password change: changePassword checks the typed passwords against each other and
 * against the password stored for the current user, then sends the user's whole profile with the
 * new password to the backend. One ChangePasswordSubscriber at a time handles the reply, showing a
 * progress dialog while it runs and, on success, saving the new password locally and closing the
 * activity. Validation errors go to the view as string resources, while request failures appear in
 * an error dialog. onDestroy unsubscribes so a pending reply no longer reaches the dialogs or the
 * database.
 */
package de.dalvezo.adevital.views.settings.change_password;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.BackendErrorModel;
import de.dalvezo.adevital.api.models.ProfileRequestModel;
import de.dalvezo.adevital.api.models.ProfileResponseModel;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.utils.SimpleErrorDialog;
import de.dalvezo.adevital.widgets.ADEProgressDialog;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ChangePasswordPresenter extends BasePresenter<IChangePasswordView> {

    private final DbImpl db;
    private final IAdeAPI api;
    private final BaseActivity activity;
    private final FragmentManager fragmentManager;
    private final AdeLogger logger;

    @Inject
    ChangePasswordPresenter(DbImpl db, IAdeAPI api, BaseActivity activity, FragmentManager fragmentManager, AdeLogger logger) {
        this.db = db;
        this.api = api;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.logger = logger;
    }

    /**
     * Subscriber of the latest request, kept so a repeated call or onDestroy can unsubscribe it;
     * null until the first request is sent.
     */
    private ChangePasswordSubscriber subscriber;

    /**
     * Checks run in order and the first failure ends the call with no request: with a stored
     * password abc, entering abc, then new1 and new2, passes the first four checks and stops at
     * the mismatch with sign_up_errors_not_match, the same message a wrong current password gets.
     */
    public void changePassword(CharSequence currentPassword, CharSequence newPassword, CharSequence newPasswordAgain) {
        if (TextUtils.isEmpty(currentPassword)) {
            getView().displayError(R.string.sign_up_errors_password_is_not_entered);
            return;
        }
        if (db.getCurrentUser() == null) {
            getView().displayError(R.string.sign_up_not_implemented);
            return;
        }
        if (!currentPassword.toString().equals(db.getCurrentUser().getAuthInfo().getPassword())) {
            getView().displayError(R.string.sign_up_errors_not_match);
            return;
        }

        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordAgain)) {
            getView().displayError(R.string.sign_up_errors_password_is_not_entered);
            return;
        }
        if (!newPassword.toString().equals(newPasswordAgain.toString())) {
            getView().displayError(R.string.sign_up_errors_not_match);
            return;
        }

        UserRecord record = db.getCurrentUser();
        ProfileRequestModel model = new ProfileRequestModel(
                record.getAuthInfo().getEmail(),
                newPassword.toString(), record, db.getPreferences());

        // Drops any earlier request so only one reply can update the record and finish the
        // activity.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        // The new password is captured here because onNext writes it into the stored record once
        // the backend accepts it.
        subscriber = new ChangePasswordSubscriber(newPassword.toString());
        // observeOn moves onNext, onError and onCompleted to the main thread, where the dialogs
        // and finish run; onStart still runs on the thread that subscribes.
        api.updateProfile(
                model.email,
                model.password,
                model.name,
                model.height,
                model.weight,
                model.gender,
                model.constitution,
                model.birthday,
                model.subscribed,
                model.bpmFormat,
                model.timeFormat,
                model.unitSystem
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void onDestroy() {
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }


    private class ChangePasswordSubscriber extends Subscriber<ProfileResponseModel> {
        private final String password;

        private ChangePasswordSubscriber(String password) {
            this.password = password;
        }

        @Override
        public void onStart() {
            ADEProgressDialog.show(activity.getString(R.string.please_wait), fragmentManager);
        }

        @Override
        public void onCompleted() {
            ADEProgressDialog.dismissAny(fragmentManager);
        }

        @Override
        public void onError(Throwable e) {
            ADEProgressDialog.dismissAny(fragmentManager);

            // An HttpException is turned into a BackendErrorModel whose message is shown; any
            // other failure shows its own localized message and is also logged.
            if (e instanceof HttpException) {
                BackendErrorModel backendError = BackendErrorModel.from(e);
                SimpleErrorDialog.display(activity, backendError.getMessage());
            } else {
                SimpleErrorDialog.display(activity, e.getLocalizedMessage());
                logger.logException("ChangePasswordPresenter", e);
            }
        }

        @Override
        public void onNext(ProfileResponseModel model) {
            ADEProgressDialog.dismissAny(fragmentManager);
            // The user is read again rather than reused; if none is found the local update is
            // skipped but the activity still finishes.
            UserRecord record = db.getCurrentUser();
            if (record != null) {
                record.getAuthInfo().setPassword(password);
                db.storeUserRecord(record);
            }
            activity.finish();
        }
    }

}
