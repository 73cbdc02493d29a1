/*
 * Binds the generic BaseSyncResponseModel to SleepSessionBackendRecord as a concrete class with no
 * members.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncResponseModel;
import de.dalvezo.adevital.api.models.SleepSessionBackendRecord;

public class SleepSyncResponseModel extends BaseSyncResponseModel<SleepSessionBackendRecord> {
}
