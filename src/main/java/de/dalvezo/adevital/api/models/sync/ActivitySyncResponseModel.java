/*
 * Binds the generic BaseSyncResponseModel to ActivityBackendRecord as a concrete class that adds
 * no members.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.ActivityBackendRecord;
import de.dalvezo.adevital.api.models.BaseSyncResponseModel;

public class ActivitySyncResponseModel extends BaseSyncResponseModel<ActivityBackendRecord> {
}
