/*
 * Runs one pass of data synchronisation with the backend, blocking on each network call in turn.
 * When a user is logged in, the bpm, weight, sleep, activity and heart rate jobs run in that
 * order. After them, the stored user profile is either pulled from the server or, if the record is
 * not flagged as synced, pushed to it. Habit records and db.deleteFutureData() are handled
 * afterwards whether or not anyone is logged in, with habit progress carried between passes
 * through the habit etag in EtagPreferences. sync() catches any Exception and logs it instead of
 * passing it on.
 */
package de.dalvezo.adevital.backend_sync;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.ProfileModel;
import de.dalvezo.adevital.api.models.ProfileRequestModel;
import de.dalvezo.adevital.api.models.SettingsModel;
import de.dalvezo.adevital.api.models.sync.HabitSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.HabitSyncResponseModel;
import de.dalvezo.adevital.backend_sync.syncers.ActivitySyncJob;
import de.dalvezo.adevital.backend_sync.syncers.BpmSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.HeartRateSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.SleepSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.WeightSyncJob;
import de.dalvezo.adevital.dao.AuthInfo;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

class BackendDataSyncer {

    private static final String TAG = "BackendDataSyncer";
    private final IAdeAPI adeAPI;
    private final DbImpl db;
    private final EtagPreferences etagPreferences;
    private final AdeLogger logger;
    private final ActivitySyncJob activitySyncer;
    private final BpmSyncJob bpmSyncJob;
    private final WeightSyncJob weightSyncJob;
    private final SleepSyncJob sleepSyncJob;
    private final HeartRateSyncJob heartRateSyncJob;

    @Inject
    BackendDataSyncer(IAdeAPI adeAPI, DbImpl db, EtagPreferences etagPreferences,
                      AdeLogger logger, ActivitySyncJob activitySyncer, BpmSyncJob bpmSyncJob,
                      WeightSyncJob weightSyncJob, SleepSyncJob sleepSyncJob,
                      UserPreferences userPreferences, HeartRateSyncJob heartRateSyncJob) {
        this.adeAPI = adeAPI;
        this.db = db;
        this.etagPreferences = etagPreferences;
        this.logger = logger;
        this.activitySyncer = activitySyncer;
        this.bpmSyncJob = bpmSyncJob;
        this.weightSyncJob = weightSyncJob;
        this.sleepSyncJob = sleepSyncJob;
        this.heartRateSyncJob = heartRateSyncJob;
    }

    /**
     * All steps share a single try block, so an exception from one sync job skips every later job,
     * the profile step, habit sync and deleteFutureData for this pass.
     */
    public void sync() {
        try {
            // Only the per-type jobs and the profile step depend on this check; the habit sync
            // below runs for logged-out users too.
            if (db.isLogged()) {
                bpmSyncJob.sync();
                weightSyncJob.sync();
                sleepSyncJob.sync();
                activitySyncer.sync();
                heartRateSyncJob.sync();
                UserRecord record = db.getCurrentUser();
                // A null current user skips only the profile step; habit sync and deleteFutureData
                // still run.
                if (record != null) {
                    // Chooses the direction: a record flagged as synced is overwritten with server
                    // data, while an unflagged one is sent to the server.
                    if (record.getIsSyncedToBackend()) {
                        syncProfile(record);
                    } else {
                        uploadProfile(record);
                    }
                }
            }
            syncHabitRecords();
            db.deleteFutureData();
        } catch (Exception e) {
            logger.logException(TAG, e);
        }
    }

