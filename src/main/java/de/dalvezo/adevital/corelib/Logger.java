/*
 * Sink the library reports to: exception messages with their stack traces, and each protocol
 * request paired with its response.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class Logger {
    public abstract void logException(@NonNull String msg, @NonNull String stackTrace);

    public abstract void logProtocol(@NonNull String incomingRequest, @NonNull String outcomingResponse);
}
