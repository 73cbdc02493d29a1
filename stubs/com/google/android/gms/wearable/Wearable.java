// Stand-in for the Wearable data layer (com.google.android.gms.wearable, not served by Maven
// Central): a real play-services-base Api whose client (WearableClient) carries messages between
// the phone and watch programs through a folder that both programs' runs share.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.List;

public final class Wearable {

  private static final Api.ClientKey<WearableClient> CLIENT_KEY = new Api.ClientKey<>();

  public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Wearable.API",
      new Api.AbstractClientBuilder<WearableClient, Api.ApiOptions.NoOptions>() {
        @Override
        public WearableClient buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
          return new WearableClient(context, looper, callbacks);
        }
      }, CLIENT_KEY);

  public static final NodeApi NodeApi = new NodeApi() {
    @Override
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
      final List<Node> nodes = client.getClient(CLIENT_KEY).connectedNodes();
      GetConnectedNodesResult result = new GetConnectedNodesResult() {
        @Override
        public List<Node> getNodes() {
          return nodes;
        }

        @Override
        public Status getStatus() {
          return Status.RESULT_SUCCESS;
        }
      };
      return PendingResults.immediatePendingResult(result);
    }
  };

  public static final MessageApi MessageApi = new MessageApi() {
    @Override
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId,
        String path, byte[] data) {
      // The result is complete before this returns, while the Wearable API completes it later; a
      // missing node folder gives a generic ERROR status here.
      final Status status = client.getClient(CLIENT_KEY).send(nodeId, path, data)
          ? Status.RESULT_SUCCESS
          : new Status(CommonStatusCodes.ERROR, "Node " + nodeId + " is not connected");
      SendMessageResult result = new SendMessageResult() {
        @Override
        public Status getStatus() {
          return status;
        }
      };
      return PendingResults.immediatePendingResult(result);
    }
  };

  private Wearable() {
  }
}