    /**
     * Requests habit changes since the stored etag, applies each page to the local server cache,
     * and saves the new version only after every page has succeeded. A failed first response, a
     * failed later page or an exception leaves the etag unchanged, so the next pass asks again
     * from the old version.
     */
    private void syncHabitRecords() {
        try {
            HabitSyncRequestModel syncRequestModel = new HabitSyncRequestModel();
            // Both lists are empty, so no local habit changes are sent; the response carries the
            // server-side changes applied below.
            syncRequestModel.setDeleted(new ArrayList<>());
            syncRequestModel.setUpdated(new ArrayList<>());
            Response<HabitSyncResponseModel> habitSyncResponse =
                    adeAPI.uploadHabitRecords(etagPreferences.getHabitEtag(), syncRequestModel)
                            .toBlocking().first();
            if (habitSyncResponse.isSuccessful()) {
                // Each page is applied as its updated list first and its deleted list second; the
                // loop below keeps the same order.
                db.habits().updateOrReplaceServerCacheInTx(
                        habitSyncResponse.body().getUpdated());
                db.habits().deleteServerCache(habitSyncResponse.body().getDeleted());
                // Holds the link fetched last. For example, if the headers point to A and then to
                // A again, A is fetched once and the loop stops, because the second A equals
                // savedLink.
                String savedLink = "";
                // Follow the paging links until there is none or the same link repeats
                while (true) {
                    String link = BackendUtils.getLinkFromHeaders(
                            habitSyncResponse.headers());
                    if (link == null || savedLink.equals(link)) {
                        break;
                    }
                    habitSyncResponse = adeAPI.syncHabitRecords(link).toBlocking()
                            .first();
                    // A failed page ends the method before the etag is saved, although the earlier
                    // pages are already in the cache.
                    if (!habitSyncResponse.isSuccessful()) {
                        return;
                    }
                    db.habits().updateOrReplaceServerCacheInTx(
                            habitSyncResponse.body().getUpdated());
                    db.habits().deleteServerCache(habitSyncResponse.body().getDeleted());
                    savedLink = link;
                }
                // The version comes from the last response fetched: the final page, or the first
                // response when it carried no link.
                etagPreferences.setHabitEtag(habitSyncResponse.body().getVersion());
            }
        } catch (Exception e) {
            logger.logException(TAG, e);
        }
    }

    /**
     * Pushes the locally stored profile, using the email and password from its AuthInfo plus the
     * current preferences for the settings fields.
     */
    private void uploadProfile(UserRecord record) {
        try {
            AuthInfo authInfo = record.getAuthInfo();
            ProfileRequestModel model = new ProfileRequestModel(authInfo.getEmail(),
                    authInfo.getPassword(), record, db.getPreferences());
            // The response value is discarded; only an exception from the blocking call stops the
            // record from being stored below.
            adeAPI.updateProfile(model.email, model.password, model.name,
                    model.height, model.weight, model.gender, model.constitution, model.birthday,
                    model.subscribed, model.bpmFormat, model.timeFormat, model.unitSystem)
                    .toBlocking().first();
            // The record is stored only if a current user still exists after the network call.
            if (db.getCurrentUser() != null) {
                db.users().storeUserRecord(record, true);
            }
        } catch (Exception e) {
            logger.logException(TAG, e);
        }
    }

    /**
     * Overwrites the record's email, personal fields and newsletter flag, and the stored blood
     * pressure, time and unit preferences, with the server's profile.
     */
    private void syncProfile(UserRecord record) {
        try {
            ProfileModel profileModel = adeAPI.getProfile().toBlocking().first();
            record.getAuthInfo().setEmail(profileModel.getEmail());
            record.setName(profileModel.getName());
            record.setHeight(profileModel.getHeight());
            record.setWeight(profileModel.getWeight());
            record.setConstitution(profileModel.getConstitution());
            // A null birthday here, or null settings below, throws and is caught and logged; the
            // record is then changed in memory only and is not stored in this call.
            record.setBirthday(profileModel.getBirthday().getMillis());
            record.setGender(profileModel.getGender());
            record.setIsSubscribedToNewsletter(profileModel.isSubscribed());
            SettingsModel settingsModel = profileModel.getSettings();
            db.getPreferences().setBloodPressureUnit(settingsModel.getBpmFormat());
            db.getPreferences().setTimeFormat(settingsModel.getTimeFormat());
            db.getPreferences().setUnitSystem(settingsModel.getUnitSystem());
            // The preferences above are written even when this check fails; only the user record
            // and auth info depend on it.
            if (db.getCurrentUser() != null) {
                db.users().storeUserRecord(record, true);
                db.auth().store(record.getAuthInfo());
            }
        } catch (Exception e) {
            logger.logException(TAG, e);
        }
    }

}
