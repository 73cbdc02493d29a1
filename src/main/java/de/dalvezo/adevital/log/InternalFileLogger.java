/*
 * Appends log lines and exception stack traces to a text file in the app's private files
 * directory. All file work happens on this class's own looper thread. log and logException may be
 * called from any thread; they only post messages, which the handler on the logger thread handles
 * one at a time: it opens the file on first use, writes a device-info header, then appends
 * time-stamped entries. Calls are dropped while file logging is switched off in the developer
 * options, or before the thread has created its handler.
 */
package de.dalvezo.adevital.log;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Locale;

import javax.inject.Inject;

public class InternalFileLogger extends Thread implements FileLogger {

    private PrintWriter writer;
    /**
     * Assigned by run() on the logger thread after Looper.prepare(); while it is still null, log
     * and logException post nothing.
     */
    @Nullable
    private Handler mHandler;

    private final DeveloperOptionsPrefs devOps;
    private final Context context;

    /**
     * MSG_APPEND carries a String array of {tag, message}; MSG_EXCEPTION_THROWABLE carries the
     * Throwable itself.
     */
    private static final int MSG_APPEND = 1;
    private static final int MSG_EXCEPTION_THROWABLE = 2;

    @Inject
    public InternalFileLogger(Context context, DeveloperOptionsPrefs devOps) {
        super("InternalFileLoggerThread");
        this.devOps = devOps;
        this.context = context.getApplicationContext();
        // Starting the thread here begins run() at once, but mHandler is only set once that thread
        // reaches the Handler creation, so calls made right after construction can be dropped.
        start();
    }

    @Override
    public void run() {
        Looper.prepare();

        // Created after Looper.prepare(), so the no-argument Handler binds to this thread's
        // looper; every write therefore happens serially on this thread, in posting order.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_APPEND:
                        maybeInitWriter();
                        String[] args = (String[]) msg.obj;
                        logInternal(args[0], args[1]);
                        break;
                    case MSG_EXCEPTION_THROWABLE:
                        maybeInitWriter();
                        logInternalException((Throwable) msg.obj);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };

        Looper.loop();
    }

    /**
     * One entry per line, for example "[<time>]:[Sync]: started " with the trailing space, then a
     * line separator; it is flushed so it reaches the file immediately.
     */
    private void logInternal(String tag, String msg) {
        String time = DateUtils.format(System.currentTimeMillis(), DateUtils.FormatStyle.DATE_AND_FULL_TIME);
        writer.write(String.format("[%s]:[%s]: %s ", time, tag, msg));
        writer.println();
        writer.flush();
    }

    /**
     * The tag is not repeated here; the MSG_APPEND entry posted just before this one carries it,
     * followed by this header and the multi-line trace.
     */
    private void logInternalException(Throwable throwable) {
        String time = DateUtils.format(System.currentTimeMillis(), DateUtils.FormatStyle.DATE_AND_FULL_TIME);
        writer.write(String.format("[%s]:[Exception stacktrace]:", time));
        writer.println();
        throwable.printStackTrace(writer); // stacktrace
        writer.flush();
    }

    @Override
    public void log(String tag, String message) {
        if (devOps.isFileLoggingEnabled() && mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_APPEND;
            msg.obj = new String[]{tag, message};
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void logException(String srcTag, String message, Throwable throwable) {
        // Two messages are sent in order, a tagged header line and then the trace. The handler
        // delivers them in send order, so the stack trace lands directly after its header.
        if (devOps.isFileLoggingEnabled() && mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_APPEND;
            msg.obj = new String[]{srcTag, "Logging exception: " + message};
            mHandler.sendMessage(msg);

            Message msg2 = mHandler.obtainMessage();
            msg2.what = MSG_EXCEPTION_THROWABLE;
            msg2.obj = throwable;
            mHandler.sendMessage(msg2);
        }
    }

    /**
     * Runs on the logger thread only. It creates files/logs if absent and opens protocol_log.txt
     * in append mode, so entries from earlier runs are kept. It then writes the device header once
     * per opened writer. If anything fails, writer stays null and the next message tries again.
     */
    private void maybeInitWriter() {
        PrintWriter writer = this.writer;
        try {
            if (writer == null) {
                File files = context.getFilesDir();
                File logDirectory = new File(files, LOG_FILE_DIR);
                if (!logDirectory.exists()) {
                    boolean hasCreated = logDirectory.mkdir();
                    if (!hasCreated) {
                        throw new IOException("Could not create files/logs/ directory");
                    }
                }
                File logFile = new File(logDirectory, LOG_FILE_NAME);
                FileOutputStream fileOutputStream = new FileOutputStream(logFile, true);
                this.writer = new PrintWriter(new OutputStreamWriter(fileOutputStream));
                appendDeviceInformationToLog();
            }
        } catch (IOException e) {
            // ignored - this is only a debugging logger
        }
    }

    /**
     * Header written each time the file is opened, so separate sessions can be told apart in the
     * appended file; only sdkInt uses %d, formatted with the default locale.
     */
    private void appendDeviceInformationToLog() {
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        String product = Build.PRODUCT;
        int sdkInt = Build.VERSION.SDK_INT;
        String time = DateUtils.format(System.currentTimeMillis(), DateUtils.FormatStyle.DATE_AND_FULL_TIME);
        writer.write(String.format(Locale.getDefault(), "[%s]:[DeviceInfo]:manufacturer:%s\n product:%s\n brand:%s\n model:%s SDK INT: %d", time, manufacturer, product, brand, model, sdkInt));
        writer.println();
        writer.flush();
    }

    @Override
    protected void finalize() throws Throwable {
        if (writer != null) {
            writer.close();
        }
        super.finalize();
    }
}
