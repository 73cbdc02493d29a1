/*
 * Binds the generic BaseSyncRequestModel to WeightBackendRecord as a concrete class with no
 * members.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncRequestModel;
import de.dalvezo.adevital.api.models.WeightBackendRecord;

public class WeightSyncRequestModel extends BaseSyncRequestModel<WeightBackendRecord> {
}
