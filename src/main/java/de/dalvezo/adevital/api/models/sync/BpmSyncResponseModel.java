/*
 * Concrete BaseSyncResponseModel for BpmBackendRecord items; it adds nothing to the base class.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncResponseModel;
import de.dalvezo.adevital.api.models.BpmBackendRecord;

public class BpmSyncResponseModel extends BaseSyncResponseModel<BpmBackendRecord> {

}
