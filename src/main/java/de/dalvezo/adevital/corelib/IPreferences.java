/*
 * Read-only preferences giving unit system, time format and blood pressure unit, supplied by
 * IDbApi.getPreferences.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class IPreferences {

    @NonNull
    public abstract UnitSystem getUnitSystem();

    @NonNull
    public abstract TimeFormat getTimeFormat();

    @NonNull
    public abstract BpmUnit getBloodPressureUnit();
}
