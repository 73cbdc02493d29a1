/*
 * Stores TimeFormat as 0 for H24 or 1 for H12, and falls back to H24 for any other value in either
 * direction.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.TimeFormat;
import de.greenrobot.dao.converter.PropertyConverter;

public class TimeFormatConverter implements PropertyConverter<TimeFormat, Integer> {

    public static final int H24 = 0;
    public static final int H12 = 1;

    @Override
    public TimeFormat convertToEntityProperty(Integer databaseValue) {
        // Any stored number other than 1, for example 5, reads as H24. A null Integer throws when
        // unboxed.
        return (databaseValue == H12) ? TimeFormat.H12 : TimeFormat.H24;
    }

    @Override
    public Integer convertToDatabaseValue(TimeFormat entityProperty) {
        return (entityProperty == TimeFormat.H12) ? H12 : H24;
    }
}
