/*
 * Lets Java code register a FindPhoneCallback, which may be null, with a native object reached
 * through the private proxy's nativeRef handle. The proxy stores nothing itself and forwards the
 * callback exactly as passed.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FindPhoneGateway {
    public abstract void setFindPhoneCallback(@Nullable FindPhoneCallback aFindPhoneCallback);

    private static final class CppProxy extends FindPhoneGateway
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
            // Finalization routes through destroy, so an earlier explicit destroy makes this call
            // a no-op rather than a second native release.
            destroy();
            super.finalize();
        }

        @Override
        public void setFindPhoneCallback(@Nullable FindPhoneCallback aFindPhoneCallback)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setFindPhoneCallback(this.nativeRef, aFindPhoneCallback);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_setFindPhoneCallback(long _nativeRef, @Nullable FindPhoneCallback aFindPhoneCallback);
    }
}
