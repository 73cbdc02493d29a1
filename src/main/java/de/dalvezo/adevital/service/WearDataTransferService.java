/*
 * Gathers the latest health summaries from the local database, formats them as display strings and
 * sends them as one serialized DataFrame to every connected wearable node. Each intent handled on
 * the IntentService worker thread connects a GoogleApiClient synchronously, lists the connected
 * nodes, builds and sends a frame per node, then disconnects. addData fills the frame section by
 * section: activity once the walkthrough is done, then blood pressure, heart rate, sleep and
 * weight only when their section is active, and finally each accepted habit with its today text,
 * streak, progress and icon. Dependencies are injected in onCreate, before any intent is handled.
 */
package de.dalvezo.adevital.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.shared.DataFrame;
import de.dalvezo.adevital.shared.WearCommunicationApi;
import de.dalvezo.adevital.shared.entity.ActivityEntity;
import de.dalvezo.adevital.shared.entity.BpmEntity;
import de.dalvezo.adevital.shared.entity.HabitEntity;
import de.dalvezo.adevital.shared.entity.HeartRateEntity;
import de.dalvezo.adevital.shared.entity.SleepEntity;
import de.dalvezo.adevital.shared.entity.WeightEntity;
import de.dalvezo.adevital.utils.ImageLoader;
import de.dalvezo.adevital.utils.MetricUtils;
import de.dalvezo.adevital.utils.ValueFormatter;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.inject.Inject;

public class WearDataTransferService extends IntentService {

    @Inject
    DbImpl db;
    @Inject
    ValueFormatter vf;
    @Inject
    FitnessPreferences fitnessPreferences;
    @Inject
    AdeLogger logger;
    @Inject
    Resources resources;
    /**
     * Created anew by each processRequest call and disconnected at its end; it is not injected.
     */
    GoogleApiClient googleClient;

