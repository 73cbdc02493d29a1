package de.dalvezo.adevital.views.pairing;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

/**
 * Fills PairingActivity's toolbar and container from R.id.toolbar_standard and R.id.content, so a
 * layout lacking either view fails at bind. unbind nulls both fields so the activity drops its
 * view references.
 */
public class PairingActivity$$ViewBinder<T extends PairingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.content, "field 'container'");
    target.container = finder.castView(view, R.id.content, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.container = null;
  }
}
