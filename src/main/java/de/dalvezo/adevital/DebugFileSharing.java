package de.dalvezo.adevital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Share intents for the developer options: the protocol log that InternalFileLogger writes and a
 * copy of the database.
 */
public class DebugFileSharing {

    private static final String DB_NAME = "ade-db";

    /**
     * Null when there is no log yet.
     */
    @Nullable
    public static Intent getIntentForLogFile(Activity activity) {
        return shareIntent(activity, logFile(activity), "text/plain");
    }

    /**
     * The database is copied to the cache first, because the provider shares no database folder.
     * Null when the copy fails.
     */
    @Nullable
    public static Intent getIntentForDbSharing(Activity activity) {
        File copy = new File(activity.getCacheDir(), DB_NAME);
        try {
            copy(activity.getDatabasePath(DB_NAME), copy);
        } catch (IOException e) {
            return null;
        }
        return shareIntent(activity, copy, "application/octet-stream");
    }

    /**
     * Deletes the log before the caller ends the process.
     */
    public static void deleteLogOnExit(Activity activity) {
        logFile(activity).delete();
    }

    private static File logFile(Context context) {
        return new File(new File(context.getFilesDir(), "logs"), "protocol_log.txt");
    }

    @Nullable
    private static Intent shareIntent(Context context, File file, String type) {
        if (!file.exists()) {
            return null;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".utils.provider", file);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(type)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, file.getName());
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to, false);
            try {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
