/*
 * Gateway that pushes a string message toward the device. The nested CppProxy holds a native
 * handle supplied by native code, forwards each pushMessage call with that handle and releases the
 * native object exactly once through destroy, which finalization also calls.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PushGateway {
    public abstract void pushMessage(@NonNull String data);

    /** Java side of a native object; created from native code. */
    private static final class CppProxy extends PushGateway {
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

        @Override
        public void pushMessage(String data) {
            // Assertion only; with assertions disabled a call after destroy is not stopped here.
            assert !destroyed.get() : "trying to use a destroyed object";
            native_pushMessage(nativeRef, data);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_pushMessage(long nativeRef, String data);
    }
}
