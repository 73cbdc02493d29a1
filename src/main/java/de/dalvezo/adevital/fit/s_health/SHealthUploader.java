/*
 * Writes locally stored blood pressure, weight, hourly activity and heart rate records into the S
 * Health data store and marks them as synced in the local database. Each upload method returns
 * early on an empty list, connects through maybeConnect, which blocks on a CountDownLatch until
 * onConnected or onConnectionFailed fires, and returns without writing when the connection failed.
 * It then deletes any existing entry of the same data type at each record's start time, batches
 * the new entries in one insert request and, only when that insert reports success, flags the
 * records and saves them through the matching DbImpl table. Every store call is awaited, so these
 * methods block their calling thread.
 */
package de.dalvezo.adevital.fit.s_health;

import android.content.Context;
import android.text.format.DateUtils;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessUploaderApi;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SHealthUploader implements FitnessUploaderApi, HealthDataStore.ConnectionListener {
    private final Context activity;
    private final DbImpl db;
    private HealthDataStore healthDataStore;
    private boolean connected;
    /**
     * Replaced by maybeConnect on each connection attempt; the connection callbacks count down
     * whichever latch is current.
     */
    private CountDownLatch countDownLatch = new CountDownLatch(1);

    public SHealthUploader(Context activity, DbImpl db) {
        this.activity = activity;
        this.db = db;
        HealthDataService healthDataService = new HealthDataService();
        healthDataService.initialize(activity);
        healthDataStore = new HealthDataStore(activity, this);
    }

    @Override
    public void uploadBpm(List<BpmRecord> records) {
        // Returning before maybeConnect avoids opening a connection when there is nothing to send.
        if (records.isEmpty()) return;

        maybeConnect();
        // If connecting failed the records keep their unsynced state and are left for a later
        // call.
        if (!connected) return;

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.blood_pressure")
                .build();
        HealthDataResolver healthDataResolver = new HealthDataResolver(healthDataStore, null);
        for (BpmRecord bpm : records) {
            // Deleting the entry with the same start_time first means re-uploading a record
            // replaces it instead of adding a second copy.
            deleteRecordWithType("com.samsung.health.blood_pressure", bpm.getTimestamp(), healthDataResolver);

            HealthData bloodPressureData = new HealthData();
            bloodPressureData.putLong("start_time", bpm.getTimestamp());
            // Each entry is attributed to the UUID of the local device as reported by the device
            // manager.
            bloodPressureData.setSourceDevice(new HealthDeviceManager(healthDataStore).getLocalDevice().getUuid());
            bloodPressureData.putFloat("systolic", bpm.getSystolic());
            bloodPressureData.putFloat("diastolic", bpm.getDiastolic());
            // Mean arterial pressure as one third systolic plus two thirds diastolic; e.g. 120
            // over 80 gives (120 + 160) / 3 = 93.33.
            bloodPressureData.putFloat("mean", (bpm.getSystolic() + 2 * bpm.getDiastolic()) / 3f);
            // Offset of the default time zone at that instant in millis, so daylight saving is
            // accounted for; e.g. a zone at UTC+1 yields 3600000.
            bloodPressureData.putLong("time_offset", TimeZone.getDefault().getOffset(bpm.getTimestamp()));
            request.addHealthData(bloodPressureData);
        }

        // A single insert carries every record, so success or failure applies to the whole batch.
        HealthResultHolder.BaseResult result = healthDataResolver.insert(request).await();
        // 1 = successful insert
        if (result.getStatus() == HealthResultHolder.BaseResult.STATUS_SUCCESSFUL) {
            // Records are flagged only after a successful insert; otherwise they stay unsynced and
            // can be sent again.
            for (BpmRecord bpm : records) {
                bpm.setIsSyncedToFitness(true);
                db.bpm().updateInTx(records);
            }
        }
    }

    @Override
    public void uploadWeight(List<ScaleRecord> scaleRecords) {
        if (scaleRecords.isEmpty()) return;
        maybeConnect();

        if (!connected) return;

        HealthDataResolver healthDataResolver = new HealthDataResolver(healthDataStore, null);
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.weight")
                .build();
        for (ScaleRecord record : scaleRecords) {
            deleteRecordWithType("com.samsung.health.weight", record.getTimestamp(), healthDataResolver);

            HealthData weightData = new HealthData();
            weightData.putLong("start_time", record.getTimestamp());
            weightData.setSourceDevice(new HealthDeviceManager(healthDataStore).getLocalDevice().getUuid());
            weightData.putLong("time_offset", TimeZone.getDefault().getOffset(record.getTimestamp()));
            weightData.putFloat("weight", record.getWeight());
            // Height is scaled by 100 before storing, the counterpart of the division by 100 when
            // the profile is read; e.g. 1.8 becomes 180.
            weightData.putFloat("height", 100 * record.getHeight());
            // Optional body composition values are written only when present, leaving those fields
            // unset otherwise.
            if (record.getBodyFat() != null) weightData.putFloat("body_fat", record.getBodyFat());
            if (record.getBoneWeight() != null) {
            }
            if (record.getMuscleMass() != null) weightData.putFloat("muscle_mass", record.getMuscleMass());
            request.addHealthData(weightData);
        }

        HealthResultHolder.BaseResult result = healthDataResolver.insert(request).await();
        if (result.getStatus() == HealthResultHolder.BaseResult.STATUS_SUCCESSFUL) {
            for (ScaleRecord scaleRecord : scaleRecords) {
                scaleRecord.setIsSyncedToFitness(true);
            }
            // The whole list is saved in one transaction after all records have been flagged.
            db.weight().updateInTx(scaleRecords);
        }
    }

    @Override
    public void uploadActivity(List<ActivityHourlyInterval> activities) {
        if (activities.isEmpty()) return;
        maybeConnect();

        if (!connected) return;

        HealthDataResolver healthDataResolver = new HealthDataResolver(healthDataStore, null);
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.step_count")
                .build();
        for (ActivityHourlyInterval activity : activities) {
            deleteRecordWithType("com.samsung.health.step_count", activity.getTimestamp(), healthDataResolver);

            HealthData stepData = new HealthData();
            stepData.putLong("start_time", activity.getTimestamp());
            // Each interval is stored as exactly one hour long, from its timestamp to timestamp
            // plus 3600000 ms.
            stepData.putLong("end_time", activity.getTimestamp() + DateUtils.HOUR_IN_MILLIS);
            stepData.setSourceDevice(new HealthDeviceManager(healthDataStore).getLocalDevice().getUuid());
            stepData.putLong("time_offset", TimeZone.getDefault().getOffset(activity.getTimestamp()));
            stepData.putInt("count", activity.getSteps());
            stepData.putFloat("distance", activity.getDistance());
            stepData.putFloat("calorie", activity.getCalories());
            request.addHealthData(stepData);
        }

        HealthResultHolder.BaseResult result = healthDataResolver.insert(request).await();
        if (result.getStatus() == HealthResultHolder.BaseResult.STATUS_SUCCESSFUL) {
            for (ActivityHourlyInterval interval : activities) {
                interval.setIsSyncedToFitness(true);
            }
            db.activity().updateInTx(activities);
        }
    }

    @Override
    public void uploadHeartRate(List<HeartRateRecord> heartRateRecords) {
        if (heartRateRecords.isEmpty()) return;
        maybeConnect();

        if (!connected) return;

        HealthDataResolver healthDataResolver = new HealthDataResolver(healthDataStore, null);
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.heart_rate")
                .build();
        for (HeartRateRecord record : heartRateRecords) {
            deleteRecordWithType("com.samsung.health.heart_rate", record.getTimestamp(), healthDataResolver);

            HealthData heartRateData = new HealthData();
            heartRateData.setSourceDevice(new HealthDeviceManager(healthDataStore).getLocalDevice().getUuid());
            heartRateData.putLong("time_offset", TimeZone.getDefault().getOffset(record.getTimestamp()));
            heartRateData.putLong("start_time", record.getTimestamp());
            // Each heart rate reading is stored as a one-minute span, from its timestamp to
            // timestamp plus 60000 ms.
            heartRateData.putLong("end_time", record.getTimestamp() + TimeUnit.MINUTES.toMillis(1));
            heartRateData.putFloat("heart_rate", record.getHeartRate());
            heartRateData.putInt("heart_beat_count", record.getHeartRate());

            request.addHealthData(heartRateData);
        }

        HealthResultHolder.BaseResult result = healthDataResolver.insert(request).await();
        if (result.getStatus() == HealthResultHolder.BaseResult.STATUS_SUCCESSFUL) {
            for (HeartRateRecord record : heartRateRecords) {
                record.setIsSyncedToFitness(true);
            }
            // All flagged heart rate records are saved in one transaction.
            db.heartRate().updateInTx(heartRateRecords);
        }
    }

    @Override
    public void release() {
        healthDataStore.disconnectService();
    }

    @Override
    public void onConnected() {
        connected = true;
        // The flag is set before the countdown so the thread woken in maybeConnect sees connected
        // as true.
        countDownLatch.countDown();
    }

    @Override
    public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
        connected = false;
        countDownLatch.countDown();
    }

    @Override
    public void onDisconnected() {
        // Only clears the flag; the next upload reconnects through maybeConnect.
        connected = false;
    }

    private void maybeConnect() {
        if (!connected) {
            // A used latch cannot be reset, so each attempt gets a new one, installed before
            // connectService so the callback releases this latch.
            countDownLatch = new CountDownLatch(1);
            healthDataStore.connectService();
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                // On interruption control returns with connected as it stands, and the upload
                // proceeds only if it is true.
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every entry of the given type whose start_time equals the timestamp exactly and
     * waits for the delete to finish; its result is not checked, so the caller's insert goes ahead
     * either way.
     */
    private void deleteRecordWithType(String type, long timestamp, HealthDataResolver healthDataResolver) {
        HealthDataResolver.Filter filter = HealthDataResolver.Filter.eq("start_time", timestamp);
        HealthDataResolver.DeleteRequest deleteRequest = new HealthDataResolver.DeleteRequest.Builder()
                .setDataType(type)
                .setFilter(filter)
                .build();
        healthDataResolver.delete(deleteRequest).await();
    }
}
