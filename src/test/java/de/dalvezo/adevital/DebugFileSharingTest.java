package de.dalvezo.adevital;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

// A plain Application until AdeApp starts (it needs the whole component graph).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugFileSharingTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    @Test
    public void logIsSharedThroughTheAppsProviderAndDeletedOnExit() throws Exception {
        assertNull(DebugFileSharing.getIntentForLogFile(activity));

        File logs = new File(activity.getFilesDir(), "logs");
        logs.mkdirs();
        File log = new File(logs, "protocol_log.txt");
        FileWriter writer = new FileWriter(log);
        writer.write("protocol");
        writer.close();

        Intent chooser = DebugFileSharing.getIntentForLogFile(activity);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("de.dalvezo.adevital.utils.provider", uri.getAuthority());

        DebugFileSharing.deleteLogOnExit(activity);
        assertFalse(log.exists());
    }
}
