/*
 * View contract between BpmManualPresenter and its screen. It adds display of the reading, unit
 * and time, alerts, resource lookups and quitting to the shared manual-view calls.
 */
package de.dalvezo.adevital.views.manual.bpm;

import android.support.annotation.ArrayRes;
import android.support.annotation.StringRes;

import de.dalvezo.adevital.views.manual.IManualView;

public interface IBpmManualView extends IManualView {

    void displayBpmRecord(String systolic, String diastolic, String unit, String heartRate, String timestamp);

    void displayUnit(String unit);

    void displayTimestamp(String timestamp, boolean isFromUser);

    String[] getStringArray(@ArrayRes int resId);

    String getString(@StringRes int resId, Object... formatArgs);

    void showValidationAlert(@StringRes int resId);

    void quit();
}
