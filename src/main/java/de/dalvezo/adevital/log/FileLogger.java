/*
 * Contract for file-backed logging, plus the directory and file name that the on-disk
 * implementation writes to.
 */
package de.dalvezo.adevital.log;

public interface FileLogger {

    String LOG_FILE_DIR = "logs";
    String LOG_FILE_NAME = "protocol_log.txt";

    void log(String tag, String message);

    void logException(String stamp, String message, Throwable e);
}
