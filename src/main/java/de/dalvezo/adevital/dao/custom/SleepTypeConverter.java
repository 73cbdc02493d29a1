/*
 * Converts SleepType to and from integer codes for greenDAO: AWAKE is 0, SHALLOW 1, DEEP 2 and
 * STARTED_SLEEPING 3. Both directions throw IllegalArgumentException, with no message, on anything
 * unmapped.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.SleepType;
import de.greenrobot.dao.converter.PropertyConverter;

public class SleepTypeConverter implements PropertyConverter<SleepType, Integer> {

    /**
     * Rows decode by these numbers, so renumbering them would change how existing data reads.
     */
    private static final int AWAKE = 0;
    private static final int SHALLOW = 1;
    private static final int DEEP = 2;
    /**
     * STARTED_SLEEPING has the highest code, 3, so the codes 0 to 2 rise with sleep depth.
     */
    private static final int STARTED_SLEEPING = 3;

    @Override
    public SleepType convertToEntityProperty(Integer databaseValue) {
        SleepType entityProperty;
        // A null Integer throws NullPointerException when it is unboxed for this switch.
        switch (databaseValue) {
            case AWAKE:
                entityProperty = SleepType.AWAKE;
                break;
            case SHALLOW:
                entityProperty = SleepType.SHALLOW;
                break;
            case DEEP:
                entityProperty = SleepType.DEEP;
                break;
            case STARTED_SLEEPING:
                entityProperty = SleepType.STARTED_SLEEPING;
                break;
            default:
                // A stored code such as 4 throws here. Because the exception carries no message,
                // logs show only its type.
                throw new IllegalArgumentException();
        }
        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(SleepType entityProperty) {
        int databaseValue;
        switch (entityProperty) {
            case AWAKE:
                databaseValue = AWAKE;
                break;
            case SHALLOW:
                databaseValue = SHALLOW;
                break;
            case DEEP:
                databaseValue = DEEP;
                break;
            case STARTED_SLEEPING:
                databaseValue = STARTED_SLEEPING;
                break;
            default:
                // A constant without a case cannot be written and throws.
                throw new IllegalArgumentException();
        }
        return databaseValue;
    }
}
