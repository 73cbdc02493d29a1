/*
 * Binds the DebugSettingsView's views and click handlers after its layout has been inflated. Three
 * views are stored in fields: the file-logging switch, the add-500-steps row and the replace-db
 * row. Five click targets are routed through debouncing listeners to the view's methods, and
 * unbind nulls the three stored fields again.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviSwitch;

public class DebugSettingsView$$ViewBinder<T extends DebugSettingsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so each bound id must
    // exist in it.
    view = finder.findRequiredView(source, R.id.fileLoggingEnabled, "field 'fileLoggingSwitch'");
    // castView checks that the found view really is an AviSwitch before assigning it.
    target.fileLoggingSwitch = finder.<AviSwitch>castView(view, R.id.fileLoggingEnabled, "field 'fileLoggingSwitch'");
    // This view is both stored in a field and given a click handler, which is why the description
    // names a field and a method.
    view = finder.findRequiredView(source, R.id.add500Steps, "field 'add500StepsView' and method 'add500Steps'");
    target.add500StepsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add500Steps();
      }
    });
    view = finder.findRequiredView(source, R.id.replaceDb, "field 'replaceDb' and method 'replaceDb'");
    target.replaceDb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.replaceDb();
      }
    });
    // Only a click handler is attached here, so no field needs clearing on unbind.
    view = finder.findRequiredView(source, R.id.sendDebugLog, "method 'sendDebugLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendDebugLog();
      }
    });
    view = finder.findRequiredView(source, R.id.sendDbFile, "method 'sendDbFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendDbFile();
      }
    });
    view = finder.findRequiredView(source, R.id.deleteLogAndExit, "method 'deleteLogAndExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteLogAndExit();
      }
    });
  }

  /**
   * Only the three stored view references are released; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.fileLoggingSwitch = null;
    target.add500StepsView = null;
    target.replaceDb = null;
  }
}
