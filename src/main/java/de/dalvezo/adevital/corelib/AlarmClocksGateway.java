/*
 * Declares a single sync operation and a private proxy subclass that forwards it to a native
 * object named by a long handle. The proxy frees that object at most once, through destroy or
 * finalization, and a call after destroy is caught only by an assertion.
 */
package de.dalvezo.adevital.corelib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AlarmClocksGateway {

    public abstract void syncAlarmClocks();

    private static final class CppProxy extends AlarmClocksGateway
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
            // getAndSet returns the old flag, so only the first of destroy or finalize reaches
            // nativeDestroy.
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
        public void syncAlarmClocks()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_syncAlarmClocks(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_syncAlarmClocks(long _nativeRef);
    }
}
