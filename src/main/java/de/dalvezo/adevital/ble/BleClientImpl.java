/*
 * Implements IBleClient for one Bluetooth LE device on top of Android's BluetoothGatt. connect()
 * opens a GATT connection whose events reach the anonymous mGattCallback through a
 * MainThreadGattCallback built with the caller's looper. That callback keeps the shared
 * isConnected and deviceServices state and forwards results to the registered IBleCallback through
 * CallbackWrapper. readValue, writeValue, setNotification and setIndication need onConnect to have
 * fired first, otherwise they report ERROR_NOT_CONNECTED. Each resolves a BleKey to a service and
 * characteristic with BLETools and disconnects the client when the lookup fails; delayed work and
 * the timer run on a main-looper Handler.
 */
package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.BleKey;
import de.dalvezo.adevital.corelib.IBleCallback;
import de.dalvezo.adevital.corelib.IBleClient;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.List;
import java.util.UUID;

import static de.dalvezo.adevital.ble.Errors.ERROR_DISCOVER_SERVICES;
import static de.dalvezo.adevital.ble.Errors.ERROR_NOT_CONNECTED;
import static de.dalvezo.adevital.ble.Errors.ERROR_READ_CHARACTERISTIC;
import static de.dalvezo.adevital.ble.Errors.ERROR_WRITE_CHARACTERISTIC;

