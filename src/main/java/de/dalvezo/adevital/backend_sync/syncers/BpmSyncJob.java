/*
 * Syncs local blood-pressure records with the backend, in the same two phases as the other sync
 * jobs: pending deletions first, then dirty records. Each upload sends the BPM ETag from
 * EtagPreferences, and a success stores the returned version, so later requests, pagination pages
 * included, use it. Successful responses, and every page reached through Link headers, are written
 * back into db.bpm(). Rows from those pages are flagged as synced before storage.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.BpmBackendRecord;
import de.dalvezo.adevital.api.models.sync.BpmSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.BpmSyncResponseModel;
import de.dalvezo.adevital.backend_sync.BackendUtils;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class BpmSyncJob {

    private static final String TAG = "BpmSyncJob";

    private final IAdeAPI adeAPI;
    private final DbImpl db;
    private final EtagPreferences etagPreferences;
    private final AdeLogger logger;

    @Inject
    BpmSyncJob(IAdeAPI adeAPI, DbImpl db, EtagPreferences etagPreferences, AdeLogger logger) {
        this.adeAPI = adeAPI;
        this.db = db;
        this.etagPreferences = etagPreferences;
        this.logger = logger;
    }

    /**
     * Runs the delete phase, then the update phase. Each successful response triggers pagination.
     * Any exception is logged and aborts whatever steps remain.
     */
    public void sync() {
        try {
            Response<BpmSyncResponseModel> response;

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

    private Response<BpmSyncResponseModel> forwardDeletedModels() {
        BpmSyncRequestModel syncRequestModel = new BpmSyncRequestModel();
        syncRequestModel.setDeleted(
                db.deletedRecords().getUUIDSOfDeletedRecordsOfType(RecordType.BPM)
        );
        // Blocks until the backend answers. The request carries the locally deleted BPM UUIDs.
        Response<BpmSyncResponseModel> response = adeAPI.uploadBpmRecords(etagPreferences.getBpmEtag(), syncRequestModel)
                .toBlocking().first();
        if (!response.isSuccessful()) {
            // A 400, 409 or 422 still clears the BPM tombstones, so the same deletes are not
            // resent. Other codes such as 503 keep them for the next sync.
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
        if (response.isSuccessful())
            etagPreferences.setBpmEtag(response.body().getVersion());

        return response;
    }

    /**
     * Re-reads all BPM tombstones and deletes them in one transaction.
     */
    private void handlePostDeleteEvent() {
        db.deletedRecords().deleteInTx(db.deletedRecords().getDeletedRecordsOfType(RecordType.BPM));
    }

    /**
     * Converts the server's updated list with toBpmRecord and stores it. Null at any level skips
     * the write.
     */
    private void handlePostDeleteUpdate(Response<BpmSyncResponseModel> response) {
        if (response != null && response.body() != null) {
            List<BpmBackendRecord> updated = response.body().getUpdated();
            if (updated != null) {
                ArrayList<BpmRecord> intervalsToUpdate = new ArrayList<>();
                for (BpmBackendRecord bpmBackendRecord : updated)
                    intervalsToUpdate.add(bpmBackendRecord.toBpmRecord());
                db.bpm().updateInTx(intervalsToUpdate);
            }
        }
    }

    /**
     * Gathers every dirty BPM record and uploads them together. Even with none, a request with an
     * empty updated list is made.
     */
    private Response<BpmSyncResponseModel> forwardUpdatedModels() {
        List<BpmRecord> dbRecords = db.bpm().allDirtyBackendData();

        List<BpmBackendRecord> backendRecords = new ArrayList<>();
        for (BpmRecord bpmRecord : dbRecords) {
            backendRecords.add(BpmBackendRecord.from(bpmRecord));
        }

        BpmSyncRequestModel syncRequestModel = new BpmSyncRequestModel();
        syncRequestModel.setUpdated(backendRecords);
        final Response<BpmSyncResponseModel> response = adeAPI.uploadBpmRecords(etagPreferences.getBpmEtag(), syncRequestModel)
                .toBlocking().first();
        if (!response.isSuccessful()) {
            // For 400, 409 and 422 the uploaded rows are still flagged as synced and drop out of
            // the dirty set. Any other failure leaves them dirty.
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
            // Server deletions and updates are written before the uploaded rows get their synced
            // flag and the new ETag is saved.
            handlePostUpdateDelete(response.body().getDeleted());
            handlePostUpdateUpdate(response.body().getUpdated());
            markItemsSynchronized(dbRecords);
            etagPreferences.setBpmEtag(response.body().getVersion());
        }
        return response;
    }

    /**
     * Removes tombstones and local BPM rows for each returned UUID.
     */
    private void handlePostUpdateDelete(List<String> uuids) {
        db.deletedRecords().deleteInTxBy(uuids);

        db.bpm().deleteRecordsWithUuidInTx(uuids);
    }

    private void handlePostUpdateUpdate(List<BpmBackendRecord> itemsToUpdateLocally) {
        List<BpmRecord> items = new ArrayList<>();
        for (BpmBackendRecord b : itemsToUpdateLocally) {
            items.add(b.toBpmRecord());
        }
        db.bpm().updateInTx(items);
    }

    /**
     * Flags each record in memory, then saves the whole list in one transaction.
     */
    private void markItemsSynchronized(List<BpmRecord> intervals) {
        for (BpmRecord record : intervals) {
            record.setIsSyncedToBackend(true);
        }
        db.bpm().updateInTx(intervals);
    }


    /**
     * Applies the first response's lists, then fetches each Link header target in turn. Example:
     * the first response links to P2, and P2 is fetched and applied. P2's response links to P3,
     * which is fetched. If P3 returns no link, the loop ends. A non-2xx page is logged and stops
     * paging, and the ETag stays at the last successful page.
     */
    private void followLinkFieldPagination(Response<BpmSyncResponseModel> response) {
        performUpdate(response.body().getUpdated(), response.body().getDeleted());

        String savedLink = "";
        String link;
        // Also stops if a page names the same link that was just followed.
        while ((link = BackendUtils.getLinkFromHeaders(response.headers())) != null && !savedLink.equals(link)) {
            response = adeAPI.syncBpmRecords(link).toBlocking().first();
            if (response.isSuccessful()) {
                performUpdate(response.body().getUpdated(), response.body().getDeleted());
                savedLink = link;

                etagPreferences.setBpmEtag(response.body().getVersion());
            } else {
                logger.logException(TAG, "Unexpected error code " + response.code() + " in pagination request");
                return;
            }
        }
    }

    /**
     * Unlike the records taken from the upload responses, these are flagged as synced before being
     * written. Deleted UUIDs remove both local rows and tombstones.
     */
    private void performUpdate(List<BpmBackendRecord> updatedRecordsFromBackend,
                               List<String> deletedRecordsFromBackend) {
        List<BpmRecord> items = new ArrayList<>();
        for (BpmBackendRecord bpmBackendRecord : updatedRecordsFromBackend) {
            BpmRecord record = bpmBackendRecord.toBpmRecord();
            record.setIsSyncedToBackend(true);
            items.add(record);
        }

        db.bpm().updateInTx(items);
        db.bpm().deleteRecordsWithUuidInTx(deletedRecordsFromBackend);
        db.deletedRecords().deleteInTxBy(deletedRecordsFromBackend);
    }
}
