/*
 * Carries the three display settings as the backend's strings and converts them to and from the
 * app's enums. The setters and getters share the private constants, so a value written by a setter
 * reads back as the same enum. Any other string a getter meets, or null, falls back to a default.
 */
package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.corelib.TimeFormat;
import de.dalvezo.adevital.corelib.UnitSystem;

public class SettingsModel {

    /**
     * The switch labels below need these compile-time constants.
     */
    private static final String H24 = "h24";
    private static final String H12 = "h12";

    private static final String MMHG = "MMHG";
    private static final String KPA = "KPA";

    private static final String METRIC = "metric";
    private static final String IMPERIAL = "imperial";

    private String bpmFormat;
    private String timeFormat;
    private String unitSystem;

    /**
     * Any unit other than MMHG, null included, is stored as "KPA"; the other two setters follow
     * the same two-way split.
     */
    public void setBpmFormat(BpmUnit bloodPressureUnit) {
        bpmFormat = bloodPressureUnit == BpmUnit.MMHG ?
                MMHG :
                KPA;
    }

    public void setTimeFormat(TimeFormat timeFormat) {
        this.timeFormat = timeFormat == TimeFormat.H24 ?
                H24 :
                H12;
    }

    public void setUnitSystem(UnitSystem unitSystem) {
        this.unitSystem = unitSystem == UnitSystem.METRIC ?
                METRIC :
                IMPERIAL;
    }

    /**
     * Strings match case-sensitively, so "kpa" and null both read as MMHG.
     */
    public BpmUnit getBpmFormat() {
        BpmUnit result;
        if (bpmFormat == null) {
            result = BpmUnit.MMHG;
        }
        else {
            switch (bpmFormat) {
                case MMHG:
                    result = BpmUnit.MMHG;
                    break;
                case KPA:
                    result = BpmUnit.KPA;
                    break;
                default:
                    result = BpmUnit.MMHG;
            }
        }
        return result;
    }

    /**
     * null and unknown strings read as H24.
     */
    public TimeFormat getTimeFormat() {
        TimeFormat result;
        if (timeFormat == null) {
            result = TimeFormat.H24;
        } else {
            switch (timeFormat) {
                case H12:
                    result = TimeFormat.H12;
                    break;
                case H24:
                default:
                    result = TimeFormat.H24;
            }
        }
        return result;
    }

    /**
     * null and unknown strings read as METRIC.
     */
    public UnitSystem getUnitSystem() {
        UnitSystem result;
        if (unitSystem == null) {
            result = UnitSystem.METRIC;
        } else {
            switch (unitSystem) {
                case IMPERIAL:
                    result = UnitSystem.IMPERIAL;
                    break;
                case METRIC:
                default:
                    result = UnitSystem.METRIC;
            }
        }
        return result;
    }
}
