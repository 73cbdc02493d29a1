/*
 * Validates an entered email and, if it passes, sends a password recovery request and forwards the
 * outcome to the view. The request runs on the io scheduler and its result arrives on the main
 * thread, where a private subscriber turns a response into displaySuccess and a failure into
 * displayError. At most one subscriber is held; a new request or destroy() unsubscribes the
 * previous one.
 */
package de.dalvezo.adevital.views.sign_in.recover_password;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Patterns;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.BackendErrorModel;
import de.dalvezo.adevital.api.models.PasswordRecoveryResponse;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecoverPasswordPresenter extends BasePresenter<IRecoverPasswordView> {
    private final IAdeAPI api;

    @Nullable private RecoverySubscriber recoverySubscriber;
    private final AdeLogger logger;

    @Inject
    public RecoverPasswordPresenter(IAdeAPI api, AdeLogger logger) {
        this.api = api;
        this.logger = logger;
    }

    public void recoverPassword(CharSequence email) {
        if (TextUtils.isEmpty(email)) {
            getView().displayError(R.string.sign_up_errors_email_is_not_entered);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().displayError(R.string.sign_up_errors_incorrect_email);
        } else {
            // Dropping the earlier subscriber means only the newest request reports back to the
            // view.
            if (recoverySubscriber != null) {
                recoverySubscriber.unsubscribe();
            }
            recoverySubscriber = new RecoverySubscriber();
            api.recoverPassword(email.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recoverySubscriber);
        }
    }

    public void destroy() {
        if (recoverySubscriber != null) {
            recoverySubscriber.unsubscribe();
            recoverySubscriber = null;
        }
    }

    private class RecoverySubscriber extends Subscriber<PasswordRecoveryResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // HTTP failures show the backend's message parsed from the error; other failures show
            // their own localized message and are the only ones logged.
            if (e instanceof HttpException) {
                getView().displayError(BackendErrorModel.from(e).getMessage());
            } else {
                getView().displayError(e.getLocalizedMessage());
                logger.logException("RecoverPasswordPresenter", e);
            }
        }

        @Override
        public void onNext(PasswordRecoveryResponse passwordRecoveryResponse) {
            getView().displaySuccess();
        }
    }
}
