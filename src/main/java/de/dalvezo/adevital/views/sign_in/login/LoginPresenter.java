/*
 * Runs the login. signIn checks the input and calls the login endpoint. On success it brings the
 * local user data in line with the server, then hands the result to LoginSubscriber on the main
 * thread. When no local user record exists, one is built from the returned profile and settings,
 * together with newly stored credentials. Otherwise the stored credentials are updated, and the
 * local profile and preferences are sent back through updateProfile. The subscriber field holds
 * the attempt in progress, and both a new attempt and onDestroy unsubscribe it. The subscriber
 * manages the progress dialog, shows errors and chooses where to navigate.
 */
package de.dalvezo.adevital.views.sign_in.login;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Patterns;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.BackendErrorModel;
import de.dalvezo.adevital.api.models.ProfileModel;
import de.dalvezo.adevital.api.models.ProfileRequestModel;
import de.dalvezo.adevital.api.models.ProfileResponseModel;
import de.dalvezo.adevital.api.models.SettingsModel;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.AuthInfo;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.utils.SimpleErrorDialog;
import de.dalvezo.adevital.views.sign_in.SignInNavigator;
import de.dalvezo.adevital.widgets.ADEProgressDialog;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class LoginPresenter extends BasePresenter<ILoginView> {

    private final FragmentManager fragmentManager;
    private final BaseFragment fragment;
    private final IAdeAPI api;
    private final DbImpl db;
    private final SignInNavigator navigator;
    private final AdeLogger logger;
    /**
     * The attempt in progress, or null before the first valid signIn; each new attempt replaces
     * it.
     */
    private LoginSubscriber subscriber;

    @Inject
    public LoginPresenter(SignInNavigator navigator,
                          FragmentManager fragmentManager,
                          BaseFragment fragment,
                          IAdeAPI api,
                          DbImpl db,
                          AdeLogger logger) {
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.api = api;
        this.db = db;
        this.logger = logger;
    }

    public void signIn(final CharSequence email, final CharSequence password) {
        // Checks stop at the first failure: for example, email "abc" with an empty password shows
        // only the incorrect-email error, and no request is made.
        if (TextUtils.isEmpty(email)) {
            getView().displayLoginError(R.string.sign_up_errors_email_is_not_entered);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().displayLoginError(R.string.sign_up_errors_incorrect_email);
        } else if (TextUtils.isEmpty(password)) {
            getView().displayLoginError(R.string.sign_up_errors_password_is_not_entered);
        } else {
            // Cancels an earlier attempt that is still running, so only the latest response can
            // open dialogs or navigate.
            if (subscriber != null) {
                subscriber.unsubscribe();
            }
            // A new subscriber is made for each attempt, since an unsubscribed RxJava Subscriber
            // stays unsubscribed and cannot be reused.
            subscriber = new LoginSubscriber(email, password);
            api.login(email.toString(), password.toString())
                    .flatMap(new Func1<ProfileResponseModel, Observable<ProfileResponseModel>>() {
                        @Override
                        public Observable<ProfileResponseModel> call(final ProfileResponseModel profileResponseModel) {

                            UserRecord record = db.getCurrentUser();
                            Observable<ProfileResponseModel> observable;
                            // No local user yet, so local data is created from the server's
                            // profile rather than sent to it.
                            if (record == null) {
                                ProfileModel profileModel = profileResponseModel.getProfile();
                                SettingsModel settingsModel = profileModel.getSettings();

                                record = db.createUserRecord();

                                UserPreferences preferences = db.getPreferences();
                                preferences.setBloodPressureUnit(settingsModel.getBpmFormat());
                                preferences.setTimeFormat(settingsModel.getTimeFormat());
                                preferences.setUnitSystem(settingsModel.getUnitSystem());

                                AuthSource authSource = db.auth();
                                AuthInfo authInfo = authSource.createNewAuthInfo();
                                authInfo.setToken(profileResponseModel.getToken());
                                authInfo.setPassword(password.toString());
                                authInfo.setEmail(email.toString());
                                authSource.store(authInfo);

                                record.setId(0L);
                                record.setName(profileModel.getName());
                                record.setHeight(profileModel.getHeight());
                                record.setWeight(profileModel.getWeight());
                                record.setConstitution(profileModel.getConstitution());
                                record.setBirthday(profileModel.getBirthday().getMillis());
                                record.setGender(profileModel.getGender());
                                record.setIsSubscribedToNewsletter(profileModel.isSubscribed());

                                db.storeUserRecord(record);
                                // The login response passes through unchanged to the subscriber.
                                observable = Observable.just(profileResponseModel);
                            } else {
                                // An existing user keeps its local profile; only the token,
                                // password and email are replaced before the profile is uploaded.
                                AuthInfo authInfo = record.getAuthInfo();
                                authInfo.setToken(profileResponseModel.getToken());
                                authInfo.setPassword(password.toString());
                                authInfo.setEmail(email.toString());
                                db.storeUserRecord(record);

                                ProfileRequestModel model = new ProfileRequestModel(
                                        authInfo.getEmail(),
                                        authInfo.getPassword(),
                                        record,
                                        db.getPreferences());
                                // On this path the subscriber receives the updateProfile response
                                // instead of the login response.
                                observable = api.updateProfile(model.email, model.password, model.name,
                                        model.height, model.weight, model.gender, model.constitution, model.birthday,
                                        model.subscribed, model.bpmFormat, model.timeFormat, model.unitSystem);
                            }
                            return observable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    public void restorePassword() {
        navigator.navigateToRestorePassword();
    }

    /**
     * Does nothing when no attempt has been started.
     */
    public void onDestroy() {
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    /**
     * Reacts to one login attempt: it shows a progress dialog at the start and dismisses it in
     * onCompleted, onError and onNext.
     */
    private class LoginSubscriber extends Subscriber<ProfileResponseModel> {
        private final CharSequence email;
        private final CharSequence password;

        private LoginSubscriber(CharSequence email, CharSequence password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public void onStart() {
            // onStart runs when subscribe is called, on the calling thread, before the request
            // starts.
            ADEProgressDialog.show(fragment.getString(R.string.please_wait), fragmentManager);
        }

        @Override
        public void onCompleted() {
            ADEProgressDialog.dismissAny(fragmentManager);
        }

        @Override
        public void onError(Throwable e) {
            ADEProgressDialog.dismissAny(fragmentManager);
            // HTTP failures show the message BackendErrorModel extracts from the exception; other
            // failures show their own localized message and are also logged.
            if (e instanceof HttpException) {
                SimpleErrorDialog.display(fragment.getContext(), BackendErrorModel.from(e).getMessage());
            } else {
                SimpleErrorDialog.display(fragment.getContext(), e.getLocalizedMessage());
                logger.logException("LoginPresenter", e);
            }
        }

        @Override
        public void onNext(ProfileResponseModel responseModel) {
            ADEProgressDialog.dismissAny(fragmentManager);
            // If the walkthrough is finished, the caller simply gets RESULT_OK back; otherwise the
            // whole task restarts at LauncherActivity.
            boolean walkthroughFinished = db.getPreferences().getWalkthroughHasBeenDone();
            // Background sync is started in both cases, before navigating.
            BackendSyncService.launch(fragment.getContext());
            if (walkthroughFinished) {
                navigator.goBackOnSuccess();
            } else {
                navigator.navigateToLauncherActivity();
            }
        }
    }
}
