/*
 * Persists ChartDisplayLevel as an integer in a greenDAO column. YEAR, MONTH and DAY map to 0, 1
 * and 2, and YEAR is the fallback in both directions, so neither method throws for a non-null
 * argument.
 */
package de.dalvezo.adevital.dao.custom;

import de.greenrobot.dao.converter.PropertyConverter;

public class ChartDisplayLevelConverter implements PropertyConverter<ChartDisplayLevel, Integer> {

    /**
     * Rows hold these codes, so renumbering them would change how saved levels decode.
     */
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;

    @Override
    public ChartDisplayLevel convertToEntityProperty(Integer databaseValue) {
        ChartDisplayLevel entityProperty;
        // A null Integer throws NullPointerException when it is unboxed for this switch.
        switch (databaseValue) {
            case YEAR:
                entityProperty = ChartDisplayLevel.YEAR;
                break;
            case MONTH:
                entityProperty = ChartDisplayLevel.MONTH;
                break;
            case DAY:
                entityProperty = ChartDisplayLevel.DAY;
                break;
            // An unknown stored code, for example 9, yields YEAR.
            default:
                entityProperty = ChartDisplayLevel.YEAR;
        }
        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(ChartDisplayLevel entityProperty) {
        int databaseValue;
        switch (entityProperty) {
            case YEAR:
                databaseValue = YEAR;
                break;
            case MONTH:
                databaseValue = MONTH;
                break;
            case DAY:
                databaseValue = DAY;
                break;
            // Only a constant missing from the cases reaches this branch, and it is stored as
            // YEAR's code 0.
            default:
                databaseValue = YEAR;
                break;
        }
        return databaseValue;
    }
}
