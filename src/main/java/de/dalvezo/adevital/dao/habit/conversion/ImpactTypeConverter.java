/*
 * Maps ImpactType values to fixed integer codes for a greenDAO column and back, using
 * GENERAL_WELLBEING as the fallback in both directions.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.ImpactType;
import de.greenrobot.dao.converter.PropertyConverter;

public class ImpactTypeConverter implements PropertyConverter<ImpactType, Integer> {

    /**
     * These are the stored codes, so changing them reinterprets rows already saved.
     */
    public static final int GENERAL_WELLBEING = 0;
    public static final int LOSE_WEIGHT = 1;
    public static final int KEEP_FIT = 2;

    @Override
    public ImpactType convertToEntityProperty(Integer databaseValue) {
        // An unknown code such as 7 reads as GENERAL_WELLBEING and is written back as 0. A null
        // column value throws NullPointerException when the switch unboxes it.
        switch (databaseValue) {
            case LOSE_WEIGHT:
                return ImpactType.LOSE_WEIGHT;
            case KEEP_FIT:
                return ImpactType.KEEP_FIT;

            default:
                return ImpactType.GENERAL_WELLBEING;
        }
    }

    @Override
    public Integer convertToDatabaseValue(ImpactType entityProperty) {
        switch (entityProperty) {
            case LOSE_WEIGHT:
                return LOSE_WEIGHT;
            case KEEP_FIT:
                return KEEP_FIT;

            default:
                return GENERAL_WELLBEING;
        }
    }
}
