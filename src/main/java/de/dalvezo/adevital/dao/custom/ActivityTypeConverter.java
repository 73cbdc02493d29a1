/*
 * Converts ActivityType values to and from the integer codes held in a greenDAO column, with STEPS
 * as the fallback in both directions. Both methods use the same three codes, so a value written by
 * convertToDatabaseValue reads back unchanged through convertToEntityProperty.
 */
package de.dalvezo.adevital.dao.custom;

import de.greenrobot.dao.converter.PropertyConverter;

public class ActivityTypeConverter implements PropertyConverter<ActivityType, Integer> {

    /**
     * These are the stored codes, so renumbering them changes how existing rows decode.
     */
    private static final int STEPS = 0;
    private static final int KCAL = 1;
    private static final int DISTANCE = 2;

    @Override
    public ActivityType convertToEntityProperty(Integer databaseValue) {
        ActivityType entityProperty;
        // A null Integer throws NullPointerException when it is unboxed for this switch, before
        // any case is tried.
        switch (databaseValue) {
            case STEPS:
                entityProperty = ActivityType.STEPS;
                break;
            case KCAL:
                entityProperty = ActivityType.KCAL;
                break;
            case DISTANCE:
                entityProperty = ActivityType.DISTANCE;
                break;
            // An unknown code, such as 7, reads as STEPS instead of failing the load.
            default:
                entityProperty = ActivityType.STEPS;
        }
        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(ActivityType entityProperty) {
        int databaseValue;
        switch (entityProperty) {
            case STEPS:
                databaseValue = STEPS;
                break;
            case KCAL:
                databaseValue = KCAL;
                break;
            case DISTANCE:
                databaseValue = DISTANCE;
                break;
            // Only a constant not listed above reaches this branch, and it is stored as 0, which
            // reads back as STEPS.
            default:
                databaseValue = STEPS;
        }
        return databaseValue;
    }
}
