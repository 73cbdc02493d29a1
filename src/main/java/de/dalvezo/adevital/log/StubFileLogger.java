/*
 * No-op FileLogger: it accepts log and exception calls and discards them, so AdeLogger can run
 * with no file output at all.
 */
package de.dalvezo.adevital.log;

import javax.inject.Inject;

public class StubFileLogger implements FileLogger {
    @Inject
    public StubFileLogger() {

    }

    @Override
    public void log(String tag, String message) {
        // do nothing
    }

    @Override
    public void logException(String stamp, String message, Throwable e) {
        // do nothing
    }
}
