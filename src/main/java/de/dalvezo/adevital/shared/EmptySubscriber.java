package de.dalvezo.adevital.shared;

import rx.Subscriber;

/**
 * Subscriber that ignores every notification; for work that is started only for its effects.
 */
public class EmptySubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
