// Stand-in for the Wearable data layer (com.google.android.gms.wearable, not served by Maven
// Central): a program connected to the shared folder, see Wearable.
package com.google.android.gms.wearable;

public interface Node {

  String getId();
}
