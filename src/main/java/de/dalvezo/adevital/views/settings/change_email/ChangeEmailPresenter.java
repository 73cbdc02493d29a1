/*
 * Validates a new email address, sends it in a backend profile update, and on success stores it
 * locally and closes the screen. takeView fills the label from the stored user. changeEmail checks
 * input in a fixed order and stops at the first failure with an error on the view: both fields
 * filled, both well-formed, equal, and a stored user present. One ChangeEmailSubscriber field
 * holds the pending request; a new submit or onDestroy unsubscribes the previous one. The
 * subscriber shows a progress dialog on start and dismisses it on each outcome. On success it
 * writes the email into the stored user record, then finishes the activity.
 */
package de.dalvezo.adevital.views.settings.change_email;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Patterns;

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

public class ChangeEmailPresenter extends BasePresenter<IChangeEmailView> {
    private final DbImpl db;
    private final IAdeAPI api;
    private final FragmentManager fragmentManager;
    private final BaseActivity activity;
    private final AdeLogger logger;

    /**
     * Null until the first valid submit; holds only the latest request.
     */
    private ChangeEmailSubscriber subscriber;

    @Inject
    ChangeEmailPresenter(DbImpl db, IAdeAPI api, FragmentManager fragmentManager, BaseActivity activity, AdeLogger logger) {
        this.db = db;
        this.api = api;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.logger = logger;
    }

    @Override
    public void takeView(IChangeEmailView view) {
        super.takeView(view);

        // With no stored user, the label keeps whatever the layout shows.
        if (db.getCurrentUser() != null) {
            getView().displayCurrentEmail(db.getCurrentUser().getAuthInfo().getEmail());
        }
    }

    public void changeEmail(CharSequence email, CharSequence emailAgain) {
        // isEmpty is true for null or zero length. A field of only spaces passes here but fails
        // the pattern check below.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(emailAgain)) {
            getView().displayError(R.string.sign_up_errors_email_is_not_entered);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() || !Patterns.EMAIL_ADDRESS.matcher(emailAgain).matches()) {
            getView().displayError(R.string.sign_up_errors_incorrect_email);
            return;
        }
        if (!email.toString().equals(emailAgain.toString())) {
            getView().displayError(R.string.change_email_errors_not_match);
            return;
        }
        // The user is looked up only after the input checks, so input errors are reported first.
        UserRecord record = db.getCurrentUser();
        if (record == null) {
            getView().displayError(R.string.sign_up_not_implemented);
            return;
        }
        // The request combines the new email with the stored password, the user record and the
        // preferences; every field of the model is then sent in the update call.
        ProfileRequestModel model = new ProfileRequestModel(
                email.toString(), record.getAuthInfo().getPassword(), record, db.getPreferences());
        // Cancelling the earlier subscription means a second submit replaces the first, and only
        // the newest response is acted on.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        subscriber = new ChangeEmailSubscriber(email.toString());
        api.updateProfile(model.email, model.password,
                model.name, model.height, model.weight, model.gender, model.constitution, model.birthday, model.subscribed,
                model.bpmFormat, model.timeFormat, model.unitSystem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void onDestroy() {
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    private class ChangeEmailSubscriber extends Subscriber<ProfileResponseModel> {
        private final String email;

        private ChangeEmailSubscriber(String email) {
            this.email = email;
        }

        @Override
        public void onStart() {
            // onStart runs synchronously when subscribe is called, so the dialog appears before
            // any response.
            ADEProgressDialog.show(activity.getString(R.string.please_wait), fragmentManager);
        }

        @Override
        public void onCompleted() {
            ADEProgressDialog.dismissAny(fragmentManager);
        }

        @Override
        public void onError(Throwable e) {
            ADEProgressDialog.dismissAny(fragmentManager);
            // An HTTP error status is shown using the message from BackendErrorModel.from. Any
            // other failure shows its localized message and is also logged.
            if (e instanceof HttpException) {
                SimpleErrorDialog.display(activity, BackendErrorModel.from(e).getMessage());
            } else {
                SimpleErrorDialog.display(activity, e.getLocalizedMessage());
                logger.logException("ChangeEmailPresenter", e);
            }
        }

        @Override
        public void onNext(ProfileResponseModel profileResponseModel) {
            // The dialog is dismissed here as well as in onCompleted; dismissAny is called for
            // every outcome.
            ADEProgressDialog.dismissAny(fragmentManager);
            UserRecord record = db.getCurrentUser();
            if (record != null) {
                // Stores the address captured at submit time, not the current field text.
                record.getAuthInfo().setEmail(email);
                db.storeUserRecord(record);
            }
            // The activity finishes even when no stored user was found to update.
            activity.finish();
        }
    }
}
