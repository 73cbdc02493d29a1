/*
 * Callback that receives the UserCell a user picked. The nested CppProxy lets native code hand its
 * own callback object to Java, and each onUserChosen call is forwarded to that native object
 * through the stored handle until destroy releases it.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IUserChoiceCallback {
    public abstract void onUserChosen(@NonNull UserCell cell);

    /** Java side of a native object; created from native code. */
    private static final class CppProxy extends IUserChoiceCallback {
        /**
         * getAndSet on this flag lets the native object be released at most once, even if destroy
         * and finalize run on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Zero is rejected so every proxy holds a non-zero native handle.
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
        public void onUserChosen(UserCell cell) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_onUserChosen(nativeRef, cell);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onUserChosen(long nativeRef, UserCell cell);
    }
}
