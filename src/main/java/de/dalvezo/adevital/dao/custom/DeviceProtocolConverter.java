/*
 * Translates DeviceProtocol values to and from the integer codes 2, 3, 4 and 6 stored by greenDAO.
 * Unlike the converters that fall back to a default, it throws UnsupportedOperationException for
 * any code or constant it does not map. A bad row therefore fails when it is loaded, and an
 * unmapped protocol fails when it is saved.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.DeviceProtocol;
import de.greenrobot.dao.converter.PropertyConverter;

public class DeviceProtocolConverter implements PropertyConverter<DeviceProtocol, Integer> {

    /**
     * These codes are package-private. Codes 0, 1 and 5 are not mapped, so those values fail to
     * decode.
     */
    static final int PROTOCOL_A2 = 2;
    static final int PROTOCOL_A3 = 3;
    static final int PROTOCOL_A4 = 4;
    static final int PROTOCOL_I6HR = 6;

    @Override
    public DeviceProtocol convertToEntityProperty(Integer databaseValue) {
        DeviceProtocol entityProperty;
        // A null Integer throws NullPointerException when it is unboxed here, not the
        // UnsupportedOperationException below.
        switch (databaseValue) {
            case PROTOCOL_A2:
                entityProperty = DeviceProtocol.A2;
                break;
            case PROTOCOL_A3:
                entityProperty = DeviceProtocol.A3;
                break;
            case PROTOCOL_A4:
                entityProperty = DeviceProtocol.A4;
                break;
            case PROTOCOL_I6HR:
                entityProperty = DeviceProtocol.I6HR;
                break;
            // Any unmapped code, such as 5, aborts loading the entity with this exception.
            default:
                throw new UnsupportedOperationException("Unsupported database value");
        }
        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(DeviceProtocol entityProperty) {
        int databaseValue;
        switch (entityProperty) {
            case A2:
                databaseValue = PROTOCOL_A2;
                break;
            case A3:
                databaseValue = PROTOCOL_A3;
                break;
            case A4:
                databaseValue = PROTOCOL_A4;
                break;
            case I6HR:
                databaseValue = PROTOCOL_I6HR;
                break;
            // An unmapped protocol cannot be stored, and the save fails with this exception.
            default:
                throw new UnsupportedOperationException("Can't save device with unknown protocol");
        }
        return databaseValue;
    }
}
