/*
 * Synchronises heart-rate records between the local database and the backend. sync() uploads the
 * UUIDs of deleted heart-rate records, then every dirty record. Each upload sends the heart-rate
 * ETag kept in EtagPreferences, and each success stores the returned version for the next request.
 * Successful responses are applied locally, and the job then follows any Link header pages. Each
 * page's records are flagged as synced and written, and its deleted UUIDs are removed.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.HeartRateBackendRecord;
import de.dalvezo.adevital.api.models.sync.HeartRateSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.HeartRateSyncResponseModel;
import de.dalvezo.adevital.backend_sync.BackendUtils;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class HeartRateSyncJob {

    private static final String TAG = "HeartRateSyncJob";

    private final IAdeAPI adeAPI;
    private final DbImpl db;
    private final EtagPreferences etagPreferences;
    private final AdeLogger logger;

    @Inject
    public HeartRateSyncJob(IAdeAPI adeAPI,
                            DbImpl db,
                            EtagPreferences etagPreferences,
                            AdeLogger logger) {
        this.adeAPI = adeAPI;
        this.db = db;
        this.etagPreferences = etagPreferences;
        this.logger = logger;
    }

    /**
     * Delete upload first, update upload second, each followed by pagination on success. One catch
     * around both means any exception, for example from a null body, is logged and ends the run.
     */
    public void sync() {
        try {
            Response<HeartRateSyncResponseModel> response;
            response = forwardDeletedModels();
            if (response.isSuccessful())
                followLinkFieldPagination(response);

            response = forwardUpdatedModels();
            if (response.isSuccessful())
                followLinkFieldPagination(response);
        } catch (Exception e) {
            logger.logException(TAG, e);
        }
    }

    private Response<HeartRateSyncResponseModel> forwardDeletedModels() {
        HeartRateSyncRequestModel syncRequestModel = new HeartRateSyncRequestModel();
        syncRequestModel.setDeleted(
                db.deletedRecords().getUUIDSOfDeletedRecordsOfType(RecordType.HEART_RATE)
        );
        // Waits synchronously for the upload's response on the current thread.
        Response<HeartRateSyncResponseModel> response = adeAPI.uploadHeartRateRecords(etagPreferences.getHeartRateEtag(), syncRequestModel)
                .toBlocking().first();
        if (!response.isSuccessful()) {
            // 400, 409 and 422 still clear the heart-rate tombstones, so that list is not uploaded
            // again. Every other failing code leaves them untouched.
            switch (response.code()) {
                case 400: // rejected requests are not retried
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
        // Only a successful response moves the stored ETag forward.
        if (response.isSuccessful())
            etagPreferences.setHeartRateEtag(response.body().getVersion());

        return response;
    }

    /**
     * Fetches all HEART_RATE tombstones at this point and deletes them in a single transaction.
     */
    private void handlePostDeleteEvent() {
        db.deletedRecords().deleteInTx(db.deletedRecords().getDeletedRecordsOfType(RecordType.HEART_RATE));
    }

    /**
     * Stores the server's updated records, converted with toHeartRateRecord. A null response, body
     * or list stores nothing.
     */
    private void handlePostDeleteUpdate(Response<HeartRateSyncResponseModel> response) {
        if (response != null && response.body() != null) {
            List<HeartRateBackendRecord> updated = response.body().getUpdated();
            if (updated != null) {
                ArrayList<HeartRateRecord> recordsToUpdate = new ArrayList<>();
                for (HeartRateBackendRecord backendRecord : updated)
                    recordsToUpdate.add(backendRecord.toHeartRateRecord());
                db.heartRate().updateInTx(recordsToUpdate);
            }
        }
    }

    /**
     * Every dirty heart-rate record is converted with HeartRateBackendRecord.from and sent in one
     * request, even when the list is empty.
     */
    private Response<HeartRateSyncResponseModel> forwardUpdatedModels() {
        List<HeartRateRecord> dbRecords = db.heartRate().allDirtyBackendData();

        List<HeartRateBackendRecord> backendRecords = new ArrayList<>();
        for (HeartRateRecord record : dbRecords) {
            backendRecords.add(HeartRateBackendRecord.from(record));
        }

        HeartRateSyncRequestModel syncRequestModel = new HeartRateSyncRequestModel();
        syncRequestModel.setUpdated(backendRecords);
        final Response<HeartRateSyncResponseModel> response = adeAPI.uploadHeartRateRecords(etagPreferences.getHeartRateEtag(), syncRequestModel)
                .toBlocking().first();
        if (!response.isSuccessful()) {
            // On 400, 409 or 422 the uploaded records are flagged as synced, so they are not
            // picked up as dirty again. Other codes keep them dirty.
            switch (response.code()) {
                case 400: // rejected requests are not retried
                case 409:
                case 422:
                    markItemsSynchronized(dbRecords);
                    break;
                default:
                    break;
            }
        } else {
            // The server's deletions and updates are written, then the uploaded rows are flagged
            // and the new ETag is stored.
            handlePostUpdateDelete(response.body().getDeleted());
            handlePostUpdateUpdate(response.body().getUpdated());
            markItemsSynchronized(dbRecords);
            etagPreferences.setHeartRateEtag(response.body().getVersion());
        }
        return response;
    }

    /**
     * Clears tombstones and deletes local heart-rate rows matching each UUID.
     */
    private void handlePostUpdateDelete(List<String> uuids) {
        db.deletedRecords().deleteInTxBy(uuids);
        db.heartRate().deleteRecordsWithUuidInTx(uuids);
    }

    private void handlePostUpdateUpdate(List<HeartRateBackendRecord> itemsToUpdateLocally) {
        List<HeartRateRecord> items = new ArrayList<>();
        for (HeartRateBackendRecord b : itemsToUpdateLocally) {
            items.add(b.toHeartRateRecord());
        }
        db.heartRate().updateInTx(items);
    }

    /**
     * Marks each record synced in memory and writes the list back in one transaction.
     */
    private void markItemsSynchronized(List<HeartRateRecord> intervals) {
        for (HeartRateRecord record : intervals) {
            record.setIsSyncedToBackend(true);
        }
        db.heartRate().updateInTx(intervals);
    }


    /**
     * Reapplies the given response's lists, then walks Link headers. Example: page A links to B,
     * and B is fetched, applied and remembered. If B's header is missing, or B again, paging ends.
     * An unsuccessful page logs its status code and returns early.
     */
    private void followLinkFieldPagination(Response<HeartRateSyncResponseModel> response) {
        performUpdate(response.body().getUpdated(), response.body().getDeleted());
        String savedLink = "";
        String link;
        // Continues only while a link is found and it differs from the one last fetched.
        while ((link = BackendUtils.getLinkFromHeaders(response.headers())) != null && !savedLink.equals(link)) {
            response = adeAPI.syncHeartRateRecords(link).toBlocking().first();
            if (response.isSuccessful()) {
                performUpdate(response.body().getUpdated(), response.body().getDeleted());
                savedLink = link;
                etagPreferences.setHeartRateEtag(response.body().getVersion());
            } else {
                logger.logException(TAG, "Unexpected error code " + response.code() + " in pagination request");
                return;
            }
        }
    }

    /**
     * Converted records are flagged as synced before the write. Deleted UUIDs are then removed
     * from both heart-rate rows and tombstones. A null list throws in the loop or the calls, and
     * sync() catches it.
     */
    private void performUpdate(List<HeartRateBackendRecord> updatedRecordsFromBackend, List<String> deletedRecordsFromBackend) {
        List<HeartRateRecord> items = new ArrayList<>();
        for (HeartRateBackendRecord backendRecord : updatedRecordsFromBackend) {
            HeartRateRecord record = backendRecord.toHeartRateRecord();
            record.setIsSyncedToBackend(true);
            items.add(record);
        }

        db.heartRate().updateInTx(items);
        db.heartRate().deleteRecordsWithUuidInTx(deletedRecordsFromBackend);
        db.deletedRecords().deleteInTxBy(deletedRecordsFromBackend);
    }
}
