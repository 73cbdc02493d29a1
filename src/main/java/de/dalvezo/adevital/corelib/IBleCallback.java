/*
 * Receiver for BLE client events: connection changes, results of writes and reads, outcomes of
 * notification or indication setup, changed characteristic data, error text and timer ticks. It is
 * handed to IBleClient.registerCallback. Each event that carries data names its characteristic
 * with a BleKey. The private proxy forwards every event, with its nativeRef handle, to a matching
 * native method, so events raised in Java reach the native object. That object is released at most
 * once through destroy or finalization, and use after release is caught only by assertions.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IBleCallback {

    public abstract void onConnect();

    public abstract void onDisconnect();

    public abstract void onWrittenValue(@NonNull BleKey aWriteKey, @NonNull byte[] writtenValue);

    public abstract void onReadValue(@NonNull BleKey aReadKey, @NonNull byte[] readValue);

    public abstract void onSetNotificationResult(@NonNull BleKey aBleKey, boolean aResult);

    public abstract void onSetIndicationResult(@NonNull BleKey aBleKey, boolean aResult);

    public abstract void onCharacteristicChanged(@NonNull BleKey aBleKey, @NonNull byte[] aResponseValue);

    public abstract void onBleError(@NonNull String aDetails);

    public abstract void onTimer();

    private static final class CppProxy extends IBleCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would leave nothing to forward to, so construction fails with a
            // RuntimeException instead.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The local variable shadows the field and holds the flag's previous value; getAndSet
            // makes the release happen at most once across destroy and finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            // The garbage collector calls finalize at an unspecified time, so relying on it alone
            // can keep the native object alive long after the last Java reference is gone.
            destroy();
            super.finalize();
        }

        @Override
        public void onConnect()
        {
            // This guard is evaluated only when assertions are enabled in the VM.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onConnect(this.nativeRef);
        }
        @Override
        public void onDisconnect()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onDisconnect(this.nativeRef);
        }
        @Override
        public void onWrittenValue(@NonNull BleKey aWriteKey, @NonNull byte[] writtenValue)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The key and bytes pass through unchanged; the proxy neither inspects nor validates
            // them.
            native_onWrittenValue(this.nativeRef, aWriteKey, writtenValue);
        }
        @Override
        public void onReadValue(@NonNull BleKey aReadKey, @NonNull byte[] readValue)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onReadValue(this.nativeRef, aReadKey, readValue);
        }
        @Override
        public void onSetNotificationResult(@NonNull BleKey aBleKey, boolean aResult)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onSetNotificationResult(this.nativeRef, aBleKey, aResult);
        }
        @Override
        public void onSetIndicationResult(@NonNull BleKey aBleKey, boolean aResult)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onSetIndicationResult(this.nativeRef, aBleKey, aResult);
        }
        @Override
        public void onCharacteristicChanged(@NonNull BleKey aBleKey, @NonNull byte[] aResponseValue)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Like the other events that carry data, the changed value and its BleKey are
            // forwarded in a single native call.
            native_onCharacteristicChanged(this.nativeRef, aBleKey, aResponseValue);
        }
        @Override
        public void onBleError(@NonNull String aDetails)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Error details are forwarded as text; the proxy neither throws nor logs anything
            // itself.
            native_onBleError(this.nativeRef, aDetails);
        }
        @Override
        public void onTimer()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onTimer(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_onConnect(long _nativeRef);
        private native void native_onDisconnect(long _nativeRef);
        private native void native_onWrittenValue(long _nativeRef, @NonNull BleKey aWriteKey, @NonNull byte[] writtenValue);
        private native void native_onReadValue(long _nativeRef, @NonNull BleKey aReadKey, @NonNull byte[] readValue);
        private native void native_onSetNotificationResult(long _nativeRef, @NonNull BleKey aBleKey, boolean aResult);
        private native void native_onSetIndicationResult(long _nativeRef, @NonNull BleKey aBleKey, boolean aResult);
        private native void native_onCharacteristicChanged(long _nativeRef, @NonNull BleKey aBleKey, @NonNull byte[] aResponseValue);
        private native void native_onBleError(long _nativeRef, @NonNull String aDetails);
        private native void native_onTimer(long _nativeRef);
    }
}
