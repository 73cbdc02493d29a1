/*
 * Binds the generic BaseSyncRequestModel to ActivityBackendRecord as a concrete class that adds no
 * members.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.ActivityBackendRecord;
import de.dalvezo.adevital.api.models.BaseSyncRequestModel;

public class ActivitySyncRequestModel extends BaseSyncRequestModel<ActivityBackendRecord> {
}
