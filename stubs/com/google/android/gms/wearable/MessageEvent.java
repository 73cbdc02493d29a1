// Stand-in for the Wearable data layer (com.google.android.gms.wearable, not served by Maven
// Central): a message handed to a WearableListenerService.
package com.google.android.gms.wearable;

public interface MessageEvent {

  String getPath();

  byte[] getData();
}
