/*
 * Lets the presenter show or hide the swipe hint and change the button label on this screen.
 */
package de.dalvezo.adevital.views.walkthrough.step_3;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IStepThreeView extends IView {
    void setSwipeHintVisible(boolean visible);

    void setButtonText(@StringRes int text);
}
