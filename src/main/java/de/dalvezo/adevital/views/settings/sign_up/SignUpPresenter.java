/*
 * Validates the sign-up form and, when it passes, creates a server profile from the current local
 * user record. signUp reports the first failing check to the view. A valid form builds a
 * ProfileRequestModel and subscribes a SignUpSubscriber to the createProfile call, observed on the
 * main thread. On success, the subscriber writes the token, email, password and newsletter flag
 * into the user record, then asks the view to dismiss. Only one subscriber is kept, and both a new
 * request and onDestroy unsubscribe the previous one.
 */
package de.dalvezo.adevital.views.settings.sign_up;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Patterns;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.BackendErrorModel;
import de.dalvezo.adevital.api.models.ProfileRequestModel;
import de.dalvezo.adevital.api.models.ProfileResponseModel;
import de.dalvezo.adevital.base.BaseFragment;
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

public class SignUpPresenter extends BasePresenter<ISignUpView> {

    private static final String TAG = "SignUpPresenter";

    private final IAdeAPI adeAPI;
    private final DbImpl db;
    private final BaseFragment fragment;
    private final FragmentManager fragmentManager;
    private final AdeLogger logger;
    /**
     * Subscriber of the latest request; null until the first valid sign-up and replaced by every
     * later one.
     */
    private SignUpSubscriber subscriber;

    @Inject
    public SignUpPresenter(IAdeAPI adeAPI, DbImpl db, BaseFragment fragment,
                           FragmentManager fragmentManager, AdeLogger logger) {
        this.adeAPI = adeAPI;
        this.db = db;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.logger = logger;
    }

    public void signUp(CharSequence email, CharSequence password, CharSequence passwordAgain,
                boolean isChecked, boolean subscribeToNewsletters) {
        if (TextUtils.isEmpty(email)) {
            getView().displayError(R.string.sign_up_errors_email_is_not_entered);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().displayError(R.string.sign_up_errors_incorrect_email);
        } else if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)) {
            if (!password.toString().equals(passwordAgain.toString())) {
                getView().displayError(R.string.sign_up_errors_not_match);
            } else if (!isChecked) {
                getView().displayError(R.string.sign_up_errors_agreement_not_accepted);
            } else {
                // The request needs a stored local user whose profile data fill the model; without
                // one, the view shows the sign_up_not_implemented message.
                if (db.getCurrentUser() == null) {
                    getView().displayError(R.string.sign_up_not_implemented);
                } else {
                    UserRecord userRecord = db.getCurrentUser();
                    ProfileRequestModel model = new ProfileRequestModel(email.toString(), password.toString(), userRecord, db.getPreferences());

                    // Unsubscribing the earlier request keeps its late response from updating the
                    // record or dismissing the view after a newer request.
                    if (subscriber != null) {
                        subscriber.unsubscribe();
                    }
                    subscriber = new SignUpSubscriber(email, password);

                    adeAPI.createProfile(model.email, model.password, model.name, model.height, model.weight, model.gender, model.constitution, model.birthday, subscribeToNewsletters, model.bpmFormat, model.timeFormat, model.unitSystem).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(subscriber);
                }
            }
        } else {
            getView().displayError(R.string.sign_up_errors_password_is_not_entered);
        }
    }

    public void onDestroy() {
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    /**
     * Keeps the entered email and password so that onNext can store them once the server accepts
     * the profile.
     */
    private class SignUpSubscriber extends Subscriber<ProfileResponseModel> {
        private final CharSequence email;
        private final CharSequence password;

        private SignUpSubscriber(CharSequence email, CharSequence password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public void onCompleted() {
            ADEProgressDialog.dismissAny(fragmentManager);
        }

        @Override
        public void onStart() {
            // onStart runs when subscribe is called, before the request delivers anything, so the
            // progress dialog appears immediately.
            ADEProgressDialog.show(fragment.getString(R.string.please_wait), fragmentManager);
        }

        @Override
        public void onError(Throwable e) {
            // HTTP failures show the backend's error message via BackendErrorModel; any other
            // error shows its localized message and is also logged.
            ADEProgressDialog.dismissAny(fragmentManager);
            if (e instanceof HttpException) {
                SimpleErrorDialog.display(fragment.getContext(), BackendErrorModel.from(e).getMessage());
            } else {
                SimpleErrorDialog.display(fragment.getContext(), e.getLocalizedMessage());
                logger.logException(TAG, e);
            }
        }

        @Override
        public void onNext(ProfileResponseModel responseModel) {
            ADEProgressDialog.dismissAny(fragmentManager);

            UserRecord record = db.getCurrentUser();
            // Without a current user, nothing is stored, but the view is still dismissed.
            if (record != null) {
                record.getAuthInfo().setToken(responseModel.getToken());
                record.getAuthInfo().setEmail(email.toString());
                record.getAuthInfo().setPassword(password.toString());
                record.setIsSubscribedToNewsletter(responseModel.getProfile().isSubscribed());

                db.storeUserRecord(record);
            }

            getView().dismiss();
        }
    }
}