    public WearDataTransferService() {
        super("WearDataTransferService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdeApp.getAppComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        processRequest();
    }

    private void processRequest(){
        // The callbacks are empty because blockingConnect below waits for the outcome, and
        // isConnected then decides whether to continue.
        googleClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {

                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                })
                .build();
        // Blocks until the connection attempt ends; this is allowed because onHandleIntent runs
        // off the main thread.
        googleClient.blockingConnect();

        if (googleClient.isConnected()) {
            NodeApi.GetConnectedNodesResult nodes =
                    Wearable.NodeApi.getConnectedNodes(googleClient).await();
            try {
                // prepareDataFrame is called inside the loop, so the database is queried and a
                // frame serialized once per connected node.
                for (Node node : nodes.getNodes()) {
                    // Stops sending to the remaining nodes as soon as the client reports it is no
                    // longer connected.
                    if (googleClient.isConnected()) {
                        MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient, node.getId(),
                                WearCommunicationApi.DATA, prepareDataFrame()).await();
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure while building or sending, including serialization errors from
                // prepareDataFrame, is logged and ends the loop, so later nodes receive nothing.
                logger.logException("WearDataTransferService", e);
            }
        }
        // Reached whether the connection succeeded, failed, or an exception was caught above.
        googleClient.disconnect();
    }

    /**
     * Uses Java object serialization, so it throws if the frame holds anything not serializable;
     * processRequest catches that.
     */
    private byte[] prepareDataFrame() throws Exception {
        DataFrame df = new DataFrame();
        addData(df);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(df);
        byte[] result = bos.toByteArray();
        bos.close();
        oos.close();
        return result;
    }

    private void addData(DataFrame dataFrame) {
        // The walkthrough flag and the no-data text are always set; every other section is filled
        // only after the walkthrough, so before that the frame carries just these two values.
        boolean walktroughHasBeenDone = db.hasWalktroughDone();
        dataFrame.setWalkthroughPassed(walktroughHasBeenDone);
        dataFrame.setNoDataText(getString(R.string.no_data));
        if (walktroughHasBeenDone) {
            // With no activity sessions recorded, the frame gets the no-data activity entity and
            // the last record is never read.
            boolean hasAnySessions = db.activity().countAnyActivitySessions() > 0;
            if (hasAnySessions) {
                // The shown time is the last sync timestamp, while calories, steps and distance
                // come from the record returned by lastPeekActivity.
                long timeStamp = db.activity().getLastSectionSyncTimestamp(db.devices(), db.tracker(),
                        fitnessPreferences);
                ActivityHourlyInterval lastActivityRecord = db.activity().lastPeekActivity();
                ActivityEntity activityEntity = new ActivityEntity(vf.presentDateTime(timeStamp),
                        vf.presentCalories(lastActivityRecord.getCalories(), true),
                        vf.presentSteps(lastActivityRecord.getSteps(), true),
                        vf.presentDistance(lastActivityRecord.getDistance(), true)
                );
                dataFrame.setActivityEntity(activityEntity);
            } else {
                dataFrame.setActivityEntity(ActivityEntity.noData());
            }

            // An inactive section leaves its entity unset in the frame, whereas an active section
            // without a record gets the noData placeholder.
            boolean bpmActive = db.bpm().isSectionActive();
            if (bpmActive) {
                BpmRecord bpmRecord = db.bpm().getLastBpmRecord();
                BpmEntity bpmEntity;
                if (bpmRecord != null) {
                    bpmEntity = new BpmEntity(vf.presentDateTime(bpmRecord.getTimestamp()),
                            vf.presentFullPressure(bpmRecord.getSystolic(), bpmRecord.getDiastolic()),
                            vf.presentHeartRate(bpmRecord.getHeartRate(), true));
                } else {
                    bpmEntity = BpmEntity.noData();
                }
                dataFrame.setBpmEntity(bpmEntity);
            }

            boolean bpmHRActive = db.heartRate().isSectionActive();
            if (bpmHRActive) {
                HeartRateRecord lastHeartRateRecord = db.heartRate().getLastHeartRateRecord();
                HeartRateEntity bpmEntity;
                if (lastHeartRateRecord != null) {
                    bpmEntity = new HeartRateEntity(vf.presentDateTime(lastHeartRateRecord.getTimestamp()),
                            vf.presentHeartRate(lastHeartRateRecord.getHeartRate(), true));
                } else {
                    bpmEntity = HeartRateEntity.noData();
                }
                dataFrame.setHeartRateEntity(bpmEntity);
            }

            boolean sleepActive = db.sleep().isSectionActive();
            if (sleepActive) {
                // Only a finished session is shown; its total, shallow, awake and deep durations
                // are formatted with short units.
                SleepSession sleepSession = db.sleep().getLastFinishedSleepSession();
                SleepEntity sleepEntity;
                if (sleepSession != null) {
                    sleepEntity = new SleepEntity(vf.presentTimeRange(sleepSession.getTimestampStart(), sleepSession.getTimestampEnd()),
                            vf.presentTimeDurationWithShortUnits(sleepSession.calculateTotalSleep()),
                            vf.presentTimeDurationWithShortUnits(sleepSession.calculateDurationOfShallowSleep()),
                            vf.presentTimeDurationWithShortUnits(sleepSession.calculateDurationOfAwakeTime()),
                            vf.presentTimeDurationWithShortUnits(sleepSession.calculateDurationOfDeepSleep()));
                } else {
                    sleepEntity = SleepEntity.noData();
                }
                dataFrame.setSleepEntity(sleepEntity);

            }

            boolean weightActive = db.weight().isSectionActive();
            if (weightActive) {
                ScaleRecord scaleRecord = db.weight().getLastScaleRecord();
                WeightEntity weightEntity;
                if (scaleRecord != null) {
                    // BMI is derived from the record's own weight and height.
                    float bmi = MetricUtils.calculateBmi(scaleRecord.getWeight(), scaleRecord.getHeight());
                    // Each optional body-composition value stays null when the record lacks it, so
                    // the entity carries null rather than a formatted string.
                    String fat = scaleRecord.getBodyFat() != null ? vf.presentPercentage(scaleRecord.getBodyFat(), true) : null;
                    String water = scaleRecord.getBodyWater() != null ? vf.presentPercentage(scaleRecord.getBodyWater(), true) : null;
                    String muscle = scaleRecord.getMuscleMass() != null ? vf.presentPercentage(scaleRecord.getMuscleMass(), true) : null;
                    String bone = scaleRecord.getBoneWeight() != null ? vf.presentWeight(scaleRecord.getBoneWeight(), true) : null;

                    weightEntity = new WeightEntity(vf.presentDateTime(scaleRecord.getTimestamp()),
                            vf.presentWeight(scaleRecord.getWeight(), true),
                            vf.presentBmi(bmi, true).toString(),
                            fat,
                            water,
                            muscle,
                            bone);
                } else {
                    weightEntity = WeightEntity.noData();
                }

                dataFrame.setWeightEntity(weightEntity);
            }

            // Habits are added regardless of which sections are active.
            HabitSource habitSource = db.habits();

            final List<Habit> currentAcceptedHabits = habitSource.getCurrentAcceptedHabits();
            String todayText, streaks;
            int progress;

            for (Habit habit : currentAcceptedHabits) {

                // Fitness tips get neither a today text nor a streak; both stay null for them.
                boolean isFT = habit.getType() == HabitType.FITNESS_TIP;

                // The time is read once per habit and shared by the today value, the streak and
                // the progress, so the three refer to the same moment.
                long currentTimeStamp = System.currentTimeMillis();

                if (isFT) {
                    todayText = null;
                } else {
                    // A null value means nothing was logged today and selects the "nothing today"
                    // string; otherwise the value is inserted into the today template.
                    CharSequence valueForToday = habitSource.getValueForToday(vf, habit, habit.getTracker(), currentTimeStamp);
                    if (valueForToday == null) {
                        todayText = resources.getString(R.string.habits_progress_nothing_today);
                    } else {
                        todayText = resources.getString(R.string.habits_progress_today, valueForToday);
                    }
                }

                if (isFT) {
                    streaks = null;
                } else {
                    final int streak = habitSource.calculateStreakDays(habit, currentTimeStamp);
                    // A streak of 0 gives the keep-it-going text and 1 gives the first-streak
                    // text; a streak of 5, for example, formats "5" into the streak-days template.
                    if (streak == 0) {
                        streaks = resources.getString(R.string.habits_progress_keep_it_going);
                    } else if (streak == 1) {
                        streaks = resources.getString(R.string.habits_progress_first_streak);
                    } else {
                        streaks = resources.getString(R.string.habits_progress_streak_days, String.valueOf(streak));
                    }
                }

                progress = habitSource.calculateProgress(habit, currentTimeStamp);

                // Loads the category icon synchronously on the worker thread, falling back to the
                // default everyday drawable.
                Bitmap bmp = ImageLoader.loadSync(
                        this,
                        habit.getCategory().icon,
                        R.drawable.img_fallback_hbt_category_everyday
                );

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect; the encoded bytes
                // travel inside the habit entity.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                HabitEntity habitEntity = new HabitEntity(habit.getTextShort(), todayText, streaks, progress, byteArray, isFT);
                dataFrame.addHabit(habitEntity);
            }
        }
    }

    /**
     * Starts the service with a bare intent, whose content onHandleIntent ignores; IntentService
     * queues repeated starts so transfers run one after another.
     */
    public static void schedule(Context context) {
        context.startService(new Intent(context, WearDataTransferService.class));
    }
}
