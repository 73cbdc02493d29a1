// Stand-in for Fabric (io.fabric.sdk.android, a crash-reporting service not served by Maven Central):
// with() accepts the kits and logs which ones the app starts.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

  private Fabric() {
  }

  public static void with(Context context, Kit... kits) {
    for (Kit kit : kits) {
      Log.i("Fabric", "kit " + kit.getClass().getSimpleName() + " started for " + context.getPackageName());
    }
  }
}
