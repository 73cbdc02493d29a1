// Stand-in for the Wearable data layer (com.google.android.gms.wearable, not served by Maven
// Central): the data layer starts this service with each message that its intent filter takes
// (action MESSAGE_RECEIVED, data wear://<source node><path>); it hands the message on to
// onMessageReceived, see Wearable.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && WearableClient.MESSAGE_RECEIVED.equals(intent.getAction())) {
      final String path = intent.getData().getPath();
      final byte[] data = intent.getByteArrayExtra(WearableClient.EXTRA_DATA);
      onMessageReceived(new MessageEvent() {
        @Override
        public String getPath() {
          return path;
        }

        @Override
        public byte[] getData() {
          return data;
        }
      });
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  public void onMessageReceived(MessageEvent messageEvent) {
  }
}
