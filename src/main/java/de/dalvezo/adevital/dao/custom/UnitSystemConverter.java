/*
 * Stores UnitSystem as 0 for METRIC or 1 for IMPERIAL, and treats any non-metric value as imperial
 * in both directions.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.UnitSystem;
import de.greenrobot.dao.converter.PropertyConverter;

public class UnitSystemConverter implements PropertyConverter<UnitSystem, Integer> {

    public static final int METRIC = 0;
    public static final int IMPERIAL = 1;

    @Override
    public UnitSystem convertToEntityProperty(Integer databaseValue) {
        // Only 0 means METRIC, so a stored 2 or -1 reads as IMPERIAL.
        return (databaseValue == METRIC) ? UnitSystem.METRIC : UnitSystem.IMPERIAL;
    }

    @Override
    public Integer convertToDatabaseValue(UnitSystem entityProperty) {
        return (entityProperty == UnitSystem.METRIC) ? METRIC : IMPERIAL;
    }
}
