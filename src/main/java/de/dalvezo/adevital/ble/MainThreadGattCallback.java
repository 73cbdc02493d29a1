/*
 * Adapts the system's BluetoothGattCallback to IBleThreadSafeCallback by re-posting every event
 * onto a Handler for the Looper given at construction. Characteristic and descriptor events are
 * first turned into a BleKey of device address, service UUID and characteristic UUID, and their
 * value bytes are copied before posting. Connection changes go out at once, service discovery
 * after 400 ms and every other event after 200 ms, so delivery order can differ from arrival
 * order. dispose drops any event still waiting in the handler's queue.
 */
package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import de.dalvezo.adevital.corelib.BleKey;

import java.util.Arrays;

class MainThreadGattCallback extends BluetoothGattCallback {

    private static final String TAG = "BluetoothGattCallback";
    /**
     * Milliseconds passed to postDelayed; service discovery waits twice this, 400 ms.
     */
    private static final int RESPONSE_DELAY = 200;

    private final IBleThreadSafeCallback callback;
    /**
     * Bound to the supplied looper, so every forwarded callback runs on that looper's thread; it
     * is shared by all events and emptied by dispose.
     */
    private final Handler handler;

    MainThreadGattCallback(IBleThreadSafeCallback callback, Looper looper) {
        this.callback = callback;
        handler = new Handler(looper);
    }


    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, final int status,
                                        final int newState) {
        Log.w(TAG, "onConnectionStateChange status: " + status + " newState: " + newState);

        // Posted without delay, so a disconnect arriving 50 ms after a characteristic change
        // reaches the callback about 150 ms before that change does.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onConnectionStateChange(gatt, status, newState);
            }
        });
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
        Log.w(TAG, "onServicesDiscovered status: " + status);

        // Delayed 2 * RESPONSE_DELAY = 400 ms, the longest wait of any event here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onServicesDiscovered(gatt, status);
            }
        }, RESPONSE_DELAY * 2);
    }

    @Override
    public void onCharacteristicRead(final BluetoothGatt gatt,
                                     final BluetoothGattCharacteristic characteristic,
                                     final int status) {
        // The key names device, service and characteristic, so reads of the same characteristic on
        // two devices stay distinct.
        final BleKey key = new BleKey(gatt.getDevice().getAddress(),
                BLETools.toUUID(characteristic.getService()),
                BLETools.toUUID(characteristic));
        // Copied on this thread so the posted runnable keeps the bytes from this event even if the
        // characteristic's value is replaced before it runs. A null value is passed on as an
        // empty array.
        final byte[] rawValue = characteristic.getValue();
        final byte[] value = rawValue == null ? new byte[0]
                : Arrays.copyOf(rawValue, rawValue.length);

        Log.w(TAG, "onCharacteristicRead status: " + status + " values: " +
                Arrays.toString(value));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onCharacteristicRead(gatt, key, status, value);
            }
        }, RESPONSE_DELAY);
    }

    @Override
    public void onCharacteristicWrite(final BluetoothGatt gatt,
                                      final BluetoothGattCharacteristic characteristic,
                                      final int status) {
        final BleKey key = new BleKey(gatt.getDevice().getAddress(),
                BLETools.toUUID(characteristic.getService()), BLETools.toUUID(characteristic));
        // Copied here so the posted runnable keeps this event's bytes even if the characteristic's
        // value changes in the 200 ms before it runs.
        final byte[] value = Arrays.copyOf(characteristic.getValue(),
                characteristic.getValue().length);
        Log.w(TAG, "onCharacteristicWrite status: " + status + " values: " +
                Arrays.toString(value));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onCharacteristicWrite(gatt, key, status, value);
            }
        }, RESPONSE_DELAY);
    }

    @Override
    public void onCharacteristicChanged(final BluetoothGatt gatt,
                                        final BluetoothGattCharacteristic characteristic) {
        final BleKey key = new BleKey(gatt.getDevice().getAddress(),
                BLETools.toUUID(characteristic.getService()), BLETools.toUUID(characteristic));
        final byte[] value = Arrays.copyOf(characteristic.getValue(),
                characteristic.getValue().length);
        Log.w(TAG, "onCharacteristicChanged values: " + Arrays.toString(value));

        // Each notification carries its own copy, and since all share the same 200 ms delay,
        // several arriving in a row are delivered in arrival order.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onCharacteristicChanged(gatt, key, value);
            }
        }, RESPONSE_DELAY);
    }

    @Override
    public void onDescriptorRead(final BluetoothGatt gatt,
                                 final BluetoothGattDescriptor descriptor,
                                 final int status) {
        // Built from the owning characteristic and its service, not from the descriptor's own
        // UUID, so two descriptors of one characteristic produce keys from the same three values
        // and cannot be told apart by key alone.
        final BleKey key = new BleKey(gatt.getDevice().getAddress(),
                BLETools.toUUID(descriptor.getCharacteristic().getService()), BLETools
                .toUUID(descriptor.getCharacteristic()));
        final byte[] value = Arrays.copyOf(descriptor.getValue(), descriptor.getValue().length);
        Log.w(TAG, "onDescriptorRead status: " + status + " values: " + Arrays.toString(value));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDescriptorRead(gatt, key, status, value);
            }
        }, RESPONSE_DELAY);
    }

    @Override
    public void onDescriptorWrite(final BluetoothGatt gatt,
                                  final BluetoothGattDescriptor descriptor,
                                  final int status) {
        final BleKey key = new BleKey(gatt.getDevice().getAddress(),
                BLETools.toUUID(descriptor.getCharacteristic().getService()), BLETools
                .toUUID(descriptor.getCharacteristic()));
        final byte[] value = Arrays.copyOf(descriptor.getValue(), descriptor.getValue().length);
        Log.w(TAG, "onDescriptorWrite status: " + status + " values: " + Arrays.toString(value));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDescriptorWrite(gatt, key, status, value);
            }
        }, RESPONSE_DELAY);
    }

    @Override
    public void onReliableWriteCompleted(final BluetoothGatt gatt, final int status) {
        Log.w(TAG, "onReliableWriteCompleted status: " + status);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onReliableWriteCompleted(gatt, status);
            }
        }, RESPONSE_DELAY);
    }

    @Override
    public void onReadRemoteRssi(final BluetoothGatt gatt, final int rssi, final int status) {
        Log.w(TAG, "onReadRemoteRssi rssi: " + rssi + " status: " + status);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onReadRemoteRssi(gatt, rssi, status);
            }
        }, RESPONSE_DELAY);
    }

    @Override
    public void onMtuChanged(final BluetoothGatt gatt, final int mtu, final int status) {
        Log.w(TAG, "onMtuChanged mtu: " + mtu + " status: " + status);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The callback sees MTU changes only on API 21 or later; on older versions this
                // posted runnable does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    callback.onMtuChanged(gatt, mtu, status);
                }
            }
        }, RESPONSE_DELAY);
    }

    /**
     * Clears every pending runnable on this handler, so events already logged but still inside
     * their delay are never delivered; events arriving afterwards are still posted as usual.
     */
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
    }
}
