/*
 * Each test starts with a heart-rate tracker connected through DeviceRig, with SMS, call and push
 * notifications switched on beforehand. Whether something reached the tracker is judged by
 * counting ShadowLog messages that contain a given text, so these tests depend on the app's log
 * wording. Every MediaPlayer shadow created during a test is collected so the ringing can be
 * checked.
 */
package de.dalvezo.adevital.bground;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import de.dalvezo.adevital.DeviceRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A heart-rate tracker stays connected; what the phone hands it while connected reaches it. */
@RunWith(RobolectricTestRunner.class)
public class TrackerFeaturesJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final DeviceRig rig = new DeviceRig();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void connectTracker() throws Exception {
        rig.readings(folder, "call=answer", "find_phone=true");
        rig.db.secondaryFeaturesPreferences().setNotifySms(true);
        rig.db.secondaryFeaturesPreferences().setNotifyCall(true);
        rig.db.secondaryFeaturesPreferences().setNotifyPush(true);
        // The listener is registered before the tracker connects, so a player created while
        // connecting is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        rig.connectHeartRateTracker();
    }

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void callsAndMessagesReachTheTracker() {
        // The SMS broadcast carries its PDUs as an array of byte arrays in 3GPP format. The bytes
        // are built from the hex text by hex().
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{hex("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07")})
                .putExtra("format", "3gpp");
        rig.app.sendBroadcast(sms);
        rig.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"));
        // Runs the broadcast receivers on the main looper before the logs are read.
        DeviceRig.idle();

        assertEquals(1, logged("shows message: +31641600986 \r\nHow are you?"));
        assertEquals(1, logged("rings for a call from 5550100"));
    }

    @Test
    public void notificationsOfListedAppsReachTheTrackerOnce() {
        // The first two posts have the same app, id and text, yet only one message may reach the
        // tracker. A post from an app not on the list reaches it not at all. The fourth post
        // reuses the id with new text and counts as a new message.
        rig.listener.onNotificationPosted(posted("com.whatsapp", 7, "Anna", "Lunch?"));
        rig.listener.onNotificationPosted(posted("com.whatsapp", 7, "Anna", "Lunch?"));
        rig.listener.onNotificationPosted(posted("com.example.game", 8, "Bonus", "Play now"));
        rig.listener.onNotificationPosted(posted("com.whatsapp", 7, "Anna", "Lunch at one?"));

        assertEquals(1, logged("shows message: Anna \r\nLunch?"));
        assertEquals(0, logged("shows message: Bonus"));
        assertEquals(1, logged("shows message: Anna \r\nLunch at one?"));
    }

    @Test
    public void theTrackerMakesThePhoneRingForTenSeconds() {
        // Exactly one player exists right after connecting, and it is playing. After ten seconds
        // of looper time it has reached the END state.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isReallyPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    private StatusBarNotification posted(String app, int id, String title, String text) {
        Notification notification = new Notification.Builder(rig.app).setContentTitle(title).setContentText(text).build();
        // The app name is passed as both package and op package. The post uses no tag, zero uid
        // and pid, the current user, no group key and a post time of zero.
        return new StatusBarNotification(app, app, id, null, 0, 0, notification, Process.myUserHandle(), null, 0L);
    }

    private static int logged(String text) {
        // Counts log entries whose message contains the text, skipping entries with no message. A
        // message that holds the text twice still counts once.
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    private static byte[] hex(String s) {
        // Two hex characters make one byte, and an odd last character is dropped because the
        // length is halved with rounding down. For example, "F0" parses to 240 and is stored as
        // the byte -16.
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
