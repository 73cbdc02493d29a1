/*
 * Binds the generic BaseSyncResponseModel to HeartRateBackendRecord as a concrete class with no
 * members.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncResponseModel;
import de.dalvezo.adevital.api.models.HeartRateBackendRecord;

public class HeartRateSyncResponseModel extends BaseSyncResponseModel<HeartRateBackendRecord> {
}
