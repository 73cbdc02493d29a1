/*
 * Maps the six SleepStatus levels to and from the integer codes 0 to 5 for a greenDAO column. The
 * codes rise from deep sleep through light sleep to awake, and within each stage the level 2
 * variant is coded one below the level 1 variant. Anything unmapped throws
 * IllegalArgumentException naming the value, so there is no silent default.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.SleepStatus;
import de.greenrobot.dao.converter.PropertyConverter;

public class SleepStatusConverter implements PropertyConverter<SleepStatus, Integer> {

    /**
     * Within each pair the _2 variant gets the lower code: for example, DEEP_SLEEP_2 is 0 and
     * DEEP_SLEEP_1 is 1.
     */
    private static final int DEEP_SLEEP_2 = 0;
    private static final int DEEP_SLEEP_1 = 1;
    private static final int LIGHT_SLEEP_2 = 2;
    private static final int LIGHT_SLEEP_1 = 3;
    /**
     * The awake pair takes the top codes, 4 and 5.
     */
    private static final int AWAKE_2 = 4;
    private static final int AWAKE_1 = 5;

    @Override
    public SleepStatus convertToEntityProperty(Integer databaseValue) {
        SleepStatus entityProperty;
        // A null Integer throws NullPointerException when it is unboxed here.
        switch (databaseValue) {
            case DEEP_SLEEP_2:
                entityProperty = SleepStatus.DEEP_SLEEP_2;
                break;
            case DEEP_SLEEP_1:
                entityProperty = SleepStatus.DEEP_SLEEP_1;
                break;
            case LIGHT_SLEEP_2:
                entityProperty = SleepStatus.LIGHT_SLEEP_2;
                break;
            case LIGHT_SLEEP_1:
                entityProperty = SleepStatus.LIGHT_SLEEP_1;
                break;
            case AWAKE_2:
                entityProperty = SleepStatus.AWAKE_2;
                break;
            case AWAKE_1:
                entityProperty = SleepStatus.AWAKE_1;
                break;
            default:
                // A stored 6, for example, throws "Unsupported argument: 6", and the entity fails
                // to load.
                throw new IllegalArgumentException("Unsupported argument: " + databaseValue);
        }
        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(SleepStatus entityProperty) {
        int databaseValue;
        // A null SleepStatus throws NullPointerException at this switch.
        switch (entityProperty) {
            case DEEP_SLEEP_2:
                databaseValue = DEEP_SLEEP_2;
                break;
            case DEEP_SLEEP_1:
                databaseValue = DEEP_SLEEP_1;
                break;
            case LIGHT_SLEEP_2:
                databaseValue = LIGHT_SLEEP_2;
                break;
            case LIGHT_SLEEP_1:
                databaseValue = LIGHT_SLEEP_1;
                break;
            case AWAKE_2:
                databaseValue = AWAKE_2;
                break;
            case AWAKE_1:
                databaseValue = AWAKE_1;
                break;
            default:
                // A status constant without a case cannot be saved, and the message carries its
                // name.
                throw new IllegalArgumentException("Unsupported argument: " + entityProperty);
        }

        return databaseValue;
    }
}
