/*
 * Defines two callbacks, for setting a button's text resource and toggling a swipe hint.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.support.annotation.StringRes;

public interface IAviStatesListingView {

    void setButtonText(@StringRes int resId);

    void setSwipeHintVisible(boolean show);
}
