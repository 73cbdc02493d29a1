/*
 * Entry point for pairing, unpairing and syncing BLE devices, plus static native helpers that
 * classify a device from its advertised model id or its advertised name. createWith takes an
 * IDbApi and a Logger and may return null. On the returned object, the pair and sync methods take
 * an IBleClient and a callback and return an OperationHandle or null. Instance calls go through a
 * private proxy that passes its nativeRef handle to matching native methods. The proxy frees the
 * native object at most once, via destroy or finalization.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DeviceCommunication {

    @Nullable
    public abstract OperationHandle pairDevice(@NonNull ScanData aDevice, @Nullable IBleClient aBleClient, @Nullable IPairingCallback aPairingCallback);

    public abstract boolean unpairDevice(@NonNull String aDeviceAddress);

    @Nullable
    public abstract OperationHandle syncDevice(@Nullable IDeviceRecord aDevice, @Nullable IBleClient aBleClient,
                                               @Nullable IOperationCallback aOperationCallback);

    /**
     * The model id is a signed Java short, so a 16-bit id of 0x8000 or above shows up here as a
     * negative number.
     */
    public static native boolean isAdeDevice(short aAdvertisedDeviceModelId);

    @NonNull
    public static native DeviceProtocol determineDeviceProtocol(short aAdvertisedDeviceModelId);

    @NonNull
    public static native DeviceType determineDeviceType(@NonNull String aDeviceName);

    @NonNull
    public static native SupportedDeviceModel getDeviceModelFrom(@NonNull String aDeviceName);

    public static native boolean isPairingMode(@NonNull String aDeviceName);

    /**
     * The broadcast id is a String here, whereas IDeviceRecord stores it as an int from
     * getBroadcastId.
     */
    public static native boolean isAttachedToCurrentAccount(@Nullable IDeviceRecord aDeviceRecord, @NonNull String aBroadcastId);

    @Nullable
    public static native DeviceCommunication createWith(@Nullable IDbApi aIDbApi, @Nullable Logger aLogger);

    private static final class CppProxy extends DeviceCommunication
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public OperationHandle pairDevice(@NonNull ScanData aDevice, @Nullable IBleClient aBleClient, @Nullable IPairingCallback aPairingCallback)
        {
            // This destroyed check is an assertion, so it runs only when the VM has assertions
            // enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The result may be null, in line with the @Nullable contract of pairDevice.
            return native_pairDevice(this.nativeRef, aDevice, aBleClient, aPairingCallback);
        }
        @Override
        public boolean unpairDevice(@NonNull String aDeviceAddress)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native result directly; the Java side keeps no record of which devices
            // are paired.
            return native_unpairDevice(this.nativeRef, aDeviceAddress);
        }
        @Override
        public OperationHandle syncDevice(@Nullable IDeviceRecord aDevice, @Nullable IBleClient aBleClient, @Nullable IOperationCallback aOperationCallback)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_syncDevice(this.nativeRef, aDevice, aBleClient, aOperationCallback);
        }
        private native void nativeDestroy(long _nativeRef);
        private native OperationHandle native_pairDevice(long _nativeRef, @NonNull ScanData aDevice, @Nullable IBleClient aBleClient, @Nullable IPairingCallback aPairingCallback);
        private native boolean native_unpairDevice(long _nativeRef, @NonNull String aDeviceAddress);
        private native OperationHandle native_syncDevice(long _nativeRef, @Nullable IDeviceRecord aDevice, @Nullable IBleClient aBleClient, @Nullable IOperationCallback aOperationCallback);
    }
}
