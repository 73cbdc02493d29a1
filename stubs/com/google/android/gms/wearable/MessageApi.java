// Stand-in for the Wearable data layer (com.google.android.gms.wearable, not served by Maven
// Central): sends a message to another program through the shared folder, see Wearable.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface MessageApi {

  PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path,
      byte[] data);

  interface SendMessageResult extends Result {
  }
}
