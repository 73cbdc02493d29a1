/*
 * Handle to a running device operation that reports its protocol and device type, allows
 * cancellation, and exposes optional gateways for pushes, calls, alarm clocks, named reminders,
 * find-phone and periodic sync, each of which may be null. CppProxy implements every method by
 * passing its stored native handle to a matching native method, so the gateways it returns are
 * objects produced by native code. Once destroy has released the native object the proxy must not
 * be used again, which the assertions check only when assertions are enabled.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OperationHandle {
    @NonNull
    public abstract DeviceProtocol deviceProtocol();

    @NonNull
    public abstract DeviceType deviceType();

    public abstract void cancel();

    @Nullable
    public abstract PushGateway getPushGateway();

    @Nullable
    public abstract CallGateway getCallGateway();

    @Nullable
    public abstract AlarmClocksGateway getAlarmClocksGateway();

    @Nullable
    public abstract NamedRemindersGateway getNamedRemindersGateway();

    @Nullable
    public abstract FindPhoneGateway getFindPhoneGateway();

    @Nullable
    public abstract PeriodicSyncGateway getPeriodicSyncGateway();

    /** Java side of a native object; created from native code. */
    private static final class CppProxy extends OperationHandle {
        /**
         * Moves from false to true once; getAndSet makes destroy idempotent across threads,
         * including the finalizer thread.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Private and reachable only from native code, which supplies the handle; zero would mean
         * there is no native object, so it is rejected at once.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Public so the owner can release the native object early instead of waiting for garbage
         * collection; any later call, including the one from finalize, does nothing.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Fallback for proxies never destroyed explicitly; because destroy checks the flag, an
         * earlier explicit destroy makes this call a no-op.
         */
        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public DeviceProtocol deviceProtocol() {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_deviceProtocol(nativeRef);
        }

        @Override
        public DeviceType deviceType() {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_deviceType(nativeRef);
        }

        /**
         * Like every override here, this asserts the proxy is live and then forwards to the native
         * method with the handle as first argument.
         */
        @Override
        public void cancel() {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_cancel(nativeRef);
        }

        /**
         * A null result from native code passes straight through to the caller, as the abstract
         * method allows.
         */
        @Override
        public PushGateway getPushGateway() {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_getPushGateway(nativeRef);
        }

        @Override
        public CallGateway getCallGateway() {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_getCallGateway(nativeRef);
        }

        @Override
        public AlarmClocksGateway getAlarmClocksGateway() {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_getAlarmClocksGateway(nativeRef);
        }

        @Override
        public NamedRemindersGateway getNamedRemindersGateway() {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_getNamedRemindersGateway(nativeRef);
        }

        @Override
        public FindPhoneGateway getFindPhoneGateway() {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_getFindPhoneGateway(nativeRef);
        }

        @Override
        public PeriodicSyncGateway getPeriodicSyncGateway() {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_getPeriodicSyncGateway(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_cancel(long nativeRef);

        private native DeviceProtocol native_deviceProtocol(long nativeRef);

        private native DeviceType native_deviceType(long nativeRef);

        private native AlarmClocksGateway native_getAlarmClocksGateway(long nativeRef);

        private native CallGateway native_getCallGateway(long nativeRef);

        private native FindPhoneGateway native_getFindPhoneGateway(long nativeRef);

        private native NamedRemindersGateway native_getNamedRemindersGateway(long nativeRef);

        private native PeriodicSyncGateway native_getPeriodicSyncGateway(long nativeRef);

        private native PushGateway native_getPushGateway(long nativeRef);
    }
}
