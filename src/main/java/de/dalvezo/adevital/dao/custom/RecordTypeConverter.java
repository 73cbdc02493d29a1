/*
 * Persists RecordType as the integer codes 0 to 4 in a greenDAO column. Both directions fall back
 * to ACTIVITY instead of throwing. An unknown stored code therefore decodes as ACTIVITY, and an
 * unmapped constant is stored as ACTIVITY's code 0.
 */
package de.dalvezo.adevital.dao.custom;

import de.greenrobot.dao.converter.PropertyConverter;

public class RecordTypeConverter implements PropertyConverter<RecordType, Integer> {

    /**
     * The codes follow the enum's declaration order, but the switches map each one explicitly, so
     * reordering the enum does not change stored values.
     */
    private static final int ACTIVITY = 0;
    private static final int BPM = 1;
    private static final int SLEEP = 2;
    private static final int WEIGHT = 3;
    /**
     * A new record type needs its own code and a case in both switches, or it is saved as
     * ACTIVITY.
     */
    private static final int HEART_RATE = 4;

    @Override
    public RecordType convertToEntityProperty(Integer databaseValue) {
        RecordType entityProperty;
        // A null Integer throws NullPointerException when it is unboxed for this switch.
        switch (databaseValue) {
            case ACTIVITY:
                entityProperty = RecordType.ACTIVITY;
                break;
            case BPM:
                entityProperty = RecordType.BPM;
                break;
            case SLEEP:
                entityProperty = RecordType.SLEEP;
                break;
            case WEIGHT:
                entityProperty = RecordType.WEIGHT;
                    break;
            case HEART_RATE:
                entityProperty = RecordType.HEART_RATE;
                break;
            default:
                // An unknown code such as 8 decodes as ACTIVITY.
                entityProperty = RecordType.ACTIVITY;
        }
        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(RecordType entityProperty) {
        int databaseValue;
        switch (entityProperty) {
            case ACTIVITY:
                databaseValue = ACTIVITY;
                break;
            case BPM:
                databaseValue = BPM;
                break;
            case SLEEP:
                databaseValue = SLEEP;
                break;
            case WEIGHT:
                databaseValue = WEIGHT;
                break;
            case HEART_RATE:
                databaseValue = HEART_RATE;
                break;
            default:
                // Only a constant missing from the cases reaches this branch. It is stored as 0
                // and reads back as ACTIVITY.
                databaseValue = ACTIVITY;
        }
        return databaseValue;
    }
}
