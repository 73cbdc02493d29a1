/*
 * Converts between metric and imperial units and keeps a table of heights from 0'0" to 9'11". Each
 * height in the table is paired with its truncated centimeter value. The static initializer fills
 * the table once, in ascending order. metersToFtAndInchesModel looks for an exact centimeter match
 * first. Failing that, it accepts an entry up to 3 cm below. Matched models are the table's own
 * entries and are not copies. Conversions use fixed factors. Results that are ints truncate or
 * round, as each method states.
 */
package de.dalvezo.adevital.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MetricUtils {
    private final static float INCHES_TO_CM = 2.54f;
    private final static float FEETS_TO_CM = 30.48f;
    private final static float KG_TO_LBS = 2.20462f;
    private final static float LBS_TO_KG = 0.453592f;

    /**
     * Both bounds are exclusive: feet 0–9 and inches 0–11 give 120 entries.
     */
    private final static int FEETS_MAX = 10;
    private final static int INCHES_MAX = 12;

    /**
     * Shared by every caller; getBindedValues and the lookups hand out these same objects, so
     * changing one changes the table.
     */
    private static List<HeightPickerModel> values = new ArrayList<>();

    static {
        for (int feets = 0; feets < FEETS_MAX; feets++) {
            for (int inches = 0; inches < INCHES_MAX; inches++) {
                // Example: 5 ft 9 in gives 152.4 + 22.86 = 175.26, stored as 175 after the int
                // cast.
                float cm = feets * FEETS_TO_CM + inches * INCHES_TO_CM;
                HeightPickerModel unit = new HeightPickerModel();
                unit.setCm((int) cm);
                unit.setFt(feets);
                unit.setInches(inches);
                values.add(unit);
            }
        }
    }

    public static int metersToCm(float meters) {
        // Truncates toward zero; e.g. 1.759 m gives 175.9, which becomes 175.
        return (int) (meters * 100);
    }

    public static float cmToMeters(int cm) {
        return (float) cm / 100;
    }

    public static HeightPickerModel metersToFtAndInchesModel(float meters) {
        int cm = metersToCm(meters);
        Iterator<HeightPickerModel> iterator = values.iterator();
        HeightPickerModel iterationUnit;
        while (iterator.hasNext()) {
            iterationUnit = iterator.next();
            // Returns the first exact match, scanning in ascending height order.
            if (iterationUnit.getCm() == cm) {
                return iterationUnit;
            }
        }
        iterationUnit = metersToFtAndInchesModelRough(cm);
        return iterationUnit;
    }

    // Falls back to a height that is up to 3 cm below the requested one.
    private static HeightPickerModel metersToFtAndInchesModelRough(int cm) {
        Iterator<HeightPickerModel> iterator = values.iterator();
        HeightPickerModel iterationUnit;
        while (iterator.hasNext()) {
            iterationUnit = iterator.next();
            // Accepts an entry whose cm is the target, or 1, 2 or 3 below it, and returns the
            // first in table order. Example: 176 has no exact entry; 5'9" at 175 is one below and
            // is returned.
            if((iterationUnit.getCm() == cm) || (iterationUnit.getCm() + 1 == cm) || (iterationUnit.getCm() + 2 == cm) ||
                    (iterationUnit.getCm() + 3 == cm)) {
                return iterationUnit;
            }
        }
        // Beyond the table, e.g. above 305 cm or below 0, the result is a fresh model with all
        // fields 0, not a table entry.
        iterationUnit = new HeightPickerModel();
        return iterationUnit;
    }

    public static List<HeightPickerModel> getBindedValues() {
        return values;
    }


    public static float kgToLbs(float kg) {
        return kg * KG_TO_LBS;
    }

    public static float lbsToKg(float lbs) {
        return lbs * LBS_TO_KG;
    }

    public static int mmhgToKpa(int mmhg) {
        // Rounds to the nearest int; e.g. 120 gives 15.998, which rounds to 16.
        return Math.round(mmhg * 0.13332236171887686f);
    }

    public static int kpaToMmhg(int kpa) {
        // Example: 16 gives 120.01, which rounds to 120.
        return Math.round(kpa * 7.500616815348609f);
    }

    public static float calculateBmi(float weight, float height) {
        // Divides by height squared; e.g. 70 and 1.75 give about 22.86. A height of 0 gives
        // infinity or NaN.
        return weight / (height * height);
    }

    public static float kmToMiles(float km) {
        return km * 0.621371f;
    }

    public static int metersToFeet(float meters) {
        // Rounds to whole feet; e.g. 1.75 m gives 5.74, which rounds to 6.
        return Math.round(meters * 3.280840f);
    }

    public static float ftToMeters(float feet) {
        return feet * 0.3048f;
    }

    public static float inchesToMeters(float inches) {
        // Example: 10 inches gives 25.4 cm, which is 0.254 m.
        return (inches * INCHES_TO_CM) / 100;
    }

    public static float metersToInches(float meters) {
        return (meters * 100) / INCHES_TO_CM;
    }
}
