// Stand-in for the Wearable data layer (com.google.android.gms.wearable, not served by Maven
// Central): lists the other programs registered in the shared folder, see Wearable.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.List;

public interface NodeApi {

  PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client);

  interface GetConnectedNodesResult extends Result {

    List<Node> getNodes();
  }
}
