/*
 * Converts OperationMode values to and from the integer codes 0 to 3 kept by greenDAO, in the
 * order activity, entering sleep, sleep, entering activity. Anything outside that mapping throws
 * IllegalArgumentException. The exception message carries the offending value, so a failure shows
 * which code or constant caused it.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.OperationMode;
import de.greenrobot.dao.converter.PropertyConverter;

public class OperationModeConverter implements PropertyConverter<OperationMode, Integer> {

    /**
     * Rows decode by these numbers, so they must keep their values once data has been stored.
     */
    private static final int ACTIVITY_MODE = 0;
    private static final int ENTER_SLEEP_MODE = 1;
    private static final int SLEEP_MODE = 2;
    private static final int ENTER_ACTIVITY_MODE = 3;

    @Override
    public OperationMode convertToEntityProperty(Integer databaseValue) {
        OperationMode entityProperty;
        // A null Integer throws NullPointerException when it is unboxed for this switch, instead
        // of the exception below.
        switch (databaseValue) {
            case ACTIVITY_MODE:
                entityProperty = OperationMode.ACTIVITY;
                break;
            case ENTER_SLEEP_MODE:
                entityProperty = OperationMode.ENTER_SLEEP;
                break;
            case SLEEP_MODE:
                entityProperty = OperationMode.SLEEP;
                break;
            case ENTER_ACTIVITY_MODE:
                entityProperty = OperationMode.ENTER_ACTIVITY;
                break;
            default:
                // For example, a stored 4 throws with the message "Unsupported arg: 4".
                throw new IllegalArgumentException("Unsupported arg: " + databaseValue);
        }

        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(OperationMode entityProperty) {
        int databaseValue;
        switch (entityProperty) {
            case ACTIVITY:
                databaseValue = ACTIVITY_MODE;
                break;
            case ENTER_SLEEP:
                databaseValue = ENTER_SLEEP_MODE;
                break;
            case SLEEP:
                databaseValue = SLEEP_MODE;
                break;
            case ENTER_ACTIVITY:
                databaseValue = ENTER_ACTIVITY_MODE;
                break;
            default:
                // A mode not listed above ends up here, and its name appears in the message.
                throw new IllegalArgumentException("Unsupported arg: " + entityProperty);
        }

        return databaseValue;
    }
}