public class BleClientImpl extends IBleClient {
    /**
     * Descriptor looked up on each characteristic in subscribeToCharacteristic; writing an enable
     * or disable value into it switches notification or indication on the device side.
     */
    private final static UUID CLIENT_CHARACTERISTIC_CONFIGURATION_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String TAG = "BleClientImpl";
    private final Context context;
    private final BluetoothDevice device;
    private final AdeLogger logger;
    /**
     * Single target for every event; it copes with having no registered IBleCallback, so events
     * before registerCallback or after destroy are logged and dropped.
     */
    private final CallbackWrapper callback;
    /**
     * Bound to the main looper, so the delayed write, the delayed disconnect and the timer all run
     * there, whatever thread called the public method.
     */
    private final Handler handler;
    /**
     * Set to true only once services are known, in onConnectionStateChange or
     * onServicesDiscovered, and reset on disconnect or discovery failure; connect and every read,
     * write and subscribe call branch on it.
     */
    private boolean isConnected = false;
    @Nullable
    private BluetoothGatt gatt = null;
    @Nullable
    private List<BluetoothGattService> deviceServices = null;
    @Nullable
    private MainThreadGattCallback mMainThreadGattCallback = null;
    /**
     * Receives the GATT events, updates isConnected and deviceServices, and turns GATT statuses
     * into CallbackWrapper calls.
     */
    private IBleThreadSafeCallback mGattCallback = new IBleThreadSafeCallback() {
        private static final String CALLBACK_TAG = "BluetoothGattCallback$Anonymous";

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BleKey key, byte[] value) {
            // Change events carry no status and are forwarded as they are.
            logger.logProtocol(CALLBACK_TAG,  "characteristic has changed and client was indicated");
            callback.onCharacteristicChanged(key, value);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BleKey key, int status, byte[] value) {
            logger.logProtocol(CALLBACK_TAG,  "characteristic was read with status=" + getStatus(status));
            // Any status other than GATT_SUCCESS becomes the generic ERROR_READ_CHARACTERISTIC;
            // neither the key nor the status code is passed on.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onReadValue(key, value);
            } else {
                callback.onBleError(ERROR_READ_CHARACTERISTIC);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BleKey key, int status, byte[] value) {
            logger.logProtocol(CALLBACK_TAG,  "characteristic was written with status=" + getStatus(status));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onWrittenValue(key, value);
            } else {
                callback.onBleError(ERROR_WRITE_CHARACTERISTIC);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            logger.logProtocol(CALLBACK_TAG, "connection state change. status: " + getStatus(status) + ", newState: " + newState + ", isConnected: " + isConnected);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // A repeated STATE_CONNECTED while already connected is ignored so onConnect is
                // not reported twice.
                if (isConnected) {
                    logger.logProtocol(CALLBACK_TAG,  "already connected. ignore state change");
                } else if ((deviceServices == null) || deviceServices.isEmpty()) {
                    logger.logProtocol(CALLBACK_TAG,  "empty list of device services");
                    deviceServices = gatt.getServices();
                    if ((deviceServices == null) || deviceServices.isEmpty()) {
                        logger.logProtocol(CALLBACK_TAG,  "discover services");
                        gatt.discoverServices();
                    } else {
                        StringBuilder buffer = new StringBuilder();
                        buffer.append("onConnectionStateChange discovered services:");
                        for (BluetoothGattService deviceService : deviceServices) {
                            buffer.append("\n").append(deviceService.getUuid().toString());
                        }
                        logger.logProtocol(CALLBACK_TAG,  buffer.toString());
                        isConnected = true;
                        callback.onConnect();
                    }
                } else {
                    logger.logProtocol(CALLBACK_TAG,  "onConnectionStateChange: isConnected == true, deviceServices not empty. WHY?");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A NullPointerException from close is logged, and the state below is still reset
                // and onDisconnect still reported.
                try {
                    gatt.close();
                } catch (NullPointerException ex) {
                    logger.logException("Failed to close gatt", ex);
                }
                // State is cleared before onDisconnect, so a listener that calls connect() from
                // onDisconnect starts a new connection instead of getting an immediate onConnect.
                isConnected = false;
                deviceServices = null;
                callback.onDisconnect();
                logger.logProtocol(CALLBACK_TAG,  "disconnected");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            logger.logProtocol(CALLBACK_TAG,  "services discovered with status=" + getStatus(status));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                deviceServices = gatt.getServices();
                StringBuilder buffer = new StringBuilder();
                buffer.append("onServicesDiscovered discovered services:");
                for (BluetoothGattService deviceService : deviceServices) {
                    buffer.append("\n").append(deviceService.getUuid().toString());
                }
                logger.logProtocol(CALLBACK_TAG,  buffer.toString());
                isConnected = true;
                // Both places that report onConnect set isConnected first, so isConnected()
                // already returns true inside the listener's onConnect.
                callback.onConnect();
            } else {
                logger.logProtocol(CALLBACK_TAG,  "onServicesDiscovered error");
                // Resetting both fields makes the next connect() go through connectGatt and
                // discovery again.
                isConnected = false;
                deviceServices = null;
                callback.onBleError(ERROR_DISCOVER_SERVICES);
            }

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BleKey key, int status, byte[] value) {
            // Descriptor reads are only logged; no IBleCallback method is called.
            logger.logProtocol(CALLBACK_TAG,  "descriptor read with status=" + getStatus(status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BleKey key, int status, byte[] value) {
            logger.logProtocol(CALLBACK_TAG,  "descriptor written with status=" + getStatus(status));
            // The callback is chosen from the written value and the status gives the result.
            // Disable writes match neither branch; subscribeToCharacteristic reports those itself.
            if (BLETools.isIndicationEnabled(value)) {
                callback.onSetIndicationResult(key, status == BluetoothGatt.GATT_SUCCESS);
            } else if (BLETools.isNotificationEnabled(value)) {
                callback.onSetNotificationResult(key, status == BluetoothGatt.GATT_SUCCESS);
            } else {
                logger.logProtocol(CALLBACK_TAG,  "neither NOTIFY, nor INDICATE supported, don't know which callback to use");
            }
        }

        // RSSI, MTU and reliable-write events are only logged and never reach the registered
        // callback.
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            logger.logProtocol(CALLBACK_TAG,  "onReadRemoteRssi");
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            logger.logProtocol(CALLBACK_TAG,  "onMtuChanged");
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            logger.logProtocol(CALLBACK_TAG,  "onReliableWriteCompleted");
        }
    };
    /**
     * Runnable of the current timer, or null when none is scheduled; replaced by
     * scheduleTimerWithInterval and cleared by stopTimer.
     */
    private Runnable timerCallback;

