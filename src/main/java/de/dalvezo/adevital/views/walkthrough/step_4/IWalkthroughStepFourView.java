/*
 * Step four view contract: set the connect label, show or hide progress, and show an error, with
 * each text given as a string resource id.
 */
package de.dalvezo.adevital.views.walkthrough.step_4;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IWalkthroughStepFourView extends IView {
    void displayFitnessService(@StringRes int connectText);

    void showProgressDialog();

    void hideProgressDialog();

    void displayConnectionError(@StringRes int message);
}
