/*
 * Synchronizes weight scale records with the backend in two uploads: first the UUIDs of locally
 * deleted WEIGHT records, then every dirty record, each sent with the stored weight etag through
 * uploadWeightRecords and awaited by blocking. On success, the server's updated records are
 * written locally in batches and its deleted UUIDs remove both records and deletion markers. Link
 * headers are then followed through syncWeightRecords until no new link appears. Every successful
 * response replaces the weight etag with its version.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.WeightBackendRecord;
import de.dalvezo.adevital.api.models.sync.WeightSyncRequestModel;
import de.dalvezo.adevital.api.models.sync.WeightSyncResponseModel;
import de.dalvezo.adevital.backend_sync.BackendUtils;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class WeightSyncJob {
    private static final String TAG = "WeightSyncJob";

    private final IAdeAPI adeAPI;
    private final DbImpl db;
    private final EtagPreferences etagPreferences;
    private final AdeLogger logger;

    @Inject
    WeightSyncJob(IAdeAPI adeAPI, DbImpl db, EtagPreferences etagPreferences, AdeLogger logger) {
        this.adeAPI = adeAPI;
        this.db = db;
        this.etagPreferences = etagPreferences;
        this.logger = logger;
    }

    /**
     * Deletions are uploaded before updates. An exception at any step is logged here and ends the
     * run, so the later steps are skipped.
     */
    public void sync() {
        try {
            Response<WeightSyncResponseModel> response;

            response = forwardDeletedModels();
            if (response.isSuccessful()) {
                processPaginatedUpdate(response);
            }

            response = forwardUpdatedModels();
            if (response.isSuccessful()) {
                processPaginatedUpdate(response);
            }
        } catch (Exception e) {
            logger.logException(TAG, e);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private Response<WeightSyncResponseModel> forwardDeletedModels() {
        WeightSyncRequestModel syncRequestModel = new WeightSyncRequestModel();
        syncRequestModel.setDeleted(db.deletedRecords().getUUIDSOfDeletedRecordsOfType(RecordType.WEIGHT));

        Response<WeightSyncResponseModel> response = adeAPI
                .uploadWeightRecords(etagPreferences.getWeightEtag(), syncRequestModel)
                .toBlocking().first();

        // On 400, 409 or 422 the markers are dropped but the etag is kept, and sync skips
        // pagination because the response failed. Any other failing code keeps the markers, so the
        // next run uploads them again.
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
            etagPreferences.setWeightEtag(response.body().getVersion());
        }
        return response;
    }

    /**
     * Reloads every WEIGHT marker and deletes them all in one transaction, including markers that
     * were not part of the upload.
     */
    private void handlePostDeleteEvent() {
        db.deletedRecords().deleteInTx(db.deletedRecords().getDeletedRecordsOfType(RecordType.WEIGHT));
    }

    /**
     * Converts the server's updated list and writes it in one batch; the records are stored as
     * toScaleRecord returns them. The deleted list is applied later in processPaginatedUpdate. A
     * missing body or list does nothing.
     */
    private void handlePostDeleteUpdate(Response<WeightSyncResponseModel> response) {
        if (response == null || response.body() == null) return;

        List<WeightBackendRecord> updated = response.body().getUpdated();

        if (updated != null) {
            ArrayList<ScaleRecord> intervalsToUpdate = new ArrayList<>();
            for (WeightBackendRecord weightBackendRecord : updated) {
                intervalsToUpdate.add(weightBackendRecord.toScaleRecord());
            }
            db.weight().updateInTx(intervalsToUpdate);
        }
    }

    /**
     * An empty dirty list still sends a request, and its response is handled like any other.
     */
    private Response<WeightSyncResponseModel> forwardUpdatedModels() {
        @SuppressWarnings("ConstantConditions") List<ScaleRecord> dbRecords = db.weight().allDirtyBackendData();
        List<WeightBackendRecord> backendRecords = new ArrayList<>();

        for (ScaleRecord scaleRecord : dbRecords) {
            backendRecords.add(WeightBackendRecord.from(scaleRecord));
        }

        WeightSyncRequestModel syncRequestModel = new WeightSyncRequestModel();
        syncRequestModel.setUpdated(backendRecords);

        Response<WeightSyncResponseModel> response = adeAPI
                .uploadWeightRecords(etagPreferences.getWeightEtag(), syncRequestModel)
                .toBlocking().first();

        // Flagging the uploaded records on these codes stops a rejected record from being resent;
        // any other failure leaves it dirty for the next sync.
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
            // Server deletions run before server updates, and the etag is stored only after the
            // local records have been flagged.
            handlePostUpdateDelete(response.body().getDeleted());
            handlePostUpdateUpdate(response.body().getUpdated());
            markItemsSynchronized(dbRecords);
            etagPreferences.setWeightEtag(response.body().getVersion());
        }

        return response;
    }

    private void handlePostUpdateDelete(List<String> uuids) {
        db.deletedRecords().deleteInTxBy(uuids);
        db.weight().deleteRecordsWithUuidInTx(uuids);
    }

    /**
     * Converts all records first, then writes them with one updateInTx call; a null list throws,
     * and sync catches it.
     */
    private void handlePostUpdateUpdate(List<WeightBackendRecord> itemsToUpdateLocally) {
        List<ScaleRecord> items = new ArrayList<>();
        for (WeightBackendRecord b : itemsToUpdateLocally) {
            items.add(b.toScaleRecord());
        }

        db.weight().updateInTx(items);
    }

    private void markItemsSynchronized(List<ScaleRecord> intervals) {
        for (ScaleRecord record : intervals) {
            record.setIsSyncedToBackend(true);
        }
        db.weight().updateInTx(intervals);
    }

    /**
     * Applies the given response, then follows Link headers. A link equal to the one just followed
     * stops the loop, so a page that points to itself ends paging after one repeat.
     */
    private void processPaginatedUpdate(Response<WeightSyncResponseModel> response) {
        performUpdate(response.body().getUpdated(), response.body().getDeleted());

        String link;
        String oldLink = "";
        while ((link = BackendUtils.getLinkFromHeaders(response.headers())) != null) {
            //avoid possible infinite loop
            if (oldLink.equals(link)) {
                break;
            }
            oldLink = link;

            response = adeAPI.syncWeightRecords(link).toBlocking().first();

            // Each successful page updates the etag, so after a failed page the etag stays at the
            // last page that succeeded.
            if (response.isSuccessful()) {
                performUpdate(response.body().getUpdated(), response.body().getDeleted());
                etagPreferences.setWeightEtag(response.body().getVersion());
            } else {
                logger.logException(TAG, "Unexpected error code " + response.code() + " in pagination request");
                return;
            }
        }
    }

    /**
     * Server updates are flagged synced and written in one batch. Deleted UUIDs then remove the
     * records and afterwards their markers.
     */
    private void performUpdate(List<WeightBackendRecord> updatedRecordsFromBackend, List<String> deletedRecordsFromBackend) {
        List<ScaleRecord> items = new ArrayList<>();
        for (WeightBackendRecord weightBackendRecord : updatedRecordsFromBackend) {
            ScaleRecord record = weightBackendRecord.toScaleRecord();
            record.setIsSyncedToBackend(true);
            items.add(record);
        }

        db.weight().updateInTx(items);
        db.weight().deleteRecordsWithUuidInTx(deletedRecordsFromBackend);

        db.deletedRecords().deleteInTxBy(deletedRecordsFromBackend);
    }
}
