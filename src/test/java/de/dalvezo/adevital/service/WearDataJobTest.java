/*
 * Tests the phone side of the wearable data layer, with a PeerNode built with DataReceiverService
 * standing in for the watch. setUp points "wearable.dir" at a fresh temporary folder and connects
 * the application. Each test then sends messages from the watch, or syncs paired devices on the
 * phone. frameOnWatch waits until the watch has received a message and deserializes its payload as
 * a DataFrame. tearDown clears both system properties and stops the backend server that the first
 * test starts to serve a habit icon.
 */
package de.dalvezo.adevital.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.dao.habit.Category;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.dao.habit.ListOfImpacts;
import de.dalvezo.adevital.dao.habit.ListOfReminders;
import de.dalvezo.adevital.dao.habit.ListOfTriggers;
import de.dalvezo.adevital.dao.habit.Operator;
import de.dalvezo.adevital.dao.habit.Parameter;
import de.dalvezo.adevital.dao.habit.Tracker;
import de.dalvezo.adevital.shared.DataFrame;
import de.dalvezo.adevital.shared.entity.HabitEntity;
import de.dalvezo.adevital.shared.entity.SleepEntity;
import de.dalvezo.adevital.shared.entity.WeightEntity;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.start.PeerNode;
import de.dalvezo.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The phone's end of the data layer, the watch played by a PeerNode. */
@RunWith(RobolectricTestRunner.class)
public class WearDataJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PeerNode watch;

    @Before
    public void setUp() throws Exception {
        // A new folder per test, set before the PeerNode is made, so no data layer state carries
        // over from an earlier test.
        System.setProperty("wearable.dir", folder.newFolder().getPath());
        // Play services' part: messages to the phone reach its listener service.
        PeerNode.connect(RuntimeEnvironment.getApplication());
        watch = new PeerNode(RuntimeEnvironment.getApplication(), DataReceiverService.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("wearable.dir");
        // Clearing this property as well keeps no readings for the next test.
        System.clearProperty("ble_jni.readings");
        BackendServer.stop();
    }

    @Test
    public void pushesTheSummaryToTheWatchAfterASync() throws Exception {
        DeviceRig rig = new DeviceRig();
        // One blood pressure, one weight and three activity tracker readings are what the paired
        // devices sync below.
        rig.readings(folder, "bpm.1=2024-05-01T07:35,128,84,66",
                "weight.1=2024-05-01T07:30,82.4,38.5,55.0,21.5,3.1",
                "tracker.1=2024-05-01T23:00,6000,4500,220,ENTER_SLEEP,AWAKE_1",
                "tracker.2=2024-05-02T02:00,6000,4500,220,SLEEP,DEEP_SLEEP_1",
                "tracker.3=2024-05-02T06:30,6000,4500,220,ENTER_ACTIVITY,AWAKE_1");
        rig.createUser();
        UserRecord user = rig.db.getCurrentUser();
        // With a height of 1.8 m the frame's BMI works out as 82.4 / (1.8 × 1.8) = 25.43, shown as
        // 25.4 kg/m2.
        user.setHeight(1.8f);
        rig.db.users().storeUserRecord(user);
        rig.db.getPreferences().setWalkthroughHasBeenDone(true);
        // BackendServer.start gives the server's base address; the habit's icon is fetched from
        // there, while the tip has an empty icon.
        String icon = BackendServer.start() + "/icons/activity.png";
        rig.db.habits().acceptHabit(habit(HabitType.HABIT, "Walk more", icon));
        rig.db.habits().acceptHabit(habit(HabitType.FITNESS_TIP, "Take the stairs", ""));
        // Three devices are paired under addresses ending 0, 1 and 2, and advertised later under
        // the same addresses so each one syncs.
        int[] models = {0xADE3, 0xADE3, 0xADE4};
        String[] names = {"BPM1400", "BA1400", "AM1400"};
        for (int i = 0; i < 3; i++) {
            rig.pair("00:11:22:33:EE:0" + i, models[i], names[i] + "-P");
        }
        // runServices runs the watch's services and gives back the message events it received; it
        // is called once before any device advertises.
        watch.runServices();
        for (int i = 0; i < 3; i++) {
            rig.advertise("00:11:22:33:EE:0" + i, models[i], names[i] + "-EE0" + i);
        }

        DataFrame frame = frameOnWatch();
        assertTrue(frame.isWalkthroughPassed());
        assertEquals("128/84 mmHg", frame.getBpmEntity().pressure);
        assertEquals("66 bpm", frame.getBpmEntity().heartRate);
        WeightEntity weight = frame.getWeightEntity();
        assertEquals("82.4 kg, 25.4 kg/m2, 21.5 %, 55 %, 38.5 %, 3.1 kg", String.join(", ",
                weight.weight, weight.bmi, weight.bodyFat, weight.bodyWater, weight.muscleMass,
                weight.boneWeight));
        SleepEntity sleep = frame.getSleepEntity();
        assertEquals("3 h, 3 h, 4 h 30 min", String.join(", ", sleep.totalSleepDuration,
                sleep.deepSleepDuration, sleep.awakeDuration));
        assertEquals("6000 steps", frame.getActivityEntity().steps);
        assertNull(frame.getHeartRateEntity());
        HabitEntity walk = frame.getHabitList().get(0);
        assertEquals("Walk more", walk.title);
        assertEquals("Today: 0", walk.today);
        assertEquals("Keep it going", walk.streak);
        HabitEntity tip = frame.getHabitList().get(1);
        assertTrue(tip.isFitnessTip);
        assertNull(tip.today);
        // The two habit images decode to different widths, 96 for the fetched icon and 48 for the
        // tip with no icon.
        assertEquals(96, width(walk.image));
        assertEquals(48, width(tip.image));
    }

    @Test
    public void answersTheWatchsDataRequest() throws Exception {
        // With an empty payload and no user created, the reply says the walkthrough has not been
        // passed and carries the no-data text.
        watch.send("AdeApp", "/ade_wear/data/request", new byte[0]);

        DataFrame frame = frameOnWatch();
        assertFalse(frame.isWalkthroughPassed());
        assertEquals("No data", frame.getNoDataText());
    }

    @Test
    public void reportsAWatchCrash() throws Exception {
        // The watch's exception is Java-serialized into the DataMap's "exception" bytes, with the
        // watch model beside it.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new IllegalStateException("watch crash"));
        }
        DataMap map = new DataMap();
        map.putByteArray("exception", bytes.toByteArray());
        map.putString("model", "Watch 2");
        watch.send("AdeApp", "/ade_wear/error", map.toByteArray());

        // Polls for up to 3000 ms of program time; Host.runUntil advances the main looper 50 ms
        // per step, while the watch's services run at each check, until the Crashlytics log holds
        // the message.
        assertTrue(Host.runUntil(3000, () -> {
            watch.runServices();
            return ShadowLog.getLogsForTag("Crashlytics").toString().contains("watch crash");
        }));
        String logs = ShadowLog.getLogsForTag("Crashlytics").toString();
        assertTrue(logs, logs.contains("wear_exception = true") && logs.contains("model = Watch 2"));
    }

    private DataFrame frameOnWatch() throws Exception {
        // Waits up to 30000 ms of program time, 600 steps of 50 ms, for any message, then reads
        // the first event that the next runServices call gives.
        assertTrue(Host.runUntil(30000, () -> !watch.runServices().isEmpty()));
        MessageEvent event = watch.runServices().get(0);
        assertEquals("/ade_wear/data", event.getPath());
        // The payload is read back with Java serialization, so everything the phone puts in a
        // DataFrame must be serializable.
        return (DataFrame) new ObjectInputStream(new ByteArrayInputStream(event.getData())).readObject();
    }

    private static int width(byte[] png) {
        return BitmapFactory.decodeByteArray(png, 0, png.length).getWidth();
    }

    private static ServerHabit habit(HabitType type, String text, String icon) {
        // The habit's text serves as its GUID and title, the icon becomes the category image, and
        // the tracker is steps at or above 8000.
        return new ServerHabit(text, new Category(icon, "Activity"), type, null, null, text, text,
                new ListOfTriggers(), new Tracker(Parameter.STEPS, Operator.GTE, 8000),
                new ListOfImpacts(), new ListOfReminders(), false);
    }
}
