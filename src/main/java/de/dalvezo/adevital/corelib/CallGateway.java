/*
 * Exposes three call controls: start with a caller name and an optional CallCallback, answer, and
 * finish. A private proxy forwards each control to a native method together with its nativeRef
 * handle. The Java side keeps no call state and enforces no order among startCall, answerCall and
 * finishCall. The native object is released at most once, through destroy, which finalize also
 * invokes.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CallGateway {

    public abstract void startCall(@NonNull String callerName,
                                   @Nullable CallCallback callback);

    public abstract void answerCall();

    public abstract void finishCall();

    private static final class CppProxy extends CallGateway
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so every live proxy refers to a nonzero native
            // object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet flips the flag atomically and returns the previous value, so only the
            // caller that saw false releases the native object.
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
        public void startCall(@NonNull String callerName, @Nullable CallCallback callback)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_startCall(this.nativeRef, callerName, callback);
        }
        @Override
        public void answerCall()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_answerCall(this.nativeRef);
        }
        @Override
        public void finishCall()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_finishCall(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_startCall(long _nativeRef, @NonNull String callerName, @Nullable CallCallback callback);
        private native void native_answerCall(long _nativeRef);
        private native void native_finishCall(long _nativeRef);
    }
}
