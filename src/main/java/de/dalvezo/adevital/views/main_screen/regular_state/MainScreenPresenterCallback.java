/*
 * Single hook through which a presenter receives one main-screen view model.
 */
package de.dalvezo.adevital.views.main_screen.regular_state;

import de.dalvezo.adevital.views.main_screen.models.MainScreenViewModel;

public interface MainScreenPresenterCallback {
    void onReceivedData(MainScreenViewModel mainScreenViewModel);
}
