/*
 * Turns data frames posted on the default EventBus into an observable stream and asks connected
 * wearable nodes to send their data. observe registers this object with the bus once, starts a
 * background request to every connected node and returns the shared subject; onReceiveFrame pushes
 * each frame, delivered on the main thread, into that subject. destroy unregisters, disconnects
 * the client, completes the subject and unsubscribes the pending request, after which the subject
 * emits nothing more.
 */
package de.dalvezo.adevital.main;

import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import de.dalvezo.adevital.shared.DataFrame;
import de.dalvezo.adevital.shared.EmptySubscriber;
import de.dalvezo.adevital.shared.WearCommunicationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MainInteractor {

    private final GoogleApiClient googleClient;

    /**
     * A PublishSubject passes on only frames that arrive after a subscriber has subscribed;
     * earlier frames are not replayed.
     */
    private PublishSubject<DataFrame> subject = PublishSubject.create();
    @Nullable
    private Subscriber<Void> asyncAction;

    @Inject
    public MainInteractor(GoogleApiClient googleClient) {
        this.googleClient = googleClient;
    }

    public Observable<DataFrame> observe() {
        EventBus eventBus = EventBus.getDefault();
        // The check stops a repeat observe call from registering twice, which EventBus rejects.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Each observe call starts a new request and assigns a new asyncAction; destroy
        // unsubscribes whichever one was assigned last.
        executeAsyncAction();
        return subject;
    }

    private void executeAsyncAction() {
        asyncAction = new EmptySubscriber<>();
        Observable.<Void>create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                subscriber.onStart();

                // Both blocking calls run on the io scheduler chosen below, off the main thread.
                googleClient.blockingConnect();
                NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await();
                try {
                    // Ask every connected node to send its current data
                    for (Node node : nodes.getNodes()) {
                        MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient,
                                node.getId(),
                                WearCommunicationApi.REQUEST_DATA,
                                "request".getBytes())
                                .await();
                        if (!result.getStatus().isSuccess()) {
                            // Reports the failure and keeps looping over the remaining nodes.
                            subscriber.onError(new Throwable("ERROR: failed to send Message"));
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(new Throwable("Exception: message not sent", e));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(asyncAction);
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
        if (googleClient != null) {
            googleClient.disconnect();
        }
        subject.onCompleted();
        if (asyncAction != null) {
            asyncAction.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFrame(DataFrame dataFrame) {
        subject.onNext(dataFrame);
    }
}
