/*
 * Gateway that sets the interval of periodic synchronisation in milliseconds. The nested CppProxy
 * is built by native code around a non-zero handle, forwards setPeriod to the native object and
 * frees that object exactly once, whether destroy is called directly or from finalization.
 */
package de.dalvezo.adevital.corelib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PeriodicSyncGateway {
    public abstract void setPeriod(long periodInMillis);

    /** Java side of a native object; created from native code. */
    private static final class CppProxy extends PeriodicSyncGateway {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        /**
         * The period is passed through unchanged; this side neither checks it nor rejects zero or
         * negative values.
         */
        @Override
        public void setPeriod(long periodInMillis) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_setPeriod(nativeRef, periodInMillis);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_setPeriod(long nativeRef, long periodInMillis);
    }
}
