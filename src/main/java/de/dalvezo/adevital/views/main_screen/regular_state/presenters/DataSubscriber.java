/*
 * Relays main-screen view models from an interactor's Observable to the presenter callback until
 * the stream completes or destroy is called. After that, the callback reference is dropped and
 * further items are ignored.
 */
package de.dalvezo.adevital.views.main_screen.regular_state.presenters;

import de.dalvezo.adevital.base.BaseSubscriber;
import de.dalvezo.adevital.views.main_screen.models.MainScreenViewModel;
import de.dalvezo.adevital.views.main_screen.regular_state.MainScreenPresenterCallback;

public class DataSubscriber<M extends MainScreenViewModel> extends BaseSubscriber<M> {
    private MainScreenPresenterCallback presenter;

    public DataSubscriber(MainScreenPresenterCallback presenterCallback) {
        this.presenter = presenterCallback;
    }

    /**
     * Clears the callback so that a late emission cannot reach a presenter that has already gone
     * away.
     */
    public void destroy() {
        presenter = null;
    }

    @Override public void onNext(M mainScreenTrackerModel) {
        if (presenter != null) {
            presenter.onReceivedData(mainScreenTrackerModel);
        }
    }

    /**
     * Completion releases the presenter reference, so each instance serves a single subscription.
     */
    @Override public void onCompleted() {
        destroy();
    }
}
