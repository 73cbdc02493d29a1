/*
 * Binds the generic BaseSyncRequestModel to SleepSessionBackendRecord as a concrete class with no
 * members.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncRequestModel;
import de.dalvezo.adevital.api.models.SleepSessionBackendRecord;

public class SleepSyncRequestModel extends BaseSyncRequestModel<SleepSessionBackendRecord> {
}
