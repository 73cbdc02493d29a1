/*
 * Gateway whose one operation asks for named reminders to be synchronised. The nested CppProxy
 * wraps a native object by its handle, forwards syncNamedReminders to it and releases it once,
 * through destroy or finalization, whichever comes first.
 */
package de.dalvezo.adevital.corelib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NamedRemindersGateway {
    public abstract void syncNamedReminders();

    /** Java side of a native object; created from native code. */
    private static final class CppProxy extends NamedRemindersGateway {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Called explicitly or from finalize; the flag swap makes the second call do nothing.
         */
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
        public void syncNamedReminders() {
            // The check runs only when assertions are enabled.
            assert !destroyed.get() : "trying to use a destroyed object";
            native_syncNamedReminders(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_syncNamedReminders(long nativeRef);
    }
}
