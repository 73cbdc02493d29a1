/*
 * Runs the app's backend sync service against a BackendRig server. Before each test the server
 * starts, a settings screen opens, and the BackendSyncService intent it starts is kept; pass runs
 * one sync on the test thread with that intent. One test checks that the habit catalogue arrives
 * with no account. The other uploads a signed-in user's records, has a second client change, add
 * and delete records and the profile, and checks that later passes align both sides and then
 * change nothing.
 */
package de.dalvezo.adevital.backend_sync;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BackendRig;
import de.dalvezo.adevital.corelib.IBpmRecord;
import de.dalvezo.adevital.corelib.IHeartRateRecord;
import de.dalvezo.adevital.corelib.IScaleRecord;
import de.dalvezo.adevital.corelib.ITrackerRecord;
import de.dalvezo.adevital.corelib.OperationMode;
import de.dalvezo.adevital.corelib.SleepStatus;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.views.settings.SettingsActivity;

import okhttp3.FormBody;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackendSyncJobTest {
    /**
     * Each name is both a key of the guid maps and the path segment of its sync endpoint.
     */
    private static final List<String> TYPES = Arrays.asList("bpm", "weight", "sleep", "activity", "heart_rate");
    private static final long HOUR = 3_600_000L;
    /**
     * Guid of a catalogue habit on the server, looked up after the first pass.
     */
    private static final String HABIT = "7c1f0b52-4d1e-4c6b-9a1e-2f61c3d9a001";
    private final DbImpl db = AdeApp.getAppComponent(RuntimeEnvironment.getApplication()).dbImpl();
    private BackendRig backend;
    private Intent sync;

    @Before
    public void startBackend() throws Exception {
        // Must come before the screen, since the rig sets the backend URL property the app reads
        // when it builds its API.
        backend = new BackendRig();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // Drains started services until one is BackendSyncService; other intents reset sync to
        // null and the loop moves on.
        for (Intent intent; sync == null && (intent = Host.nextStartedService()) != null; ) {
            sync = intent.getComponent().getClassName().equals(BackendSyncService.class.getName()) ? intent : null;
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void downloadsTheHabitCatalogueWithoutAnAccount() {
        pass();
        assertEquals("Walk 8,000 steps a day", db.habits().getServerHabitWith(HABIT).getTextShort());
    }

    @Test
    public void uploadsLocalRecordsThenAppliesAnotherClientsChangesAndDeletions() throws Exception {
        // The sign-up token makes the local user a signed-in member of that account.
        BackendRig.localUser(db, "ann@example.com", "secret", backend.signUp("ann@example.com", "secret"));
        long day = new DateTime(2024, 5, 1, 0, 0).getMillis();
        storeLocalRecords(day);
        String other = backend.logIn("ann@example.com", "secret");

        pass();
        Map<String, Set<String>> local = local();
        for (String type : TYPES) {
            // Non-empty sets keep the comparison below from passing trivially.
            assertTrue(type, !local.get(type).isEmpty());
            // With since 0 and nothing to send, the server's updated list must hold exactly the
            // local guids.
            assertEquals(type, local.get(type), guids(backend.sync(type, other, "0", "{}").getAsJsonArray("updated")));
        }
        // The first pass uploaded the local profile, replacing the name Other given at sign-up.
        assertEquals("Ann", backend.call("GET", "/profile", other, null).get("name").getAsString());

        // Seconds, the unit of the server's timestamps, whereas local ones are milliseconds.
        long s = new DateTime(2024, 4, 20, 8, 0).getMillis() / 1000;
        Map<String, String> theirs = new HashMap<>();
        theirs.put("bpm", "{'guid':'their-bpm','timestamp':" + s + ",'systolic':120,'diastolic':80,'heart_rate':60}");
        theirs.put("weight", "{'guid':'their-weight','timestamp':" + s + ",'height':165,'weight':57000}");
        theirs.put("activity", "{'guid':'their-activity','timestamp':" + s + ",'steps':500,'distance':40000,"
                + "'calories':20.5,'sport_type':'running'}");
        theirs.put("sleep", "{'guid':'their-sleep','start':" + s + ",'end':" + (s + 28800) + ",'intervals':"
                + "[{'guid':'their-interval','start':" + s + ",'end':" + (s + 28800) + ",'sleep_type':'deep'}]}");
        // More than a page of the server's (100), so the pass follows the Link header.
        StringBuilder heartRates = new StringBuilder("{'guid':'their-heart_rate','timestamp':" + s + ",'heart_rate':70}");
        Set<String> pages = new HashSet<>();
        // Adds 150 readings one minute apart, 151 in all with their-heart_rate.
        for (int i = 1; i <= 150; i++) {
            heartRates.append(",{'guid':'hr-").append(i).append("','timestamp':").append(s + 60 * i).append(",'heart_rate':71}");
            pages.add("hr-" + i);
        }
        theirs.put("heart_rate", heartRates.toString());
        // The one local bpm guid, kept to check that its deletion reaches the server.
        String bpm = local.get("bpm").iterator().next();
        // Deleted locally, so the next pass has to report it; the loop below therefore deletes no
        // bpm on the server.
        db.bpm().deleteBpmRecordWithTimeStamp(day + 7 * HOUR);
        // For each type the other client deletes one of our records, bpm aside, and adds its own;
        // the expected sets change the same way, the bpm one being already deleted here.
        for (String type : TYPES) {
            String ours = local.get(type).iterator().next();
            backend.sync(type, other, "0", "{'deleted':" + (type.equals("bpm") ? "[]" : "['" + ours + "']")
                    + ",'updated':[" + theirs.get(type) + "]}");
            local.get(type).remove(ours);
            local.get(type).add("their-" + type);
        }
        local.get("heart_rate").addAll(pages);
        // The other client's profile change, expected on the local user and its login record after
        // the next pass.
        backend.call("PATCH", "/profile", other, new FormBody.Builder().add("name", "Ann B.").add("email", "ann@example.org").build());

        pass();
        // The server's bpm deletion list starts with the guid deleted locally.
        assertEquals(bpm, backend.sync("bpm", other, "0", "{}").getAsJsonArray("deleted").get(0).getAsString());
        assertEquals(local, local());
        assertEquals(1, db.sleep().getSleepSessionByUUID("their-sleep").getIntervals().size());
        assertEquals("Ann B.", db.getCurrentUser().getName());
        assertEquals("ann@example.org", db.getCurrentUser().getAuthInfo().getEmail());

        // A further pass with nothing new must leave every type's server version and the local
        // sets unchanged.
        Map<String, String> versions = versions(other);
        pass();
        assertEquals(versions, versions(other));
        assertEquals(local, local());
    }

    /**
     * One bpm, weight and heart-rate record early in the day, then tracker entries that the
     * analysis has to turn into the activity intervals and sleep session the upload checks expect.
     */
    private void storeLocalRecords(long day) {
        IBpmRecord bpm = db.createBpmRecord();
        bpm.setTimestamp(day + 7 * HOUR);
        bpm.setSystolic(128);
        bpm.setDiastolic(84);
        bpm.setHeartRate(66);
        db.storeBpmRecord(bpm);
        IScaleRecord weight = db.createScaleRecord();
        weight.setTimestamp(day + 7 * HOUR);
        weight.setWeight(58.5f);
        weight.setHeight(1.65f);
        weight.setVerifiedByUser(true);
        db.storeScaleRecord(weight);
        IHeartRateRecord heartRate = db.createHeartRateRecord();
        heartRate.setTimestamp(day + 8 * HOUR);
        heartRate.setHeartRate(72);
        db.storeHeartRateRecord(heartRate);
        tracker(day + 10 * HOUR, 1200, OperationMode.ACTIVITY, SleepStatus.AWAKE_1);
        tracker(day + 11 * HOUR, 3000, OperationMode.ACTIVITY, SleepStatus.AWAKE_1);
        // Activity at hours 10 and 11, sleep entered at 23, deep sleep at 24, light at 27,
        // activity again at 30.
        tracker(day + 23 * HOUR, 3000, OperationMode.ENTER_SLEEP, SleepStatus.AWAKE_1);
        tracker(day + 24 * HOUR, 3000, OperationMode.SLEEP, SleepStatus.DEEP_SLEEP_1);
        tracker(day + 27 * HOUR, 3000, OperationMode.SLEEP, SleepStatus.LIGHT_SLEEP_1);
        tracker(day + 30 * HOUR, 3000, OperationMode.ENTER_ACTIVITY, SleepStatus.AWAKE_1);
        db.analyzeNewlyReceivedActivityTrackerEntries();
    }

    private void tracker(long time, int steps, OperationMode mode, SleepStatus status) {
        ITrackerRecord record = db.createTrackerRecord();
        record.setTimestamp(time);
        record.setStep(steps);
        // For 1200 steps this gives distance 900 and 48 calories; for 3000, 2250 and 120.
        record.setDistance(steps * 3 / 4);
        record.setCalories(steps / 25f);
        record.setOperationMode(mode);
        record.setSleepStatus(status);
        db.storeTrackerRecord(record);
    }

    /** One sync pass of the service the app started. */
    private void pass() {
        // onHandleIntent is called directly, so the pass runs on the test thread and has finished
        // when it returns.
        ServiceController<BackendSyncService> service = Robolectric.buildService(BackendSyncService.class, sync).create();
        service.get().onHandleIntent(sync);
        service.destroy();
    }

    private Map<String, Set<String>> local() {
        Map<String, Set<String>> guids = new HashMap<>();
        guids.put("bpm", db.bpm().allBpmModels().stream().map(BpmRecord::getGuid).collect(toSet()));
        guids.put("weight", db.weight().allWeightRecords().stream().map(ScaleRecord::getGuid).collect(toSet()));
        guids.put("sleep", db.sleep().allSleepSessions().stream().map(SleepSession::getGuid).collect(toSet()));
        guids.put("activity", db.activity().getDao().loadAll().stream().map(ActivityHourlyInterval::getGuid).collect(toSet()));
        guids.put("heart_rate", db.heartRate().allHeartRateModels().stream().map(HeartRateRecord::getGuid).collect(toSet()));
        return guids;
    }

    private Map<String, String> versions(String token) throws Exception {
        Map<String, String> versions = new HashMap<>();
        for (String type : TYPES) {
            versions.put(type, backend.sync(type, token, "0", "{}").get("version").getAsString());
        }
        return versions;
    }

    private static Set<String> guids(Iterable<JsonElement> records) {
        Set<String> guids = new HashSet<>();
        for (JsonElement record : records) {
            guids.add(((JsonObject) record).get("guid").getAsString());
        }
        return guids;
    }
}
