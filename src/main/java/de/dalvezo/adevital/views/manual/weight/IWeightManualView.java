/*
 * Contract the weight-entry screen offers its presenter: resource lookups for strings and string
 * arrays, and methods that write weight, height, BMI, fat mass, body-analysis values and the date
 * into the screen, plus a validation alert.
 */
package de.dalvezo.adevital.views.manual.weight;

import android.support.annotation.ArrayRes;
import android.support.annotation.StringRes;

import de.dalvezo.adevital.views.manual.IManualView;

public interface IWeightManualView extends IManualView {

    String[] getStringArray(@ArrayRes int resId);

    void displayMainUnits(String weight, String height, String bmi, String fatMass, String unit,
                          CharSequence bmiUnit, String heightUnit);

    void displayBodyAnalysis(String water, String muscle, String bones, String bonesUnit);

    void displayDate(String date);

    void displayNewBmi(String bmi);

    void showValidationAlert(@StringRes int resId);

    String getString(@StringRes int id, Object... formatArgs);
}
