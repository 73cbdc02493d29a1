/*
 * Base for the app's activities that tracks whether the app as a whole is in the foreground,
 * counting across all started instances, and runs app-wide work on each switch. A static counter
 * rises in onStart and falls in onStop. A start from zero runs the foreground work: scheduling
 * services, setting up sound and possibly showing the rate dialog. A stop to zero runs the
 * background work, unless a configuration change caused the stop. On resume, a locked app opens
 * the passcode screen until that screen's OK result sets a static flag, which the next background
 * switch clears. Bluetooth callbacks that reach the activity are forwarded to each attached
 * fragment that implements the same callback interface.
 */
package de.dalvezo.adevital.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.PermissionHelper;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.di.components.ActivityComponent;
import de.dalvezo.adevital.di.components.AppComponent;
import de.dalvezo.adevital.di.modules.ActivityModule;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.events.RequestToHandleUnverifiedWeightEvent;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessDataUploaderService;
import de.dalvezo.adevital.service.HabitTrackingService;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.service.UnverifiedWeightChecker;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.views.lock.PasscodeLockActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity;

import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTimeZone;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements BleUtility.BleUtilityCallbacks {

  /**
   * Number of BaseActivity instances currently between onStart and onStop, shared by all
   * subclasses. When switching between activities, the next one's onStart runs before the previous
   * one's onStop, so the count stays above zero and no background switch fires.
   */
  private static int countForeground = 0;

  /**
   * Whether the last activity to stop is being recreated for a configuration change, such as a
   * rotation. Its stop and the new instance's start then fire no background or foreground switch.
   */
  private static boolean changingConfigurations = false;

  /**
   * Action that applyToFragments runs once per attached fragment.
   */
  private interface Func {
    void apply(Fragment f);
  }

  /**
   * Cached by createActivityComponent, so repeated calls return the same component.
   */
  private ActivityComponent component;

  @Inject FragmentManager fm;
  @Inject BleUtility utility;

  @Inject RateAppInteractor rateAppInteractor;
  /**
   * The rate dialog this instance showed last, kept so that a new one can dismiss it first.
   */
  @Nullable private AlertDialog rateAppDialog;

  @Inject SoundManager soundManager;
  @Inject DbImpl db;

  /**
   * Static, so one successful unlock covers every activity until the app next goes to background,
   * where onAppWentBackground resets it.
   */
  protected static boolean passcodeWasEntered = false;

  @Override protected void onStart() {
    super.onStart();
    // Paired with the unregister in onStop, so this instance's @Subscribe handlers are registered
    // only while it is started.
    Events.register(this);

    // Only the start that lifts the count from zero counts as coming to foreground, unless a
    // configuration change took it to zero.
    if (countForeground == 0 && !changingConfigurations) {
      onAppWentForeground();
    }
    countForeground++;
  }

  @Override protected void onResume() {
    super.onResume();
    maybeShowPasscodeLockScreen();
  }

  /**
   * Starts the lock screen when the database reports the app locked, unless this activity is the
   * lock screen itself or the passcode was already entered since the last background switch. A
   * null db skips the check.
   */
  private void maybeShowPasscodeLockScreen() {
    if (db != null && db.isAppLocked()
        && !(BaseActivity.this instanceof PasscodeLockActivity)
        && passcodeWasEntered == false) {
      Intent intent = new Intent(this, PasscodeLockActivity.class);
      // Request code 512 is matched in onActivityResult to mark the passcode as entered.
      startActivityForResult(intent, 512);
    }
  }

  @Subscribe
  public void onRequestToHandleUnverifiedMeasuement(RequestToHandleUnverifiedWeightEvent e) {
    UnverifiedScaleMeasurementsActivity.start(this);
  }

  @Override protected void onStop() {
    super.onStop();
    Events.unregister(this);

    // Recorded before the decrement so that the recreated instance's onStart also sees it.
    // Example: rotating the only visible activity takes the count from 1 to 0 with the flag true,
    // so no background switch fires. The new instance then starts at 0 with the flag still true,
    // so no foreground switch fires, and the count returns to 1.
    changingConfigurations = isChangingConfigurations();
    countForeground--;
    if (countForeground == 0 && !changingConfigurations) {
      onAppWentBackground();
    }
  }

  private void onAppWentForeground() {
    // Refreshes Joda-Time's default zone from the JVM default, so a zone change made while the app
    // was in background is picked up.
    DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));

    CollectionService.onWentForeground();
    UnverifiedWeightChecker.scheduleCheck(this);
    FitnessCacheUpdaterService.maybeScheduleExecution(this);
    FitnessDataUploaderService.maybeScheduleExecution(this);
    BackendSyncService.launch(this);
    HabitTrackingService.schedule(this);

    // Sound is set up on each foreground switch and released with onDestroy on each background
    // switch.
    if (soundManager != null) {
      soundManager.onCreate();
    }

    // Each foreground switch counts as one launch. The dialog is shown only when the foreground
    // switch happens in the main screen, and it is marked as shown before it is displayed.
    rateAppInteractor.registerAppLaunch();
    if (rateAppInteractor.shouldShowDialog() && this instanceof MainScreenActivity) {
      rateAppInteractor.setShownDialog();
      showRateDialog();
    }
  }

  private void showRateDialog() {
    // Dismisses a dialog still open from an earlier call, so this instance shows at most one at a
    // time.
    if (rateAppDialog != null) {
      rateAppDialog.dismiss();
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.dialog_rate_app_message);
    builder.setPositiveButton(R.string.dialog_rate_app_yes, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        rateAppInteractor.openRateActivity(BaseActivity.this);
        dialog.dismiss();
      }
    });

    builder.setNeutralButton(R.string.dialog_rate_app_not_now, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        rateAppInteractor.notNow();
        dialog.dismiss();
      }
    });

    builder.setNegativeButton(R.string.dialog_rate_app_never, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        rateAppInteractor.never();
        dialog.dismiss();
      }
    });
    rateAppDialog = builder.show();
  }

  private void onAppWentBackground() {
    CollectionService.onWentBackground();
    // Sync is launched on both the foreground and the background switch.
    BackendSyncService.launch(this);
    // Clearing the flag makes the lock screen appear again on the next resume if the app is still
    // locked.
    passcodeWasEntered = false;

    if (soundManager != null) {
      soundManager.onDestroy();
    }

  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context with Calligraphy so its font handling applies to views this activity
    // inflates.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  /**
   * Builds the activity-scoped subcomponent from the app component on the first call and returns
   * the cached one after that.
   */
  protected ActivityComponent createActivityComponent() {
    if (component == null) {
      component = getAppComponent().plus(new ActivityModule(this));
    }
    return component;
  }

  protected AppComponent getAppComponent() {
    return AdeApp.getAppComponent(this);
  }

  /**
   * The activity only forwards the error; each fragment implementing the callback interface
   * receives the same message.
   */
  @Override public void onBleEnableError(final String message) {
    applyToFragments(new Func() {
      @Override public void apply(Fragment f) {
        if (f instanceof BleUtility.BleUtilityCallbacks) {
          ((BleUtility.BleUtilityCallbacks) f).onBleEnableError(message);
        }
      }
    });
  }

  /**
   * A null list from getFragments is treated as no fragments.
   */
  private <T> void applyToFragments(Func func) {
    List<Fragment> fragments = fm.getFragments();
    if (fragments != null) {
      for (Fragment fragment : fragments) {
        func.apply(fragment);
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // BleUtility sees every result first, whatever the request code.
    utility.onActivityResultFrom(this, requestCode, resultCode);
    // Only an unlocked lock screen (RESULT_OK) for request 512 sets the passcode as entered.
    if (requestCode == 512 && resultCode == RESULT_OK) {
      passcodeWasEntered = true;
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // The framework, BleUtility and PermissionHelper receive the same arrays, in that order.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    utility.onRequestPermissionsResultFrom(this, requestCode, permissions, grantResults);
    PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  protected BleUtility getBleUtility() {
    return utility;
  }

  @Override public void onLocationPermissionGranted() {
    applyToFragments(new Func() {
      @Override public void apply(Fragment f) {
        if (f instanceof BleUtility.BleUtilityCallbacks) {
          ((BleUtility.BleUtilityCallbacks) f).onLocationPermissionGranted();
        }
      }
    });
  }

  @Override public void onBluetoothActivated() {
    applyToFragments(new Func() {
      @Override public void apply(Fragment f) {
        if (f instanceof BleUtility.BleUtilityCallbacks) {
          ((BleUtility.BleUtilityCallbacks) f).onBluetoothActivated();
        }
      }
    });
  }

  @Override public void onLocationActivated() {
    applyToFragments(new Func() {
      @Override public void apply(Fragment f) {
        if (f instanceof BleUtility.BleUtilityCallbacks) {
          ((BleUtility.BleUtilityCallbacks) f).onLocationActivated();
        }
      }
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs on every creation, including recreation after a configuration change.
    AdeApp.maybeResetHabitsCache(this);
  }
}
