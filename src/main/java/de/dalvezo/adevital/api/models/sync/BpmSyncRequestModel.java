/*
 * Concrete BaseSyncRequestModel for BpmBackendRecord items; it adds nothing to the base class.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncRequestModel;
import de.dalvezo.adevital.api.models.BpmBackendRecord;

public class BpmSyncRequestModel extends BaseSyncRequestModel<BpmBackendRecord> {

}
