/*
 * Keeps the current Avi dialog card in a BehaviorSubject that starts with a greeting. listenToAvi
 * may queue a pairing question five seconds later. setAviStateText swaps a greeting card for a
 * status text, and onAviInteraction reacts to answers to the questions. Delayed emissions are kept
 * in subscriptionList and cancelled by destroy() or setAviStateText. The flag
 * isPreparingToAddAviDialog is shared by all these paths: while it is true, status texts cannot
 * overwrite a question or reply that is queued or on screen.
 */
package de.dalvezo.adevital.views.main_screen;

import android.content.Context;
import android.support.annotation.StringRes;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.AviInteractionPreferences;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.models.AviDialogModel;
import de.dalvezo.adevital.views.main_screen.models.AviDialogType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class AviInteractionProvider {

    private final BehaviorSubject<AviDialogModel> behavior;
    private final Context context;
    private final DbImpl db;
    private final AviInteractionPreferences prefs;
    /**
     * Set true when the pairing question is scheduled; cleared when it is answered, after the
     * post-answer welcome is emitted, or on a health-report answer.
     */
    private boolean isPreparingToAddAviDialog = false;

    public AviInteractionProvider(Context context, DbImpl db, AviInteractionPreferences prefs) {
        this.context = context;
        this.db = db;
        this.prefs = prefs;
        // With no current user, an empty name fills the format argument, so the greeting still
        // formats.
        String welcome = context.getString(R.string.avi_interaction_welcome, db.getCurrentUser() == null ? "" : db.getCurrentUser().getName());
        behavior = BehaviorSubject.create(AviDialogModel.from(welcome, AviDialogType.GREETING));
    }

    public Observable<AviDialogModel> listenToAvi() {
        // RxJava 1's delay without a scheduler emits on the computation scheduler, so this onNext
        // runs off the main thread. When pairing is not wanted, the empty observable emits nothing
        // and the greeting stays. Each call adds one more subscription.
        addSubscription(provideNextAviInteractionModel()
                .delay(5, TimeUnit.SECONDS)
                .subscribe(new Action1<AviDialogModel>() {
                    @Override
                    public void call(AviDialogModel aviDialogModel) {
                        behavior.onNext(aviDialogModel);
                    }
                }));
        // A BehaviorSubject replays its latest card, so a new subscriber gets the greeting or
        // status at once.
        return behavior;
    }

    /**
     * Synchronized on the same monitor as the delayed welcome callback, so the flag check and the
     * emission cannot interleave with it.
     */
    public synchronized void setAviStateText(@StringRes int resId, Object... formatArgs) {
        AviDialogModel card = behavior.getValue();
        // Only GREETING cards are replaced. A NEED_PAIRING question on screen is left alone, and
        // replies are also typed GREETING, so status texts can replace one another.
        if (card.questionType == AviDialogType.GREETING && !isPreparingToAddAviDialog) {
            // Cancels any delayed card still pending and empties the list, which also drops
            // finished subscriptions.
            unsubscribeFromAll();
            behavior.onNext(provideAviReply(resId, formatArgs));
        }
    }

    public void onAviInteraction(AviDialogType model, boolean isPositiveAnswer) {
        switch (model) {
            case NEED_HEALTH_REPORT:
                isPreparingToAddAviDialog = false;
                break;
            case NEED_PAIRING:
                // Called for both answers, before the branch.
                prefs.dontAskPairingQuestion();
                if (isPositiveAnswer) {
                    isPreparingToAddAviDialog = false;
                    behavior.onNext(provideWelcomeDialog());
                } else {
                    // The negative reply shows at once, and the welcome follows five seconds
                    // later. The flag stays true until then, so setAviStateText cannot overwrite
                    // the reply.
                    behavior.onNext(provideAviReply(R.string.avi_interaction_pairing_proposal_negative_title));
                    addSubscription(
                            Observable.just(provideWelcomeDialog())
                                    .delay(5, TimeUnit.SECONDS)
                                    .subscribe(new Action1<AviDialogModel>() {
                                        @Override
                                        public void call(AviDialogModel aviDialogModel) {
                                            // Locks the outer instance, the same monitor
                                            // setAviStateText holds.
                                            synchronized (AviInteractionProvider.this) {
                                                isPreparingToAddAviDialog = false;
                                                behavior.onNext(aviDialogModel);
                                            }
                                        }
                                    }));
                }
                break;
        }
    }

    private Observable<AviDialogModel> provideNextAviInteractionModel() {
        Observable<AviDialogModel> model;
        if (prefs.shouldAskForPairing()) {
            // Set before the delay starts, so status texts are blocked during the five-second wait
            // too.
            isPreparingToAddAviDialog = true;
            model = Observable.just(AviDialogModel.from(context.getString(R.string.avi_interaction_pairing_proposal_question_title), AviDialogType.NEED_PAIRING));
        } else {
            model = Observable.empty();
        }
        return model;
    }

    private AviDialogModel provideWelcomeDialog() {
        return provideAviReply(R.string.avi_interaction_welcome, db.getCurrentUser() == null ? "" : db.getCurrentUser().getName());
    }

    private AviDialogModel provideAviReply(@StringRes int message, Object... formatArgs) {
        // Every reply is typed GREETING, which makes it replaceable by setAviStateText.
        return new AviDialogModel(context.getString(message, formatArgs), AviDialogType.GREETING, false);
    }

    public void destroy() {
        unsubscribeFromAll();
    }


    // Subscriptions management

    List<Subscription> subscriptionList = new ArrayList<>();

    private void unsubscribeFromAll() {
        for (Subscription s : subscriptionList) {
            s.unsubscribe();
        }
        subscriptionList.clear();
    }

    private void addSubscription(Subscription subscription) {
        subscriptionList.add(subscription);
    }
}
