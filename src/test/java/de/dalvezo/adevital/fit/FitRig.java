package de.dalvezo.adevital.fit;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;

import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.dao.DaoMaster;
import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.db.*;
import de.dalvezo.adevital.db.measurements.*;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.log.InternalFileLogger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Joins the fitness jobs' parts as AppModule does (its provider methods' bodies), until the app's
 * component graph compiles; then the tests take them from it.
 */
final class FitRig {
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    final FitnessPreferences fitnessPreferences = new FitnessPreferences(preferences);
    final DbImpl db;

    FitRig() {
        SQLiteDatabase database = new DbOpenHelper(context, "ade-db", null, preferences).getWritableDatabase();
        DaoSession session = new DaoMaster(database).newSession();
        AdeLogger logger = new AdeLogger(new InternalFileLogger(context, new DeveloperOptionsPrefs(preferences)));
        UserSource users = UserSource_Factory.create(session::getUserRecordDao).get();
        DevicesSource devices = DevicesSource_Factory.create(session::getDeviceRecordDao).get();
        DeletedRecordsSource deleted = new DeletedRecordsSource(session.getDeletedRecordDao());
        WeightSource weight = new WeightSource(session.getScaleRecordDao(), devices, deleted, users);
        BpmSource bpm = new BpmSource(session.getBpmRecordDao(), devices, deleted);
        ActivityIntervalSource intervals = new ActivityIntervalSource(session.getActivityIntervalRecordDao());
        SleepSource sleep = new SleepSource(session.getSleepSessionDao(), session.getSleepIntervalDao(), devices);
        ActivitySource activity = new ActivitySource(session.getActivityHourlyIntervalDao(), logger,
                session.getTrackerRecordDao(), intervals);
        UserPreferences userPreferences = new UserPreferences(preferences, users);
        RemindersPreferences reminders = new RemindersPreferences(preferences);
        db = new DbImpl(new AlarmsSource(preferences, session.getAlarmRecordDao()), users, devices, weight, bpm,
                new TrackerSource(session.getTrackerRecordDao()), intervals, sleep, activity,
                new HeartRateSource(session.getHeartRateRecordDao(), devices, deleted),
                new FitnessCache(session.getActivityHourlyIntervalDao(), preferences),
                new AuthSource(session.getAuthInfoDao()),
                new HabitSource(session.getHabitDao(), session.getServerHabitDao(), new HabitsEvaluation(), activity,
                        sleep, weight, bpm, users, userPreferences),
                deleted, database, preferences, userPreferences, reminders, new EtagPreferences(preferences),
                new GMTPreferences(preferences), new SecondaryFeaturesPreferences(preferences),
                new NamedRemindersSource(session.getNamedReminderRecordDao(), reminders));
    }

    /** AppModule.googleFitClient. */
    GoogleApiClient googleFitClient() {
        return new GoogleApiClient.Builder(context)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.write"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.body.write"))
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.CONFIG_API)
                .build();
    }

    /** Runs blocking work off the main thread, as the app's services and io scheduler do, while the main looper runs. */
    static <T> T onWorker(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        Future<T> result = worker.submit(work);
        worker.shutdown();
        while (!result.isDone()) {
            idleMainLooper();
        }
        return result.get();
    }

    static void idleMainLooper() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(5);
    }
}
