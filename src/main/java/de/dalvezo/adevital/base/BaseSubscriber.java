package de.dalvezo.adevital.base;

import rx.Subscriber;

/**
 * Subscriber that ignores completion and errors unless a subclass handles them.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
