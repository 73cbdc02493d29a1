/*
 * Concrete BaseSyncResponseModel over ServerHabit, whose updated, deleted and version values
 * BackendDataSyncer reads.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncResponseModel;
import de.dalvezo.adevital.dao.ServerHabit;

public class HabitSyncResponseModel extends BaseSyncResponseModel<ServerHabit> {

}
