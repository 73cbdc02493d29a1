/*
 * Offers static helpers for GATT lookups. They find a service or characteristic in a list by a
 * short integer id, test characteristic property bits, turn a UUID back into that short id, and
 * compare descriptor values with the platform's enable constants. A short id matches either the
 * full string built from the base UUID format or the version-1 timestamp of the candidate UUID.
 * Lookups return null and log a reason when the list is null, empty or has no match.
 */
package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.log.AdeLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class BLETools {

    public static final String PROPERTY_READ = "read";
    public static final String PROPERTY_WRITE = "write";
    public static final String PROPERTY_NOTIFY = "notify";
    public static final String PROPERTY_BROADCAST = "broadcast";
    public static final String PROPERTY_EXTENDED_PROPS = "extendedProperties";
    public static final String PROPERTY_INDICATE = "indicate";
    public static final String PROPERTY_SIGNED_WRITE = "authenticatedSignedWrites";
    public static final String PROPERTY_WRITE_NO_RESPONSE = "writeWithoutResponse";

    private static final String TAG = "BLETools";
    /**
     * Maps each single-bit property constant to a name; hasProperty uses it only as a membership
     * check.
     */
    private static final HashMap<Integer, String> properties = new HashMap<>();

    static {
        BLETools.properties.put(BluetoothGattCharacteristic.PROPERTY_BROADCAST, BLETools.PROPERTY_BROADCAST);
        BLETools.properties.put(BluetoothGattCharacteristic.PROPERTY_READ, BLETools.PROPERTY_READ);
        BLETools.properties.put(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BLETools.PROPERTY_WRITE_NO_RESPONSE);
        BLETools.properties.put(BluetoothGattCharacteristic.PROPERTY_WRITE, BLETools.PROPERTY_WRITE);
        BLETools.properties.put(BluetoothGattCharacteristic.PROPERTY_NOTIFY, BLETools.PROPERTY_NOTIFY);
        BLETools.properties.put(BluetoothGattCharacteristic.PROPERTY_INDICATE, BLETools.PROPERTY_INDICATE);
        BLETools.properties.put(BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE, BLETools.PROPERTY_SIGNED_WRITE);
        BLETools.properties.put(BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS, BLETools.PROPERTY_EXTENDED_PROPS);
    }

    public static boolean hasProperty(BluetoothGattCharacteristic characteristic, int property /*from BluetoothGattCharacteristic class*/) {
        // All bits of property must be set in the characteristic's mask.
        boolean has = (characteristic.getProperties() & property) == property;
        if (has) {
            // A property value that is not one of the eight single constants, such as READ|WRITE
            // combined, has no entry and yields false even when every bit is set.
            final String propertyName = BLETools.properties.get(property);
            if (propertyName == null) {
                return false;
            }
        }
        return has;
    }

    @Nullable
    public static BluetoothGattService serviceFromListById(List<BluetoothGattService> services, int serviceUUID, AdeLogger logger) {
        // Null is returned for a null or empty list and for no match. The first matching service
        // wins.
        BluetoothGattService service = null;
        if (services == null) {
            logger.log(BLETools.TAG, "List of services is null");
            return service;
        } else if (services.isEmpty()) {
            logger.log(BLETools.TAG, "List of services is empty");
            return service;
        }
        for (BluetoothGattService bluetoothGattService : services) {
            final UUID uuid = bluetoothGattService.getUuid();
            final String uuidString = uuid.toString().toLowerCase();
            // Matches the full base-UUID form or the short id carried in the UUID's time fields.
            // For 00000123-0000-1000-8000-00805f9b34fb, timestamp() is 0x123, because the version
            // nibble of "1000" is masked off. Only version-1 UUIDs such as the base UUID support
            // timestamp(). For any other version, only the string test is used.
            if (uuidString.equals(getActualUuidFrom(serviceUUID)) || (uuid.version() == 1 && uuid.timestamp() == serviceUUID)) {
                service = bluetoothGattService;
                break;
            }
        }
        if (service == null) {
            logger.log(BLETools.TAG, "List of services does not contain required service");
        }
        return service;
    }

    /* (0x0123 => 00000123-0000-1000-8000-00805F9B34FB) */
    private static final String BASE_UUID_FORMAT = "%08X-0000-1000-8000-00805F9B34FB";

    private static String getActualUuidFrom(int serviceUUID) {
        // %08X pads the id to eight uppercase hex digits, so 0xAB becomes
        // 000000AB-0000-1000-8000-00805F9B34FB. The result is lowercased so it compares equal with
        // the lowercased UUID string.
        return String.format(BLETools.BASE_UUID_FORMAT, serviceUUID).toLowerCase();
    }

    @Nullable
    public static BluetoothGattCharacteristic characteristicFromServiceById(@NonNull BluetoothGattService service, int characteristicUUID, AdeLogger logger) {
        // Uses the same null and empty handling, and the same two-way UUID test, as
        // serviceFromListById, applied to this service's characteristics.
        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
        BluetoothGattCharacteristic characteristic = null;
        if (characteristics == null) {
            logger.log(BLETools.TAG, "List of characteristics for service is null");
            return characteristic;
        } else if (characteristics.isEmpty()) {
            logger.log(BLETools.TAG, "List of characteristics for service is empty");
            return characteristic;
        }
        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : characteristics) {
            final UUID uuid = bluetoothGattCharacteristic.getUuid();
            final String uuidString = uuid.toString().toLowerCase();
            if (uuidString.equals(BLETools.getActualUuidFrom(characteristicUUID)) || (uuid.version() == 1 && uuid.timestamp() == characteristicUUID)) {
                characteristic = bluetoothGattCharacteristic;
                break;
            }
        }
        if (characteristic == null) {
            logger.log(BLETools.TAG, "List of characteristics for service does not contain required characteristic");
        }
        return characteristic;
    }

    private static long uuidTo2BytesIdentifier(UUID uuid) {
        // Only version-1 UUIDs are accepted; for any other version timestamp() throws
        // UnsupportedOperationException.
        return uuid.timestamp();
    }

    public static int toUUID(BluetoothGattCharacteristic characteristic) {
        // The 60-bit timestamp is narrowed to int, keeping its low 32 bits. For the base form
        // these bits hold the whole short id.
        return (int) uuidTo2BytesIdentifier(characteristic.getUuid());
    }

    public static int toUUID(BluetoothGattService service) {
        return (int) uuidTo2BytesIdentifier(service.getUuid());
    }

    public static boolean isIndicationEnabled(byte[] descriptorValue) {
        // Arrays.equals returns false for a null array here, so a null descriptor value counts as
        // not enabled.
        return Arrays.equals(descriptorValue, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }

    public static boolean isNotificationEnabled(byte[] descriptorValue) {
        return Arrays.equals(descriptorValue, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

}
