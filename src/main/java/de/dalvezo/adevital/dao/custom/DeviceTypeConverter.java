/*
 * Maps DeviceType to greenDAO integer codes spaced in steps of ten, from 10 for SCALES to 50 for
 * HEARTRATE_TRACKER. Each case returns straight from the switch, and both directions throw
 * UnsupportedOperationException for anything unmapped.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.DeviceType;
import de.greenrobot.dao.converter.PropertyConverter;

public class DeviceTypeConverter implements PropertyConverter<DeviceType, Integer> {

    /**
     * Because the codes are spaced by ten, values such as 15 are not mapped, and decoding one of
     * them throws.
     */
    static final int SCALES = 10;
    static final int BPM = 20;
    static final int ACTIVITY_TRACKER = 30;
    static final int ANALYSIS_SCALES = 40;
    static final int HEARTRATE_TRACKER = 50;

    @Override
    public DeviceType convertToEntityProperty(Integer databaseValue) {
        // A null Integer throws NullPointerException when it is unboxed for this switch.
        switch (databaseValue) {
            case SCALES:
                return DeviceType.SCALES;
            case BPM:
                return DeviceType.BPM;
            case ACTIVITY_TRACKER:
                // The stored code 30 decodes to TRACKER, whose code constant here is named
                // ACTIVITY_TRACKER.
                return DeviceType.TRACKER;
            case ANALYSIS_SCALES:
                return DeviceType.ANALYSIS_SCALES;
            case HEARTRATE_TRACKER:
                return DeviceType.HEARTRATE_TRACKER;
            default:
                // A code outside the five listed stops the entity from loading.
                throw new UnsupportedOperationException("unsupported db value");
        }
    }

    @Override
    public Integer convertToDatabaseValue(DeviceType entityProperty) {
        switch (entityProperty) {
            case SCALES:
                return SCALES;
            case BPM:
                return BPM;
            case TRACKER:
                return ACTIVITY_TRACKER;
            case ANALYSIS_SCALES:
                return ANALYSIS_SCALES;
            case HEARTRATE_TRACKER:
                return HEARTRATE_TRACKER;
            default:
                // A device type without a case cannot be written and fails here.
                throw new UnsupportedOperationException("Unsupported entity property");
        }
    }
}
