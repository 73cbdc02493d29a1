/*
 * Concrete BaseSyncRequestModel over ServerHabit; BackendDataSyncer sends it with empty updated
 * and deleted lists.
 */
package de.dalvezo.adevital.api.models.sync;

import de.dalvezo.adevital.api.models.BaseSyncRequestModel;
import de.dalvezo.adevital.dao.ServerHabit;

public class HabitSyncRequestModel extends BaseSyncRequestModel<ServerHabit> {

}
