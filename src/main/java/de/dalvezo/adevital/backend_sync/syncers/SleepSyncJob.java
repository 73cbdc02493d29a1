/*
 * Pushes local sleep-session changes to the backend and pulls back the server's changes. sync
 * first uploads the UUIDs of locally deleted sleep records and then every dirty session, blocking
 * on each uploadSleepRecords call until its first response arrives. A successful response has its
 * updated and deleted lists applied to the database, and any Link header is then followed page by
 * page through syncSleepRecords. After each successful response the stored sleep etag is replaced
 * with the server's version, so the next request sends the newest one.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.SleepSessionBackendRecord;
import de.dalvezo.adevital.api.models.sync.SleepSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.SleepSyncResponseModel;
import de.dalvezo.adevital.backend_sync.BackendUtils;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class SleepSyncJob {
    private static final String TAG = "BackendDataSyncer";

    private final IAdeAPI adeAPI;
    private final DbImpl db;
    private final EtagPreferences etagPreferences;
    private final AdeLogger logger;

    @Inject
    SleepSyncJob(IAdeAPI adeAPI, DbImpl db, EtagPreferences etagPreferences, AdeLogger logger) {
        this.adeAPI = adeAPI;
        this.db = db;
        this.etagPreferences = etagPreferences;
        this.logger = logger;
    }

    /**
     * Deletions go before updates. Any exception is logged and ends the run, including a
     * NullPointerException from a missing body or list, so a failure in the delete step also skips
     * the update step.
     */
    public void sync() {
        try {
            Response<SleepSyncResponseModel> response;

            response = forwardDeletedModels();
            if (response.isSuccessful()) {
                followLinkFieldPagination(response);
            }

            response = forwardUpdatedModels();
            if (response.isSuccessful()) {
                followLinkFieldPagination(response);
            }
        } catch (Exception e) {
            logger.logException(TAG, e);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private Response<SleepSyncResponseModel> forwardDeletedModels() {
        SleepSyncRequestModel syncRequestModel = new SleepSyncRequestModel();
        syncRequestModel.setDeleted(db.deletedRecords().getUUIDSOfDeletedRecordsOfType(RecordType.SLEEP));

        Response<SleepSyncResponseModel> response = adeAPI
                .uploadSleepRecords(etagPreferences.getSleepEtag(), syncRequestModel)
                .toBlocking().first();

        // For 400, 409 or 422 the markers are cleared but the etag is kept, and sync skips
        // pagination because the response failed. Any other failing code, such as 500, keeps the
        // markers, so the next sync sends the same UUIDs again.
        if (!response.isSuccessful()) {
            switch (response.code()) {
                //on these client errors the local deletion markers are dropped anyway
                case 400:
                case 409:
                case 422:
                    handlePostDeleteEvent();
                    break;
                default:
                    break;
            }
        } else {
            handlePostDeleteEvent();
            handlePostDeleteUpdate(response);
        }

        if (response.isSuccessful()) {
            etagPreferences.setSleepEtag(response.body().getVersion());
        }
        return response;
    }

    /**
     * Reads the SLEEP markers from the database again and removes all of them in one transaction,
     * so every SLEEP marker present at this moment is dropped.
     */
    private void handlePostDeleteEvent() {
        db.deletedRecords().deleteInTx(db.deletedRecords().getDeletedRecordsOfType(RecordType.SLEEP));
    }

    /**
     * Applies only the server's updated list. This response's deleted list is applied afterwards
     * by followLinkFieldPagination. A missing body or a null list leaves the database unchanged.
     */
    private void handlePostDeleteUpdate(Response<SleepSyncResponseModel> response) {
        if (response == null || response.body() == null) return;

        List<SleepSessionBackendRecord> updated = response.body().getUpdated();

        if (updated != null) {
            performUpdate(response.body().getUpdated(), Collections.<String>emptyList());
        }
    }

    /**
     * Each dirty session is converted together with its intervals. If there are no dirty sessions,
     * the request still goes out with an empty list and its response is handled as usual.
     */
    private Response<SleepSyncResponseModel> forwardUpdatedModels() {
        @SuppressWarnings("ConstantConditions") List<SleepSession> dbRecords = db.sleep().allDirtyBackendSleepSessions();
        List<SleepSessionBackendRecord> backendRecords = new ArrayList<>();

        for (SleepSession sleepSession : dbRecords) {
            backendRecords.add(SleepSessionBackendRecord.from(sleepSession, sleepSession.getIntervals()));
        }

        SleepSyncRequestModel syncRequestModel = new SleepSyncRequestModel();
        syncRequestModel.setUpdated(backendRecords);

        Response<SleepSyncResponseModel> response = adeAPI
                .uploadSleepRecords(etagPreferences.getSleepEtag(), syncRequestModel)
                .toBlocking().first();

        // Because the uploaded sessions are flagged on these codes too, a rejected session is not
        // resent; other failures leave the sessions dirty for the next run.
        if (!response.isSuccessful()) {
            switch (response.code()) {
                //on these client errors the items are marked as synced anyway
                case 400:
                case 409:
                case 422:
                    markItemsSynchronized(dbRecords);
                    break;
                default:
                    break;
            }
        } else {
            handlePostUpdateDelete(response.body().getDeleted());
            handlePostUpdateUpdate(response.body().getUpdated());
            markItemsSynchronized(dbRecords);
            etagPreferences.setSleepEtag(response.body().getVersion());
        }

        return response;
    }

    private void handlePostUpdateDelete(List<String> uuids) {
        db.deletedRecords().deleteInTxBy(uuids);
        db.sleep().deleteRecordsWithUuidInTx(uuids);
    }

    private void handlePostUpdateUpdate(List<SleepSessionBackendRecord> itemsToUpdateLocally) {
        performUpdate(itemsToUpdateLocally, Collections.<String>emptyList());
    }

    /**
     * Sets the flag on each session in memory, then persists the whole list with one updateInTx
     * call.
     */
    private void markItemsSynchronized(List<SleepSession> intervals) {
        for (SleepSession session : intervals) {
            session.setIsSyncedToBackend(true);
        }
        db.sleep().updateInTx(intervals);
    }

    private void followLinkFieldPagination(Response<SleepSyncResponseModel> response) {
        performUpdate(response.body().getUpdated(), response.body().getDeleted());

        String link;
        String oldLink = "";
        while ((link = BackendUtils.getLinkFromHeaders(response.headers())) != null) {
            //avoid possible infinite loop
            if (oldLink.equals(link)) {
                break;
            }
            oldLink = link;

            response = adeAPI.syncSleepRecords(link).toBlocking().first();

            // Each successful page stores its own version, so after a failed page the etag stays
            // at the last page that succeeded.
            if (response.isSuccessful()) {
                performUpdate(response.body().getUpdated(), response.body().getDeleted());
                etagPreferences.setSleepEtag(response.body().getVersion());
            } else {
                logger.logException(TAG, "Unexpected error code " + response.code() + " in pagination request");
                return;
            }
        }
    }

    /**
     * Each server record is written as a synced session, and its intervals are attached only after
     * that write. Deletions then remove the markers and then each session, with one call per UUID.
     * A null list throws inside a loop, and sync catches the exception.
     */
    private void performUpdate(List<SleepSessionBackendRecord> updatedRecordsFromBackend, List<String> deletedRecordsFromBackend) {
        for (SleepSessionBackendRecord sleepSessionBackendRecord : updatedRecordsFromBackend) {
            SleepSession sleepSession = sleepSessionBackendRecord.toSleepSession();
            sleepSession.setIsSyncedToBackend(true);
            db.sleep().updateInTx(sleepSession);
            sleepSession.addIntervals(sleepSessionBackendRecord.getIntervals());
        }

        db.deletedRecords().deleteInTxBy(deletedRecordsFromBackend);

        for (String uuid : deletedRecordsFromBackend) {
            db.sleep().deleteSessionBy(uuid);
        }
    }
}
