// Stand-in for android.support.wearable.activity.WearableActivity (Wearable Support Library, not
// served by Maven Central): an Activity that may stay shown in ambient mode. The watch system
// calls the ambient callbacks; with no such host they never come and the activity stays
// interactive.
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;

public class WearableActivity extends Activity {

  private boolean ambientEnabled;
  private boolean ambient;

  public final void setAmbientEnabled() {
    ambientEnabled = true;
  }

  public final boolean isAmbient() {
    return ambient;
  }

  public void onEnterAmbient(Bundle ambientDetails) {
    ambient = ambientEnabled;
  }

  public void onUpdateAmbient() {
  }

  public void onExitAmbient() {
    ambient = false;
  }
}
