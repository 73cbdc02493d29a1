/*
 * Binds the generic BaseSyncRequestModel to HeartRateBackendRecord as a concrete class with no
 * members.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncRequestModel;
import de.dalvezo.adevital.api.models.HeartRateBackendRecord;

public class HeartRateSyncRequestModel extends BaseSyncRequestModel<HeartRateBackendRecord> {
}
