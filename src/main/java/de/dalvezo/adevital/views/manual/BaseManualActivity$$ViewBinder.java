/*
 * Binds BaseManualActivity's toolbar field to the view with the standard toolbar id and clears it
 * on unbind.
 */
package de.dalvezo.adevital.views.manual;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class BaseManualActivity$$ViewBinder<T extends BaseManualActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view fails here with a message naming the toolbar field.
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    // Releases the view reference after unbind.
    target.toolbar = null;
  }
}
