/*
 * Binds the generic BaseSyncResponseModel to WeightBackendRecord as a concrete class with no
 * members.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncResponseModel;
import de.dalvezo.adevital.api.models.WeightBackendRecord;

public class WeightSyncResponseModel extends BaseSyncResponseModel<WeightBackendRecord> {
}
