// Stand-in for Google Fit's Config API (com.google.android.gms.fitness, not served by Maven
// Central): disabling Fit forgets everything the in-memory history holds.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public class ConfigApi {
    ConfigApi() {
    }

    public PendingResult<Status> disableFit(GoogleApiClient client) {
        if (!Fitness.isConnected(client, Fitness.CONFIG_KEY)) {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }
        Fitness.HistoryApi.clear();
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
