/*
 * Connects the main settings layout to a MainSettingsFragment. It binds the devices list, the
 * sounds switch and the debug settings view to fields. It also hooks five clickable rows (add
 * device, user info, units, passcode/fingerprint, notifications) to the fragment's matching
 * methods. Each lookup uses findRequiredView, so a layout missing any of these eight ids fails at
 * bind time with a message naming the field or method.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class MainSettingsFragment$$ViewBinder<T extends MainSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.devicesList, "field 'devicesList'");
    target.devicesList = finder.castView(view, R.id.devicesList, "field 'devicesList'");
    view = finder.findRequiredView(source, R.id.soundsEnabled, "field 'soundsEnabled'");
    target.soundsEnabled = finder.castView(view, R.id.soundsEnabled, "field 'soundsEnabled'");
    view = finder.findRequiredView(source, R.id.debugSettings, "field 'debugSettings'");
    target.debugSettings = finder.castView(view, R.id.debugSettings, "field 'debugSettings'");
    // Click targets get a listener but are not stored in the fragment, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.addDevice, "method 'addDevice'");
    // Debounced so that a quick double tap does not start pairing or open a sub-screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.userInfo, "method 'openUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.units, "method 'openUnits'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openUnits();
      }
    });
    view = finder.findRequiredView(source, R.id.passcodeFingerprint, "method 'openPasscodeFingerprint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openPasscodeFingerprint();
      }
    });
    view = finder.findRequiredView(source, R.id.notifications, "method 'openNotifications'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openNotifications();
      }
    });
  }

  /**
   * Clears the three view fields so the fragment keeps no view references after its view is gone.
   * The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.devicesList = null;
    target.soundsEnabled = null;
    target.debugSettings = null;
  }
}
