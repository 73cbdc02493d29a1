/*
 * Sends each protocol line to the Crashlytics log and to the injected FileLogger. Exceptions go
 * further: they are also reported to Crashlytics as non-fatal events and written to Android's
 * logcat. Whether anything reaches a file depends on which FileLogger is injected; for example,
 * the stub implementation discards everything.
 */
package de.dalvezo.adevital.log;

import android.support.annotation.NonNull;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import de.dalvezo.adevital.corelib.Logger;

import javax.inject.Inject;

public class AdeLogger extends Logger {

    private final FileLogger fileLogger;

    @Inject
    public AdeLogger(FileLogger fileLogger) {
        this.fileLogger = fileLogger;
    }

    @Override
    public void logProtocol(@NonNull String sourceTag, @NonNull String message) {
        Crashlytics.log(Log.ERROR, sourceTag, message);
        fileLogger.log(sourceTag, message);
    }

    public void log(String tag, String message) {
        logProtocol(tag, message);
    }

    @Override
    public void logException(@NonNull String sourceTag, @NonNull String message) {
        Crashlytics.log(Log.ERROR, sourceTag, "Logging exception:");
        // Wrapping the bare message in a new Exception gives Crashlytics, logcat and the file
        // logger a stack trace pointing at this call, since no real throwable exists here.
        Exception throwable = new Exception(message);
        Crashlytics.logException(throwable);
        Log.e(sourceTag, message, throwable);
        fileLogger.logException(sourceTag, message, throwable);
    }

    /**
     * e must not be null, because e.getMessage() is called on it; a null message from e is passed
     * on unchanged to logcat and the file logger.
     */
    public void logException(@NonNull String tag, Throwable e) {
        Crashlytics.log(Log.ERROR, tag, "Logging exception:");
        Crashlytics.logException(e);
        Log.e(tag, e.getMessage(), e);
        fileLogger.logException(tag, e.getMessage(), e);
    }
}
