/*
 * Common contract of the main-screen tile loaders: each returns an Observable of its tile's view
 * model.
 */
package de.dalvezo.adevital.views.main_screen.regular_state.presenters;

import de.dalvezo.adevital.views.main_screen.models.MainScreenViewModel;

import rx.Observable;

public interface MainItemInteractor {
    Observable<? extends MainScreenViewModel> loadData();
}
