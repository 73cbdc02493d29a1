/*
 * Keeps local activity hourly intervals and the backend in step. sync() first uploads the UUIDs of
 * locally deleted activity records, then uploads every dirty interval. Each request sends the
 * activity ETag from EtagPreferences, and each success saves the returned version, so later
 * requests in the run carry the newest one. After a successful upload, the response's updated and
 * deleted lists are written to the database. Any further pages named in Link headers are then
 * fetched and applied the same way.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.api.models.ActivityBackendRecord;
import de.dalvezo.adevital.api.models.sync.ActivitySyncRequestModel;
import de.dalvezo.adevital.api.models.sync.ActivitySyncResponseModel;
import de.dalvezo.adevital.backend_sync.BackendUtils;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class ActivitySyncJob {

    private static final String TAG = "ActivitySyncJob";

    private final IAdeAPI adeAPI;
    private final DbImpl db;
    private final EtagPreferences etagPreferences;
    private final AdeLogger logger;


    @Inject
    ActivitySyncJob(IAdeAPI adeAPI, DbImpl db, EtagPreferences etagPreferences, AdeLogger logger) {
        this.adeAPI = adeAPI;
        this.db = db;
        this.etagPreferences = etagPreferences;
        this.logger = logger;
    }

    /**
     * Deletes are uploaded before updates, and a failed upload skips only its own pagination. Any
     * exception, such as a network error or a null body, is logged and ends the run. So a throw in
     * the delete step also skips the update upload until the next call.
     */
    public void sync() {
        try {
            Response<ActivitySyncResponseModel> response;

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

    private Response<ActivitySyncResponseModel> forwardDeletedModels() {
        ActivitySyncRequestModel syncRequestModel = new ActivitySyncRequestModel();
        syncRequestModel.setDeleted(
                db.deletedRecords().getUUIDSOfDeletedRecordsOfType(RecordType.ACTIVITY)
        );
        // toBlocking().first() holds the calling thread until the single response arrives.
        Response<ActivitySyncResponseModel> response = adeAPI.uploadActivityRecords(etagPreferences.getActivityEtag(), syncRequestModel)
                .toBlocking().first();
        if (!response.isSuccessful()) {
            // For 400, 409 and 422 the local tombstones are dropped anyway, so the same delete
            // list is not sent again. Any other failing code, such as 500, leaves them in place
            // for the next run.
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
        // The ETag advances only on success. A failed call keeps the old value for the next
        // request.
        if (response.isSuccessful())
            etagPreferences.setActivityEtag(response.body().getVersion());

        return response;
    }

    /**
     * Queries the ACTIVITY tombstones afresh and removes them in one transaction, instead of
     * reusing the UUID list that was sent.
     */
    private void handlePostDeleteEvent() {
        db.deletedRecords().deleteInTx(db.deletedRecords().getDeletedRecordsOfType(RecordType.ACTIVITY));
    }

    /**
     * Writes the server's updated records into the local activity table. A null response, body or
     * list writes nothing.
     */
    private void handlePostDeleteUpdate(Response<ActivitySyncResponseModel> response) {
        if (response != null && response.body() != null) {
            List<ActivityBackendRecord> updated = response.body().getUpdated();
            if (updated != null) {
                ArrayList<ActivityHourlyInterval> intervalsToUpdate = new ArrayList<>();
                for (ActivityBackendRecord activityBackendRecord : updated)
                    intervalsToUpdate.add(activityBackendRecord.toActivityHourlyInterval());
                db.activity().updateInTx(intervalsToUpdate);
            }
        }
    }

    /**
     * Converts every dirty interval with ActivityBackendRecord.from and sends them all in one
     * request. With no dirty rows, an empty updated list is still sent.
     */
    private Response<ActivitySyncResponseModel> forwardUpdatedModels() {
        List<ActivityHourlyInterval> dbRecords = db.activity().allDirtyBackendData();

        List<ActivityBackendRecord> backendRecords = new ArrayList<>();
        for (ActivityHourlyInterval activityHourlyInterval : dbRecords) {
            backendRecords.add(ActivityBackendRecord.from(activityHourlyInterval));
        }

        ActivitySyncRequestModel syncRequestModel = new ActivitySyncRequestModel();
        syncRequestModel.setUpdated(backendRecords);
        final Response<ActivitySyncResponseModel> response = adeAPI.uploadActivityRecords(etagPreferences.getActivityEtag(), syncRequestModel)
                .toBlocking().first();
        // On 400, 409 or 422 the same rows are flagged as synced, so they leave the dirty set.
        // Other failing codes keep them dirty for the next run.
        if (!response.isSuccessful()) {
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
            // Applies the server's deletions and updates first, then flags the uploaded rows and
            // stores the new version.
            handlePostUpdateDelete(response.body().getDeleted());
            handlePostUpdateUpdate(response.body().getUpdated());
            markItemsSynchronized(dbRecords);
            etagPreferences.setActivityEtag(response.body().getVersion());
        }
        return response;
    }

    /**
     * Removes both pending tombstones and local activity rows that carry the given UUIDs.
     */
    private void handlePostUpdateDelete(List<String> uuids) {
        db.deletedRecords().deleteInTxBy(uuids);
        db.activity().deleteRecordsWithUuidInTx(uuids);
    }

    private void handlePostUpdateUpdate(List<ActivityBackendRecord> itemsToUpdateLocally) {
        List<ActivityHourlyInterval> items = new ArrayList<>();
        for (ActivityBackendRecord b : itemsToUpdateLocally) {
            items.add(b.toActivityHourlyInterval());
        }
        db.activity().updateInTx(items);
    }

    /**
     * Sets the synced flag on each given object in memory, then writes them all back in one
     * transaction.
     */
    private void markItemsSynchronized(List<ActivityHourlyInterval> intervals) {
        for (ActivityHourlyInterval interval : intervals) {
            interval.setIsSyncedToBackend(true);
        }
        db.activity().updateInTx(intervals);
    }

    /**
     * Applies the given response's lists, then follows Link headers page by page. Example: the
     * first response links to L1, so L1 is fetched, applied and saved. If its page links to L2,
     * that is fetched too. If the L2 page links to L2 again, the loop stops. A failed page logs
     * its code and returns, keeping the ETag of the last good page.
     */
    private void followLinkFieldPagination(Response<ActivitySyncResponseModel> response) {
        performUpdate(response.body().getUpdated(), response.body().getDeleted());

        String savedLink = "";
        String link;
        // The loop ends when no link is found or when the link repeats the one just followed, so a
        // page pointing to itself is not fetched twice.
        while ((link = BackendUtils.getLinkFromHeaders(response.headers())) != null && !savedLink.equals(link)) {
            response = adeAPI.syncActivityRecords(link).toBlocking().first();
            if (response.isSuccessful()) {
                performUpdate(response.body().getUpdated(), response.body().getDeleted());
                savedLink = link;

                etagPreferences.setActivityEtag(response.body().getVersion());
            } else {
                logger.logException(TAG, "Unexpected error code " + response.code() + " in pagination request");
                return;
            }
        }
    }

    /**
     * Writes the converted backend records with updateInTx, then removes local rows and tombstones
     * for the deleted UUIDs. A null updated list throws in the loop, and sync() catches it.
     */
    private void performUpdate(List<ActivityBackendRecord> updatedRecordsFromBackend,
                               List<String> deletedRecordsFromBackend) {
        List<ActivityHourlyInterval> intervals = new ArrayList<>();
        for (ActivityBackendRecord backendRecord : updatedRecordsFromBackend)
            intervals.add(backendRecord.toActivityHourlyInterval());

        db.activity().updateInTx(intervals);
        db.activity().deleteRecordsWithUuidInTx(deletedRecordsFromBackend);
        db.deletedRecords().deleteInTxBy(deletedRecordsFromBackend);
    }
}
