/*
 * Binds the standard toolbar into SettingsActivity's toolbar field and routes clicks on it,
 * through a debouncing listener, to onToolbarClick. unbind clears only the field; the listener
 * stays set on the view.
 */
package de.dalvezo.adevital.views.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar' and method 'onToolbarClick'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onToolbarClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