    /**
     * Only stores references and creates the wrapper and handler; nothing is connected until
     * connect().
     */
    public BleClientImpl(Context context, BluetoothDevice device, AdeLogger logger) {
        this.context = context;
        this.device = device;
        this.logger = logger;
        this.callback = new CallbackWrapper(logger);
        this.handler = new Handler(Looper.getMainLooper());

        logger.logProtocol(TAG, "constructed BLE client for device: " + device.toString());
    }

    @Override
    public void registerCallback(@Nullable IBleCallback callback) {
        this.callback.register(callback);
        logger.logProtocol(TAG, "registered BLE callback on thread " + Thread.currentThread());
    }

    @Override
    public void unregisterCallback(@Nullable IBleCallback callback) {
        this.callback.unregister(callback);
        logger.logProtocol(TAG, "un-registered BLE callback on thread " + Thread.currentThread());
    }

    @Override
    public void connect() {
        if (isConnected) {
            callback.onConnect();
            logger.logProtocol(TAG, "was connected already...");
        } else {
            logger.logProtocol(TAG, "connecting");
            // Looper.myLooper() is the calling thread's looper and is null on a thread without
            // one.
            mMainThreadGattCallback = new MainThreadGattCallback(mGattCallback, Looper.myLooper());
            // Closing the earlier gatt first leaves one GATT client per instance.
            if (gatt != null) {
                gatt.close();
            }
            gatt = device.connectGatt(context, false, mMainThreadGattCallback);
        }
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public void disconnect() {
        if (!isConnected) {
            logger.logProtocol(TAG, "was disconnected already");
            callback.onDisconnect();
        } else {
            if (gatt != null) {
                logger.logProtocol(TAG, "disconnecting");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the runnable runs, so if connect() has assigned a
                        // new gatt during the delay, that newer one is disconnected.
                        if (gatt != null) {
                            gatt.disconnect();
                        }
                    }
                }, 400);
                mMainThreadGattCallback.dispose();
            }
            stopTimer();
        }
    }

    @Override
    public void writeValue(@NonNull final BleKey key, @NonNull final byte[] value) {
        if (!isConnected) {
            callback.onBleError(ERROR_NOT_CONNECTED);
        } else {
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {

                            logger.logProtocol(TAG, "writing value, " + value.length + " bytes");
                            // Indexes are printed as eight hex digits in these messages, e.g.
                            // service 0x180A and characteristic 0x2A26 log as 0000180A:00002A26. A
                            // missing service or characteristic disconnects the client rather than
                            // reporting an error.
                            BluetoothGattService service = BLETools.serviceFromListById(deviceServices, key.getServiceIndex(), logger);
                            if (service == null) {
                                logger.logProtocol(TAG,
                                        String.format("couldn't find a service %08X:%08X, so disconnecting", key.getServiceIndex(), key.getCharacteristicIndex()));
                                disconnect();
                            } else {
                                BluetoothGattCharacteristic characteristic = BLETools.characteristicFromServiceById(service, key.getCharacteristicIndex(), logger);
                                if (characteristic == null) {
                                    logger.logProtocol(TAG,
                                            String.format("couldn't find a characteristic %08X:%08X, so disconnecting", key.getServiceIndex(), key.getCharacteristicIndex()));
                                    disconnect();
                                } else {
                                    // The value is stored on the characteristic object and sent
                                    // straight away; the callback receives the value reported by
                                    // the write event.
                                    characteristic.setValue(value);
                                    gatt.writeCharacteristic(characteristic);
                                }
                            }
                        }
                    }, 200
            );
        }
    }

    @Override
    public void readValue(@NonNull BleKey key) {
        if (!isConnected) {
            callback.onBleError(ERROR_NOT_CONNECTED);
        } else {
            logger.logProtocol(TAG, "reading value");
            BluetoothGattService service = BLETools.serviceFromListById(deviceServices, key.getServiceIndex(), logger);
            if (service == null) {
                logger.logProtocol(TAG,
                        String.format("couldn't find a service %08X:%08X, so disconnecting", key.getServiceIndex(), key.getCharacteristicIndex()));
                disconnect();
            } else {
                BluetoothGattCharacteristic chr = BLETools.characteristicFromServiceById(service, key.getCharacteristicIndex(), logger);
                if (chr == null) {
                    logger.logProtocol(TAG,
                            String.format("couldn't find a characteristic %08X:%08X, so disconnecting", key.getServiceIndex(), key.getCharacteristicIndex()));
                    disconnect();
                } else {
                    gatt.readCharacteristic(chr);
                }
            }
        }
    }

    @Override
    public boolean setNotification(@NonNull BleKey key, boolean isEnabled) {
        if (!isConnected) {
            callback.onBleError(ERROR_NOT_CONNECTED);
            return false;
        } else {
            logger.logProtocol(TAG, "enabling notification: trying to set isEnabled=" + isEnabled);
            return subscribeToCharacteristic(key, isEnabled, callback, SubscribeMode.NOTIFY);
        }
    }

    @Override
    public boolean setIndication(@NonNull BleKey key, boolean isEnabled) {
        if (!isConnected) {
            callback.onBleError(ERROR_NOT_CONNECTED);
            return false;
        } else {
            logger.logProtocol(TAG, "enabling indication: trying to set isEnabled=" + isEnabled);
            return subscribeToCharacteristic(key, isEnabled, callback, SubscribeMode.INDICATE);
        }
    }

    /**
     * Returns true once the descriptor write has been issued, and false after any lookup failure,
     * each of which also disconnects. The requested mode is only a preference: if the
     * characteristic lacks that property the other mode is used, e.g. setNotification on a
     * characteristic with only PROPERTY_INDICATE writes ENABLE_INDICATION_VALUE.
     */
    private boolean subscribeToCharacteristic(@NonNull BleKey key, boolean isEnabled, @NonNull IBleCallback callback, @NonNull SubscribeMode mode) {
        logger.logProtocol(TAG, String.format("subscribing to characteristic %08X:%08X isEnabled=" + isEnabled, key.getServiceIndex(), key.getCharacteristicIndex()));

        BluetoothGattService service = BLETools.serviceFromListById(deviceServices, key.getServiceIndex(), logger);
        if (service == null) {
            logger.logProtocol(TAG,
                    String.format("couldn't find a service %08X:%08X, so disconnecting", key.getServiceIndex(), key.getCharacteristicIndex()));
            disconnect();
        } else {
            BluetoothGattCharacteristic characteristic = BLETools.characteristicFromServiceById(service, key.getCharacteristicIndex(), logger);
            if (characteristic == null) {
                logger.logProtocol(TAG,
                        String.format("couldn't find a characteristic %08X:%08X, so disconnecting", key.getServiceIndex(), key.getCharacteristicIndex()));
                disconnect();
            } else {
                // Fetched before the property check but tested only after it, so a characteristic
                // with neither property disconnects before the descriptor is considered.
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION_UUID);

                int property = mode == SubscribeMode.NOTIFY ?
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY : BluetoothGattCharacteristic.PROPERTY_INDICATE;
                if (!BLETools.hasProperty(characteristic, property)) {
                    logger.logProtocol(TAG, "characteristic doesn't have property " + property + ". Trying to use another mode");
                    // The mode flips once; if the other property is also missing the client
                    // disconnects and false is returned.
                    mode = mode == SubscribeMode.INDICATE ? SubscribeMode.NOTIFY : SubscribeMode.INDICATE;
                    property = mode == SubscribeMode.NOTIFY ?
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY : BluetoothGattCharacteristic.PROPERTY_INDICATE;
                    if (!BLETools.hasProperty(characteristic, property)) {
                        logger.logProtocol(TAG, "characteristic doesn't have any property for indication or notification& Disconnecting");
                        disconnect();
                        return false;
                    }
                }

                if (descriptor == null) {
                    logger.logProtocol(TAG,
                            String.format("couldn't find a descriptor for characteristic %08X:%08X, so disconnecting",
                                    key.getServiceIndex(), key.getCharacteristicIndex()));
                    disconnect();
                } else {

                    // On enable, local routing is switched on before the descriptor write; the
                    // outcome is reported later from onDescriptorWrite using that write's status.
                    if (isEnabled) {
                        descriptor.setValue(
                                mode == SubscribeMode.NOTIFY ?
                                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
                                        BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                        gatt.setCharacteristicNotification(characteristic, true);
                        gatt.writeDescriptor(descriptor);
                    } else {
                        // On disable, false is reported for the mode in use right away, without
                        // waiting for the descriptor write to finish.
                        descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                        gatt.setCharacteristicNotification(characteristic, false);
                        if (mode == SubscribeMode.NOTIFY) {
                            callback.onSetNotificationResult(key, false);
                        } else {
                            callback.onSetIndicationResult(key, false);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a GATT status to its constant name for logging; unknown codes print as four hex digits,
     * e.g. 200 logs as Unknown GATT status=00C8.
     */
    private String getStatus(int status) {
        String statusName;
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                statusName = "GATT_SUCCESS";
                break;
            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                statusName = "GATT_READ_NOT_PERMITTED";
                break;
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                statusName = "GATT_WRITE_NOT_PERMITTED";
                break;
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                statusName = "GATT_INSUFFICIENT_AUTHENTICATION";
                break;
            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                statusName = "GATT_REQUEST_NOT_SUPPORTED";
                break;
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                statusName = "GATT_INSUFFICIENT_ENCRYPTION";
                break;
            case BluetoothGatt.GATT_INVALID_OFFSET:
                statusName = "GATT_INVALID_OFFSET";
                break;
            case BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH:
                statusName = "GATT_INVALID_ATTRIBUTE_LENGTH";
                break;
            case BluetoothGatt.GATT_CONNECTION_CONGESTED:
                statusName = "GATT_CONNECTION_CONGESTED";
                break;
            case BluetoothGatt.GATT_FAILURE:
                statusName = "GATT_FAILURE";
                break;
            default:
                statusName = String.format("Unknown GATT status=%04X", status);
                break;
        }
        return statusName;
    }

    @Override
    public void destroy() {
        logger.logProtocol(TAG, "destroying BLE client");
        stopTimer();
        unregisterCallback(null);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    @Override
    @NonNull
    public String getClientAddress() {
        return device.getAddress();
    }

    @Override
    public void scheduleTimerWithInterval(int delay_milliseconds, final int interval_milliseconds) {
        stopTimer();
        timerCallback = new Runnable() {
            @Override
            public void run() {
                callback.onTimer();
                if (interval_milliseconds > 0) {
                    // Reposts the same instance, so removeCallbacks(timerCallback) in stopTimer
                    // matches the pending repeat.
                    handler.postDelayed(this, interval_milliseconds);
                }
            }
        };
        if (delay_milliseconds >= 0) {
            handler.postDelayed(timerCallback, delay_milliseconds);
        }
    }

    @Override
    public void stopTimer() {
        // Does nothing when no timer is scheduled.
        if (timerCallback != null) {
            handler.removeCallbacks(timerCallback);
            timerCallback = null;
        }
    }

    /**
     * Selects both the enable value written by subscribeToCharacteristic and the result callback
     * used when disabling.
     */
    private enum SubscribeMode {
        NOTIFY, INDICATE
    }
}
