/*
 * Lets the user pick any file through the system chooser and copies it over the app's database
 * file. It then stores freshly created auth info and closes the screen. Clicking chooseDb starts
 * the chooser with request code 0. onActivityResult accepts only that code together with RESULT_OK
 * and passes the returned Uri to copyDatabase. Dependencies are injected in onCreate, before any
 * click can lead to the copy.
 */
package de.dalvezo.adevital.views.settings.debug;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public class ReplaceDBActivity extends BaseActivity {

    @Inject
    AuthSource authSource;
    @Inject
    DeveloperOptionsPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_db);
        ButterKnife.bind(this);
        // Injection runs before the user can click, so authSource is set by the time copyDatabase
        // runs.
        createActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one passed in chooseDb, so results from any other request are
        // ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Uri dbPath = data.getData();
            copyDatabase(dbPath);
        }
    }

    @OnClick(R.id.chooseDb)
    void chooseDb() {
        startActivityForResult(Intent.createChooser(new Intent()
                .setType("*/*")
                .setAction(Intent.ACTION_GET_CONTENT), "Select a file"), 0);
    }

    private String getDatabasePath() {
        // The databases folder sits directly under the app's private data directory.
        return getApplicationInfo().dataDir + "/databases";
    }

    // Overwrites the app database with the chosen file and resets the auth info.
    private void copyDatabase(Uri dbPath) {
        // The target name is fixed, so the chosen file always lands on the same path and replaces
        // whatever database file is stored there.
        String dest = getDatabasePath() + "/ade-db";
        InputStream is = null;
        OutputStream os = null;
        try {
            is = getContentResolver().openInputStream(dbPath);
            File directory = new File(getDatabasePath() + "/");
            if (!directory.exists()) {
                // mkdir creates only this last folder level, so it relies on the data directory
                // itself already existing.
                directory.mkdir();
            }
            // With append set to false, any existing file is truncated first, so no old bytes
            // remain after a shorter copy.
            os = new FileOutputStream(dest, false);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read reports end of stream (-1); a 3000-byte file
            // takes three reads of 1024, 1024 and 952 bytes.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            os.close();
            is.close();

            // This runs only after the whole copy succeeded. Any exception above skips both the
            // auth reset and finish(), so the screen stays open.
            authSource.store(authSource.createNewAuthInfo());

            finish();
        } catch (Exception e) {
            // Failures are only printed and then swallowed, so the caller gets no error result.
            e.printStackTrace();
        } finally {
            closeQuietly(os);
            // Either stream may be null, or already closed, when an exception hits, which is why
            // the quiet close is used here.
            closeQuietly(is);
        }
    }

    /**
     * Closes without throwing: it returns at once on null and discards any IOException from close.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
