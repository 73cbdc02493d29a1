/*
 * View side of the manual heart-rate screen that the presenter calls back to show values and
 * alerts or to quit the screen.
 */
package de.dalvezo.adevital.views.manual.heart_rate;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.views.manual.IManualView;

public interface IHeartRateManualView extends IManualView {
    void quit();
    void displayHeartRateRecord(String heartRate, String recordTime);
    void showValidationAlert(@StringRes int resId);

    void displayTimestamp(String time, boolean isFromUser);
}
