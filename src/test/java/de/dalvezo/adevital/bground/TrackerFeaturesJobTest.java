package de.dalvezo.adevital.bground;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.dao.NamedReminderRecord;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.service.NotificationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A heart-rate tracker stays connected; what the phone hands it while connected reaches it. */
@RunWith(RobolectricTestRunner.class)
public class TrackerFeaturesJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DeviceRig rig;
    private ServiceController<CollectionService> service;
    private NotificationListener listener;

    @Before
    public void connectTracker() throws Exception {
        File readings = folder.newFile("readings.properties");
        try (FileWriter writer = new FileWriter(readings)) {
            writer.write("call=answer\n");
        }
        System.setProperty("ble_jni.readings", readings.getPath());
        rig = new DeviceRig();
        rig.createUser();
        rig.db.secondaryFeaturesPreferences().setNotifySms(true);
        rig.db.secondaryFeaturesPreferences().setNotifyCall(true);
        rig.pair("00:11:22:33:EE:FF", 0xADE6, "I6HR-P");
        // The host binds the notification listener as Android would.
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(rig.app, NotificationListener.class),
                        listener.onBind(new Intent()));
        service = Robolectric.buildService(CollectionService.class).create();
        rig.advertise("00:11:22:33:EE:FF", 0xADE6, "I6HR-EEFF");
    }

    @After
    public void disconnect() {
        service.destroy();
        System.clearProperty("ble_jni.readings");
    }

    @Test
    public void callsMessagesAndRemindersReachTheTracker() {
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{hex("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07")})
                .putExtra("format", "3gpp");
        rig.app.sendBroadcast(sms);
        rig.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"));
        NamedReminderRecord reminder = new NamedReminderRecord();
        reminder.setText("Take a walk");
        reminder.setTimestamp(System.currentTimeMillis() + 3_600_000L);
        rig.db.namedReminders().beginSyncTransaction(reminder);
        Events.sendSyncNamedRemindersEvent();
        DeviceRig.idle();

        assertTrue(logged("shows message: +31641600986 \r\nHow are you?"));
        assertTrue(logged("rings for a call from 5550100"));
        assertTrue(rig.db.namedReminders().areRemindersUploaded());
    }


    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] hex(String s) {
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
