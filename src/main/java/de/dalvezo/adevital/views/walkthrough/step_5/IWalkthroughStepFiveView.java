/*
 * Display contract the step-five presenter drives: it pushes formatted birthday, height and weight
 * text, the gender choice and the unit label, and unlocks the finish button.
 */
package de.dalvezo.adevital.views.walkthrough.step_5;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.widgets.AviTextChooser;

public interface IWalkthroughStepFiveView extends IView {
    void displayBirthday(@NonNull String date);

    void displayHeight(@NonNull String value);

    void displayWeight(@NonNull String value);

    void displayGender(@NonNull AviTextChooser.UserChoice gender);

    void displayCurrentUnit(@StringRes int res);

    void enableDoneBtn();
}
